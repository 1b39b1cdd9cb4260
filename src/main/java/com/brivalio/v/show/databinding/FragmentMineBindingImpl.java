/*
 * Implements the fragment_mine binding: its four variables feed the avatar image, the included
 * default-page binding and two click listeners. The mDirtyFlags bits are 0x4 for state, 0x8 for
 * user image, 0x10 for callback, 0x20 for click handler and 0x40 for a full invalidate;
 * onFieldChange sets 0x1 and 0x2. Invalidation, the pending check, the lifecycle owner and
 * execution are each passed on to titleBar and layoutDefaultPage, so the included layouts follow
 * the outer binding. Clicks reach onViewClick through the AspectClickListener callbacks.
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

public class FragmentMineBindingImpl extends FragmentMineBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tree has fifteen slots. The root at index 0 includes layout_title_bar at slot 3 and
        // layout_default_page at slot 4, both from the common module's resources, so those slots
        // hold child bindings rather than views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar", "layout_default_page"},
            new int[] {3, 4},
            new int[] {com.garrilix.common.R.layout.layout_title_bar, com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flStatusBar, 5);
        sViewsWithIds.put(R.id.topBar, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.ivAvatar, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvUserId, 10);
        sViewsWithIds.put(R.id.tvMemberName, 11);
        sViewsWithIds.put(R.id.tvMemberDesc, 12);
        sViewsWithIds.put(R.id.tvVipTryTimeTip, 13);
        sViewsWithIds.put(R.id.rvList, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 (memberCard, btnMember) are not in sViewsWithIds; mapBindings finds them
        // by their binding tags, which the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.garrilix.common.databinding.LayoutTitleBarBinding) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.brivalio.v.show.ui.view.TopBarView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberCard.setTag(null);
        this.btnMember.setTag(null);
        // Registering the included bindings routes any rebind they request through this binding.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.layoutDefaultPage);
        setRootTag(root);
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This flag word covers only this layout, so the included bindings are invalidated
                // separately.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((com.garrilix.common.network.RedPocketState) variable);
        }
        else if (BR.userImage == variableId) {
            setUserImage((java.lang.String) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.garrilix.common.network.RedPocketCallback) variable);
        }
        else if (BR.vipClickHandler == variableId) {
            setVipClickHandler((com.brivalio.v.show.ui.fragment.MineFragment.VipCenterClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.garrilix.common.network.RedPocketState state) {
        this.mState = state;
        synchronized(this) {
            // 0x4 reruns only the push of state into layoutDefaultPage.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setUserImage(@Nullable java.lang.String userImage) {
        this.mUserImage = userImage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userImage);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.garrilix.common.network.RedPocketCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setVipClickHandler(@Nullable com.brivalio.v.show.ui.fragment.MineFragment.VipCenterClickHandler vipClickHandler) {
        this.mVipClickHandler = vipClickHandler;
        synchronized(this) {
            // executeBindings never tests 0x20; onViewClick reads the handler when a click
            // arrives, so a new handler takes effect at once.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vipClickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their own LiveData observations follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for a whole-object change of local field 0 or 1, which makes the base
        // class schedule a rebind; any other field id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.RedPocketState state = this.mState;
        java.lang.String userImage = this.mUserImage;
        com.garrilix.common.network.RedPocketCallback callback = this.mCallback;
        // Example: setState alone sets 0x4, so only this block runs and the avatar and listeners
        // are left alone.
        if ((dirtyFlags & (0x4L | 0x40L)) != 0) {
            this.layoutDefaultPage.setRedPocketState(state);
        }
        if ((dirtyFlags & (0x8L | 0x40L)) != 0) {
            // A null image skips the Glide load, so the previous picture stays on ivAvatar.
            if (userImage != null) {
                com.bumptech.glide.Glide.with(this.ivAvatar).load(userImage).into(this.ivAvatar);
            }
        }
        if ((dirtyFlags & (0x10L | 0x40L)) != 0) {
            this.layoutDefaultPage.setCallback(callback);
        }
        // Listeners are attached once, on the full invalidate the constructor performs, since the
        // callback objects never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.memberCard.setOnClickListener(mCallback1);
            this.btnMember.setOnClickListener(mCallback2);
        }
        // The included bindings run after state and callback have been pushed into
        // layoutDefaultPage, so they apply the new values in this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(layoutDefaultPage);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Both sources open the VIP center, 1 from memberCard and 2 from btnMember; with no
        // handler set, the click is dropped.
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.fragment.MineFragment.VipCenterClickHandler vipClickHandler = this.mVipClickHandler;
                if (vipClickHandler != null) {
                    vipClickHandler.openVipCenter();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.fragment.MineFragment.VipCenterClickHandler vipClickHandler = this.mVipClickHandler;
                if (vipClickHandler != null) {
                    vipClickHandler.openVipCenter();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones and is narrowed to 0x40 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
