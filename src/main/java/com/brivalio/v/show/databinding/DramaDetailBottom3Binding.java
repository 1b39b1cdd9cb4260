/*
 * Typed binding for the drama_detail_bottom3 layout that exposes three TextViews and holds one
 * bindable variable, a DPDramaDetailFragment3.Controller. Callers get an instance through inflate
 * or bind, which pass this layout id to the data binding runtime, and then supply the controller
 * through setController. The subclass decides how the controller reaches the views. getController
 * only returns the value last stored in mController, which is null until a controller is set.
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

public abstract class DramaDetailBottom3Binding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the subclass's bindings array, and final afterwards.
   */
  @NonNull
  public final android.widget.TextView tvSelect;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView episodeText;

  @Bindable
  protected com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller mController;

  /**
   * The TextViews arrive already cast by the subclass, and the order of the arguments must match
   * the order of the fields.
   */
  protected DramaDetailBottom3Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSelect, android.widget.TextView title, android.widget.TextView episodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelect = tvSelect;
    this.title = title;
    this.episodeText = episodeText;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies observers and requests a
   * rebind.
   */
  public abstract void setController(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller);

  @Nullable
  public com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller getController() {
    // Returns the stored reference directly, and the result can be null.
    return mController;
  }

  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in, so only the parent and the attach choice remain for the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below, always with
    // drama_detail_bottom3.
    return ViewDataBinding.<DramaDetailBottom3Binding>inflateInternal(inflater, R.layout.drama_detail_bottom3, root, attachToRoot, component);
  }

  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns the inflated root detached.
    return ViewDataBinding.<DramaDetailBottom3Binding>inflateInternal(inflater, R.layout.drama_detail_bottom3, null, false, component);
  }

  public static DramaDetailBottom3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DramaDetailBottom3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding for drama_detail_bottom3, so view should
    // be that layout's root.
    return (DramaDetailBottom3Binding)bind(component, view, R.layout.drama_detail_bottom3);
  }
}
