/*
 * Declares the typed view holder for the dialog_new_drama_unlock layout. The constructor keeps
 * some of the views it receives as public final fields, and mListener holds the bindable
 * DramaUnlockListener that a subclass stores through setListener. The static inflate and bind
 * methods turn a LayoutInflater or an already inflated view into an instance. The convenience
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take an explicit component; those read R.layout.dialog_new_drama_unlock.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog;

public abstract class DialogNewDramaUnlockBinding extends ViewDataBinding {

    /**
     * DialogNewDramaUnlockBindingImpl reads this at click time, so replacing it affects the next
     * click without any rebind; it stays null until setListener is called.
     */
    @Bindable
    protected NewDramaUnlockDialog.DramaUnlockListener mListener;
    @NonNull
    public final LinearLayout layoutUnlockNow;
    @NonNull
    public final LinearLayout layoutWatchNow;
    @NonNull
    public final ShapeLinearLayout layoutActivateMembership;
    @NonNull
    public final LinearLayout layoutPassUnlock;
    @NonNull
    public final LinearLayout layoutPassNumber;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivUnlockNowHeader;
    @NonNull
    public final RoundedImageView rivCover;
    @NonNull
    public final TextView tvActivateMembership;
    @NonNull
    public final TextView tvDramaTitle;
    @NonNull
    public final TextView tvHeaderDesc;
    @NonNull
    public final TextView tvHeaderTitle;
    @NonNull
    public final TextView tvUnlockDramaTitle;
    @NonNull
    public final TextView tvUnlockNowHeader;

    /**
     * The argument order must match the casts in DialogNewDramaUnlockBindingImpl, which passes
     * views by array slot, for example slot 4 as layoutUnlockNow and slot 1 as ivClose;
     * _localFieldCount is the number of observed fields the base class tracks.
     */
    protected DialogNewDramaUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutUnlockNow, LinearLayout layoutWatchNow, ShapeLinearLayout layoutActivateMembership, LinearLayout layoutPassUnlock, LinearLayout layoutPassNumber, FrameLayout flAdContainer, ImageView ivClose, ImageView ivUnlockNowHeader, ShapeConstraintLayout layoutContent, ConstraintLayout layoutHeader, RoundedImageView rivCover, TextView tvActivateMembership, TextView tvDramaTitle, TextView tvHeaderDesc, TextView tvHeaderTitle, ShapeTextView tvPassNumber, TextView tvPassUnlock, TextView tvUnlockDramaTitle, TextView tvUnlockNow, TextView tvUnlockNowHeader, TextView tvWatchNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutUnlockNow = layoutUnlockNow;
        this.layoutWatchNow = layoutWatchNow;
        this.layoutActivateMembership = layoutActivateMembership;
        this.layoutPassUnlock = layoutPassUnlock;
        this.layoutPassNumber = layoutPassNumber;
        this.ivClose = ivClose;
        this.ivUnlockNowHeader = ivUnlockNowHeader;
        this.rivCover = rivCover;
        this.tvActivateMembership = tvActivateMembership;
        this.tvDramaTitle = tvDramaTitle;
        this.tvHeaderDesc = tvHeaderDesc;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvUnlockDramaTitle = tvUnlockDramaTitle;
        this.tvUnlockNowHeader = tvUnlockNowHeader;
    }

    /**
     * DialogNewDramaUnlockBindingImpl implements this by storing the listener, setting dirty bit
     * 0x1 and requesting a rebind.
     */
    public abstract void setListener(@Nullable NewDramaUnlockDialog.DramaUnlockListener listener);

    @NonNull
    public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument overload with a null root and attachToRoot false, so the
        // returned tree has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogNewDramaUnlockBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from dialog_new_drama_unlock instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout R.layout.dialog_new_drama_unlock with the
        // given parent settings and returns its binding as this type.
        return ViewDataBinding.<DialogNewDramaUnlockBinding>inflateInternal(inflater, R.layout.dialog_new_drama_unlock, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogNewDramaUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogNewDramaUnlockBinding>inflateInternal(inflater, R.layout.dialog_new_drama_unlock, null, false, component);
    }
    @Deprecated
    public static DialogNewDramaUnlockBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNewDramaUnlockBinding)bind(component, view, R.layout.dialog_new_drama_unlock);
    }
}
