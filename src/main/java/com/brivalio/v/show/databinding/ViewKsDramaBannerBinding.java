/*
 * Declares the binding type for view_ks_drama_banner, exposing three view fields and static bind
 * and inflate entry points. The constructor receives six views; closeImage and openText are
 * stored, tvOpen is set to the same TextView as openText, and the Lottie title view and the three
 * tag views are not kept. The plain overloads supply DataBindingUtil's default component and route
 * through the deprecated variants that name R.layout.view_ks_drama_banner.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;

public abstract class ViewKsDramaBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView tvOpen;

  /**
   * Parameter order must match the order in which the implementation passes its slots.
   */
  protected ViewKsDramaBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, LottieAnimationView titleView, TextView openText,
      ShapeTextView tvTag1, ShapeTextView tvTag2, ShapeTextView tvTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.openText = openText;
    // tvOpen and openText hold one view, so a change through either shows on the same TextView.
    this.tvOpen = openText;
  }

  public static ViewKsDramaBannerBinding bind(@NonNull View view) {
    // Uses the default component before delegating.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKsDramaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKsDramaBannerBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding found for R.layout.view_ks_drama_banner being this type.
    return (ViewKsDramaBannerBinding)bind(bindingComponent, view, R.layout.view_ks_drama_banner);
  }

  @Deprecated
  @NonNull
  public static ViewKsDramaBannerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root is returned detached.
    return (ViewKsDramaBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_ks_drama_banner, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewKsDramaBannerBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go to the inflater unchanged.
    return (ViewKsDramaBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_ks_drama_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewKsDramaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) through the component path.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
