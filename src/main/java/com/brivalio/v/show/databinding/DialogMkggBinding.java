/*
 * Gives typed access to six views of the dialog_mkgg layout, which has no bound variables.
 * Instances come from the static inflate and bind methods. These pass the layout id to the data
 * binding library, which builds the concrete subclass, and that subclass's constructor passes the
 * resolved views here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.brivalio.v.show.R;

public abstract class DialogMkggBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView btnGet;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView activeVipText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order must match the subclass's indexed casts of its bindings array. Two public
   * names differ from their arguments: tvActiveVip is stored as activeVipText, and tvTitle as
   * titleText.
   */
  protected DialogMkggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableCenterTextView btnGet, FrameLayout adContainer, ConstraintLayout bottomLayout,
      ImageView bottomPic, ImageView closeIcon, ImageView ivXslq, ImageView ivXslqBg,
      ShapeConstraintLayout layoutContent, TextView tvActiveVip, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.adContainer = adContainer;
    this.bottomLayout = bottomLayout;
    this.closeIcon = closeIcon;
    this.activeVipText = tvActiveVip;
    this.titleText = tvTitle;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static DialogMkggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMkggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mkgg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static DialogMkggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMkggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mkgg, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from dialog_mkgg, using the default component.
   */
  public static DialogMkggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMkggBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMkggBinding)bind(component, view, R.layout.dialog_mkgg);
  }
}
