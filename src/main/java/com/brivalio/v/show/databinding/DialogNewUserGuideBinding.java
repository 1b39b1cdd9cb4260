/*
 * Declares the view holder for the dialog_new_user_guide layout. It holds twelve public
 * references, one of them the nested LayoutVipProtocolBinding of an included layout, and a
 * bindable click handler. A subclass supplies the views through the constructor and implements
 * setHandler. The static inflate and bind overloads produce an instance for a new or an existing
 * view tree.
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

public abstract class DialogNewUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnUnlock;

  @NonNull
  public final android.widget.TextView tvUnlockAd;

  @NonNull
  public final android.widget.TextView tvGiveUp;

  /**
   * This is a child binding, not a view, and its own views are reached through it. The
   * implementing subclass forwards rebinds, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final com.brivalio.v.show.databinding.LayoutVipProtocolBinding clProtocol;

  @NonNull
  public final android.widget.TextView tvVipTitle;

  @NonNull
  public final android.widget.TextView tvVipContent;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpDrama;

  @NonNull
  public final android.widget.TextView tvDramaName;

  @NonNull
  public final android.widget.TextView tvDramaDesc;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.TextView unlockText;

  @NonNull
  public final android.widget.TextView unlockTip;

  @Bindable
  protected com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler mHandler;

  protected DialogNewUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnUnlock, android.widget.TextView tvUnlockAd, android.widget.TextView tvGiveUp, com.brivalio.v.show.databinding.LayoutVipProtocolBinding clProtocol, android.widget.TextView tvVipTitle, android.widget.TextView tvVipContent, androidx.viewpager2.widget.ViewPager2 vpDrama, android.widget.TextView tvDramaName, android.widget.TextView tvDramaDesc, android.widget.TextView tvCountdown, android.widget.TextView unlockText, android.widget.TextView unlockTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.tvUnlockAd = tvUnlockAd;
    this.tvGiveUp = tvGiveUp;
    this.clProtocol = clProtocol;
    this.tvVipTitle = tvVipTitle;
    this.tvVipContent = tvVipContent;
    this.vpDrama = vpDrama;
    this.tvDramaName = tvDramaName;
    this.tvDramaDesc = tvDramaDesc;
    this.tvCountdown = tvCountdown;
    this.unlockText = unlockText;
    this.unlockTip = unlockTip;
  }

  /**
   * The implementation in this package stores the handler, marks it dirty and asks for a rebind.
   */
  public abstract void setHandler(@Nullable com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler handler);

  @Nullable
  public com.brivalio.v.show.ui.dialog.NewUserGuideDialog.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component lets a custom DataBindingComponent supply binding adapters. The
    // overloads without it use the library default.
    return ViewDataBinding.<DialogNewUserGuideBinding>inflateInternal(inflater, R.layout.dialog_new_user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // view tree.
    return ViewDataBinding.<DialogNewUserGuideBinding>inflateInternal(inflater, R.layout.dialog_new_user_guide, null, false, component);
  }

  public static DialogNewUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout.
    return (DialogNewUserGuideBinding)bind(component, view, R.layout.dialog_new_user_guide);
  }
}
