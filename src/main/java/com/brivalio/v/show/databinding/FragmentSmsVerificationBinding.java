/*
 * Declares the views of the fragment_sms_verification layout that code reaches directly: the two
 * EditText inputs, the TitleBar, the send-code TextView and the ShapeTextView submit button. It
 * also holds two bindable variables, an SMSVerificationViewModel and an
 * SMSVerificationFragment.ClickHandler. The concrete binding for this layout implements the
 * abstract setters, while the getters here just return the protected fields. The static inflate
 * and bind factories resolve the concrete class through ViewDataBinding using
 * R.layout.fragment_sms_verification.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.SMSVerificationFragment;
import com.brivalio.v.show.viewmodel.SMSVerificationViewModel;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentSmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final ShapeTextView btnSubmit;

  /**
   * Holds whatever handler the concrete setEventHandler stored. It is null until one is set, so
   * callers of getEventHandler must allow for null.
   */
  @Bindable
  protected SMSVerificationFragment.ClickHandler mEventHandler;

  /**
   * Follows the same pattern as mEventHandler: getViewModel reads it back, and it is null until
   * the implementation assigns it.
   */
  @Bindable
  protected SMSVerificationViewModel mViewModel;

  /**
   * Argument order must match what the subclass passes from its mapBindings array. Swapping the
   * two EditText arguments would still compile but would point etCode and etPhone at each other's
   * views.
   */
  protected FragmentSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, TextView textView10, TextView textView12, TextView textView13,
      TitleBar titleBar, TextView tvSendCode, ShapeTextView btnSubmit, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvSendCode = tvSendCode;
    this.btnSubmit = btnSubmit;
  }

  /**
   * This setter is abstract, and getViewModel only returns mViewModel, so a new model shows up
   * there only once the implementation has written that field.
   */
  public abstract void setViewModel(@Nullable SMSVerificationViewModel viewModel);

  @Nullable
  public SMSVerificationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable SMSVerificationFragment.ClickHandler eventHandler);

  @Nullable
  public SMSVerificationFragment.ClickHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, like the other overloads that take no
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any ViewGroup.
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, null, false, component);
  }

  public static FragmentSmsVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps an existing view hierarchy and casts the result to this type.
    return (FragmentSmsVerificationBinding)bind(component, view, R.layout.fragment_sms_verification);
  }
}
