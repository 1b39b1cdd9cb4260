/*
 * Connects a two-button dialog layout to a LoginAgreeDialog.ClickHandler, so that taps on tvCancel
 * and tvAgree reach onCancelClick and onAgreeClick. The constructor finds the views through
 * mapBindings and creates one AspectClickListener per button. It then marks everything dirty, so
 * the first executeBindings attaches those listeners. setClickHandler only stores the handler and
 * sets a dirty bit. Clicks read mClickHandler when the tap happens, so a handler replaced later
 * takes effect without attaching the listeners again.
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

public class DialogLoginAgreeBindingImpl extends DialogLoginAgreeBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // agreementView has no binding tag, so it is found by its id and stored at index 3, the
        // last slot of the four-element array that mapBindings builds.
        sViewsWithIds.put(R.id.agreementView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogLoginAgreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLoginAgreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvAgree.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that onViewClick switches on: 1 goes with tvCancel
        // and 2 with tvAgree, as executeBindings pairs them.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and bit 0x1 tracks clickHandler changes.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((com.brivalio.v.show.ui.dialog.LoginAgreeDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.LoginAgreeDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Only bit 0x1 is set. The flags 0x1 then reach executeBindings, 0x1 & 0x2 is 0, and
            // no listener is attached again. The new handler is still used because onViewClick
            // reads the field on every tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
            // The flags are copied and cleared under the same lock the setters use, so a setter
            // that runs during this pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvAgree.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.dialog.LoginAgreeDialog.ClickHandler clickHandler = this.mClickHandler;
                // If no handler has been set, the tap does nothing instead of throwing.
                if (clickHandler != null) {
                    clickHandler.onCancelClick();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.dialog.LoginAgreeDialog.ClickHandler clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onAgreeClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
