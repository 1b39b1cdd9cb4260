/*
 * Drives the web screen's layout from three values: a Boolean for the translucent frame's
 * background, an error text that shows or hides the error panel, and a callback that the retry
 * text calls. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of the bits, clears them, updates only the views whose bits were set, and then
 * runs both included bindings. invalidateAll sets the bit that every update checks, so the first
 * pass applies everything.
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

public class ActivityWebBindingImpl extends ActivityWebBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, tvErrorRetry at 1, the two included layouts at 2 and 3, and
        // the id-mapped views at 4 to 9. setIncludes attaches the includes under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_status_bar", "layout_title_bar"},
            new int[] {2, 3},
            new int[] {com.garrilix.common.R.layout.layout_status_bar, com.garrilix.common.R.layout.layout_title_bar});
        // Maps each plain view's id to its slot. tvErrorRetry is not listed here and reaches slot
        // 1 another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.webContainer, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.layoutError, 8);
        sViewsWithIds.put(R.id.tvErrorDes, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener shared for the binding's lifetime; its id 1 routes taps to case 1 of
     * onViewClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, and onFieldChange turns their changes into bits 0x1 and
        // 0x2. The casts follow the slot order set up above.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.garrilix.common.databinding.LayoutStatusBarBinding) bindings[2]
            , (com.garrilix.common.databinding.LayoutTitleBarBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.garrilix.common.webview.JLWebView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvErrorRetry.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.statusBarLayout);
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        // Must exist before the first binding pass, because that pass attaches it to tvErrorRetry.
        mCallback1 = new AspectClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 appears in every mask in executeBindings, so the next pass rewrites every view.
        // Assignment replaces any bits already set, because 0x20 covers them. The includes are
        // invalidated too, so they refresh in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        statusBarLayout.invalidateAll();
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding has pending work if any of its own bits is set or either include still has
        // work. The lock guards against setters running on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBarLayout.hasPendingBindings()) {
            return true;
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare and leaves the value unset. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.titleBarBgAlpha == variableId) {
            setTitleBarBgAlpha((java.lang.Boolean) variable);
        }
        else if (BR.errorDes == variableId) {
            setErrorDes((java.lang.String) variable);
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
    public void setTitleBarBgAlpha(@Nullable java.lang.Boolean titleBarBgAlpha) {
        // Example: storing TRUE sets 0x4. The view changes on the next pass, not here.
        this.mTitleBarBgAlpha = titleBarBgAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBarBgAlpha);
        super.requestRebind();
    }

    @Override
    public void setErrorDes(@Nullable java.lang.String errorDes) {
        this.mErrorDes = errorDes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorDes);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.garrilix.common.network.RedPocketCallback callback) {
        // Sets 0x10, which no update in executeBindings tests. onViewClick reads mCallback when
        // the tap happens, so a new callback takes effect on the next tap without rebinding.
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that both included layouts observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        statusBarLayout.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 react only to a whole-object change (BR._all), setting 0x1 or 0x2. Any
        // other field id or slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        // The snapshot and clear happen under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean titleBarBgAlpha = this.mTitleBarBgAlpha;
        java.lang.String errorDes = this.mErrorDes;
        if ((dirtyFlags & (0x4L | 0x20L)) != 0) {
            // Example: null or FALSE gives 0xFFFFFFFF, opaque white; TRUE gives 0x00000000, fully
            // transparent.
            this.flTranslucent.setBackgroundColor(Boolean.TRUE.equals(titleBarBgAlpha) ? 0x00000000 : 0xFFFFFFFF);
        }
        if ((dirtyFlags & (0x8L | 0x20L)) != 0) {
            // Example: "Timeout" shows layoutError with that text, while null or "" hides it. The
            // text view is written in both cases.
            boolean hasError = errorDes != null && !errorDes.isEmpty();
            this.layoutError.setVisibility(hasError ? View.VISIBLE : View.GONE);
            this.tvErrorDes.setText(errorDes);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full pass; the same listener object is reused every time.
            this.tvErrorRetry.setOnClickListener(mCallback1);
        }
        // Runs after this layout's own views, so both includes refresh on every pass, even when
        // none of this binding's bits were set.
        executeBindingsOn(statusBarLayout);
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Case 1 is mCallback1's id. A null callback makes the tap a no-op.
        switch(sourceId) {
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
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x20 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
