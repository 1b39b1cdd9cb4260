/*
 * Connects the views of a dialog layout that holds an included vip protocol layout to a
 * ClickHandler kept in mClickProxy. The constructor maps the 22 views of the inflated tree into an
 * array and hands them to the superclass. It then wraps four click ids in AspectClickListener
 * objects, whose clicks are dispatched in onViewClick. Pending work is a bit mask in mDirtyFlags,
 * guarded by synchronizing on this: setters and invalidateAll set bits, and executeBindings takes
 * and clears them in one step before touching any view. The included binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.BR;

public class DialogNewDramaUnlock2BindingImpl extends DialogNewDramaUnlock2Binding implements com.brivalio.v.show.generated.callback.AspectClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 22 matches the size of the bindings array that mapBindings fills, slots 0
        // to 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The included layout sits inside the view at slot 0, and its binding is stored at slot 5,
        // which the constructor later casts to LayoutVipProtocolBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_vip_protocol"},
            new int[] {5},
            new int[] {com.brivalio.v.show.R.layout.layout_vip_protocol});
        // Views reached by resource id take slots 6 to 21; slots 0 to 4 have no entry here, and
        // slot 5 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivalio.v.show.R.id.layout_content, 6);
        sViewsWithIds.put(com.brivalio.v.show.R.id.position_position, 7);
        sViewsWithIds.put(com.brivalio.v.show.R.id.layoutCover, 8);
        sViewsWithIds.put(com.brivalio.v.show.R.id.rivCover, 9);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvDramaName, 10);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvIndex, 11);
        sViewsWithIds.put(com.brivalio.v.show.R.id.position_bottom, 12);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvIndulgenceTip, 13);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvVipTitle, 14);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvVipContent, 15);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvTime, 16);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvUnlock, 17);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvUnlockTip, 18);
        sViewsWithIds.put(com.brivalio.v.show.R.id.p_tag, 19);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tvTag, 20);
        sViewsWithIds.put(com.brivalio.v.show.R.id.fl_ad_container, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogNewDramaUnlock2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the 22-slot Object[] from the root using sIncludes and sViewsWithIds,
        // and the private constructor reads each slot by index, so changing an index here means
        // changing the matching cast there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogNewDramaUnlock2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included vipProtocol
        // binding, which is why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (com.brivalio.v.show.databinding.LayoutVipProtocolBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.legacy.widget.Space) bindings[19]
            , (androidx.legacy.widget.Space) bindings[12]
            , (androidx.legacy.widget.Space) bindings[7]
            , (com.garrilix.common.widget.RoundedImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Registers vipProtocol as a child of this binding before any rebind runs.
        setContainedBinding(this.vipProtocol);
        // Clears the tags of the four clickable views and the root.
        this.ivClose.setTag(null);
        this.layoutSubscribe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOther.setTag(null);
        this.tvAd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 3);
        mCallback1 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 1);
        mCallback4 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 4);
        mCallback2 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 2);
        // Comes after every final listener field is assigned, because the rebind it schedules
        // reads mCallback1 to mCallback4 in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits; 0x4 alone is enough because it
                // is the only bit executeBindings tests before attaching listeners.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so executeBindingsOn(vipProtocol) has work to do
        // on the next pass.
        vipProtocol.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // mask is 0.
        if (vipProtocol.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.clickProxy is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2.ClickHandler clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x2 does not make executeBindings reattach listeners, and none is needed:
            // onViewClick reads mClickProxy at click time, so a new handler is used from the next
            // click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included vipProtocol; other ids return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVipProtocol((com.brivalio.v.show.databinding.LayoutVipProtocolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipProtocol(com.brivalio.v.show.databinding.LayoutVipProtocolBinding VipProtocol, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and returns true; a change reported for a
        // single field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout works with the same lifecycle owner as this binding.
        this.vipProtocol.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under one lock means a setter that runs while views are
        // being updated sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x4, so 0x4 & 0x4 is nonzero and the four
        // listeners are attached; a later setClickProxy leaves 0x2, 0x2 & 0x4 is 0, and the
        // listeners stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.layoutSubscribe.setOnClickListener(mCallback2);
            this.tvOther.setOnClickListener(mCallback4);
            this.tvAd.setOnClickListener(mCallback3);
        }
        // Runs on every pass, whichever bits were set, so the included layout's pending bindings
        // are flushed together with this one's.
        executeBindingsOn(vipProtocol);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views as set in executeBindings: 1 ivClose, 2 layoutSubscribe, 3 tvAd, 4
        // tvOther; while mClickProxy is null every case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2.ClickHandler clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2.ClickHandler clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.onSubscribeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2.ClickHandler clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.onAdClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickProxy
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2.ClickHandler clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.onOtherClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipProtocol
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
