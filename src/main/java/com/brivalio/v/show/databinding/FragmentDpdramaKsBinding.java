/*
 * Exposes the themeSwitch text view and the ksContainer frame of the fragment_dpdrama_ks layout as
 * final fields and offers static ways to build the binding. The inflate methods with a component
 * argument call ViewDataBinding.inflateInternal with this layout id. The bind method with a
 * component argument calls ViewDataBinding.bind with it. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives the two views from a
 * subclass that has already located them.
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

public abstract class FragmentDpdramaKsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView themeSwitch;

  @NonNull
  public final android.widget.FrameLayout ksContainer;

  /**
   * Stores the views found by the subclass; the binding component and field count go straight to
   * ViewDataBinding.
   */
  protected FragmentDpdramaKsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView themeSwitch, android.widget.FrameLayout ksContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeSwitch = themeSwitch;
    this.ksContainer = ksContainer;
  }

  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, the single place that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaKsBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_ks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; forwards to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without being added
    // to any parent.
    return ViewDataBinding.<FragmentDpdramaKsBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_ks, null, false, component);
  }

  public static FragmentDpdramaKsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaKsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id; the cast assumes the view
    // was inflated from fragment_dpdrama_ks.
    return (FragmentDpdramaKsBinding)bind(component, view, R.layout.fragment_dpdrama_ks);
  }
}
