/*
 * Exposes a withdraw dialog layout of three text views and one bindable dialog-actions variable.
 * Callers set the variable through setDialog, which subclasses implement to store it and rebind.
 * getDialog returns the last value set, or null before any set. The static inflate and bind
 * methods create or attach the binding for dialog_target_withdraw, and the overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  /**
   * ivClose and btnWithdraw get click listeners in the implementation, while tvTips is only a
   * display view.
   */
  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.TextView btnWithdraw;

  @NonNull
  public final android.widget.TextView tvTips;

  @Bindable
  protected com.brivalio.v.show.ui.dialog.TargetWithdrawDialog.DialogActions mDialog;

  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivClose, android.widget.TextView btnWithdraw, android.widget.TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.btnWithdraw = btnWithdraw;
    this.tvTips = tvTips;
  }

  /**
   * Implementations assign mDialog, mark it dirty, notify observers of BR.dialog and request a
   * rebind.
   */
  public abstract void setDialog(@Nullable com.brivalio.v.show.ui.dialog.TargetWithdrawDialog.DialogActions dialog);

  /**
   * Returns whatever setDialog stored last, so null means no actions have been bound yet.
   */
  @Nullable
  public com.brivalio.v.show.ui.dialog.TargetWithdrawDialog.DialogActions getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, null, false, component);
  }

  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTargetWithdrawBinding)bind(component, view, R.layout.dialog_target_withdraw);
  }
}
