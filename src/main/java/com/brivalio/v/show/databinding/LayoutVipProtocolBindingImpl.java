/*
 * Concrete binding for layout_vip_protocol. The constructor asks mapBindings for an eight-slot
 * array, then casts slots into the parent's fields, clears the root's marker tag, registers itself
 * on the root and schedules a first binding pass. There are no variables or observable fields, so
 * the other methods just keep a single pending bit. invalidateAll sets the bit, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class LayoutVipProtocolBindingImpl extends LayoutVipProtocolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the array indices the constructor reads back. Slot 0 is kept for
        // the root, so seven ids plus the root give the array size of eight passed to mapBindings.
        sViewsWithIds.put(R.id.tv_vip_tips, 1);
        sViewsWithIds.put(R.id.layoutVip, 2);
        sViewsWithIds.put(R.id.cb_vip, 3);
        sViewsWithIds.put(R.id.tv_vip, 4);
        sViewsWithIds.put(R.id.layoutRenew, 5);
        sViewsWithIds.put(R.id.cb_renew, 6);
        sViewsWithIds.put(R.id.tv_renew, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public LayoutVipProtocolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutVipProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by slot. For example, cb_renew was put at slot 6, so bindings[6] becomes
        // cbRenew, the first field argument, even though it is the sixth id in the table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root ConstraintLayout has no public field; it is held here so its marker tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Replaces the all-ones start value with bit 0 and requests a pass, so hasPendingBindings
        // returns true until executeBindings runs.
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
            // Any set bit counts. With only bit 0 in use, this means invalidateAll ran and no pass
            // has cleared it since.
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
            default:
                // The local field count is 0, so no observable is ever registered and every call
                // reports no change.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags to zero is the whole pass here.
            mDirtyFlags = 0;
        }
        // Nothing to bind: the layout has no variables.
    }
}
