/*
 * Binds the newer sign-in dialog layout to a NewerSignInDialog.SignInListener. Taps on the image
 * at slot 1 go to onClose, and taps on tvSignIn go to onSignIn. It also holds a signDay value
 * supplied through setSignDay or setVariable. mapBindings fills an eight-slot array, and the
 * constructor hands those views to the superclass. invalidateAll then sets the bit that makes the
 * first executeBindings attach both click listeners. The listeners read mListener when a tap
 * happens, so setting or replacing the listener later needs no new listener on the views.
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

public class DialogNewNewerSignInBindingImpl extends DialogNewNewerSignInBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views have no binding tags and are found by id into slots 3 to 7. Slots 0, 1
        // and 2 hold the tagged root, the image and tvSignIn.
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.tvSignTip, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.layoutTask, 6);
        sViewsWithIds.put(R.id.viewCover, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogNewNewerSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNewNewerSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.layoutRoot.setTag(null);
        this.tvSignIn.setTag(null);
        // This is the same object as slot 1 passed to the superclass. It is kept here so
        // executeBindings can attach its click listener.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Id 1 belongs to mboundView1 and id 2 to tvSignIn, matching the cases in onViewClick.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for listener, 0x2 for signDay and 0x4 for a full rebind. Only
                // 0x4 reaches the branch that attaches the listeners.
                mDirtyFlags = 0x4L;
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
        if (BR.listener == variableId) {
            setListener((com.brivalio.v.show.ui.dialog.NewerSignInDialog.SignInListener) variable);
        }
        else if (BR.signDay == variableId) {
            // A value that is not an Integer throws ClassCastException here instead of returning
            // false. Null is accepted.
            setSignDay((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.brivalio.v.show.ui.dialog.NewerSignInDialog.SignInListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setSignDay(@Nullable java.lang.Integer signDay) {
        this.mSignDay = signDay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signDay);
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
            // For example, after setListener and setSignDay the flags are 0x3. Since 0x3 & 0x4 is
            // 0, nothing is attached again and the flags are just cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.tvSignIn.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.dialog.NewerSignInDialog.SignInListener listener = this.mListener;
                // If no listener is set, the tap does nothing.
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.dialog.NewerSignInDialog.SignInListener listener = this.mListener;
                if (listener != null) {
                    listener.onSignIn();
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
