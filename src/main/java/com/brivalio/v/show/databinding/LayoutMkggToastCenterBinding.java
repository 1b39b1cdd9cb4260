/*
 * Gives typed access to the one text view of the layout_mkgg_toast_center layout, plus the static
 * entry points that create that access object. The inflate overloads build a new view tree from
 * the layout, while bind wraps a view tree that already exists. Both paths hand this layout id to
 * the data binding runtime, which builds the concrete subclass for it and returns it as this type.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;

public abstract class LayoutMkggToastCenterBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass passes in the view registered under the id stv_msg.
   */
  @NonNull
  public final ShapeTextView messageView;

  protected LayoutMkggToastCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  @NonNull
  public static LayoutMkggToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMkggToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout params for the inflated top view, and attachToRoot
    // decides whether the new tree is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_mkgg_toast_center, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMkggToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMkggToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<LayoutMkggToastCenterBinding>inflateInternal(inflater, R.layout.layout_mkgg_toast_center, null, false, component);
  }

  public static LayoutMkggToastCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMkggToastCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the runtime builds, so view should be the root of
    // a tree inflated from layout_mkgg_toast_center.
    return (LayoutMkggToastCenterBinding)bind(component, view, R.layout.layout_mkgg_toast_center);
  }
}
