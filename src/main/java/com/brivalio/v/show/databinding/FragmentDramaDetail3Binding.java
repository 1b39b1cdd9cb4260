/*
 * Declares the binding type for the fragment_drama_detail3 layout: its views as final fields, its
 * two bindable variables (a controller and a view model) and static factories. The fields are
 * filled once by the protected constructor, which the implementing subclass calls with casts taken
 * from its mapped view array. The variable setters are abstract so the subclass can record dirty
 * flags and request a rebind. The getters just return the stored fields, which stay null until a
 * setter runs. Every inflate and bind overload ends in inflateInternal or the library bind with
 * the same layout, using the default component when none is passed.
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

public abstract class FragmentDramaDetail3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.TextView tvUnlock;

  /**
   * The included bottom layout is exposed as its own binding, not as a view, so its views and
   * controller are reached through it.
   */
  @NonNull
  public final com.brivalio.v.show.databinding.DramaDetailBottom3Binding bottom;

  @NonNull
  public final com.drake.statelayout.StateLayout state;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.TextView episodeIndex;

  @NonNull
  public final android.widget.TextView debugText;

  @NonNull
  public final com.brivalio.v.show.ui.view.MkggView mkgg;

  /**
   * Written only through the subclass setter; the subclass reads it both when binding and again at
   * click time.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller mController;

  /**
   * Held for the layout's use; getViewModel returns null until setViewModel has run.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3 mViewModel;

  /**
   * The parameter order must match the order of the casts in the subclass constructor, which pulls
   * slots 1 to 9 from the mapped array.
   */
  protected FragmentDramaDetail3Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivBack, android.widget.TextView tvUnlock, com.brivalio.v.show.databinding.DramaDetailBottom3Binding bottom, com.drake.statelayout.StateLayout state, android.widget.FrameLayout flContainer, android.widget.FrameLayout flStatusBar, android.widget.TextView episodeIndex, android.widget.TextView debugText, com.brivalio.v.show.ui.view.MkggView mkgg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvUnlock = tvUnlock;
    this.bottom = bottom;
    this.state = state;
    this.flContainer = flContainer;
    this.flStatusBar = flStatusBar;
    this.episodeIndex = episodeIndex;
    this.debugText = debugText;
    this.mkgg = mkgg;
  }

  /**
   * The implementation stores the controller, sets its dirty bit, notifies observers and requests
   * a rebind.
   */
  public abstract void setController(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller);

  @Nullable
  public com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller getController() {
    return mController;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3 viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaDetail3Binding>inflateInternal(inflater, R.layout.fragment_drama_detail3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaDetail3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, the same as the parentless overload.
    return ViewDataBinding.<FragmentDramaDetail3Binding>inflateInternal(inflater, R.layout.fragment_drama_detail3, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, using the default component.
   */
  public static FragmentDramaDetail3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaDetail3Binding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general binding for this layout, which is cast to this type.
    return (FragmentDramaDetail3Binding)bind(component, view, R.layout.fragment_drama_detail3);
  }
}
