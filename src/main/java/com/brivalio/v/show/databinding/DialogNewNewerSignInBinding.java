/*
 * Declares the typed view holder for the dialog_new_newer_sign_in layout. It keeps four of the
 * views it receives as public final fields and holds two bindable values, a SignInListener and a
 * sign day, that a subclass sets through the abstract setters. The static inflate and bind methods
 * supply DataBindingUtil.getDefaultComponent() when no component is given, and the component
 * overloads read R.layout.dialog_new_newer_sign_in through ViewDataBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.NewerSignInDialog;

public abstract class DialogNewNewerSignInBinding extends ViewDataBinding {

    @Bindable
    protected NewerSignInDialog.SignInListener mListener;
    /**
     * A boxed Integer, so it stays null until setSignDay is called with a value.
     */
    @Bindable
    protected Integer mSignDay;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvSignIn;
    @NonNull
    public final AppCompatTextView tvSignTip;

    /**
     * The parameter order must match the order in which the implementing class passes its mapped
     * views, because each argument is taken by position.
     */
    protected DialogNewNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, ConstraintLayout layoutContent, FrameLayout layoutTask, AppCompatImageView ivClose, RecyclerView recyclerView, AppCompatTextView tvSignIn, AppCompatTextView tvSignTip, View viewCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
        this.tvSignIn = tvSignIn;
        this.tvSignTip = tvSignTip;
    }

    public abstract void setListener(@Nullable NewerSignInDialog.SignInListener listener);

    public abstract void setSignDay(@Nullable Integer signDay);

    @NonNull
    public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null root with attachToRoot false, so the returned tree has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogNewNewerSignInBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from dialog_new_newer_sign_in instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogNewNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_new_newer_sign_in, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogNewNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogNewNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_new_newer_sign_in, null, false, component);
    }
    @Deprecated
    public static DialogNewNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNewNewerSignInBinding)bind(component, view, R.layout.dialog_new_newer_sign_in);
    }
}
