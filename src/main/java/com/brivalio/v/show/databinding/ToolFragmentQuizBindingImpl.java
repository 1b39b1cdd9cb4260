/*
 * Binds the quiz layout's ten id-bearing views to the fields of ToolFragmentQuizBinding and tracks
 * whether a bind pass is pending. The public constructor walks the root with mapBindings into an
 * array indexed by sViewsWithIds, and the private constructor casts each slot to the type the
 * parent expects. mDirtyFlags is the shared state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class ToolFragmentQuizBindingImpl extends ToolFragmentQuizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ten ids take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top_redpaper_yuanbao, 1);
        sViewsWithIds.put(R.id.draw_style1_frame, 2);
        sViewsWithIds.put(R.id.draw_style1_frame2, 3);
        sViewsWithIds.put(R.id.quiz_result_bg, 4);
        sViewsWithIds.put(R.id.quiz_right_tv, 5);
        sViewsWithIds.put(R.id.quiz_error_tv, 6);
        sViewsWithIds.put(R.id.dttx, 7);
        sViewsWithIds.put(R.id.reward_small_redpaper, 8);
        sViewsWithIds.put(R.id.reward_fb, 9);
        sViewsWithIds.put(R.id.fl_anim, 10);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ToolFragmentQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the array size and must cover the highest slot, 10 for fl_anim, plus the root
        // at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , sIncludes, sViewsWithIds));
    }
    private ToolFragmentQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not map order; for example draw_style1_frame
        // at slot 2 is passed first and layout_top_redpaper_yuanbao at slot 1 fifth.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.brivalio.v.show.ui.view.DttxView) bindings[7]
                , (android.widget.FrameLayout) bindings[10]
                , (android.view.View) bindings[1]
                , (com.hjq.shape.view.ShapeTextView) bindings[6]
                , (com.hjq.shape.view.ShapeImageView) bindings[4]
                , (com.hjq.shape.view.ShapeTextView) bindings[5]
                , (com.brivalio.v.show.ui.view.DoubleRedPaperView) bindings[9]
                , (com.brivalio.v.show.ui.view.SingleRedPaperView) bindings[8]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every view is assigned, so the requested first bind pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind pass; hasPendingBindings then reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
