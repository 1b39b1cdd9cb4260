/*
 * Wires the recommendation layout's close view and two card containers to a controller variable.
 * The constructor maps nine views, wraps this object in three click listeners numbered 1 to 3, and
 * marks the binding dirty so the first pass attaches them. onViewClick then turns listener 1 into
 * close and listeners 2 and 3 into watchNow with card index 0 or 1. The controller is looked up at
 * click time, so replacing it needs no rebinding. Clicks before a controller is set are dropped.
 * mDirtyFlags is shared between the setters and the binding pass under a lock on this object.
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

public class DialogRecommendForYouBindingImpl extends DialogRecommendForYouBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 4 to 8 are found by id. Indexes 1 to 3 are the tagged views ivClose, layoutCard1
        // and layoutCard2, and index 0 is the root.
        sViewsWithIds.put(R.id.ivCardCover1, 4);
        sViewsWithIds.put(R.id.cardName1, 5);
        sViewsWithIds.put(R.id.ivCardCover2, 6);
        sViewsWithIds.put(R.id.cardName2, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogRecommendForYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight child views held by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRecommendForYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the three tagged views and the root carry binding tags, so only they are cleared.
        this.ivClose.setTag(null);
        this.layoutCard1.setTag(null);
        this.layoutCard2.setTag(null);
        setRootTag(root);
        // Listener numbers must match the cases in onViewClick: 1 is close, 2 is the first card
        // and 3 is the second card.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        mCallback3 = new AspectClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 triggers attaching the listeners, and bit 0x1 only records a controller
                // change.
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
        // Any other id returns false. A value that is not a Controller throws ClassCastException
        // in the cast.
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller controller) {
        this.mController = controller;
        synchronized(this) {
            // executeBindings does not check bit 0x1, so this pass changes no view, and the new
            // controller is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners stay the same objects for the binding's lifetime, so attaching them
            // again on a later invalidateAll is harmless.
            this.ivClose.setOnClickListener(mCallback1);
            this.layoutCard1.setOnClickListener(mCallback2);
            this.layoutCard2.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A local copy avoids a race with setController(null) between the null check and
                // the call.
                com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller controller = this.mController;
                if (controller != null) {
                    controller.close();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller controller = this.mController;
                if (controller != null) {
                    // The argument is the card's position: layoutCard1 passes 0 and layoutCard2
                    // passes 1.
                    controller.watchNow(0);
                }
                break;
            }
            case 3: {
                com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller controller = this.mController;
                if (controller != null) {
                    controller.watchNow(1);
                }
                break;
            }
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
