/*
 * Typed binding base for the VIP protocol dialog layout, exposing ivClose, tvRule and btnConfirm,
 * all typed as TextView. Callers reach an instance through the inflate overloads, which load
 * R.layout.dialog_vip_protocol through inflateInternal, or through bind on a view already inflated
 * from that layout. The subclass locates the three views and passes them to the constructor here,
 * where they are stored as final fields.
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

public abstract class DialogVipProtocolBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.TextView tvRule;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * The three views arrive already found by the subclass; the field order in this signature must
   * match the order the subclass passes them in.
   */
  protected DialogVipProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivClose, android.widget.TextView tvRule, android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvRule = tvRule;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this binding type; attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<DialogVipProtocolBinding>inflateInternal(inflater, R.layout.dialog_vip_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVipProtocolBinding>inflateInternal(inflater, R.layout.dialog_vip_protocol, null, false, component);
  }

  public static DialogVipProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a dialog_vip_protocol inflation.
    return (DialogVipProtocolBinding)bind(component, view, R.layout.dialog_vip_protocol);
  }
}
