/*
 * Binding entry points for the toast_center_message layout, exposing its single text view as
 * messageView. inflate builds a new tree from the layout, optionally under a parent, and bind
 * wraps a tree already built from it. Both pass this layout id to the data binding runtime, which
 * creates the concrete subclass and returns it as this type.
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

public abstract class ToastCenterMessageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView messageView;

  protected ToastCenterMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  @NonNull
  public static ToastCenterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastCenterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout params, and attachToRoot decides whether the new tree is
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toast_center_message, root, attachToRoot, component);
  }

  @NonNull
  public static ToastCenterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastCenterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to add the returned view to a container.
    return ViewDataBinding.<ToastCenterMessageBinding>inflateInternal(inflater, R.layout.toast_center_message, null, false, component);
  }

  public static ToastCenterMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastCenterMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view should be the root of a tree inflated from
    // toast_center_message.
    return (ToastCenterMessageBinding)bind(component, view, R.layout.toast_center_message);
  }
}
