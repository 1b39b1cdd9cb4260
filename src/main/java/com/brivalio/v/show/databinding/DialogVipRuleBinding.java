/*
 * Typed binding base for the VIP rule dialog layout, exposing two TextViews, a WebView, a further
 * TextView and a FrameLayout as final fields. Callers obtain it through inflate, which loads
 * R.layout.dialog_vip_rule through inflateInternal, or through bind on an existing view from that
 * layout. The subclass resolves the five views and passes them in constructor order, and the
 * fields are then ready for callers to load content into the WebView or add views to
 * flAdContainer.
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

public abstract class DialogVipRuleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivClose;

  /**
   * The WebView is handed over as inflated; loading content into it and its settings are left to
   * the caller.
   */
  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * A plain FrameLayout into which callers can add child views.
   */
  @NonNull
  public final android.widget.FrameLayout flAdContainer;

  /**
   * The parameter order ivClose, webView, tvProtocol, btnConfirm, flAdContainer must match the
   * order the subclass passes the slots in.
   */
  protected DialogVipRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivClose, android.webkit.WebView webView, android.widget.TextView tvProtocol, android.widget.TextView btnConfirm, android.widget.FrameLayout flAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.webView = webView;
    this.tvProtocol = tvProtocol;
    this.btnConfirm = btnConfirm;
    this.flAdContainer = flAdContainer;
  }

  @NonNull
  public static DialogVipRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to dialog_vip_rule; a null root with attachToRoot false yields
    // an unattached view.
    return ViewDataBinding.<DialogVipRuleBinding>inflateInternal(inflater, R.layout.dialog_vip_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVipRuleBinding>inflateInternal(inflater, R.layout.dialog_vip_rule, null, false, component);
  }

  public static DialogVipRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view inflated from dialog_vip_rule can be cast to this type.
    return (DialogVipRuleBinding)bind(component, view, R.layout.dialog_vip_rule);
  }
}
