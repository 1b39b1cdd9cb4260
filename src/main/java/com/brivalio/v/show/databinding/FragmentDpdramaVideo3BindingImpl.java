/*
 * Concrete binding for fragment_dpdrama_video3 that locates six views under a CoordinatorLayout
 * root and tracks one variable, the fragment. mDirtyFlags uses two bits: setFragment ORs in 0x1,
 * and invalidateAll assigns 0x2. Both then request a rebind. setVariable routes the BR.fragment id
 * to setFragment and refuses other ids. executeBindings takes and clears the flags under the
 * object's lock, and hasPendingBindings reports whether any bit is still set.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;

public class FragmentDpdramaVideo3BindingImpl extends FragmentDpdramaVideo3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the parent constructor's parameter order; the root takes slot 0,
        // giving the size 7 passed to mapBindings.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.lwvLastwatch, 2);
        sViewsWithIds.put(R.id.magicIndicator, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.zjyjl, 5);
        sViewsWithIds.put(R.id.mkgg, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDpdramaVideo3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDpdramaVideo3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.brivalio.v.show.ui.view.LastWatchView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.brivalio.v.show.ui.view.ZjyjlView) bindings[5]
            , (com.brivalio.v.show.ui.view.MkggView) bindings[6]
            );
        // The root of this layout is a CoordinatorLayout, unlike the LinearLayout roots of the
        // other fragment bindings.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        // Leaves flag 0x2 set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1 from setFragment. For example, flags 0x1
                // become 0x2, not 0x3.
                mDirtyFlags = 0x2L;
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
        // Matching id: the variable is cast and stored. A non-null object of another type throws
        // ClassCastException; null is passed through.
        if (BR.fragment == variableId) {
            setFragment((com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaVideoFragment3 fragment) {
        // The field is written before the flag so that a rebind triggered by the flag sees the new
        // fragment.
        this.mFragment = fragment;
        synchronized(this) {
            // ORs rather than assigns, so an earlier invalidate survives. For example, 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that BR.fragment changed.
        notifyPropertyChanged(BR.fragment);
        // Schedules executeBindings, which will clear both bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under one lock, so a setFragment racing with this pass either lands
            // in this pass or leaves its bit for the next.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first, then replaced by the constructor's invalidateAll with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
