/*
 * Wires the unlock dialog's three clickable views to a ClickActions handler and keeps the included
 * vip-protocol binding in step with this one. No view depends on the handler's value.
 * executeBindings only attaches the three listeners on a full rebind and then runs the included
 * binding. Clicks come back through onViewClick with ids 1 to 3, which reads the current handler
 * at click time, so a handler set after binding takes effect without waiting for a rebind.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

public class DialogKsUnlockBindingImpl extends DialogKsUnlockBinding implements com.brivalio.v.show.generated.callback.AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 is the root, 1 is ivClose, 2 is btnUnlock, 3 is tvUnlock, 4 holds
        // the included layout_vip_protocol, and 5 to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vip_protocol"},
            new int[] {4},
            new int[] {com.brivalio.v.show.R.layout.layout_vip_protocol});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.tvMemberType, 7);
        sViewsWithIds.put(R.id.ivhuangguan, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.tvDesc, 10);
        sViewsWithIds.put(R.id.adContainer, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * mCallbackOne (id 1) goes on ivClose, mCallbackTwo (id 2) on btnUnlock and mCallbackThree (id
     * 3) on tvUnlock.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;

    public DialogKsUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogKsUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.Button) bindings[2]
            , (com.brivalio.v.show.databinding.LayoutVipProtocolBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.flyjingfish.gradienttextviewlib.GradientTextView) bindings[5]
            );
        this.btnUnlock.setTag(null);
        // This links the included binding so its rebind requests are passed up to this binding and
        // it is run from this binding's passes.
        this.setContainedBinding(this.layoutVipProtocol);
        this.ivClose.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvUnlock.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTwo = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 2);
        mCallbackOne = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 1);
        mCallbackThree = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also redraws it.
        layoutVipProtocol.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutVipProtocol.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickActions is accepted and routed to setClickHandler. Any other id returns
        // false.
        if (BR.clickActions == variableId) {
            setClickHandler((com.brivalio.v.show.ui.fragment.ksDrama.dialog.KsUnlockDialog.ClickActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutVipProtocol.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.ui.fragment.ksDrama.dialog.KsUnlockDialog.ClickActions ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is set, but the listeners read the handler at click time, so the new handler
            // works before any rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickActions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutVipProtocol((com.brivalio.v.show.databinding.LayoutVipProtocolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutVipProtocol(com.brivalio.v.show.databinding.LayoutVipProtocolBinding LayoutVipProtocol, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnUnlock.setOnClickListener(mCallbackTwo);
            this.ivClose.setOnClickListener(mCallbackOne);
            this.tvUnlock.setOnClickListener(mCallbackThree);
        }
        // The included binding's pending work runs at the end of each pass.
        executeBindingsOn(layoutVipProtocol);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read when the click happens, not when the listener was attached.
        com.brivalio.v.show.ui.fragment.ksDrama.dialog.KsUnlockDialog.ClickActions clickHandler = this.clickHandler;
        boolean hasClickHandler = false;

        switch(sourceId) {
            // For example, a tap on btnUnlock arrives through mCallbackTwo with id 2 and calls
            // onUnlockClick. With no handler set, the tap is dropped.
            case 2: {
                // clickHandler != null
                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.onUnlockClick();
                }
                break;
            }
            case 1: {
                // clickHandler != null
                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.onCloseClick();
                }
                break;
            }
            // Id 3 comes from tvUnlock and calls openRecharge on the handler.
            case 3: {
                // clickHandler != null
                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.openRecharge();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutVipProtocol
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
