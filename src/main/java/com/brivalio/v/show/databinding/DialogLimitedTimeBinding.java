/*
 * Declares the binding for dialog_limited_time: six TextView fields for the views the layout
 * names, the bindable click handler, and static factories. All the inflate and bind forms lead to
 * ViewDataBinding's inflateInternal or bind with this layout id. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent(). DialogLimitedTimeBindingImpl supplies
 * setClickHandler and the click wiring.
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

public abstract class DialogLimitedTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.TextView btnPay;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView vipPriceView;

  @NonNull
  public final android.widget.TextView protocolView;

  /**
   * The close and pay taps are forwarded here; it stays null until setClickHandler, and taps
   * before then do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.LimitedTimeDialog.ClickHandler mClickHandler;

  /**
   * Subclasses pass the views found by mapBindings in this exact parameter order, and the final
   * fields never change after that.
   */
  protected DialogLimitedTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivClose, android.widget.TextView btnPay, android.widget.TextView titleView, android.widget.TextView priceView, android.widget.TextView vipPriceView, android.widget.TextView protocolView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.btnPay = btnPay;
    this.titleView = titleView;
    this.priceView = priceView;
    this.vipPriceView = vipPriceView;
    this.protocolView = protocolView;
  }

  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.LimitedTimeDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.LimitedTimeDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogLimitedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLimitedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the binding's constructor.
    return ViewDataBinding.<DialogLimitedTimeBinding>inflateInternal(inflater, R.layout.dialog_limited_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLimitedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLimitedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters on the layout's root are not resolved against a container.
    return ViewDataBinding.<DialogLimitedTimeBinding>inflateInternal(inflater, R.layout.dialog_limited_time, null, false, component);
  }

  public static DialogLimitedTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLimitedTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_limited_time layout.
    return (DialogLimitedTimeBinding)bind(component, view, R.layout.dialog_limited_time);
  }
}
