/*
 * Binds fragment_dpdrama_video3: six views as final fields plus one bindable variable, the
 * DPDramaVideoFragment3 held in mFragment. Callers set the variable through setFragment, which a
 * subclass implements, or through setVariable with BR.fragment; getFragment returns whatever was
 * last stored. The inflate and bind factories call ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDpdramaVideo3Binding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  /**
   * Typed to the app's LastWatchView class.
   */
  @NonNull
  public final com.brivalio.v.show.ui.view.LastWatchView lwvLastwatch;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Typed to the app's ZjyjlView class.
   */
  @NonNull
  public final com.brivalio.v.show.ui.view.ZjyjlView zjyjl;

  @NonNull
  public final com.brivalio.v.show.ui.view.MkggView mkgg;

  @Bindable
  protected com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3 mFragment;

  /**
   * Parameters must arrive in the order of the subclass's slots 1 to 6; the fragment variable is
   * not passed here and starts null.
   */
  protected FragmentDpdramaVideo3Binding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.brivalio.v.show.ui.view.LastWatchView lwvLastwatch, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager2.widget.ViewPager2 viewPager, com.brivalio.v.show.ui.view.ZjyjlView zjyjl, com.brivalio.v.show.ui.view.MkggView mkgg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.lwvLastwatch = lwvLastwatch;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.zjyjl = zjyjl;
    this.mkgg = mkgg;
  }

  /**
   * The implementation stores the fragment, marks it dirty and notifies listeners; null is
   * accepted.
   */
  public abstract void setFragment(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3 fragment);

  @Nullable
  public com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3 getFragment() {
    // Returns the stored reference directly, null until setFragment has run.
    return mFragment;
  }

  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaVideo3Binding>inflateInternal(inflater, R.layout.fragment_dpdrama_video3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaVideo3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the view without a parent.
    return ViewDataBinding.<FragmentDpdramaVideo3Binding>inflateInternal(inflater, R.layout.fragment_dpdrama_video3, null, false, component);
  }

  public static FragmentDpdramaVideo3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaVideo3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dpdrama_video3, whose layout id selects
    // this binding type.
    return (FragmentDpdramaVideo3Binding)bind(component, view, R.layout.fragment_dpdrama_video3);
  }
}
