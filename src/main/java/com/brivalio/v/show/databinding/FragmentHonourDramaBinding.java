/*
 * Declares the binding for the fragment_honour_drama layout. It exposes a pay button, a
 * translucent FrameLayout, a VipActiveChannelView and a RecyclerView, and holds two bindable
 * variables: a HonourDramaViewModel and a HonourDramaFragment.PayClickHandler. The setters are
 * abstract, so the subclass controls how new values mark the binding dirty. The getters return the
 * last value set, or null before any set. Instances come only from the static inflate and bind
 * factories, which tie the binding to this layout id.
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

public abstract class FragmentHonourDramaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPay;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDramaType;

  @Bindable
  protected com.brivalio.v.show.viewmodel.HonourDramaViewModel mViewModel;

  @Bindable
  protected com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler mClick;

  /**
   * The four views arrive already cast from the mapped view array and are assigned once.
   */
  protected FragmentHonourDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnPay, android.widget.FrameLayout flTranslucent, com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView, androidx.recyclerview.widget.RecyclerView rvDramaType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.flTranslucent = flTranslucent;
    this.vipActiveChannelView = vipActiveChannelView;
    this.rvDramaType = rvDramaType;
  }

  /**
   * Implementations must record the value and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.HonourDramaViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.HonourDramaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the handler and schedule a rebind.
   */
  public abstract void setClick(@Nullable com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler click);

  @Nullable
  public com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout params to the inflated root view.
    return ViewDataBinding.<FragmentHonourDramaBinding>inflateInternal(inflater, R.layout.fragment_honour_drama, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHonourDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<FragmentHonourDramaBinding>inflateInternal(inflater, R.layout.fragment_honour_drama, null, false, component);
  }

  public static FragmentHonourDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHonourDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_honour_drama for the cast to hold.
    return (FragmentHonourDramaBinding)bind(component, view, R.layout.fragment_honour_drama);
  }
}
