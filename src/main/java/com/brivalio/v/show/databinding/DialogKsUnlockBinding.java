/*
 * Declares the view fields, one bindable click handler and the inflate and bind factories for the
 * dialog_ks_unlock layout. The subclass fills the fields from its mapped view array and implements
 * setClickHandler. getClickHandler returns whatever was last set. The factories without a
 * component use DataBindingUtil's default, and all of them end in ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.ksDrama.dialog.KsUnlockDialog;

public abstract class DialogKsUnlockBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 11, which its id table maps to the adContainer id.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final LayoutVipProtocolBinding layoutVipProtocol;

  /**
   * This holds the same binding object as layoutVipProtocol, because the constructor assigns both
   * from one parameter.
   */
  @NonNull
  public final LayoutVipProtocolBinding clProtocol;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvUnlock;

  /**
   * This is the target of clicks on btnUnlock, ivClose and tvUnlock. While it is null those clicks
   * do nothing.
   */
  @Bindable
  protected KsUnlockDialog.ClickActions clickHandler;

  protected DialogKsUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, Button btnUnlock, LayoutVipProtocolBinding layoutVipProtocol,
      ImageView ivClose, ImageView ivhuangguan, ShapeConstraintLayout layoutContent,
      TextView tvDesc, TextView tvMemberType, TextView tvUnlock, LottieAnimationView tvPrice,
      GradientTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.btnUnlock = btnUnlock;
    this.layoutVipProtocol = layoutVipProtocol;
    this.clProtocol = layoutVipProtocol;
    this.ivClose = ivClose;
    this.tvMemberType = tvMemberType;
    this.tvUnlock = tvUnlock;
  }

  /**
   * The implementation stores the handler and requests a rebind. The setVariable id that reaches
   * it is BR.clickActions, not BR.clickHandler.
   */
  public abstract void setClickHandler(@Nullable KsUnlockDialog.ClickActions clickHandler);

  @Nullable
  public KsUnlockDialog.ClickActions getClickHandler() {
    return clickHandler;
  }

  /**
   * The default DataBindingComponent is used. attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  public static DialogKsUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout params of the layout's root element are not resolved against any
   * container.
   */
  @NonNull
  public static DialogKsUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogKsUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKsUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKsUnlockBinding>inflateInternal(inflater, R.layout.dialog_ks_unlock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogKsUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKsUnlockBinding>inflateInternal(inflater, R.layout.dialog_ks_unlock, null, false, component);
  }

  /**
   * The cast relies on ViewDataBinding's bind returning the binding registered for this layout id.
   */
  @Deprecated
  public static DialogKsUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogKsUnlockBinding)bind(component, view, R.layout.dialog_ks_unlock);
  }
}
