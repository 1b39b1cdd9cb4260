/*
 * Exposes the four views of the fragment_setting layout (ivBack, layoutRemind, swRemind and
 * tvDeregister) as final fields, and offers static factories that either inflate
 * R.layout.fragment_setting or attach to a view tree that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. The binding
 * class picked for the id builds the object and fills these fields through the protected
 * constructor.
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

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.LinearLayout layoutRemind;

  @NonNull
  public final android.widget.Switch swRemind;

  @NonNull
  public final android.widget.TextView tvDeregister;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivBack, android.widget.LinearLayout layoutRemind, android.widget.Switch swRemind, android.widget.TextView tvDeregister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutRemind = layoutRemind;
    this.swRemind = swRemind;
    this.tvDeregister = tvDeregister;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view unattached, so the caller must
    // add it, as a fragment does when it returns the view from onCreateView.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that was already inflated from fragment_setting instead of inflating a new one.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
