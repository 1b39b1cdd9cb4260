/*
 * Declares the binding type for the top_gold_yb layout and gives static ways to obtain one, either
 * by binding a view already inflated or by inflating the layout. The short overloads fill in
 * DataBindingUtil's default component and defer to the deprecated variants, which call into
 * ViewDataBinding with R.layout.top_gold_yb and cast the result. The constructor receives nine
 * views but stores none as fields; it passes only the component, root and local field count up.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.brivalio.v.show.R;

public abstract class TopGoldYbBinding extends ViewDataBinding {
  protected TopGoldYbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView goldTv, AppCompatImageView ivBack, ConstraintLayout redPacketTxLay,
      ShapeTextView stvGoWithdraw, ShapeTextView stvYbGoWithdraw, ShapeView svBgGold,
      ShapeView svBgYb, AppCompatTextView ybTv, ConstraintLayout ybTxLay) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static TopGoldYbBinding bind(@NonNull View view) {
    // Uses the default component; a caller that needs another one passes it to bindWithComponent.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopGoldYbBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding found for R.layout.top_gold_yb being a TopGoldYbBinding.
    return (TopGoldYbBinding)bind(bindingComponent, view, R.layout.top_gold_yb);
  }

  @Deprecated
  @NonNull
  public static TopGoldYbBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return (TopGoldYbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.top_gold_yb, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TopGoldYbBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot through unchanged, so the caller decides whether the inflated
    // view is added to root.
    return (TopGoldYbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.top_gold_yb, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TopGoldYbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) but reached through inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
