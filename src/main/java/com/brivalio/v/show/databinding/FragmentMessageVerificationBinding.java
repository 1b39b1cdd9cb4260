/*
 * Declares the typed view fields and bindable variables of the fragment_message_verification
 * layout, and the static factories that inflate or bind that layout. The eight final view fields
 * are filled once by the constructor from what the concrete subclass resolves. The controller and
 * view-model fields change only through the abstract setters, which the subclass implements so
 * that each set also flags a rebind. The getters return the last value set, or null before any
 * set. Overloads without a component pass the default DataBindingComponent to the deprecated
 * overloads, which hand the layout id to the library.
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

public abstract class FragmentMessageVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.CheckBox cbAgree;

  @NonNull
  public final android.widget.TextView subtitleText;

  /**
   * Target of the click and text-change callbacks; it is read when the event arrives, so while it
   * is null those events do nothing.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller mController;

  /**
   * Source of the phone, code and agreement LiveData that the subclass shows and writes user input
   * back into.
   */
  @Bindable
  protected com.brivalio.v.show.viewmodel.MessageVerificationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may track; the
   * subclass passes 3, one per LiveData.
   */
  protected FragmentMessageVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView actionText, android.widget.FrameLayout flStatusBar, android.widget.TextView ivBack, android.widget.EditText etPhone, android.widget.EditText etCode, android.widget.CheckBox cbAgree, android.widget.TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionText = actionText;
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.cbAgree = cbAgree;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract so the generated subclass can mark its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setController(@Nullable com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller controller);

  @Nullable
  public com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller getController() {
    return mController;
  }

  public abstract void setViewModel(@Nullable com.brivalio.v.show.viewmodel.MessageVerificationViewModel viewModel);

  @Nullable
  public com.brivalio.v.show.viewmodel.MessageVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view comes back
    // unattached.
    return ViewDataBinding.<FragmentMessageVerificationBinding>inflateInternal(inflater, R.layout.fragment_message_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new root is returned detached and without parent layout params.
    return ViewDataBinding.<FragmentMessageVerificationBinding>inflateInternal(inflater, R.layout.fragment_message_verification, null, false, component);
  }

  public static FragmentMessageVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_message_verification layout; the library
    // looks up the binding class through that layout id.
    return (FragmentMessageVerificationBinding)bind(component, view, R.layout.fragment_message_verification);
  }
}
