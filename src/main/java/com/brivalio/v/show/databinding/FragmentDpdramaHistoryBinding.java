/*
 * Typed binding for the fragment_dpdrama_history layout that exposes a TitleBar, a StateLayout, a
 * SmartRefreshLayout and a RecyclerView as public final fields. Callers get an instance through
 * inflate or bind, and each overload passes this layout id to the data binding runtime. The
 * subclass constructor supplies the four views already cast to their types. The binding has no
 * variables, so callers drive the views through these fields, for example by giving recyclerView
 * an adapter.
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

public abstract class FragmentDpdramaHistoryBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final com.drake.statelayout.StateLayout state;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes the views in the order titleBar, state, refreshLayout, recyclerView, which
   * must match the parameter list here.
   */
  protected FragmentDpdramaHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, com.drake.statelayout.StateLayout state, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.state = state;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied, and root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated result always carries the four history views.
    return ViewDataBinding.<FragmentDpdramaHistoryBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attach false return the root detached.
    return ViewDataBinding.<FragmentDpdramaHistoryBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_history, null, false, component);
  }

  public static FragmentDpdramaHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_dpdrama_history, so that the runtime
    // returns this binding type.
    return (FragmentDpdramaHistoryBinding)bind(component, view, R.layout.fragment_dpdrama_history);
  }
}
