/*
 * Turns a RedPocketState into the default page's look and wires the retry text to a
 * RedPocketCallback. The setters mark bit 0x1 for the state or 0x2 for the callback and request a
 * rebind, and invalidateAll marks 0x4. executeBindings takes and clears the bits. It then derives
 * the visibility of the page, progress bar and retry text, and the message, from the state's
 * status. Nothing is observed, so only these setters or invalidateAll can refresh the page.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.garrilix.common.R;
import com.brivalio.v.show.generated.callback.AspectClickListener;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The id map supplies slots 2 and 3, the root takes 0 and
        // tvRetry takes 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoading, 2);
        sViewsWithIds.put(R.id.tvPageMessage, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        // Id 1 is the case matched in onViewClick.
        mCallback1 = new AspectClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both updates in executeBindings test 0x4, so the next pass sets the
                // visibilities, the message and the listener.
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
        // Unknown ids return false and change nothing, and a value of the wrong type fails at its
        // cast.
        if (BR.redPocketState == variableId) {
            setRedPocketState((com.garrilix.common.network.RedPocketState) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.garrilix.common.network.RedPocketCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedPocketState(@Nullable com.garrilix.common.network.RedPocketState redPocketState) {
        this.mRedPocketState = redPocketState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redPocketState);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.garrilix.common.network.RedPocketCallback callback) {
        // Sets 0x2, which executeBindings never tests. The tap reads mCallback at the moment it
        // happens.
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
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
        com.garrilix.common.network.RedPocketState redPocketState = this.mRedPocketState;
        if ((dirtyFlags & (0x1L | 0x4L)) != 0) {
            // A null state yields a null status, which is handled the same as SUCCESS.
            com.garrilix.common.network.Status status = redPocketState == null ? null : redPocketState.getStatus();
            // Example: LOADING shows the page and the progress bar, hides retry and sets the
            // loading text. ERROR hides the progress bar, shows retry and sets the failure text.
            // SUCCESS or null hides the whole page.
            this.mboundView0.setVisibility(status == null || status == com.garrilix.common.network.Status.SUCCESS ? View.GONE : View.VISIBLE);
            this.pbLoading.setVisibility(status == com.garrilix.common.network.Status.LOADING ? View.VISIBLE : View.GONE);
            this.tvRetry.setVisibility(status == com.garrilix.common.network.Status.ERROR ? View.VISIBLE : View.GONE);
            // Every status except LOADING gets the failure-and-retry text, including states where
            // the retry text stays hidden.
            this.tvPageMessage.setText(status == com.garrilix.common.network.Status.LOADING ? "加载中…" : "加载失败，请重试");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full pass; the listener object never changes.
            this.tvRetry.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // A null callback turns the tap into a no-op.
            case 1: {
                com.garrilix.common.network.RedPocketCallback callback = this.mCallback;
                if (callback != null) {
                    callback.retry();
                }
                break;
            }
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
