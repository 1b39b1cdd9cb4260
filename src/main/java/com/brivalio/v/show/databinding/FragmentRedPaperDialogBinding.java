/*
 * Holds the red paper dialog fragment layout's single named child, the flContainer FrameLayout. It
 * supplies inflate and bind methods for R.layout.fragment_red_paper_dialog. The view is passed in
 * once at construction by a subclass that locates it, and no variables are declared. Overloads
 * without a component forward the default data binding component.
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

public abstract class FragmentRedPaperDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;

  /**
   * flContainer is stored as given; the subclass supplies it from its bindings array.
   */
  protected FragmentRedPaperDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout, attaching it under root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRedPaperDialogBinding>inflateInternal(inflater, R.layout.fragment_red_paper_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedPaperDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached hierarchy with no parent.
    return ViewDataBinding.<FragmentRedPaperDialogBinding>inflateInternal(inflater, R.layout.fragment_red_paper_dialog, null, false, component);
  }

  public static FragmentRedPaperDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPaperDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_red_paper_dialog.
    return (FragmentRedPaperDialogBinding)bind(component, view, R.layout.fragment_red_paper_dialog);
  }
}
