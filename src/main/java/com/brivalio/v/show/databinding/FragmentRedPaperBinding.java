/*
 * Describes the red paper fragment layout binding: five child views as public final fields and two
 * bindable variables, a click handler and a view model. The subclass supplies the views in the
 * constructor and implements setClick and setVm, which store the value, mark it dirty and request
 * a rebind. The getters simply return the stored field. Inflate and bind overloads all resolve to
 * R.layout.fragment_red_paper, and those without a component use the default one.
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

public abstract class FragmentRedPaperBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView layWechat;

  @NonNull
  public final android.widget.TextView layAlipay;

  @NonNull
  public final android.widget.TextView btnWithdraw;

  @NonNull
  public final android.widget.TextView tvRewardAd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  /**
   * The subclass's listeners read this at click time, so a handler set after binding still
   * receives later clicks; while it is null, clicks are ignored.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler mClick;

  /**
   * Supplies the LiveData values shown in the views; when it is null, the subclass binds as if
   * each LiveData were absent.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.RedPaperViewModel mVm;

  protected FragmentRedPaperBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView layWechat, android.widget.TextView layAlipay, android.widget.TextView btnWithdraw, android.widget.TextView tvRewardAd, androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layWechat = layWechat;
    this.layAlipay = layAlipay;
    this.btnWithdraw = btnWithdraw;
    this.tvRewardAd = tvRewardAd;
    this.rvRedPaper = rvRedPaper;
  }

  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.RedPaperFragment.ClickHandler getClick() {
    // Returns null until setClick has been called.
    return mClick;
  }

  public abstract void setVm(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel vm);

  @Nullable
  public com.brivalio.v.show.viewmodel.RedPaperViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_red_paper, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRedPaperBinding>inflateInternal(inflater, R.layout.fragment_red_paper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedPaperBinding>inflateInternal(inflater, R.layout.fragment_red_paper, null, false, component);
  }

  public static FragmentRedPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_red_paper view hierarchy to this type.
    return (FragmentRedPaperBinding)bind(component, view, R.layout.fragment_red_paper);
  }
}
