/*
 * Typed handle for the default page layout: the retry text, a progress bar and a message text,
 * plus two bindable values, the page state and a retry callback. LayoutDefaultPageBindingImpl
 * implements the setters, which mark the value dirty and request a rebind. The getters only return
 * what was stored. The static methods inflate R.layout.layout_default_page or bind an existing
 * view of it.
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

public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRetry;

  @NonNull
  public final android.widget.ProgressBar pbLoading;

  @NonNull
  public final android.widget.TextView tvPageMessage;

  /**
   * Only its status is read. Null or SUCCESS hides the whole page, LOADING shows the progress bar,
   * and ERROR shows the retry text.
   */
  @Bindable
  protected com.garrilix.common.network.RedPocketState mRedPocketState;

  /**
   * Called when tvRetry is tapped. Null makes the tap do nothing.
   */
  @Bindable
  protected com.garrilix.common.network.RedPocketCallback mCallback;

  /**
   * The three views arrive in slot order from mapBindings: retry at 1, progress at 2 and message
   * at 3.
   */
  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvRetry, android.widget.ProgressBar pbLoading, android.widget.TextView tvPageMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
    this.pbLoading = pbLoading;
    this.tvPageMessage = tvPageMessage;
  }

  public abstract void setRedPocketState(@Nullable com.garrilix.common.network.RedPocketState redPocketState);

  @Nullable
  public com.garrilix.common.network.RedPocketState getRedPocketState() {
    return mRedPocketState;
  }

  public abstract void setCallback(@Nullable com.garrilix.common.network.RedPocketCallback callback);

  @Nullable
  public com.garrilix.common.network.RedPocketCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with R.layout.layout_default_page, which fixes the
   * returned type.
   */
  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_default_page instead of inflating a new one.
   */
  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}
