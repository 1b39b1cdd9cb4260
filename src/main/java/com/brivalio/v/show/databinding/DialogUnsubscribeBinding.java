/*
 * Typed entry point for the unsubscribe dialog layout. It exposes the cancel and confirm TextViews
 * as final fields, so callers can set text or listeners on them. The static inflate overloads load
 * R.layout.dialog_unsubscribe through inflateInternal, and the bind overloads attach to a view
 * already inflated from that layout. The deprecated forms take an explicit binding component,
 * while the others pass the default one.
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

public abstract class DialogUnsubscribeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Receives the two views that the subclass has already looked up. _localFieldCount is the number
   * of observable fields the subclass tracks, which is zero for this layout.
   */
  protected DialogUnsubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters, and null means neither happens.
    return ViewDataBinding.<DialogUnsubscribeBinding>inflateInternal(inflater, R.layout.dialog_unsubscribe, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller, for example a dialog that sets
    // this view as its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUnsubscribeBinding>inflateInternal(inflater, R.layout.dialog_unsubscribe, null, false, component);
  }

  public static DialogUnsubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnsubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_unsubscribe inflation for the cast to succeed.
    return (DialogUnsubscribeBinding)bind(component, view, R.layout.dialog_unsubscribe);
  }
}
