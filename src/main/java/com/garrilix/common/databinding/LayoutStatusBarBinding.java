/*
 * Typed handle for the status-bar layout, which exposes no views or variables beyond the root held
 * by ViewDataBinding. ActivityWebBinding holds one as statusBarLayout. The static methods inflate
 * R.layout.layout_status_bar or bind an existing view of it.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

public abstract class LayoutStatusBarBinding extends ViewDataBinding {
  /**
   * There are no extra views to store, so the count passes straight to ViewDataBinding.
   */
  protected LayoutStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatusBarBinding>inflateInternal(inflater, R.layout.layout_status_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatusBarBinding>inflateInternal(inflater, R.layout.layout_status_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_status_bar.
   */
  public static LayoutStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatusBarBinding)bind(component, view, R.layout.layout_status_bar);
  }
}
