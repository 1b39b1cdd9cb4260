/*
 * Keeps the red-pocket dialog's views in step with its four variables and its included
 * default-page binding, and turns clicks on two images into handler calls. Each setter stores its
 * value, ORs in one dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views whose mask overlaps them. The included binding is
 * invalidated, checked for pending work and given the lifecycle owner together with this one, and
 * it is run at the end of each pass. Clicks on ivClose and ivBack reach onViewClick through two
 * listeners with ids 2 and 1.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

public class DialogDramaCircleRedBindingImpl extends DialogDramaCircleRedBinding implements com.brivalio.v.show.generated.callback.AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots. Slots 0 to 3 are tagged views (root, ivBack, ivRedPocketHint,
        // ivClose), slot 4 holds the included layout, and slots 5 to 19 are views found by id
        // through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the view in slot 0, and its binding goes into slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_app_logo, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.v_line_one, 8);
        sViewsWithIds.put(R.id.stv_description, 9);
        sViewsWithIds.put(R.id.cl_open_btn, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.v_line_three, 12);
        sViewsWithIds.put(R.id.tv_bottom_tip, 13);
        sViewsWithIds.put(R.id.lav_finger_guide, 14);
        sViewsWithIds.put(R.id.scl_bottom, 15);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 16);
        sViewsWithIds.put(R.id.pb_red_bottom, 17);
        sViewsWithIds.put(R.id.tv_pb_num, 18);
        sViewsWithIds.put(R.id.iv_red_pocket, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * This is the slot 1 view. Its clicks go through mCallbackOne to openRewardVideo.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivBack;
    /**
     * This is the slot 2 view, and its visibility input follows showRedPocket.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivRedPocketHint;
    /**
     * This listener has id 2 and is set on ivClose. mCallbackOne below has id 1 and is set on
     * ivBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;

    public DialogDramaCircleRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogDramaCircleRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, id 0, is the included binding, which onFieldChange handles.
        // rootLayout receives slot 10, the cl_open_btn view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.ProgressBar) bindings[17]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.garrilix.common.widget.StrokeTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            );
        // This links the included binding to this one, so its rebind requests are passed up to
        // this binding and it is run from this binding's passes.
        this.setContainedBinding(this.layoutDefaultPage);
        this.ivClose.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ivBack = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivRedPocketHint = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivRedPocketHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTwo = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 2);
        mCallbackOne = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit that no variable owns. Every mask in executeBindings includes
                // it, so it forces every step to run.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind also redraws it.
        layoutDefaultPage.invalidateAll();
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
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each BR id is routed to its typed setter, and an unknown id returns false. A value of
        // the wrong type fails the cast with a ClassCastException.
        if (BR.showRedPocket == variableId) {
            setShowRedPocket((Boolean) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.garrilix.common.network.RedPocketCallback) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RedDialogActions) variable);
        }
        else if (BR.redPocketState == variableId) {
            setRedPocketState((com.garrilix.common.network.RedPocketState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowRedPocket(@Nullable Boolean ShowRedPocket) {
        this.showRedPocket = ShowRedPocket;
        synchronized(this) {
            // For example, setShowRedPocket(true) sets bit 0x2, and the next pass matches the two
            // 0x22 masks and updates ivRedPocketHint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showRedPocket);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.garrilix.common.network.RedPocketCallback Callback) {
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RedDialogActions ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x8. onViewClick reads the field at click time,
            // so a new handler takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setRedPocketState(@Nullable com.garrilix.common.network.RedPocketState RedPocketState) {
        this.redPocketState = RedPocketState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.redPocketState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included binding observes with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false.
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
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every step of this pass sees the same
        // values.
        java.lang.Boolean showRedPocket = this.showRedPocket;
        boolean showRedPocketUnboxed = false;
        com.garrilix.common.network.RedPocketCallback callback = this.callback;
        com.garrilix.common.network.RedPocketState redPocketState = this.redPocketState;

        if ((dirtyFlags & 0x22L) != 0) {
                // safeUnbox maps a null Boolean to false, so a cleared showRedPocket passes false
                // instead of throwing.
                showRedPocketUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showRedPocket);
        }
        // Mask 0x30 is the redPocketState bit 0x10 plus the full-rebind bit 0x20. The 0x24 mask
        // below does the same for callback's bit 0x4.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutDefaultPage.setRedPocketState(redPocketState);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.layoutDefaultPage.setCallback(callback);
        }
        // The listeners depend on no variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivClose.setOnClickListener(mCallbackTwo);
            this.ivBack.setOnClickListener(mCallbackOne);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            unnamed.ViewBindingAdapter.setVisible(this.ivRedPocketHint, showRedPocketUnboxed);
        }
        // The included binding's pending work runs after this binding's own views are updated.
        executeBindingsOn(layoutDefaultPage);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read when the click happens, not when the listener was attached.
        com.brivalio.v.show.ui.dialog.DramaCircleRedDialog.RedDialogActions clickHandler = this.clickHandler;
        boolean hasClickHandler = false;

        switch(sourceId) {
            // Id 2 comes from ivClose and id 1 from ivBack. Any other id does nothing.
            case 2: {
                // clickHandler != null
                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.closeDialog();
                }
                break;
            }
            case 1: {
                // clickHandler != null
                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.openRewardVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): showRedPocket
        flag 2 (0x4L): callback
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): redPocketState
        flag 5 (0x20L): null
    flag mapping end*/
}
