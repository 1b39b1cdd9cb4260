/*
 * Declares the binding type for the fragment_drama_search_content layout, exposing a
 * SmartRefreshLayout and a RecyclerView as final fields with no bindable variables. The protected
 * constructor stores the two views, which the implementing subclass casts out of its mapped array.
 * The static inflate and bind overloads all end in inflateInternal or the library bind with this
 * layout, using the default component when none is passed.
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

public abstract class FragmentDramaSearchContentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the subclass's mapped array.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Set once in the constructor from slot 2 of the subclass's mapped array.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentDramaSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDramaSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaSearchContentBinding>inflateInternal(inflater, R.layout.fragment_drama_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDramaSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDramaSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDramaSearchContentBinding>inflateInternal(inflater, R.layout.fragment_drama_search_content, null, false, component);
  }

  /**
   * Wraps an existing view with the default component instead of inflating a new one.
   */
  public static FragmentDramaSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDramaSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the library bind for this layout to this type.
    return (FragmentDramaSearchContentBinding)bind(component, view, R.layout.fragment_drama_search_content);
  }
}
