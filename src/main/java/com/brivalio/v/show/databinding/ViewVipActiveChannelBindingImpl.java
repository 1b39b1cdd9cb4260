/*
 * Connects the fifteen id-bearing views of view_vip_active_channel to the parent binding and
 * tracks whether a bind pass is pending. mapBindings fills a sixteen-slot array from the root
 * using sViewsWithIds, and the private constructor casts each slot to the parent's parameter type
 * before tagging the root and requesting the first bind. invalidateAll sets mDirtyFlags,
 * hasPendingBindings reads it and executeBindings clears it, each under the binding's lock.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class ViewVipActiveChannelBindingImpl extends ViewVipActiveChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1 to 6 run from layout_normal_vip to iv_normal_close and slots 7 to 15 from
        // layout_miaosha_vip to iv_miaosha_close; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_normal_vip, 1);
        sViewsWithIds.put(R.id.iv_normal_text, 2);
        sViewsWithIds.put(R.id.pTvPrice, 3);
        sViewsWithIds.put(R.id.tvMinPrice, 4);
        sViewsWithIds.put(R.id.btn_vip_active, 5);
        sViewsWithIds.put(R.id.iv_normal_close, 6);
        sViewsWithIds.put(R.id.layout_miaosha_vip, 7);
        sViewsWithIds.put(R.id.afterTextView, 8);
        sViewsWithIds.put(R.id.tv_miaosha_title, 9);
        sViewsWithIds.put(R.id.tv_miaosha_discount_ratio, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.top_space, 12);
        sViewsWithIds.put(R.id.layout_miaosha_discount_ratio, 13);
        sViewsWithIds.put(R.id.btn_miaosha, 14);
        sViewsWithIds.put(R.id.iv_miaosha_close, 15);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewVipActiveChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus fifteen ids, so the highest slot is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16
                , sIncludes, sViewsWithIds));
    }
    private ViewVipActiveChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // afterTextView from slot 8 is passed first; for example btnMiaosha takes slot 14 and
        // btnVipActive slot 5, matching their ids in the map, and a cast that disagrees with the
        // view type throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.brivalio.v.show.ui.view.AppendViewAfterTextView) bindings[8]
                , (com.hjq.shape.view.ShapeButton) bindings[14]
                , (com.hjq.shape.view.ShapeButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.legacy.widget.Space) bindings[3]
                , (android.widget.Space) bindings[12]
                , (com.hjq.shape.view.ShapeTextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                );
        // The root must be a ConstraintLayout or this cast fails.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that executeBindings also holds when it clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
