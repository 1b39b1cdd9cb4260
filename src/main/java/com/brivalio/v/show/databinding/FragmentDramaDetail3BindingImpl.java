/*
 * Implements the drama detail binding: it maps ten slots, including an included bottom layout,
 * wires two click listeners to the controller and passes the controller down to the bottom
 * binding. Setters store their variable, OR in a dirty bit and request a rebind. executeBindings
 * takes and clears those bits under the lock, acts on the controller bit 0x2 and the full-refresh
 * bit 0x8, and always flushes the bottom binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all cascade into the bottom binding, and clicks reach onViewClick by source
 * id.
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

public class FragmentDramaDetail3BindingImpl extends FragmentDramaDetail3Binding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total: root 0, ivBack 1, tvUnlock 2, the included bottom binding 3, and the
        // id-mapped views 4 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Places the drama_detail_bottom3 include inside the root at index 0 and stores its
        // binding in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"drama_detail_bottom3"},
            new int[] {3},
            new int[] {com.brivalio.v.show.R.layout.drama_detail_bottom3});
        // Maps each view id to its slot; the superclass constructor casts each slot to its field
        // type in this order, so an index here must agree with that cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.flStatusBar, 6);
        sViewsWithIds.put(R.id.episodeIndex, 7);
        sViewsWithIds.put(R.id.debugText, 8);
        sViewsWithIds.put(R.id.mkgg, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor with source ids 1 and 2; these ids are the cases onViewClick
     * switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentDramaDetail3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDramaDetail3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means onFieldChange can only be called with local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.brivalio.v.show.databinding.DramaDetailBottom3Binding) bindings[3]
            , (com.drake.statelayout.StateLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.brivalio.v.show.ui.view.MkggView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.tvUnlock.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.bottom);
        setRootTag(root);
        // Each listener is given this binding as its handler together with a source id.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        // Runs after both callbacks are assigned, so the first executeBindings attaches listeners
        // that are not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the full-refresh bit 0x8, which executeBindings
                // treats as "redo everything".
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated along with this one, so both rebind on the next
        // pass.
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child makes the whole binding count as pending.
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; an id matching neither variable leaves variableSet false,
        // and false is returned.
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller) {
        this.mController = controller;
        synchronized(this) {
            // Bit 0x2 marks the controller as changed; it is ORed in so any other pending bits are
            // kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the controller property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.DPDramaDetailViewModel3 viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the same lifecycle owner.
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a change reported as BR._all sets bit 0x1 and returns true; any other field
                // id, or any local field other than 0, returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller = this.mController;
        // Example: after only setController the bits are 0x2, so the bottom binding gets the new
        // controller, which may be null, but the listeners are not re-attached. After
        // invalidateAll the bits are 0x8, so both blocks run.
        if ((dirtyFlags & (0x2L | 0x8L)) != 0) {
            this.bottom.setController(controller);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvUnlock.setOnClickListener(mCallback2);
        }
        // Runs the child binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(bottom);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // The controller is read when the click happens, not when the view was bound; with a null
        // controller the click does nothing, and source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller = this.mController;
                if (controller != null) {
                    controller.finishActivity();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller = this.mController;
                if (controller != null) {
                    controller.onUnlockClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
