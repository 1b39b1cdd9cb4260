/*
 * Declares the typed binding for the activity_login layout. Callers get an instance from the
 * static inflate or bind methods, which forward to ViewDataBinding with R.layout.activity_login,
 * and then reach views through the public final fields. A concrete subclass calls the constructor
 * with every mapped view from the layout, and the constructor keeps ten of them as fields. The
 * overloads without a component argument look up DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take one, so both paths end in the same library call.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.brivalio.v.show.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbAgreeProtocol;

  @NonNull
  public final DrawableCenterTextView dctvFirstLogin;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpAgreeProtocol;

  @NonNull
  public final Group gpSecondLogin;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ShapeConstraintLayout sclSecondLogin;

  @NonNull
  public final ShapeTextView tvBtnJump;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvProtocolName;

  /**
   * Parameter order is the contract with the subclass, which passes casted array entries by
   * position. Reordering either side compiles but swaps views of the same type, such as the two
   * Group parameters or the several AppCompatTextView ones.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgreeProtocol, DrawableCenterTextView dctvFirstLogin,
      FrameLayout flStatusBar, Group gpAgreeProtocol, Group gpSecondLogin, AppCompatImageView ivBadge,
      ImageView ivBg, AppCompatImageView ivBgTop, AppCompatImageView ivTitle,
      ShapeConstraintLayout sclSecondLogin, ShapeableImageView sivHeadImg,
      ShapeImageView sivWechatLogin, ShapeTextView tvBtnJump, AppCompatTextView tvMoney,
      ShapeTextView tvNew, AppCompatTextView tvProtocolName, AppCompatTextView tvTip,
      AppCompatTextView tvWechatLogin, View vLine, View vLineFive, View vLineFour, View vLineThree,
      View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.dctvFirstLogin = dctvFirstLogin;
    this.flStatusBar = flStatusBar;
    this.gpAgreeProtocol = gpAgreeProtocol;
    this.gpSecondLogin = gpSecondLogin;
    this.ivBadge = ivBadge;
    this.sclSecondLogin = sclSecondLogin;
    this.tvBtnJump = tvBtnJump;
    this.tvMoney = tvMoney;
    this.tvProtocolName = tvProtocolName;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has effect when root is non-null; with a null root, LayoutInflater creates
    // no layout params from a parent for the inflated root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int), which binds a view already
    // inflated from activity_login instead of inflating a new one, and casts the result to this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
