/*
 * Binds the fragment_gold_coin layout. It keeps the WeChat and Alipay selection in sync with
 * RedPaperViewModel's wechatSelected LiveData and routes the three button clicks to ClickProxy.
 * Setters and the LiveData observer OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes the flags under the lock, re-registers and reads the LiveData, and attaches the
 * listeners on a full invalidation. Clicks reach onViewClick with ids 1 to 3, which read mClick at
 * that moment.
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

public class FragmentGoldCoinBindingImpl extends FragmentGoldCoinBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rvRedPaper has an id but no binding expression, so it is found by id at index 4, while
        // indexes 1 to 3 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvRedPaper, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentGoldCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total number of views to collect: the root plus the four exposed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGoldCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which holds the wechatSelected LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the tagged views. rvRedPaper was located by id and had no
        // such tag.
        this.layWechat.setTag(null);
        this.layAlipay.setTag(null);
        this.btnWithdraw.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 given here are the sourceId values that onViewClick switches on.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        mCallback3 = new AspectClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It triggers both the selection update and the
                // listener assignment in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the variable id. An unknown id leaves everything unchanged and returns
        // false.
        if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.v.show.viewmodel.RedPaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // 0x2 does not match any test in executeBindings. The new handler takes effect because
            // onViewClick reads mClick on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 forces the LiveData to be re-registered against the new view model on the next
            // rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-value change of the LiveData in slot 0 sets 0x1. Any other fieldId
                // is ignored and returns false.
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
        com.brivalio.v.show.viewmodel.RedPaperViewModel viewModel = this.mViewModel;
        // Runs when the LiveData changed (0x1), the view model changed (0x4) or on a full
        // invalidation (0x8). For example, setViewModel alone gives 0x4, and 0x4 & 0xD is
        // non-zero.
        if ((dirtyFlags & (0x1L | 0x4L | 0x8L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> wechatSelectedLive = viewModel != null ? viewModel.getWechatSelected() : null;
            // Registering on every run swaps the observer to the current view model's LiveData. A
            // null view model registers null, which stops observation.
            updateLiveDataRegistration(0, wechatSelectedLive);
            java.lang.Boolean wechatSelected = wechatSelectedLive != null ? wechatSelectedLive.getValue() : null;
            // A null view model, null LiveData or null value all yield false. Alipay then shows as
            // selected.
            boolean wechat = Boolean.TRUE.equals(wechatSelected);
            this.layWechat.setSelected(wechat);
            // The two options always get opposite selected states, so exactly one appears chosen.
            this.layAlipay.setSelected(!wechat);
        }
        // The listeners are attached only on full invalidation, because the listener objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layWechat.setOnClickListener(mCallback1);
            this.layAlipay.setOnClickListener(mCallback2);
            this.btnWithdraw.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy click = this.mClick;
                // The null check makes a click before setClick, or after setClick(null), do
                // nothing.
                if (click != null) {
                    click.selectWechat();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy click = this.mClick;
                if (click != null) {
                    click.selectAlipay();
                }
                break;
            }
            case 3: {
                com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy click = this.mClick;
                if (click != null) {
                    click.onWithdrawClick();
                }
                break;
            }
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll resets the flags to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
