/*
 * Declares the binding for the fragment_ks_drama_home layout. It exposes an avatar ImageView, an
 * open-layout LinearLayout, four TextViews, a KsDramaBanner and a FrameLayout container, all
 * passed in already cast and stored once. No bindable variables are declared, so the caller reads
 * and writes these views directly. The static inflate overloads create the tree, and bind wraps an
 * existing root inflated from the same layout id.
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

public abstract class FragmentKsDramaHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.LinearLayout layoutOpen;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView idText;

  @NonNull
  public final android.widget.TextView validDateText;

  @NonNull
  public final android.widget.TextView ivNoOpen;

  @NonNull
  public final com.brivalio.v.show.ui.fragment.ksDrama.widget.KsDramaBanner ksDramaBanner;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  /**
   * The eight view arguments must be given in this declared order, because each is assigned to the
   * field of the same name.
   */
  protected FragmentKsDramaHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAvatar, android.widget.LinearLayout layoutOpen, android.widget.TextView nameText, android.widget.TextView idText, android.widget.TextView validDateText, android.widget.TextView ivNoOpen, com.brivalio.v.show.ui.fragment.ksDrama.widget.KsDramaBanner ksDramaBanner, android.widget.FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutOpen = layoutOpen;
    this.nameText = nameText;
    this.idText = idText;
    this.validDateText = validDateText;
    this.ivNoOpen = ivNoOpen;
    this.ksDramaBanner = ksDramaBanner;
    this.flContainer = flContainer;
  }

  @NonNull
  public static FragmentKsDramaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKsDramaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; otherwise root only shapes
    // its layout params.
    return ViewDataBinding.<FragmentKsDramaHomeBinding>inflateInternal(inflater, R.layout.fragment_ks_drama_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKsDramaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKsDramaHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params.
    return ViewDataBinding.<FragmentKsDramaHomeBinding>inflateInternal(inflater, R.layout.fragment_ks_drama_home, null, false, component);
  }

  public static FragmentKsDramaHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKsDramaHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_ks_drama_home.
    return (FragmentKsDramaHomeBinding)bind(component, view, R.layout.fragment_ks_drama_home);
  }
}
