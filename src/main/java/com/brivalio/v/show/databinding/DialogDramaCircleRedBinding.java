/*
 * Declares the typed view fields, the four bindable variables and the static factories for the
 * dialog_drama_circle_red layout. The setters are abstract, and the subclass implements each one
 * to record a dirty bit and request a rebind. The getters only return the last value set. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the overloads that hand the layout id to ViewDataBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.RedPocketCallback;
import com.garrilix.common.network.RedPocketState;
import com.garrilix.common.widget.StrokeTextView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.DramaCircleRedDialog;

public abstract class DialogDramaCircleRedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar pbRedBottom;

  @NonNull
  public final ShapeTextView stvDescription;

  @NonNull
  public final AppCompatTextView tvBottomTip;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final StrokeTextView tvPbNum;

  @NonNull
  public final AppCompatTextView tvWithdrawTip;

  /**
   * The value is boxed, so it can be null. The subclass unboxes it with safeUnbox, which turns
   * null into false, before passing it to the hint view.
   */
  @Bindable
  protected Boolean showRedPocket;

  /**
   * The subclass forwards this to the included default-page binding rather than to a view of this
   * layout. redPocketState below is handled the same way.
   */
  @Bindable
  protected RedPocketCallback callback;

  /**
   * The subclass's onViewClick calls this on clicks from ivClose and the back image. While it is
   * null those clicks do nothing.
   */
  @Bindable
  protected DramaCircleRedDialog.RedDialogActions clickHandler;

  @Bindable
  protected RedPocketState redPocketState;

  protected DialogDramaCircleRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LayoutDefaultPageBinding layoutDefaultPage,
      ShapeableImageView ivAppLogo, AppCompatImageView ivBg, AppCompatImageView ivClose,
      AppCompatImageView ivRedPocket, LottieAnimationView lavFingerGuide,
      ProgressBar pbRedBottom, ShapeConstraintLayout sclBottom, ShapeTextView stvDescription,
      AppCompatTextView tvBottomTip, AppCompatTextView tvMoney, StrokeTextView tvPbNum,
      AppCompatTextView tvWithdrawTip, View vLineOne, View vLineThree, View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivClose = ivClose;
    this.pbRedBottom = pbRedBottom;
    this.stvDescription = stvDescription;
    this.tvBottomTip = tvBottomTip;
    this.tvMoney = tvMoney;
    this.tvPbNum = tvPbNum;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  /**
   * The implementations store the value, set its dirty bit and request a rebind, so the screen
   * changes on the next binding pass rather than at once.
   */
  public abstract void setShowRedPocket(@Nullable Boolean showRedPocket);

  public abstract void setCallback(@Nullable RedPocketCallback callback);

  public abstract void setClickHandler(
      @Nullable DramaCircleRedDialog.RedDialogActions clickHandler);

  public abstract void setRedPocketState(@Nullable RedPocketState redPocketState);

  /**
   * The getters return the field as last set. The value may not be on screen yet if a rebind is
   * still pending.
   */
  @Nullable
  public Boolean getShowRedPocket() {
    return showRedPocket;
  }

  @Nullable
  public RedPocketCallback getCallback() {
    return callback;
  }

  @Nullable
  public DramaCircleRedDialog.RedDialogActions getClickHandler() {
    return clickHandler;
  }

  @Nullable
  public RedPocketState getRedPocketState() {
    return redPocketState;
  }

  /**
   * The default DataBindingComponent is used. attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout params of the layout's root element are not resolved against any
   * container.
   */
  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDramaCircleRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal, which inflates this layout id and returns its
   * binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, null, false, component);
  }

  /**
   * The cast relies on ViewDataBinding's bind returning the binding registered for this layout id.
   */
  @Deprecated
  public static DialogDramaCircleRedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDramaCircleRedBinding)bind(component, view, R.layout.dialog_drama_circle_red);
  }
}
