/*
 * Connects the top_gold_yb layout's nine id-bearing views to the parent binding's constructor and
 * keeps a pending-rebind flag. mapBindings fills a ten-slot array from the root using
 * sViewsWithIds; the private constructor casts those slots in parameter order, stores the root,
 * tags it and requests the first bind. invalidateAll, hasPendingBindings and executeBindings all
 * read or write mDirtyFlags under the binding's lock.
 */
package com.brivalio.v.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class TopGoldYbBindingImpl extends TopGoldYbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Ids run from iv_back at slot 1 to sv_bg_yb at slot 9; slot 0 belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.redPacketTxLay, 2);
        sViewsWithIds.put(R.id.goldTv, 3);
        sViewsWithIds.put(R.id.stv_go_withdraw, 4);
        sViewsWithIds.put(R.id.sv_bg_gold, 5);
        sViewsWithIds.put(R.id.ybTxLay, 6);
        sViewsWithIds.put(R.id.ybTv, 7);
        sViewsWithIds.put(R.id.stv_yb_go_withdraw, 8);
        sViewsWithIds.put(R.id.sv_bg_yb, 9);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopGoldYbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10
                , sIncludes, sViewsWithIds));
    }
    private TopGoldYbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's cast must match the parent's parameter; goldTv comes from slot 3 and ivBack
        // from slot 1, so renumbering the map needs the same change here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.hjq.shape.view.ShapeTextView) bindings[4]
                , (com.hjq.shape.view.ShapeTextView) bindings[8]
                , (com.hjq.shape.view.ShapeView) bindings[5]
                , (com.hjq.shape.view.ShapeView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                );
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Run last so the first rebind is requested only once mboundView0 and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so resetting the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
}
