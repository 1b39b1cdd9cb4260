/*
 * Concrete binding for add_money_anim. The id table assigns eight views to slots 1 to 8,
 * mapBindings fills a nine-slot array with the root at slot 0, and the constructor passes the
 * slots to the parent by position. Unlike the other layouts here, this class keeps no root field
 * of its own; the root arrives as the parent's rootLayout. Without variables, the dirty flag only
 * records whether a rebind was requested.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class AddMoneyAnimBindingImpl extends AddMoneyAnimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addAnimContentLay, 1);
        sViewsWithIds.put(R.id.tipsTextTv, 2);
        sViewsWithIds.put(R.id.animRedLay, 3);
        sViewsWithIds.put(R.id.addImageIv, 4);
        sViewsWithIds.put(R.id.addGoldTv, 5);
        sViewsWithIds.put(R.id.animYbLay, 6);
        sViewsWithIds.put(R.id.addYbImageIv, 7);
        sViewsWithIds.put(R.id.addYbTv, 8);
    }

    public AddMoneyAnimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = 8 ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddMoneyAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is the second argument and becomes rootLayout; bindings[1],
        // addAnimContentLay, comes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Uses the inherited rootLayout, already assigned during super, to clear the root's tag
        // that was read for mapping, then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
