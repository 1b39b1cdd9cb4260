/*
 * Base binding for fragment_withdraw_deposit. It exposes eight views as final fields and two
 * variables: a WithdrawDepositViewModel and a WithdrawDepositFragment.ClickHandler. Their setters
 * are abstract and are implemented by the subclass, which keeps the views in step with the view
 * model. Callers inflate or bind through the static factories, then call setVm and setClick. The
 * factories without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class FragmentWithdrawDepositBinding extends ViewDataBinding {
  /**
   * The eight view fields are each assigned once by the constructor, in parameter order; the
   * subclass passes its mapped views in that same order.
   */
  @NonNull
  public final android.widget.TextView btnWithdrawRed;

  @NonNull
  public final android.widget.TextView btnWithdrawGold;

  @NonNull
  public final android.widget.TextView tvIncomeStatement;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvDepositTitle;

  @NonNull
  public final android.widget.TextView tvDepositAmount;

  @NonNull
  public final android.widget.TextView tvDepositTip;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  /**
   * Read by the subclass when binding; while it is null the bound texts are set empty and the
   * progress bar is hidden.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.WithdrawDepositViewModel mVm;

  /**
   * Consulted only when one of the clickable views is tapped; while it is null those taps do
   * nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler mClick;

  /**
   * _localFieldCount is the number of observation slots the subclass tracks; the Impl passes 5,
   * one per LiveData it watches.
   */
  protected FragmentWithdrawDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnWithdrawRed, android.widget.TextView btnWithdrawGold, android.widget.TextView tvIncomeStatement, android.widget.TextView tvNickname, android.widget.TextView tvDepositTitle, android.widget.TextView tvDepositAmount, android.widget.TextView tvDepositTip, android.widget.ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdrawRed = btnWithdrawRed;
    this.btnWithdrawGold = btnWithdrawGold;
    this.tvIncomeStatement = tvIncomeStatement;
    this.tvNickname = tvNickname;
    this.tvDepositTitle = tvDepositTitle;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositTip = tvDepositTip;
    this.pbLoading = pbLoading;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind instead of
   * touching views directly.
   */
  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.WithdrawDepositViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.WithdrawDepositViewModel getVm() {
    return mVm;
  }

  /**
   * The new handler is picked up on the next click, because the subclass reads mClick at click
   * time.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.WithdrawDepositFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; with attachToRoot true the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawDepositBinding>inflateInternal(inflater, R.layout.fragment_withdraw_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns a detached root without container layout parameters.
    return ViewDataBinding.<FragmentWithdrawDepositBinding>inflateInternal(inflater, R.layout.fragment_withdraw_deposit, null, false, component);
  }

  public static FragmentWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_withdraw_deposit.
    return (FragmentWithdrawDepositBinding)bind(component, view, R.layout.fragment_withdraw_deposit);
  }
}
