/*
 * Exposes the views of the nine lottery fragment layout as public final fields. It offers static
 * inflate and bind entry points that all resolve to that one layout resource. The fields are set
 * once in the constructor from views a subclass has already located, and no variables are
 * declared. The overloads without a component argument pass the default data binding component.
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

public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView startBtn;

  @NonNull
  public final android.widget.TextView countDownTv;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavShouzhi;

  @NonNull
  public final android.widget.TextView closeBtn;

  /**
   * _localFieldCount tells the base class how many observed fields it tracks; the views arrive in
   * the same order as the fields they fill.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView startBtn, android.widget.TextView countDownTv, android.widget.FrameLayout adContainer, com.airbnb.lottie.LottieAnimationView lavShouzhi, android.widget.TextView closeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.startBtn = startBtn;
    this.countDownTv = countDownTv;
    this.adContainer = adContainer;
    this.lavShouzhi = lavShouzhi;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_nine_lottery, adds it to root only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached hierarchy, so the caller adds
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
  }

  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_nine_lottery.
    return (FragmentNineLotteryBinding)bind(component, view, R.layout.fragment_nine_lottery);
  }
}
