/*
 * Typed access to the item_nine_lottery_grid layout, exposing tvPrize as its one view field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. bind instead wraps
 * an already inflated view, and the overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvPrize;

  /**
   * tvPrize is handed in by the subclass from bindings[1] and stays fixed for the binding's life.
   */
  protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrize = tvPrize;
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root immediately. Adding it again later would
    // fail, since a view can have only one parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, null, false, component);
  }

  public static ItemNineLotteryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_nine_lottery_grid, because the layout id is what picks this
    // binding type.
    return (ItemNineLotteryGridBinding)bind(component, view, R.layout.item_nine_lottery_grid);
  }
}
