/*
 * Declares the binding type for the fragment_drama_search_empty layout, exposing a TextView, a
 * MagicIndicator and a ViewPager2 as final fields with no bindable variables. The protected
 * constructor stores these three views, which the implementing subclass casts from slots 1 to 3 of
 * its mapped array in that order. The static inflate and bind overloads all end in inflateInternal
 * or the library bind with this layout, using the default component when none is passed.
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

public abstract class FragmentDramaSearchEmptyBinding extends ViewDataBinding {
  /**
   * Held as a TextView, so the view with this id must be a TextView, or the subclass cast fails.
   */
  @NonNull
  public final android.widget.TextView clEmpty;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The argument order clEmpty, magicIndicator, viewPager must match slots 1, 2 and 3 in the
   * subclass.
   */
  protected FragmentDramaSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView clEmpty, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaSearchEmptyBinding>inflateInternal(inflater, R.layout.fragment_drama_search_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaSearchEmptyBinding>inflateInternal(inflater, R.layout.fragment_drama_search_empty, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating a new one.
   */
  public static FragmentDramaSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the library bind for this layout to this type.
    return (FragmentDramaSearchEmptyBinding)bind(component, view, R.layout.fragment_drama_search_empty);
  }
}
