/*
 * Concrete binding that routes clicks on ivClose and btnUnlock to the bound click handler. The
 * constructor maps the inflated hierarchy into an array of views, hands them to the base class,
 * creates two numbered click listeners and marks everything dirty. executeBindings then attaches
 * those listeners on the full-invalidation bit. A later setClickProxy only replaces the handler
 * field, and because onViewClick reads that field at click time, the new handler takes effect
 * without reattaching listeners.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

public class DialogMemberRenewGuideBindingImpl extends DialogMemberRenewGuideBinding implements com.brivalio.v.show.generated.callback.AspectClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 (the root, ivClose and
        // btnUnlock) are not listed here and are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitle, 3);
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.tvCountdownTime, 5);
        sViewsWithIds.put(R.id.ivhuangguan, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
        sViewsWithIds.put(R.id.spaceBtnUnlock, 9);
        sViewsWithIds.put(R.id.tvOtherRechargeWay, 10);
        sViewsWithIds.put(R.id.tvPrivacy, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Numbered 2 and attached to btnUnlock; onViewClick sends it to onRenewClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Numbered 1 and attached to ivClose; onViewClick sends it to onCloseClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // State
    private long mDirtyFlags = -1L;
    public DialogMemberRenewGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, slots 0 through 12, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogMemberRenewGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (androidx.legacy.widget.Space) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.btnUnlock.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 2);
        mCallback1 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 1);
        // Must follow the callback creation, because the rebind it requests attaches mCallback1
        // and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means every binding is stale, and it is the only bit executeBindings
                // acts on.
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
        // Only BR.clickProxy is recognised; any other id leaves state unchanged and returns false.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog.ClickHandler ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. executeBindings ignores it, since the
            // listeners already read the handler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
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
            // The flags are copied and cleared under the lock, so a change made while binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so both listeners are attached. After
        // setClickProxy alone the flags are 0x1, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnUnlock.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks are ignored while no click proxy is bound
        com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog.ClickHandler clickProxy = this.clickProxy;
        boolean canClick = (clickProxy != null);
        // sourceId is the number given to the listener in the constructor: 1 for ivClose, 2 for
        // btnUnlock. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // method call
                if (canClick) {
                    clickProxy.onCloseClick();
                }
                break;
            }
            case 2: {
                // method call
                if (canClick) {
                    clickProxy.onRenewClick();
                }
                break;
            }
        }
    }
}
