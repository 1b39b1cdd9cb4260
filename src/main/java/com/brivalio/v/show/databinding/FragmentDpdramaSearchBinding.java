/*
 * Holds the eight views of the fragment_dpdrama_search layout as final fields: a back control, the
 * search text field, a clear control, a search button, the history group with its clear text and
 * tag flow layout, and a fragment container. The fields are typed to the views the layout
 * declares. Creation goes through the inflate and bind factories. Overloads without a component
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). Those in turn call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A subclass locates
 * the views and passes them through the protected constructor in a fixed order that must match its
 * slot table.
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

public abstract class FragmentDpdramaSearchBinding extends ViewDataBinding {
  /**
   * The field names here differ from the layout ids (iv_back, iv_clear, tv_search, tv_clear,
   * fragment_container) that the subclass maps.
   */
  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.TextView ivClear;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.LinearLayout groupHistory;

  @NonNull
  public final android.widget.TextView tvClear;

  /**
   * Typed to TagFlowLayout from the com.zhy flowlayout library.
   */
  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * Parameter order must match the order in which the subclass casts its binding slots, 1 through
   * 8.
   */
  protected FragmentDpdramaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivBack, android.widget.EditText etSearch, android.widget.TextView ivClear, android.widget.TextView tvSearch, android.widget.LinearLayout groupHistory, android.widget.TextView tvClear, com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout, android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
    this.groupHistory = groupHistory;
    this.tvClear = tvClear;
    this.tagFlowLayout = tagFlowLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and defers to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaSearchBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false mean the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentDpdramaSearchBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_search, null, false, component);
  }

  public static FragmentDpdramaSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast assumes the view came
    // from fragment_dpdrama_search.
    return (FragmentDpdramaSearchBinding)bind(component, view, R.layout.fragment_dpdrama_search);
  }
}
