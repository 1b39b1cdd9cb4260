/*
 * Concrete binding that routes a click on tvSelect to the controller's showSelectedDialog.
 * mapBindings fills a four-slot array: slot 0 holds the root LinearLayout, slot 1 tvSelect, and
 * slots 2 and 3 hold title and episodeText, found through sViewsWithIds. In mDirtyFlags, bit 0x1
 * marks a controller change and bit 0x2 a full invalidation. executeBindings acts only on 0x2 and
 * attaches mCallback1. The listener reads mController when a click happens rather than when
 * bindings run, so a new controller needs no new listener, and a click with no controller does
 * nothing.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;
import com.brivalio.v.show.generated.callback.AspectClickListener;

public class DramaDetailBottom3BindingImpl extends DramaDetailBottom3Binding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title and episodeText are listed here. The constructor still reads tvSelect from
        // slot 1.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.episodeText, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public DramaDetailBottom3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root and the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DramaDetailBottom3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvSelect have their tags cleared here.
        this.tvSelect.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the listener already exists whenever executeBindings
        // runs. The id 1 given here matches the single case in onViewClick.
        mCallback1 = new AspectClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word with 0x2 alone, which drops any pending 0x1, so the next
                // pass attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.controller is accepted, and any other id returns false with nothing changed. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller) {
        this.mController = controller;
        synchronized(this) {
            // ORed in so that a pending 0x2 is kept. executeBindings tests only 0x2, so this bit
            // on its own just keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the property change before the rebind is scheduled.
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setController alone the flags are 0x1, so this is skipped and the
        // listener already attached stays. After invalidateAll the flags are 0x2 and the listener
        // is set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSelect.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The field is copied into a local, so the null check and the call use the same
                // reference even if setController runs in between.
                com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller = this.mController;
                if (controller != null) {
                    controller.showSelectedDialog();
                }
                break;
            }
        }
    }
    /**
     * Every bit is set at first, so any pass that runs before invalidateAll still sees 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
