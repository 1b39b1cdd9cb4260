/*
 * Exposes the views and bindable variables of the fragment_mine layout as typed fields, plus the
 * factories that inflate or bind it. titleBar and layoutDefaultPage hold bindings of included
 * layouts rather than views, so callers reach the views inside those layouts through them. The
 * four bindable variables are stored by abstract setters that the generated subclass implements to
 * flag a rebind: a state, a user image, a callback and a VIP click handler. The getters return the
 * last value set, or null. Overloads without a component use the default DataBindingComponent and
 * delegate to the deprecated ones, which pass the layout id to the library.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Tapping this card opens the VIP center through the click handler, and btnMember does the same.
   */
  @NonNull
  public final android.widget.LinearLayout memberCard;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView btnMember;

  /**
   * Binding of an included title-bar layout from the common module; it is invalidated, checked and
   * executed along with this binding.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutTitleBarBinding titleBar;

  /**
   * Binding of an included default-page layout; the state and callback variables below are pushed
   * into it.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final com.brivalio.v.show.ui.view.TopBarView topBar;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final android.widget.TextView tvMemberName;

  @NonNull
  public final android.widget.TextView tvMemberDesc;

  @NonNull
  public final android.widget.TextView tvVipTryTimeTip;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * Passed on to layoutDefaultPage as its red-pocket state whenever it is set.
   */
  @Bindable
  protected com.garrilix.common.network.RedPocketState mState;

  /**
   * Image source loaded into ivAvatar; a null value leaves the avatar as it was.
   */
  @Bindable
  protected java.lang.String mUserImage;

  /**
   * Passed on to layoutDefaultPage as its callback.
   */
  @Bindable
  protected com.garrilix.common.network.RedPocketCallback mCallback;

  /**
   * Receives both the memberCard and btnMember clicks and is read when the click arrives, so a
   * null handler makes both taps do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.MineFragment.VipCenterClickHandler mVipClickHandler;

  /**
   * Views are assigned once here and stay final; the subclass passes 2 for _localFieldCount.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout memberCard, com.hjq.shape.view.ShapeTextView btnMember, com.garrilix.common.databinding.LayoutTitleBarBinding titleBar, com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage, android.widget.FrameLayout flStatusBar, com.brivalio.v.show.ui.view.TopBarView topBar, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.ImageView ivAvatar, android.widget.TextView tvName, android.widget.TextView tvUserId, android.widget.TextView tvMemberName, android.widget.TextView tvMemberDesc, android.widget.TextView tvVipTryTimeTip, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberCard = memberCard;
    this.btnMember = btnMember;
    this.titleBar = titleBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.flStatusBar = flStatusBar;
    this.topBar = topBar;
    this.refreshLayout = refreshLayout;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
    this.tvMemberName = tvMemberName;
    this.tvMemberDesc = tvMemberDesc;
    this.tvVipTryTimeTip = tvVipTryTimeTip;
    this.rvList = rvList;
  }

  /**
   * Abstract so the generated subclass can mark its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setState(@Nullable com.garrilix.common.network.RedPocketState state);

  @Nullable
  public com.garrilix.common.network.RedPocketState getState() {
    return mState;
  }

  public abstract void setUserImage(@Nullable java.lang.String userImage);

  @Nullable
  public java.lang.String getUserImage() {
    return mUserImage;
  }

  public abstract void setCallback(@Nullable com.garrilix.common.network.RedPocketCallback callback);

  @Nullable
  public com.garrilix.common.network.RedPocketCallback getCallback() {
    return mCallback;
  }

  public abstract void setVipClickHandler(@Nullable com.brivalio.v.show.ui.fragment.MineFragment.VipCenterClickHandler vipClickHandler);

  @Nullable
  public com.brivalio.v.show.ui.fragment.MineFragment.VipCenterClickHandler getVipClickHandler() {
    return mVipClickHandler;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view comes back
    // unattached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_mine layout; the library finds the
    // binding class through that layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
