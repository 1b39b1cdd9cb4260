/*
 * Typed access to the layout_drama_toast_center layout, exposing its messageView, a ShapeTextView,
 * as the only field. All inflate overloads go through ViewDataBinding.inflateInternal with that
 * layout id, and bind wraps a view already inflated from it. Overloads without a component
 * argument substitute DataBindingUtil's default component.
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

public abstract class LayoutDramaToastCenterBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.shape.view.ShapeTextView messageView;

  /**
   * messageView comes from bindings[1] in the subclass and does not change once set.
   */
  protected LayoutDramaToastCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.shape.view.ShapeTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  @NonNull
  public static LayoutDramaToastCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDramaToastCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDramaToastCenterBinding>inflateInternal(inflater, R.layout.layout_drama_toast_center, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDramaToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDramaToastCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view. No parent is given, so the root's layout_ attributes wait for
    // whatever container adds it.
    return ViewDataBinding.<LayoutDramaToastCenterBinding>inflateInternal(inflater, R.layout.layout_drama_toast_center, null, false, component);
  }

  public static LayoutDramaToastCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDramaToastCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Pass only the root of layout_drama_toast_center, because the layout id decides which binding
    // type is produced before the cast.
    return (LayoutDramaToastCenterBinding)bind(component, view, R.layout.layout_drama_toast_center);
  }
}
