/*
 * Gives typed access to the views of the dialog_member_renew_guide layout and to the click handler
 * that the layout binds against. Callers get an instance from one of the static inflate methods,
 * or attach one to an already inflated view with bind. Each path ends in the data binding library,
 * which builds the concrete subclass. The constructor copies the resolved views into final fields,
 * and the subclass supplies setClickProxy.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog;

public abstract class DialogMemberRenewGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView titleAnimation;

  @NonNull
  public final ShapeTextView countdownTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView otherRechargeWay;

  @NonNull
  public final ShapeTextView price;

  @NonNull
  public final TextView privacy;

  /**
   * Null while no handler is bound; the subclass's setClickProxy is the only writer in the
   * document.
   */
  @Bindable
  protected MemberRenewGuideDialog.ClickHandler clickProxy;

  /**
   * The view arguments arrive in the order of the subclass's indexed casts from its bindings
   * array, so reordering either side hands views to the wrong parameters or fails the casts.
   */
  protected DialogMemberRenewGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, Button btnUnlock, ImageView ivClose,
      LottieAnimationView titleAnimation, ImageView ivhuangguan, ShapeConstraintLayout layoutContent,
      Space spaceBtnUnlock, ShapeTextView countdownTime, TextView desc, TextView otherRechargeWay,
      ShapeTextView price, TextView privacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnUnlock = btnUnlock;
    this.ivClose = ivClose;
    this.titleAnimation = titleAnimation;
    this.countdownTime = countdownTime;
    this.desc = desc;
    this.otherRechargeWay = otherRechargeWay;
    this.price = price;
    this.privacy = privacy;
  }

  /**
   * The subclass stores the handler, sets its dirty bit, notifies property observers and requests
   * a rebind.
   */
  public abstract void setClickProxy(@Nullable MemberRenewGuideDialog.ClickHandler clickProxy);

  @Nullable
  public MemberRenewGuideDialog.ClickHandler getClickProxy() {
    return clickProxy;
  }

  /**
   * Uses the default binding component. The view is added to root only when attachToRoot is true;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogMemberRenewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberRenewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_renew_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogMemberRenewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberRenewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_member_renew_guide, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the layout id lets the library build the
   * matching binding.
   */
  public static DialogMemberRenewGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberRenewGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMemberRenewGuideBinding)bind(component, view, R.layout.dialog_member_renew_guide);
  }
}
