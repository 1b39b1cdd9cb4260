/*
 * Binds the fragment_honour_drama layout. Its only binding effect is attaching a click listener to
 * btnPay, and that listener forwards to PayClickHandler.onPayClick. setViewModel and setClick
 * record their value, set a dirty bit and request a rebind, but executeBindings acts only on the
 * full-invalidation bit. A changed handler therefore takes effect because onViewClick reads mClick
 * on every click. No observable values are tracked, so onFieldChange never marks anything dirty.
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
import com.brivalio.v.show.generated.callback.AspectClickListener;

public class FragmentHonourDramaBindingImpl extends FragmentHonourDramaBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id at indexes 2 to 4. btnPay, which has a binding
        // expression, is found by its tag at index 1.
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.vipActiveChannelView, 3);
        sViewsWithIds.put(R.id.rvDramaType, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentHonourDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views are collected: the root and the four exposed ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHonourDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.brivalio.v.show.ui.view.VipActiveChannelView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views need their binding tags cleared.
        this.btnPay.setTag(null);
        setRootTag(root);
        // The id 1 matches the single case in onViewClick.
        mCallback1 = new AspectClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, the only one that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false and change no state.
        if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.v.show.viewmodel.HonourDramaViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.HonourDramaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 marks the view model as changed. executeBindings does not test this bit, so the
            // rebind it requests only clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            // 0x2 is also not tested in executeBindings. The handler is read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // The listener is attached only on full invalidation, which the constructor always
        // performs once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnPay.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.fragment.HonourDramaFragment.PayClickHandler click = this.mClick;
                // A click that arrives before any handler is set is ignored.
                if (click != null) {
                    click.onPayClick();
                }
                break;
            }
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
