/*
 * Concrete binding for media_layout_quiz. The constructor has mapBindings collect sixteen views
 * into an array and casts fifteen of them into the parent constructor's parameters. It then clears
 * the root's marker tag, registers itself on the root and schedules one binding pass. The layout
 * has no variables or observed fields, so the other overrides only keep one pending bit, which
 * invalidateAll sets and executeBindings clears.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class MediaLayoutQuizBindingImpl extends MediaLayoutQuizBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the array slot its view is read from. Slot 0 is the root, so fifteen ids
        // give the sixteen slots requested from mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cap, 2);
        sViewsWithIds.put(R.id.quiz_option0, 3);
        sViewsWithIds.put(R.id.iv_option0, 4);
        sViewsWithIds.put(R.id.tv_option0, 5);
        sViewsWithIds.put(R.id.quiz_option1, 6);
        sViewsWithIds.put(R.id.iv_option1, 7);
        sViewsWithIds.put(R.id.tv_option1, 8);
        sViewsWithIds.put(R.id.quiz_result_iv0, 9);
        sViewsWithIds.put(R.id.quiz_result_iv1, 10);
        sViewsWithIds.put(R.id.layout_jlfb, 11);
        sViewsWithIds.put(R.id.tv_down_time, 12);
        sViewsWithIds.put(R.id.lav_jlfb, 13);
        sViewsWithIds.put(R.id.lav_shouzhi, 14);
        sViewsWithIds.put(R.id.lav_shouzhi2, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public MediaLayoutQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MediaLayoutQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, cap, the
        // first one, is read from slot 2, and the three animation views come from slots 13 to 15.
        // Each cast must match the view type at that slot, or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            );
        // Slot 0 is the root ConstraintLayout, held so its marker tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Puts this binding on the root view, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and requests a rebind, so
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is owed: the value is 1 right after construction and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No local fields are tracked, so no field change ever triggers a rebind.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero clears the one bit. It uses the same lock as invalidateAll and
            // hasPendingBindings, so all three see a consistent value across threads.
            mDirtyFlags = 0;
        }
        // Nothing to bind: the layout has no variables.
    }
}
