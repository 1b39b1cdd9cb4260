/*
 * Typed entry points for the item_classify_dpdrama layout, which exposes no child views as fields,
 * so the binding is mainly a handle on the root. All inflate paths reach
 * ViewDataBinding.inflateInternal with that layout id. bind attaches a binding to a view already
 * inflated from it.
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

public abstract class ItemClassifyDpdramaBinding extends ViewDataBinding {
  protected ItemClassifyDpdramaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so the result depends on what was set
    // there before this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyDpdramaBinding>inflateInternal(inflater, R.layout.item_classify_dpdrama, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyDpdramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached and its root
    // layout_ attributes are not applied.
    return ViewDataBinding.<ItemClassifyDpdramaBinding>inflateInternal(inflater, R.layout.item_classify_dpdrama, null, false, component);
  }

  public static ItemClassifyDpdramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyDpdramaBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of item_classify_dpdrama fits here, because the layout id passed selects
    // which binding type is built.
    return (ItemClassifyDpdramaBinding)bind(component, view, R.layout.item_classify_dpdrama);
  }
}
