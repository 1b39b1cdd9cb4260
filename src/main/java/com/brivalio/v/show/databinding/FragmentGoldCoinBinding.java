/*
 * Declares the binding for the fragment_gold_coin layout. It exposes three TextViews and a
 * RecyclerView, plus two bindable variables: a GoldCoinFragment.ClickProxy for click handling and
 * a RedPaperViewModel. Both setters are abstract, so the subclass decides how a new value marks
 * the binding dirty and reaches the views. The getters return whatever was last set, including
 * null. The static inflate and bind overloads are the only way to obtain an instance.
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

public abstract class FragmentGoldCoinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView layWechat;

  @NonNull
  public final android.widget.TextView layAlipay;

  @NonNull
  public final android.widget.TextView btnWithdraw;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  @Bindable
  protected com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy mClick;

  @Bindable
  protected com.brivalio.v.show.viewmodel.RedPaperViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass may register for change
   * tracking.
   */
  protected FragmentGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView layWechat, android.widget.TextView layAlipay, android.widget.TextView btnWithdraw, androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layWechat = layWechat;
    this.layAlipay = layAlipay;
    this.btnWithdraw = btnWithdraw;
    this.rvRedPaper = rvRedPaper;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.GoldCoinFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.RedPaperViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.RedPaperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; attachToRoot decides whether it also becomes the parent.
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoldCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<FragmentGoldCoinBinding>inflateInternal(inflater, R.layout.fragment_gold_coin, null, false, component);
  }

  public static FragmentGoldCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root view of fragment_gold_coin.
    return (FragmentGoldCoinBinding)bind(component, view, R.layout.fragment_gold_coin);
  }
}
