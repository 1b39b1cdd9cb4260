/*
 * Concrete binding for activity_login. A static table maps each view id in the layout to a slot in
 * an array, mapBindings fills that array from the inflated tree, and the constructor hands the
 * slots to the parent class by position while keeping slot 0, the root, as a NestedScrollView.
 * This binding holds no variables or observed fields, so the dirty-flag methods only track whether
 * a rebind has been requested, and executeBindings writes nothing to the views.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 23, and slot 0 is left for the root view; that is why mapBindings is
        // asked for 24 slots below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.iv_bg_top, 2);
        sViewsWithIds.put(R.id.v_line_five, 3);
        sViewsWithIds.put(R.id.siv_head_img, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.v_line_two, 8);
        sViewsWithIds.put(R.id.tv_new, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.tv_btn_jump, 11);
        sViewsWithIds.put(R.id.dctv_first_login, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.v_line_three, 14);
        sViewsWithIds.put(R.id.v_line_four, 15);
        sViewsWithIds.put(R.id.iv_badge, 16);
        sViewsWithIds.put(R.id.scl_second_login, 17);
        sViewsWithIds.put(R.id.siv_wechat_login, 18);
        sViewsWithIds.put(R.id.tv_wechat_login, 19);
        sViewsWithIds.put(R.id.gp_second_login, 20);
        sViewsWithIds.put(R.id.cb_agree_protocol, 21);
        sViewsWithIds.put(R.id.tv_protocol_name, 22);
        sViewsWithIds.put(R.id.gp_agree_protocol, 23);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 = 23 id slots plus the root. If an id is added to the table with a new index, this
        // count must grow with it, or the array has no slot for that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For example,
        // cb_agree_protocol maps to slot 21, so bindings[21] is passed first as cbAgreeProtocol. A
        // localFieldCount of 0 registers no observable fields. Each cast throws ClassCastException
        // if the view at that id is of another type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.hjq.shape.view.ShapeImageView) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Slot 0 holds the root. Its tag, read during mapping, is cleared, and setRootTag records
        // this binding on the root so it can be found again from the view.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this call narrows mDirtyFlags
        // from all bits set to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind; only the lowest bit is used here.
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
        // No fields are observed, so returning false means no change notification requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll makes hasPendingBindings report false
            // until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
