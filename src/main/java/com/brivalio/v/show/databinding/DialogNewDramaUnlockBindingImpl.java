/*
 * Connects six clickable views of the dialog_new_drama_unlock layout to a DramaUnlockListener held
 * in mListener. The constructor maps the inflated tree into a 22-slot array, passes the views to
 * the superclass in parameter order and clears the tags of the clickable views and the root. It
 * then creates six AspectClickListener objects, whose ids are dispatched in onViewClick.
 * mDirtyFlags, guarded by synchronizing on this, records pending work: invalidateAll and
 * setListener set bits, and executeBindings consumes them. No local fields are observed, so
 * onFieldChange never asks for a rebind.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.v.show.BR;

public class DialogNewDramaUnlockBindingImpl extends DialogNewDramaUnlockBinding implements com.brivalio.v.show.generated.callback.AspectClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; every view comes either from an id listed below or from
        // slots 0 to 6.
        sIncludes = null;
        // Ids take slots 7 to 21; slots 1 to 6 hold the six clickable views and slot 0 the root,
        // none of which has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivalio.v.show.R.id.layout_header, 7);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_header_title, 8);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_header_desc, 9);
        sViewsWithIds.put(com.brivalio.v.show.R.id.iv_unlock_now_header, 10);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_unlock_now_header, 11);
        sViewsWithIds.put(com.brivalio.v.show.R.id.layout_content, 12);
        sViewsWithIds.put(com.brivalio.v.show.R.id.rivCover, 13);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_unlock_drama_title, 14);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_drama_title, 15);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_watch_now, 16);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_activate_membership, 17);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_unlock_now, 18);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_pass_unlock, 19);
        sViewsWithIds.put(com.brivalio.v.show.R.id.tv_pass_number, 20);
        sViewsWithIds.put(com.brivalio.v.show.R.id.fl_ad_container, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogNewDramaUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 21; the private constructor relies on that range, so adding
        // a view means raising the 22 here and adjusting the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogNewDramaUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false; the casts feed the superclass parameters in order, so slot 4 becomes
        // layoutUnlockNow and slot 2 becomes layoutWatchNow.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.garrilix.common.widget.RoundedImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags of the views without an entry in sViewsWithIds, slots 0 to 6.
        this.layoutUnlockNow.setTag(null);
        this.layoutWatchNow.setTag(null);
        this.layoutActivateMembership.setTag(null);
        this.layoutPassUnlock.setTag(null);
        this.layoutPassNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 6);
        mCallback4 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 4);
        mCallback2 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 2);
        mCallback3 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 3);
        mCallback5 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 5);
        mCallback1 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 1);
        // Called last so that all six final listener fields exist before the rebind it schedules
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings checks before attaching listeners; assigning it
                // replaces any earlier mask value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, this binding's own mask is the only pending state.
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
        // The listener is accepted under BR.clickProxy; any other id returns false and nothing
        // changes, and a value that is not a DramaUnlockListener fails at the cast.
        if (BR.clickProxy == variableId) {
            setListener((com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 never causes listeners to be reattached, and none is needed: each click
            // reads mListener afresh, so a new listener is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.clickProxy, the same id that setVariable accepts.
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observed change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one synchronized block keeps a concurrent setListener's
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves 0x2, so 0x2 & 0x2 is nonzero and all six
        // listeners are attached; a later setListener leaves 0x1, 0x1 & 0x2 is 0, and that pass
        // changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutUnlockNow.setOnClickListener(mCallback4);
            this.layoutWatchNow.setOnClickListener(mCallback2);
            this.layoutActivateMembership.setOnClickListener(mCallback6);
            this.layoutPassUnlock.setOnClickListener(mCallback3);
            this.layoutPassNumber.setOnClickListener(mCallback5);
            this.ivClose.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views as set in executeBindings: 1 ivClose, 2 layoutWatchNow, 3
        // layoutPassUnlock, 4 layoutUnlockNow, 5 layoutPassNumber, 6 layoutActivateMembership; if
        // mListener is null the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onWatchNowClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Cases 3 and 5 both call onPassClick, so clicks on layoutPassUnlock and
                    // layoutPassNumber reach the same callback.
                    listener.onPassClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onUnlockNowClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onPassClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog.DramaUnlockListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onActivateMembershipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
