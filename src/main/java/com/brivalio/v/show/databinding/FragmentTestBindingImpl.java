/*
 * Binds the test layout to typed fields and routes taps on its seventeen buttons to methods of a
 * TestFragment.Controller. The constructor resolves twenty-two views through mapBindings and
 * passes them to FragmentTestBinding in that constructor's parameter order. It then clears the
 * layout tags and creates seventeen AspectClickListener instances with source ids 1 to 17. Each
 * button gets the listener whose id equals its slot in the bindings array, and onViewClick maps
 * that id to one controller method. Bit 0x2 in mDirtyFlags asks for a full rebind that attaches
 * the listeners. Bit 0x1 records a new controller, which needs no view update because each tap
 * reads mController when it happens.
 */
package com.brivalio.v.show.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.BR;
import com.brivalio.v.show.R;
import com.brivalio.v.show.generated.callback.AspectClickListener;

public class FragmentTestBindingImpl extends FragmentTestBinding implements AspectClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view is found within this layout.
        sIncludes = null;
        // The four custom views take slots 18 to 21. Slots 0 to 17 hold the root and the seventeen
        // buttons, which mapBindings locates through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LastWatchView, 18);
        sViewsWithIds.put(R.id.ZjyjlView, 19);
        sViewsWithIds.put(R.id.MkggView, 20);
        sViewsWithIds.put(R.id.CircleRedEnvelopeView, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each mCallbackN field holds the listener with source id N, so the order of these
     * declarations has no effect.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one past the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the FragmentTestBinding constructor's order, not the slot numbers.
        // For example, the fifth argument, bindings[4], becomes testButton1, while testButton4 is
        // bindings[1]. The view in slot 21 fills both red-envelope fields.
        super(bindingComponent, root, 0
            , (com.brivalio.v.show.ui.view.CircleRedEnvelopeView) bindings[21]
            , (com.brivalio.v.show.ui.view.LastWatchView) bindings[18]
            , (com.brivalio.v.show.ui.view.MkggView) bindings[20]
            , (com.brivalio.v.show.ui.view.ZjyjlView) bindings[19]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            );
        // Resets the layout tags that mapBindings matched on each button, before the listeners are
        // attached.
        this.testButton1.setTag(null);
        this.testButton2.setTag(null);
        this.testButton3.setTag(null);
        this.testButton4.setTag(null);
        this.testButton5.setTag(null);
        this.testButton6.setTag(null);
        this.testButton7.setTag(null);
        this.testButton8.setTag(null);
        this.testButton9.setTag(null);
        this.testButton10.setTag(null);
        this.testButton11.setTag(null);
        this.testButton12.setTag(null);
        this.testButton13.setTag(null);
        this.testButton14.setTag(null);
        this.testButton15.setTag(null);
        this.testButton16.setTag(null);
        this.testButton17.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 9);
        mCallback17 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 17);
        mCallback7 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 7);
        mCallback15 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 15);
        mCallback5 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 5);
        mCallback13 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 13);
        mCallback3 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 3);
        mCallback11 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 11);
        mCallback1 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 1);
        mCallback8 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 8);
        mCallback6 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 6);
        mCallback4 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 4);
        mCallback16 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 16);
        mCallback2 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 2);
        mCallback14 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 14);
        mCallback12 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 12);
        mCallback10 = new com.brivalio.v.show.generated.callback.AspectClickListener(this, 10);
        // Sets bit 0x2 so that the first executeBindings attaches all seventeen listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the full-rebind bit, whose
                // branch covers everything the controller bit would need.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.controller is the only variable id this binding accepts. Any other id changes nothing
        // and returns false.
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.test.TestFragment.Controller) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.test.TestFragment.Controller Controller) {
        this.mController = Controller;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the listeners read mController at tap
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.controller before scheduling the rebind.
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change made during the pass sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. After the constructor the flags are 0x2, so every
        // button gets its listener. A later setController leaves only 0x1, this test fails, and no
        // view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each button receives the listener numbered by its bindings slot. For example,
            // testButton1 came from bindings[4] and gets mCallback4, and testButton2 came from
            // bindings[13] and gets mCallback13.
            this.testButton1.setOnClickListener(mCallback4);
            this.testButton2.setOnClickListener(mCallback13);
            this.testButton3.setOnClickListener(mCallback3);
            this.testButton4.setOnClickListener(mCallback1);
            this.testButton5.setOnClickListener(mCallback2);
            this.testButton6.setOnClickListener(mCallback16);
            this.testButton7.setOnClickListener(mCallback8);
            this.testButton8.setOnClickListener(mCallback11);
            this.testButton9.setOnClickListener(mCallback17);
            this.testButton10.setOnClickListener(mCallback14);
            this.testButton11.setOnClickListener(mCallback15);
            this.testButton12.setOnClickListener(mCallback10);
            this.testButton13.setOnClickListener(mCallback9);
            this.testButton14.setOnClickListener(mCallback6);
            this.testButton15.setOnClickListener(mCallback5);
            this.testButton16.setOnClickListener(mCallback12);
            this.testButton17.setOnClickListener(mCallback7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) throws org.json.JSONException {
        boolean controllerJavaLangObjectNull = false;
        // The controller is read once per tap, so a controller set after binding is used on the
        // next tap with no rebind. With no controller, every case does nothing.
        com.brivalio.v.show.test.TestFragment.Controller controller = mController;

        switch(sourceId) {
            // Id 1 comes from testButton4, which sits in slot 1.
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.toggleDebugMode();
                }
                break;
            }
            // Id 2 comes from testButton5, which sits in slot 2.
            case 2: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.showShortPlayConfig();
                }
                break;
            }
            // Id 3 comes from testButton3, which sits in slot 3.
            case 3: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.openCompliance();
                }
                break;
            }
            // Id 4 comes from testButton1, which sits in slot 4.
            case 4: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.showAdConfig();
                }
                break;
            }
            // Id 5 comes from testButton15, which sits in slot 5. This case passes the fixed
            // argument 0.
            case 5: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.openVipRecharge(0);
                }
                break;
            }
            // Id 6 comes from testButton14, which sits in slot 6.
            case 6: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.openCpFragment();
                }
                break;
            }
            // Id 7 comes from testButton17, which sits in slot 7.
            case 7: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.resetRedEnvelopeView();
                }
                break;
            }
            // Id 8 comes from testButton7, which sits in slot 8.
            case 8: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.showPassCardDialog();
                }
                break;
            }
            // Id 9 comes from testButton13, which sits in slot 9.
            case 9: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.showUnlockPassDialog();
                }
                break;
            }
            // Id 10 comes from testButton12, which sits in slot 10.
            case 10: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.openLogin();
                }
                break;
            }
            // Id 11 comes from testButton8, which sits in slot 11.
            case 11: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.showNewPeopleWelfare();
                }
                break;
            }
            // Id 12 comes from testButton16, which sits in slot 12.
            case 12: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.launchMiniProgram();
                }
                break;
            }
            // Id 13 comes from testButton2, which sits in slot 13.
            case 13: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.toggleRedEnvelopeType();
                }
                break;
            }
            // Id 14 comes from testButton10, which sits in slot 14.
            case 14: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.openViewPagerPlayer();
                }
                break;
            }
            // Id 15 comes from testButton11, which sits in slot 15.
            case 15: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.openDramaDiscover();
                }
                break;
            }
            // Id 16 comes from testButton6, which sits in slot 16.
            case 16: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.openDramaSearch();
                }
                break;
            }
            // Id 17 comes from testButton9, which sits in slot 17. An id outside 1 to 17 matches
            // no case, and the tap is ignored.
            case 17: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    controller.showNewPeopleCard();
                }
                break;
            }
        }
    }
}
