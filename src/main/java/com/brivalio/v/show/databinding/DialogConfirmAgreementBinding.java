/*
 * Typed binding for the dialog_confirm_agreement layout, exposing no view fields. Callers create
 * it with inflate or attach it to an existing view with bind, and every overload ends in a
 * ViewDataBinding call with R.layout.dialog_confirm_agreement. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that accept a
 * component.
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

public abstract class DialogConfirmAgreementBinding extends ViewDataBinding {
  protected DialogConfirmAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogConfirmAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller attaches
    // the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfirmAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmAgreementBinding>inflateInternal(inflater, R.layout.dialog_confirm_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogConfirmAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmAgreementBinding>inflateInternal(inflater, R.layout.dialog_confirm_agreement, null, false, component);
  }

  public static DialogConfirmAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int) for this layout and casts the
    // result to this type.
    return (DialogConfirmAgreementBinding)bind(component, view, R.layout.dialog_confirm_agreement);
  }
}
