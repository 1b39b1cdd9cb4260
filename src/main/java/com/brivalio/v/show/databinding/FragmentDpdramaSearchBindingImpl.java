/*
 * Concrete binding for fragment_dpdrama_search, which only locates views and binds no data. The
 * constructor has mapBindings fill a nine-slot array from the root tree using sViewsWithIds. Slots
 * 1 to 8 go to the parent constructor in declaration order, and slot 0 is kept as the root
 * LinearLayout. Because the layout has no variables or observed fields, setVariable always answers
 * false and onFieldChange always false. executeBindings just clears the dirty flags that
 * invalidateAll sets, and hasPendingBindings reads those flags.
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

public class FragmentDpdramaSearchBindingImpl extends FragmentDpdramaSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids used here carry underscores where the parent's field names are camelCase, for
        // example iv_back fills slot 1 and becomes the ivBack field.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.groupHistory, 5);
        sViewsWithIds.put(R.id.tv_clear, 6);
        sViewsWithIds.put(R.id.tagFlowLayout, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDpdramaSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the eight mapped ids in slots 1 to 8 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDpdramaSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view with that id in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single-bit flag set; a plain assignment suffices since no other bits are
                // defined.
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
        // Always returns false: this binding accepts no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapped out under the lock so hasPendingBindings goes false after this pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set initially and overwritten by the constructor's invalidateAll with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
