/*
 * Gives typed access to a layout holding a NumberFlipView and a day-rent text view, with static
 * methods that inflate or bind that layout. It declares no bindable variables, so callers only
 * read the two view fields. Every inflate and bind overload ends in a library call with
 * R.layout.dialog_part_withdraw. The overloads without a component parameter just supply
 * DataBindingUtil's default component.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class DialogPartWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final com.brivalio.v.show.ui.view.NumberFlipView numberFlipView;

  @NonNull
  public final android.widget.TextView tvDayRentMoney;

  protected DialogPartWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brivalio.v.show.ui.view.NumberFlipView numberFlipView, android.widget.TextView tvDayRentMoney) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.numberFlipView = numberFlipView;
    this.tvDayRentMoney = tvDayRentMoney;
  }

  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, and
   * view must be that layout's root.
   */
  public static DialogPartWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPartWithdrawBinding)bind(component, view, R.layout.dialog_part_withdraw);
  }
}
