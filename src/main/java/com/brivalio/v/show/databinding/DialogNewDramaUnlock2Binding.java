/*
 * Gives typed access to the views of the dialog_new_drama_unlock2 layout, including an included
 * protocol layout held as its own LayoutVipProtocolBinding, plus a bindable click handler.
 * Instances come from the static inflate and bind methods, which pass the layout id to the data
 * binding library to build the concrete subclass. The constructor fills twenty-two public fields
 * from thirteen of its arguments, so several field names refer to the same object. Setting text,
 * visibility or a listener through one name changes what its alias shows.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2;

public abstract class DialogNewDramaUnlock2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the binding of the included layout, not a view, and clProtocol refers to the same
   * object.
   */
  @NonNull
  public final LayoutVipProtocolBinding vipProtocol;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView unlockButton;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShapeTextView cancelButton;

  /**
   * Same ImageView object as imageView.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * layoutSubscribe and layoutUnlock both hold contentLayout, so showing or hiding one shows or
   * hides the other.
   */
  @NonNull
  public final ConstraintLayout layoutSubscribe;

  @NonNull
  public final ConstraintLayout layoutUnlock;

  /**
   * tvOther is priceText, tvAd is cancelButton, tvIndulgenceTip is actionLayout, and tvTag is
   * originalPriceText.
   */
  @NonNull
  public final TextView tvOther;

  @NonNull
  public final ShapeTextView tvAd;

  @NonNull
  public final LayoutVipProtocolBinding clProtocol;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final LinearLayoutCompat tvIndulgenceTip;

  @NonNull
  public final TextView tvTag;

  /**
   * Null while no handler is bound; the subclass writes it through setClickProxy.
   */
  @Bindable
  protected NewDramaUnlockDialog2.ClickHandler mClickProxy;

  /**
   * The arguments arrive in the order of the subclass's indexed casts, so reordering either side
   * mismatches views and types.
   */
  protected DialogNewDramaUnlock2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutVipProtocolBinding vipProtocol, FrameLayout containerFrame, ImageView imageView,
      ShapeConstraintLayout layoutContent, ShapeFrameLayout shapeImageContainer,
      ConstraintLayout contentLayout, Space spaceFreeTip, Space spaceImage, Space spaceNote,
      RoundedImageView coverImage, TextView titleText, ShapeTextView unlockButton,
      LinearLayoutCompat actionLayout, TextView priceText, TextView originalPriceText,
      ShapeTextView confirmButton, TextView hintText, ShapeTextView cancelButton, TextView subtitleText,
      TextView tipText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipProtocol = vipProtocol;
    this.containerFrame = containerFrame;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.unlockButton = unlockButton;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
    // From here on, each field is an alias of an object already stored above, not a separate view.
    this.ivClose = imageView;
    this.layoutSubscribe = contentLayout;
    this.layoutUnlock = contentLayout;
    this.tvOther = priceText;
    this.tvAd = cancelButton;
    this.clProtocol = vipProtocol;
    this.rivCover = coverImage;
    this.tvIndulgenceTip = actionLayout;
    this.tvTag = originalPriceText;
  }

  public abstract void setClickProxy(@Nullable NewDramaUnlockDialog2.ClickHandler clickProxy);

  /**
   * Uses the default component; the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static DialogNewDramaUnlock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewDramaUnlock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_drama_unlock2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view.
   */
  @NonNull
  public static DialogNewDramaUnlock2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewDramaUnlock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_drama_unlock2, null, false, component);
  }

  /**
   * For a view already inflated from dialog_new_drama_unlock2, using the default component.
   */
  public static DialogNewDramaUnlock2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewDramaUnlock2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewDramaUnlock2Binding)bind(component, view, R.layout.dialog_new_drama_unlock2);
  }
}
