/*
 * Typed access to the item_newer_sign_in layout, whose one exposed view is the tvDay text. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a view inflated from it elsewhere. Overloads without a component take
 * DataBindingUtil's default one.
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

public abstract class ItemNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDay;

  /**
   * tvDay arrives from the subclass as bindings[1], the slot its id maps to, and the field is
   * never reassigned.
   */
  protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
  }

  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, shapes the layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<ItemNewerSignInBinding>inflateInternal(inflater, R.layout.item_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewerSignInBinding>inflateInternal(inflater, R.layout.item_newer_sign_in, null, false, component);
  }

  public static ItemNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of item_newer_sign_in, since the binding is chosen by that layout
    // id.
    return (ItemNewerSignInBinding)bind(component, view, R.layout.item_newer_sign_in);
  }
}
