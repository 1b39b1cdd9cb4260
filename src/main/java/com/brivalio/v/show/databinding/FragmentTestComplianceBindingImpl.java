/*
 * Wires the ten buttons of the test-compliance layout to the methods of a
 * TestComplianceFragment.Controller. Each button gets its own AspectClickListener, built with this
 * object and a source id from 1 to 10, and onViewClick maps that id to one controller call. The
 * controller arrives through setController or setVariable and is read again at every click, so
 * replacing it needs no listener changes. Two dirty bits drive rebinding: 0x1 marks a controller
 * change and 0x2 marks a full invalidation, and only 0x2 makes executeBindings attach the
 * listeners.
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

public class FragmentTestComplianceBindingImpl extends FragmentTestComplianceBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view is located through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * The listeners are created once in the constructor, so repeated executeBindings passes set
     * the same instances instead of allocating new ones.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;

    public FragmentTestComplianceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven slots are the root ConstraintLayout at 0, the inherited button at 1, and
        // mboundView2 through mboundView10 at 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTestComplianceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // button is the parent's field, filled from bindings[1], and its tag is cleared like the
        // others.
        this.button.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onViewClick switches on. Callback n is attached
        // to the view in slot n, so these ids must stay in step with both executeBindings and the
        // switch cases.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        mCallback3 = new AspectClickListener(this, 3);
        mCallback4 = new AspectClickListener(this, 4);
        mCallback5 = new AspectClickListener(this, 5);
        mCallback6 = new AspectClickListener(this, 6);
        mCallback7 = new AspectClickListener(this, 7);
        mCallback8 = new AspectClickListener(this, 8);
        mCallback9 = new AspectClickListener(this, 9);
        mCallback10 = new AspectClickListener(this, 10);
        // Schedules the first bind. That pass attaches all ten listeners because invalidateAll
        // sets bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit. executeBindings never tests
                // 0x1, so nothing depends on it.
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
        // Returns true only for the controller id. A value of another type under that id fails the
        // cast with ClassCastException.
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.test.TestComplianceFragment.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.test.TestComplianceFragment.Controller controller) {
        // The field is written before the flag and the notification, so listeners reacting to the
        // change, and any later click, see the new controller.
        this.mController = controller;
        synchronized(this) {
            // OR-ing keeps a pending 0x2. For example, a setController call right after
            // construction leaves 0x3, and the next executeBindings still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding for the controller
        // property.
        notifyPropertyChanged(BR.controller);
        // A pass with only 0x1 set changes nothing on screen, because executeBindings tests only
        // 0x2.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so state changes inside the controller never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners, and a controller change alone (flags
        // 0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // A sourceId outside 1 to 10 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // Copying the field into a local means the null check and the call see the same
                // object even if setController runs in between. With no controller set, the click
                // is ignored.
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.showOnlyThisTimeDialog();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.showLimitedTimeDialog();
                }
                break;
            }
            case 3: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.showExitAppDialog();
                }
                break;
            }
            case 4: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.ruleConfirmDialog();
                }
                break;
            }
            case 5: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.dramaUnlock();
                }
                break;
            }
            case 6: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.showNewUserGuideDialog();
                }
                break;
            }
            case 7: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.showRecommendForYouDialog();
                }
                break;
            }
            case 8: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.showMemberRenewGuideDialog();
                }
                break;
            }
            case 9: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.ruleConfirmDialog2();
                }
                break;
            }
            case 10: {
                com.brivalio.v.show.test.TestComplianceFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.showTwoForOneDialog();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
