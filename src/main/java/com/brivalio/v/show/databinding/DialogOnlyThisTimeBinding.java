/*
 * Declares the view holder for the dialog_only_this_time layout. It holds six TextViews, among
 * them ivClose and btnPay, and a bindable OnlyThisTimeDialog.ClickHandler. A subclass supplies the
 * views through the constructor and implements setClickHandler. The static inflate and bind
 * overloads return an instance for a new or existing view tree, and use the library's default
 * component when none is given.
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

public abstract class DialogOnlyThisTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.TextView btnPay;

  @NonNull
  public final android.widget.TextView memberType;

  @NonNull
  public final android.widget.TextView memberPrice;

  @NonNull
  public final android.widget.TextView memberPriceDesc;

  @NonNull
  public final android.widget.TextView privacyText;

  @Bindable
  protected com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog.ClickHandler mClickHandler;

  /**
   * Each reference is final and set once here, from views the subclass has already found.
   */
  protected DialogOnlyThisTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivClose, android.widget.TextView btnPay, android.widget.TextView memberType, android.widget.TextView memberPrice, android.widget.TextView memberPriceDesc, android.widget.TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.btnPay = btnPay;
    this.memberType = memberType;
    this.memberPrice = memberPrice;
    this.memberPriceDesc = memberPriceDesc;
    this.privacyText = privacyText;
  }

  /**
   * Callers set the handler through this method, and getClickHandler returns it unchanged.
   */
  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog.ClickHandler getClickHandler() {
    // May return null if no handler has been set yet.
    return mClickHandler;
  }

  @NonNull
  public static DialogOnlyThisTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlyThisTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. component selects the
    // DataBindingComponent used for binding adapters.
    return ViewDataBinding.<DialogOnlyThisTimeBinding>inflateInternal(inflater, R.layout.dialog_only_this_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnlyThisTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnlyThisTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogOnlyThisTimeBinding>inflateInternal(inflater, R.layout.dialog_only_this_time, null, false, component);
  }

  public static DialogOnlyThisTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnlyThisTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's id. The cast assumes the layout
    // matches.
    return (DialogOnlyThisTimeBinding)bind(component, view, R.layout.dialog_only_this_time);
  }
}
