/*
 * Declares the binding type for the dialog_nine_lottery_result layout, which exposes no named
 * views and no variables. It only supplies static factories that inflate the layout or bind to an
 * existing root.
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

public abstract class DialogNineLotteryResultBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to ViewDataBinding. The implementation in this
   * package passes 0.
   */
  protected DialogNineLotteryResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater: when attachToRoot is true, the new view is
    // added to root.
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, null, false, component);
  }

  public static DialogNineLotteryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNineLotteryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of dialog_nine_lottery_result.
    return (DialogNineLotteryResultBinding)bind(component, view, R.layout.dialog_nine_lottery_result);
  }
}
