/*
 * Typed handle to the web screen's layout. It keeps one final field per view the code touches,
 * three bindable values, and static factories that inflate R.layout.activity_web or bind an
 * existing view of it. ActivityWebBindingImpl implements the abstract setters: each stores the
 * value, marks it dirty and requests a rebind. The getters here only return the last stored value.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvErrorRetry;

  /**
   * A nested binding for the included status-bar layout, not a View; ActivityWebBindingImpl
   * invalidates and executes it together with this binding.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutStatusBarBinding statusBarLayout;

  /**
   * A nested binding for the included title-bar layout, which exposes the Toolbar and the title
   * text.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.FrameLayout webContainer;

  @NonNull
  public final com.garrilix.common.webview.JLWebView webView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout layoutError;

  @NonNull
  public final android.widget.TextView tvErrorDes;

  /**
   * Only TRUE makes flTranslucent transparent; null and FALSE both leave it opaque white.
   */
  @Bindable
  protected java.lang.Boolean mTitleBarBgAlpha;

  /**
   * Null or empty hides layoutError, and any other text shows it in tvErrorDes.
   */
  @Bindable
  protected java.lang.String mErrorDes;

  /**
   * Read when tvErrorRetry is tapped. Null makes the tap do nothing.
   */
  @Bindable
  protected com.garrilix.common.network.RedPocketCallback mCallback;

  /**
   * _localFieldCount is the number of observed slots the base class tracks. The views arrive in
   * the slot order that mapBindings filled.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvErrorRetry, com.garrilix.common.databinding.LayoutStatusBarBinding statusBarLayout, com.garrilix.common.databinding.LayoutTitleBarBinding includeTitleBar, android.widget.FrameLayout flTranslucent, android.widget.FrameLayout webContainer, com.garrilix.common.webview.JLWebView webView, android.widget.ProgressBar progressBar, android.widget.LinearLayout layoutError, android.widget.TextView tvErrorDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorRetry = tvErrorRetry;
    this.statusBarLayout = statusBarLayout;
    this.includeTitleBar = includeTitleBar;
    this.flTranslucent = flTranslucent;
    this.webContainer = webContainer;
    this.webView = webView;
    this.progressBar = progressBar;
    this.layoutError = layoutError;
    this.tvErrorDes = tvErrorDes;
  }

  public abstract void setTitleBarBgAlpha(@Nullable java.lang.Boolean titleBarBgAlpha);

  @Nullable
  public java.lang.Boolean getTitleBarBgAlpha() {
    return mTitleBarBgAlpha;
  }

  public abstract void setErrorDes(@Nullable java.lang.String errorDes);

  @Nullable
  public java.lang.String getErrorDes() {
    return mErrorDes;
  }

  public abstract void setCallback(@Nullable com.garrilix.common.network.RedPocketCallback callback);

  @Nullable
  public com.garrilix.common.network.RedPocketCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with R.layout.activity_web, which fixes the
   * returned binding type.
   */
  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_web instead of creating a new one.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
