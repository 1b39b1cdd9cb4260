/*
 * Binds the new-user guide dialog layout to a NewUserGuideDialog.ClickHandler and manages the
 * included vip protocol layout as a child binding. Taps on btnUnlock, tvUnlockAd and tvGiveUp use
 * AspectClickListener ids 1, 2 and 3, which lead to onPayClick, onUnlockAdClick and onSkipClick.
 * The handler is read when each tap happens. The child is registered with setContainedBinding and
 * follows the parent: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to clProtocol. The dirty bits are 0x1 for the child's change signal, 0x2 for
 * the handler and 0x4 for a full rebind.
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

public class DialogNewUserGuideBindingImpl extends DialogNewUserGuideBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots. Index 0 is the root, 1 to 3 are the tagged clickable views, 4
        // is the included layout, and 5 to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Declares that the root at slot 0 contains one include of layout_vip_protocol, whose
        // binding goes into slot 4.
        sIncludes.setIncludes(0,
            new String[] {"layout_vip_protocol"},
            new int[] {4},
            new int[] {com.brivalio.v.show.R.layout.layout_vip_protocol});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVipTitle, 5);
        sViewsWithIds.put(R.id.tvVipContent, 6);
        sViewsWithIds.put(R.id.vpDrama, 7);
        sViewsWithIds.put(R.id.tvDramaName, 8);
        sViewsWithIds.put(R.id.tvDramaDesc, 9);
        sViewsWithIds.put(R.id.tvCountdown, 10);
        sViewsWithIds.put(R.id.unlockText, 11);
        sViewsWithIds.put(R.id.unlockTip, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogNewUserGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogNewUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed field, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.brivalio.v.show.databinding.LayoutVipProtocolBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnUnlock.setTag(null);
        this.tvUnlockAd.setTag(null);
        this.tvGiveUp.setTag(null);
        setContainedBinding(this.clProtocol);
        setRootTag(root);
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        mCallback3 = new AspectClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind of the dialog also reruns the
        // protocol layout's bindings.
        clProtocol.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the dialog, even when this binding's own
        // flags are 0.
        if (clProtocol.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as the dialog.
        clProtocol.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change (BR._all) on field 0 sets bit 0x1 and returns true.
                // Any other field id or local field is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setHandler alone leaves only 0x2, so this branch is skipped and only the
        // child pass below runs. The new handler still applies because onViewClick reads mHandler
        // on every tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnUnlock.setOnClickListener(mCallback1);
            this.tvUnlockAd.setOnClickListener(mCallback2);
            this.tvGiveUp.setOnClickListener(mCallback3);
        }
        // This runs whatever the flags are, so the child's pending bindings are applied on every
        // pass of the parent.
        executeBindingsOn(clProtocol);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case copies mHandler into a local and skips the call when it is null.
                com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onPayClick();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onUnlockAdClick();
                }
                break;
            }
            case 3: {
                com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onSkipClick();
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
