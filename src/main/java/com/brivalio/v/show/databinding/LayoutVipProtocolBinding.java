/*
 * Exposes the views of the layout_vip_protocol layout as public final fields: two check boxes, two
 * LinearLayoutCompat containers and three text views. Callers get an instance from inflate, which
 * builds a new tree from the layout, or from bind, which wraps a tree that is already inflated.
 * Every overload passes this layout id to the data binding runtime. The runtime returns the
 * concrete subclass, which fills the fields once in its constructor.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class LayoutVipProtocolBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbRenew;

  @NonNull
  public final AppCompatCheckBox cbVip;

  @NonNull
  public final LinearLayoutCompat layoutRenew;

  @NonNull
  public final LinearLayoutCompat layoutVip;

  @NonNull
  public final AppCompatTextView tvRenew;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final AppCompatTextView tvVipTips;

  /**
   * Parameters arrive in field-name order, not in view order, and the subclass's casts decide
   * which view lands in each field. Reordering either side means changing the other to match, or
   * views end up in the wrong fields or a cast fails.
   */
  protected LayoutVipProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbRenew, AppCompatCheckBox cbVip, LinearLayoutCompat layoutRenew,
      LinearLayoutCompat layoutVip, AppCompatTextView tvRenew, AppCompatTextView tvVip,
      AppCompatTextView tvVipTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRenew = cbRenew;
    this.cbVip = cbVip;
    this.layoutRenew = layoutRenew;
    this.layoutVip = layoutVip;
    this.tvRenew = tvRenew;
    this.tvVip = tvVip;
    this.tvVipTips = tvVipTips;
  }

  @NonNull
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout params for the top view, and attachToRoot decides
    // whether the tree is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<LayoutVipProtocolBinding>inflateInternal(inflater, R.layout.layout_vip_protocol, null, false, component);
  }

  public static LayoutVipProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build, so view should be the root of
    // a tree inflated from layout_vip_protocol.
    return (LayoutVipProtocolBinding)bind(component, view, R.layout.layout_vip_protocol);
  }
}
