/*
 * Declares the binding type for the fragment_drama_introduction_pager layout, exposing its
 * MagicIndicator and ViewPager2 as final fields and declaring no bindable variables. The protected
 * constructor fills the fields once from arguments that the implementing subclass casts out of its
 * mapped view array. The static inflate and bind overloads all end in inflateInternal or the
 * library bind with this one layout, using the default component when none is passed.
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

public abstract class FragmentDramaIntroductionPagerBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, so it names the same view for the whole life of the binding.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The subclass passes the two views in the order magicIndicator, then viewPager, matching slots
   * 1 and 2 of its mapped array.
   */
  protected FragmentDramaIntroductionPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaIntroductionPagerBinding>inflateInternal(inflater, R.layout.fragment_drama_introduction_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaIntroductionPagerBinding>inflateInternal(inflater, R.layout.fragment_drama_introduction_pager, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating a new one.
   */
  public static FragmentDramaIntroductionPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaIntroductionPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the library bind for this layout to this type.
    return (FragmentDramaIntroductionPagerBinding)bind(component, view, R.layout.fragment_drama_introduction_pager);
  }
}
