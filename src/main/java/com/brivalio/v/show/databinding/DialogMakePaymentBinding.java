/*
 * Declares the view holder for the dialog_make_payment layout. It has five public view fields,
 * filled once by the constructor, and static factories that either inflate the layout or attach to
 * an existing view and return the matching binding.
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

public abstract class DialogMakePaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvChannel;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * A subclass calls this with the views it has already found. The fields are final, so these
   * references never change after construction.
   */
  protected DialogMakePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvAmount, android.widget.TextView tvChannel, android.widget.TextView tvTip, android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvChannel = tvChannel;
    this.tvTip = tvTip;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into a view tree itself.
    return ViewDataBinding.<DialogMakePaymentBinding>inflateInternal(inflater, R.layout.dialog_make_payment, null, false, component);
  }

  public static DialogMakePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMakePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated, using this layout's id, and casts the result to
    // this type.
    return (DialogMakePaymentBinding)bind(component, view, R.layout.dialog_make_payment);
  }
}
