/*
 * Exposes a two-for-one offer dialog layout of seven text views and one bindable click variable of
 * type TwoForOneActions. Subclasses implement setClick to store the variable and schedule a
 * rebind. getClick returns the last value set, or null before any set. The static inflate and bind
 * overloads create or attach the binding for dialog_two_for_one. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call the library
 * with the layout id.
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

public abstract class DialogTwoForOneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivClose;

  /**
   * The layout's views are all TextViews, including ivClose and btnPay, so callers set text on
   * them, not images.
   */
  @NonNull
  public final android.widget.TextView btnPay;

  @NonNull
  public final android.widget.TextView tvHeaderTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @Bindable
  protected com.brivalio.v.show.ui.dialog.TwoForOneDialog.TwoForOneActions mClick;

  /**
   * The view arguments are assigned to the public final fields once, so the fields always refer to
   * the views mapped when the binding was built.
   */
  protected DialogTwoForOneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivClose, android.widget.TextView btnPay, android.widget.TextView tvHeaderTitle, android.widget.TextView tvTitle, android.widget.TextView tvDays, android.widget.TextView tvOriginalPrice, android.widget.TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.btnPay = btnPay;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTitle = tvTitle;
    this.tvDays = tvDays;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvAgreement = tvAgreement;
  }

  /**
   * Implementations replace mClick and request a rebind. Passing null clears the actions.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.dialog.TwoForOneDialog.TwoForOneActions click);

  /**
   * Returns the actions most recently passed to setClick, or null if none were passed yet.
   */
  @Nullable
  public com.brivalio.v.show.ui.dialog.TwoForOneDialog.TwoForOneActions getClick() {
    return mClick;
  }

  @NonNull
  public static DialogTwoForOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTwoForOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoForOneBinding>inflateInternal(inflater, R.layout.dialog_two_for_one, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwoForOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTwoForOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoForOneBinding>inflateInternal(inflater, R.layout.dialog_two_for_one, null, false, component);
  }

  public static DialogTwoForOneBinding bind(@NonNull View view) {
    // Binds to a view that is already the root of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwoForOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTwoForOneBinding)bind(component, view, R.layout.dialog_two_for_one);
  }
}
