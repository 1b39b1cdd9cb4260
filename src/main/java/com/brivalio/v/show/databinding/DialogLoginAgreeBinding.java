/*
 * Declares the binding for dialog_login_agree: three TextView fields for the cancel, agree and
 * agreement views, and a bindable click handler whose setter a generated subclass supplies. The
 * inflate and bind factories all lead to ViewDataBinding's inflateInternal or bind with this
 * layout id. The forms without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogLoginAgreeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvAgree;

  @NonNull
  public final android.widget.TextView agreementView;

  /**
   * Null until setClickHandler is called; getClickHandler returns whatever was last set.
   */
  @Bindable
  protected com.brivalio.v.show.ui.dialog.LoginAgreeDialog.ClickHandler mClickHandler;

  /**
   * Subclasses pass the views found for the layout in this exact parameter order, and the final
   * fields never change afterwards.
   */
  protected DialogLoginAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvAgree, android.widget.TextView agreementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvAgree = tvAgree;
    this.agreementView = agreementView;
  }

  public abstract void setClickHandler(@Nullable com.brivalio.v.show.ui.dialog.LoginAgreeDialog.ClickHandler clickHandler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.LoginAgreeDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginAgreeBinding>inflateInternal(inflater, R.layout.dialog_login_agree, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters on the layout's root are not resolved against a container.
    return ViewDataBinding.<DialogLoginAgreeBinding>inflateInternal(inflater, R.layout.dialog_login_agree, null, false, component);
  }

  public static DialogLoginAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_login_agree layout.
    return (DialogLoginAgreeBinding)bind(component, view, R.layout.dialog_login_agree);
  }
}
