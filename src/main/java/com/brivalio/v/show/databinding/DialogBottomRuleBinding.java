/*
 * Typed binding for the dialog_bottom_rule layout. A concrete subclass supplies seven views; six
 * become public final fields, and the clDialog container is not kept. The static inflate and bind
 * overloads all end in ViewDataBinding with R.layout.dialog_bottom_rule. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated variants
 * that take one.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;

public abstract class DialogBottomRuleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final ShapeTextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive by position from the subclass. btnConfirm and tvRule share the ShapeTextView
   * type, so swapping them would compile but bind the wrong views.
   */
  protected DialogBottomRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnConfirm, ShapeConstraintLayout clDialog, FrameLayout flAdContainer,
      ImageView ivClose, AppCompatTextView tvProtocol, ShapeTextView tvRule, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.tvProtocol = tvProtocol;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBottomRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_bottom_rule into root when attachToRoot is true and root is
    // non-null, and either way returns the binding for the inflated layout.
    return ViewDataBinding.<DialogBottomRuleBinding>inflateInternal(inflater, R.layout.dialog_bottom_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomRuleBinding>inflateInternal(inflater, R.layout.dialog_bottom_rule, null, false, component);
  }

  public static DialogBottomRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_bottom_rule rather than inflating a new one, and
    // casts the result to this type.
    return (DialogBottomRuleBinding)bind(component, view, R.layout.dialog_bottom_rule);
  }
}
