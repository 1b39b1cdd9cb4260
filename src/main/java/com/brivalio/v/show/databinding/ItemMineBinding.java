/*
 * Typed handle on the item_mine layout. It exposes the text, notice view, cache text, checkbox and
 * arrow image as final fields, each set once in the constructor. Every inflate overload funnels
 * into ViewDataBinding.inflateInternal with R.layout.item_mine, and bind wraps a view already
 * inflated from that layout.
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

public abstract class ItemMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.view.View vNotice;

  @NonNull
  public final android.widget.TextView tvCache;

  @NonNull
  public final android.widget.CheckBox cbBtn;

  @NonNull
  public final android.widget.ImageView ivArrow;

  /**
   * Receives the views in the order the subclass reads them, bindings[1] to bindings[5]. tvText
   * and tvCache are both TextView, so swapping those two arguments would still compile and run but
   * would fill the wrong fields.
   */
  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvText, android.view.View vNotice, android.widget.TextView tvCache, android.widget.CheckBox cbBtn, android.widget.ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
    this.vNotice = vNotice;
    this.tvCache = tvCache;
    this.cbBtn = cbBtn;
    this.ivArrow = ivArrow;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once, while false only borrows root for
    // layout parameters.
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBinding>inflateInternal(inflater, R.layout.item_mine, null, false, component);
  }

  public static ItemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of item_mine, because the layout id chooses which binding class wraps
    // it.
    return (ItemMineBinding)bind(component, view, R.layout.item_mine);
  }
}
