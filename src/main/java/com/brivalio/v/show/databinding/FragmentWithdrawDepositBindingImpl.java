/*
 * Binds fragment_withdraw_deposit to a WithdrawDepositViewModel and a click handler. Setting vm or
 * click, or a new value in one of five observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and refreshes only the views whose bits
 * are set. Clicks on the two withdraw buttons and the income statement view arrive in onViewClick
 * with source ids 1 to 3. They are forwarded to whichever handler is set at that moment.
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

public class FragmentWithdrawDepositBindingImpl extends FragmentWithdrawDepositBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expressions are found by id and stored at these fixed
        // indices. Indices 0 to 3 hold the root and the three clickable views, which are located
        // by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNickname, 4);
        sViewsWithIds.put(R.id.tvDepositTitle, 5);
        sViewsWithIds.put(R.id.tvDepositAmount, 6);
        sViewsWithIds.put(R.id.tvDepositTip, 7);
        sViewsWithIds.put(R.id.pbLoading, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three listeners are created once in the constructor with source ids 1, 2 and 3, and are
     * attached on the first full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentWithdrawDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observation slots, numbered 0 to 4 as used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the three views with click expressions, the views
        // that were located through tags.
        this.btnWithdrawRed.setTag(null);
        this.btnWithdrawGold.setTag(null);
        this.tvIncomeStatement.setTag(null);
        setRootTag(root);
        // The final listener fields must be set before invalidateAll schedules the first
        // executeBindings, which attaches them.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        mCallback3 = new AspectClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 to 0x10 are LiveData slots 0 to 4 (nickname, deposit title,
                // deposit amount, deposit tip, loading state), 0x20 is vm, 0x40 is click and 0x80
                // is a full rebind. Setting 0x80 alone is enough, since every block in
                // executeBindings also tests it.
                mDirtyFlags = 0x80L;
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
        // An unknown id returns false and changes nothing; a value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.brivalio.v.show.viewmodel.WithdrawDepositViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brivalio.v.show.viewmodel.WithdrawDepositViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x20 makes all five LiveData blocks re-read from the new vm and move their observers
            // to its LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            // No block in executeBindings tests 0x40, because onViewClick reads mClick when the
            // click happens; a new handler therefore works without re-attaching listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only a BR._all
        // notification marks that slot dirty, and a true result tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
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
            case 3:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        // Slots outside 0 to 4 are never registered, so they report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.brivalio.v.show.viewmodel.WithdrawDepositViewModel vm = this.mVm;
        // Example: a new nickname value sets only 0x1, so this block runs and the other four are
        // skipped; after setVm (0x20) all five run.
        if ((dirtyFlags & (0x1L | 0x20L | 0x80L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> nicknameLive = vm != null ? vm.getNickname() : null;
            // Moves the slot 0 observer to the current LiveData; passing null when vm is null
            // drops the old observer, so a replaced view model no longer drives this view.
            updateLiveDataRegistration(0, nicknameLive);
            java.lang.String nickname = nicknameLive != null ? nicknameLive.getValue() : null;
            // With no vm, no LiveData or no value yet, the text is set to null and the view shows
            // nothing.
            this.tvNickname.setText(nickname);
        }
        if ((dirtyFlags & (0x2L | 0x20L | 0x80L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> depositTitleLive = vm != null ? vm.getDepositTitle() : null;
            updateLiveDataRegistration(1, depositTitleLive);
            java.lang.String depositTitle = depositTitleLive != null ? depositTitleLive.getValue() : null;
            // Unlike the other texts, a null title leaves the view's existing text in place.
            if (depositTitle != null) {
                this.tvDepositTitle.setText(depositTitle);
            }
        }
        if ((dirtyFlags & (0x4L | 0x20L | 0x80L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> depositAmountLive = vm != null ? vm.getDepositAmount() : null;
            updateLiveDataRegistration(2, depositAmountLive);
            java.lang.String depositAmount = depositAmountLive != null ? depositAmountLive.getValue() : null;
            this.tvDepositAmount.setText(depositAmount);
        }
        if ((dirtyFlags & (0x8L | 0x20L | 0x80L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> depositTipLive = vm != null ? vm.getDepositTip() : null;
            updateLiveDataRegistration(3, depositTipLive);
            java.lang.String depositTip = depositTipLive != null ? depositTipLive.getValue() : null;
            this.tvDepositTip.setText(depositTip);
        }
        if ((dirtyFlags & (0x10L | 0x20L | 0x80L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> loadingStateLive = vm != null ? vm.getLoadingState() : null;
            updateLiveDataRegistration(4, loadingStateLive);
            java.lang.Boolean loadingState = loadingStateLive != null ? loadingStateLive.getValue() : null;
            // Boolean.TRUE.equals treats null, from a missing vm or an unset value, as not
            // loading, so the bar stays hidden by default.
            this.pbLoading.setVisibility(Boolean.TRUE.equals(loadingState) ? View.VISIBLE : View.GONE);
        }
        // The listeners never change, so they are attached only on a full rebind and later partial
        // passes skip this.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnWithdrawRed.setOnClickListener(mCallback1);
            this.btnWithdrawGold.setOnClickListener(mCallback2);
            this.tvIncomeStatement.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // sourceId is the id the listener was created with: 1 for btnWithdrawRed, 2 for
        // btnWithdrawGold, 3 for tvIncomeStatement.
        switch(sourceId) {
            case 1: {
                // The handler is read at click time, so the most recently set one is used; with
                // none set, the click is ignored.
                com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler click = this.mClick;
                if (click != null) {
                    // The red button passes 0 and the gold button passes 1 to the same
                    // openWithdraw method.
                    click.openWithdraw(0);
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler click = this.mClick;
                if (click != null) {
                    click.openWithdraw(1);
                }
                break;
            }
            case 3: {
                com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler click = this.mClick;
                if (click != null) {
                    click.openIncomeStatement();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the field initializer runs before the constructor body, whose
     * invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
