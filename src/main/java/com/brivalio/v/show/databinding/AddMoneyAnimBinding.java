/*
 * Typed binding for the add_money_anim layout. Its constructor receives nine views from a concrete
 * subclass and keeps only rootLayout as a field. The static inflate and bind overloads reach
 * ViewDataBinding with R.layout.add_money_anim; the overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class AddMoneyAnimBinding extends ViewDataBinding {
  /**
   * Assigned in the constructor, so it is already set when a subclass constructor's code runs
   * after super returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The subclass passes views by position. Swapping two parameters of the same type, such as the
   * FrameLayouts, compiles but hands over the wrong view.
   */
  protected AddMoneyAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addAnimContentLay, FrameLayout rootLayout, TextView addGoldTv,
      ImageView addImageIv, ImageView addYbImageIv, TextView addYbTv, FrameLayout animRedLay,
      FrameLayout animYbLay, TextView tipsTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMoneyAnimBinding>inflateInternal(inflater, R.layout.add_money_anim, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddMoneyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<AddMoneyAnimBinding>inflateInternal(inflater, R.layout.add_money_anim, null, false, component);
  }

  public static AddMoneyAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMoneyAnimBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddMoneyAnimBinding)bind(component, view, R.layout.add_money_anim);
  }
}
