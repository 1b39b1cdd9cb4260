/*
 * Wires the red paper fragment layout to a RedPaperViewModel and a click handler. The constructor
 * captures five views, creates four click callbacks numbered 1 to 4 and requests the first pass.
 * Setting vm or click, or a change in one of three observed LiveData values, sets a bit in
 * mDirtyFlags. executeBindings then reads and clears those bits and updates only the views whose
 * bits are set. Clicks come back through onViewClick, which forwards them to whatever handler is
 * stored at that moment.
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

public class FragmentRedPaperBindingImpl extends FragmentRedPaperBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, at slot 5; slots 0 to 4 hold the root and the
        // four bound TextViews.
        sViewsWithIds.put(R.id.rvRedPaper, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentRedPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRedPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class to track three observed fields, matching the LiveData
        // registrations at indexes 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layWechat.setTag(null);
        this.layAlipay.setTag(null);
        this.btnWithdraw.setTag(null);
        this.tvRewardAd.setTag(null);
        setRootTag(root);
        // The number passed with each callback comes back as sourceId in onViewClick, which routes
        // it to a handler method.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        mCallback3 = new AspectClickListener(this, 3);
        mCallback4 = new AspectClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it is the only bit that reattaches the click
                // listeners.
                mDirtyFlags = 0x20L;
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
        // BR.click and BR.vm are handled; any other id returns false and leaves the binding
        // unchanged.
        if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brivalio.v.show.viewmodel.RedPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x8 is not tested in executeBindings, since onViewClick reads mClick when a
            // click happens; the rebind request still runs a pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x10 is part of every LiveData block's mask, so a new view model re-registers
            // and re-reads all three values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids 0, 1 and 2 are the withdraw text, channel and threshold
                // LiveData. A change marks bit 0x1, 0x2 or 0x4 and returns true so a rebind
                // follows.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        com.brivalio.v.show.viewmodel.RedPaperViewModel vm = this.mVm;
        // Example: after setVm the flags are 0x10, so this block, the channel block and the
        // threshold block all run, while the listener block, which needs 0x20, is skipped.
        if ((dirtyFlags & (0x1L | 0x10L | 0x20L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> withdrawButtonTextLive = vm != null ? vm.getWithdrawButtonText() : null;
            // Moves the observer from the previous LiveData to this one, or drops it when this one
            // is null.
            updateLiveDataRegistration(0, withdrawButtonTextLive);
            java.lang.String withdrawButtonText = withdrawButtonTextLive != null ? withdrawButtonTextLive.getValue() : null;
            // A null text leaves the button's previous text in place.
            if (withdrawButtonText != null) {
                this.btnWithdraw.setText(withdrawButtonText);
            }
        }
        if ((dirtyFlags & (0x2L | 0x10L | 0x20L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> isWechatChannelLive = vm != null ? vm.isWechatChannel() : null;
            updateLiveDataRegistration(1, isWechatChannelLive);
            java.lang.Boolean isWechatChannel = isWechatChannelLive != null ? isWechatChannelLive.getValue() : null;
            // Null or false selects layAlipay; only an explicit true selects layWechat.
            boolean wechat = Boolean.TRUE.equals(isWechatChannel);
            this.layWechat.setSelected(wechat);
            this.layAlipay.setSelected(!wechat);
        }
        if ((dirtyFlags & (0x4L | 0x10L | 0x20L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> isAboveThresholdLive = vm != null ? vm.isAboveThreshold() : null;
            updateLiveDataRegistration(2, isAboveThresholdLive);
            java.lang.Boolean isAboveThreshold = isAboveThresholdLive != null ? isAboveThresholdLive.getValue() : null;
            // Only an explicit false hides layWechat; null, which includes having no view model,
            // keeps it visible.
            this.layWechat.setVisibility(Boolean.FALSE.equals(isAboveThreshold) ? View.GONE : View.VISIBLE);
        }
        // Listeners are set only on a full refresh, first from the constructor, and they stay
        // attached after that.
        if ((dirtyFlags & 0x20L) != 0) {
            this.layWechat.setOnClickListener(mCallback1);
            this.layAlipay.setOnClickListener(mCallback2);
            this.btnWithdraw.setOnClickListener(mCallback3);
            this.tvRewardAd.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Each case reads mClick at click time, so a null handler drops the click and a changed
        // handler takes effect without a rebind.
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler click = this.mClick;
                if (click != null) {
                    click.showLoading();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler click = this.mClick;
                if (click != null) {
                    click.hideLoading();
                }
                break;
            }
            case 3: {
                com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler click = this.mClick;
                if (click != null) {
                    click.onWithdrawClick();
                }
                break;
            }
            case 4: {
                com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler click = this.mClick;
                if (click != null) {
                    click.onRewardAdClick();
                }
                break;
            }
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
