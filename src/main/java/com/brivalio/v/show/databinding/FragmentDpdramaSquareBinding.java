/*
 * Exposes the header LinearLayout, the VipActiveChannelView, the MagicIndicator and the ViewPager2
 * of the fragment_dpdrama_square layout as final, non-null fields. It also provides the inflate
 * and bind factories. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent() to deprecated variants. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result.
 * The protected constructor only stores the four views a subclass has found, in a fixed parameter
 * order.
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

public abstract class FragmentDpdramaSquareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout headerView;

  /**
   * Typed to the app's VipActiveChannelView class.
   */
  @NonNull
  public final com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView;

  /**
   * Typed to MagicIndicator from the net.lucode.hackware library.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The subclass must pass views in this order, matching slots 1 to 4 of its mapping table.
   */
  protected FragmentDpdramaSquareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout headerView, com.brivalio.v.show.ui.view.VipActiveChannelView vipActiveChannelView, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.vipActiveChannelView = vipActiveChannelView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaSquareBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; forwards to the component form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must place.
    return ViewDataBinding.<FragmentDpdramaSquareBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_square, null, false, component);
  }

  public static FragmentDpdramaSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding create the right binding; the cast assumes the view
    // belongs to fragment_dpdrama_square.
    return (FragmentDpdramaSquareBinding)bind(component, view, R.layout.fragment_dpdrama_square);
  }
}
