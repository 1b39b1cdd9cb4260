/*
 * Declares the binding type for view_vip_active_channel and gives static bind and inflate entry
 * points that resolve to R.layout.view_vip_active_channel. The constructor takes fifteen views and
 * keeps ten as final public fields; afterTextView, ivNormalText, pTvPrice, topSpace and
 * tvMiaoshaTitle are passed in but not stored. The plain overloads use DataBindingUtil's default
 * component and delegate to the deprecated variants, which cast the library's result to this type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.view.AppendViewAfterTextView;

public abstract class ViewVipActiveChannelBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnMiaosha;

  @NonNull
  public final ShapeButton btnVipActive;

  @NonNull
  public final AppCompatImageView ivMiaoshaClose;

  @NonNull
  public final AppCompatImageView ivNormalClose;

  @NonNull
  public final FrameLayout layoutMiaoshaDiscountRatio;

  @NonNull
  public final ConstraintLayout layoutMiaoshaVip;

  @NonNull
  public final ConstraintLayout layoutNormalVip;

  @NonNull
  public final ShapeTextView tvMiaoshaDiscountRatio;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the slot order the implementation passes; pTvPrice is the
   * androidx.legacy Space and topSpace the android.widget.Space, so those two are not
   * interchangeable.
   */
  protected ViewVipActiveChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppendViewAfterTextView afterTextView, ShapeButton btnMiaosha, ShapeButton btnVipActive,
      AppCompatImageView ivMiaoshaClose, AppCompatImageView ivNormalClose, ImageView ivNormalText,
      FrameLayout layoutMiaoshaDiscountRatio, ConstraintLayout layoutMiaoshaVip,
      ConstraintLayout layoutNormalVip, Space pTvPrice, android.widget.Space topSpace,
      ShapeTextView tvMiaoshaDiscountRatio, TextView tvMiaoshaTitle, TextView tvMinPrice,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final, so each keeps pointing at the same view for the binding's life.
    this.btnMiaosha = btnMiaosha;
    this.btnVipActive = btnVipActive;
    this.ivMiaoshaClose = ivMiaoshaClose;
    this.ivNormalClose = ivNormalClose;
    this.layoutMiaoshaDiscountRatio = layoutMiaoshaDiscountRatio;
    this.layoutMiaoshaVip = layoutMiaoshaVip;
    this.layoutNormalVip = layoutNormalVip;
    this.tvMiaoshaDiscountRatio = tvMiaoshaDiscountRatio;
    this.tvMinPrice = tvMinPrice;
    this.tvTime = tvTime;
  }

  public static ViewVipActiveChannelBinding bind(@NonNull View view) {
    // Fills in the default component before delegating.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVipActiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot.
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipActiveChannelBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding found for R.layout.view_vip_active_channel being this type.
    return (ViewVipActiveChannelBinding)bind(bindingComponent, view, R.layout.view_vip_active_channel);
  }

  @Deprecated
  @NonNull
  public static ViewVipActiveChannelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and
    // without parent layout params.
    return (ViewVipActiveChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vip_active_channel, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewVipActiveChannelBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot pass to the inflater unchanged, so the caller decides whether the view
    // is added to root.
    return (ViewVipActiveChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vip_active_channel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewVipActiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) through the component path.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
