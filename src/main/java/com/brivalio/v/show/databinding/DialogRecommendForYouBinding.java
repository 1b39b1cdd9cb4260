/*
 * Exposes the views of a recommendation layout and one bindable controller variable. The views are
 * a close view, two cards that each have a cover image and a name, and a frame for an ad.
 * Subclasses implement setController so that a new controller is stored and the layout rebound.
 * getController returns whatever was set last, or null before any set. The static inflate and bind
 * methods create or attach the binding for dialog_recommend_for_you, and the overloads without a
 * component use DataBindingUtil's default.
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

public abstract class DialogRecommendForYouBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.LinearLayout layoutCard1;

  @NonNull
  public final android.widget.LinearLayout layoutCard2;

  @NonNull
  public final android.widget.ImageView ivCardCover1;

  @NonNull
  public final android.widget.TextView cardName1;

  @NonNull
  public final android.widget.ImageView ivCardCover2;

  @NonNull
  public final android.widget.TextView cardName2;

  /**
   * Nothing in the binding fills this frame, so its content must be added by the caller.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @Bindable
  protected com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller mController;

  protected DialogRecommendForYouBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ivClose, android.widget.LinearLayout layoutCard1, android.widget.LinearLayout layoutCard2, android.widget.ImageView ivCardCover1, android.widget.TextView cardName1, android.widget.ImageView ivCardCover2, android.widget.TextView cardName2, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.ivCardCover1 = ivCardCover1;
    this.cardName1 = cardName1;
    this.ivCardCover2 = ivCardCover2;
    this.cardName2 = cardName2;
    this.adContainer = adContainer;
  }

  /**
   * Implementations store the controller, raise a dirty bit, notify observers and request a
   * rebind.
   */
  public abstract void setController(@Nullable com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller controller);

  @Nullable
  public com.brivalio.v.show.ui.dialog.RecommendForYouDialog.Controller getController() {
    return mController;
  }

  @NonNull
  public static DialogRecommendForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component parameter delegate with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendForYouBinding>inflateInternal(inflater, R.layout.dialog_recommend_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecommendForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<DialogRecommendForYouBinding>inflateInternal(inflater, R.layout.dialog_recommend_for_you, null, false, component);
  }

  public static DialogRecommendForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendForYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecommendForYouBinding)bind(component, view, R.layout.dialog_recommend_for_you);
  }
}
