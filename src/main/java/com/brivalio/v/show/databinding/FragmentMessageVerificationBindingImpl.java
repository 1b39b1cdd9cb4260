/*
 * Connects the message-verification layout to its controller and view model: two click targets,
 * two text fields and a checkbox, each kept in step with view-model LiveData in both directions.
 * mDirtyFlags says what to redo. 0x1, 0x2 and 0x4 are set when the phone, code or agreement
 * LiveData reports a change, 0x8 and 0x10 when the controller or view model is set, and 0x20 on a
 * full invalidate. executeBindings consumes the bits and pushes values into the views. The
 * callback objects route clicks and edits to the controller, and the inverse listeners write user
 * input back into the view model.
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

public class FragmentMessageVerificationBindingImpl extends FragmentMessageVerificationBinding implements AspectClickListener.ClickHandler, com.brivalio.v.show.generated.callback.AfterTextChanged.AfterTextListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed here; titleText and actionText fill slots 1
        // and 2 through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.flStatusBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.etCode, 6);
        sViewsWithIds.put(R.id.cbAgree, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentMessageVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per watched LiveData: index 0 phone, 1 code and 2 agreeChecked,
        // matching the registration indexes in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Callback ids 1 and 2 pick sendCode and login in onViewClick, and 3 and 4 pick the phone
        // or code handler in onAfterTextChanged.
        mCallback1 = new AspectClickListener(this, 1);
        mCallback2 = new AspectClickListener(this, 2);
        mCallback3 = new com.brivalio.v.show.generated.callback.AfterTextChanged(this, 3);
        mCallback4 = new com.brivalio.v.show.generated.callback.AfterTextChanged(this, 4);
        // Field initializers, including the all-ones mDirtyFlags, have already run, so
        // invalidateAll narrows the flags to just 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings tests 0x20, so one pass after this refreshes all
                // three views and attaches all listeners.
                mDirtyFlags = 0x20L;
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
        if (BR.controller == variableId) {
            setController((com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.v.show.viewmodel.MessageVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller controller) {
        this.mController = controller;
        synchronized(this) {
            // executeBindings never tests 0x8; the controller is read when a click or edit
            // arrives, so a new controller takes effect without a view refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.v.show.viewmodel.MessageVerificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 reruns all three LiveData blocks, which moves the observations to the new view
            // model's LiveData, or drops them if it is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives with fieldId BR._all, and returning true makes the base class
        // schedule a rebind. Example: a new phone value sets 0x1, so the next executeBindings
        // updates etPhone and skips etCode and cbAgree.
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
            case 2:
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Clearing the flags inside the same lock means a change reported while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivalio.v.show.viewmodel.MessageVerificationViewModel viewModel = this.mViewModel;
        // Each block re-registers its LiveData at its local index so later changes reach
        // onFieldChange. With a null view model the LiveData is null, which clears the observation
        // and sets the text to null.
        if ((dirtyFlags & (0x1L | 0x10L | 0x20L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> phoneLive = viewModel != null ? viewModel.phone() : null;
            updateLiveDataRegistration(0, phoneLive);
            java.lang.String phone = phoneLive != null ? phoneLive.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
        }
        if ((dirtyFlags & (0x2L | 0x10L | 0x20L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> codeLive = viewModel != null ? viewModel.code() : null;
            updateLiveDataRegistration(1, codeLive);
            java.lang.String code = codeLive != null ? codeLive.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, code);
        }
        if ((dirtyFlags & (0x4L | 0x10L | 0x20L)) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> agreeCheckedLive = viewModel != null ? viewModel.agreeChecked() : null;
            updateLiveDataRegistration(2, agreeCheckedLive);
            java.lang.Boolean agreeChecked = agreeCheckedLive != null ? agreeCheckedLive.getValue() : null;
            // A null Boolean, whether unset or from a missing view model, shows the box unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgree, Boolean.TRUE.equals(agreeChecked));
        }
        // Listeners are attached only on a full invalidate, which the constructor guarantees,
        // because the callback objects never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback2);
            // Each edit fires mCallback3 or mCallback4, which forwards the text to the controller,
            // and also the inverse listener, which stores it in the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, mCallback3, etPhoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, mCallback4, etCodeAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgree, null, cbAgreeAttrChanged);
        }
    }

    /**
     * Source 1 is titleText and source 2 is actionText; with no controller set, the click is
     * dropped.
     */
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.sendCode();
                }
                break;
            }
            case 2: {
                com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller controller = this.mController;
                if (controller != null) {
                    controller.login();
                }
                break;
            }
        }
    }

    private androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback3;
    private androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;
    /**
     * Copies the field's text into the view model's phone LiveData, and the null checks skip the
     * write while there is no view model. The resulting change comes back through onFieldChange,
     * and the rebind's setText finds the text unchanged, so the round trip ends there.
     */
    private final androidx.databinding.InverseBindingListener etPhoneAttrChanged = () -> {
        com.brivalio.v.show.viewmodel.MessageVerificationViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.phone() != null) {
            viewModel.phone().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone));
        }
    };
    /**
     * Same round trip for the code field and its LiveData.
     */
    private final androidx.databinding.InverseBindingListener etCodeAttrChanged = () -> {
        com.brivalio.v.show.viewmodel.MessageVerificationViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.code() != null) {
            viewModel.code().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode));
        }
    };
    /**
     * The checkbox's checked state becomes the agreement value, which the next rebind reads back
     * as the same state.
     */
    private final androidx.databinding.InverseBindingListener cbAgreeAttrChanged = () -> {
        com.brivalio.v.show.viewmodel.MessageVerificationViewModel viewModel = mViewModel;
        if (viewModel != null && viewModel.agreeChecked() != null) {
            viewModel.agreeChecked().setValue(cbAgree.isChecked());
        }
    };

    /**
     * Any sourceId other than 3 is treated as the code field, so only ids 3 and 4 may be
     * registered with this listener.
     */
    @Override
    public final void onAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        com.brivalio.v.show.ui.fragment.MessageVerificationFragment.Controller controller = this.mController;
        if (controller == null) {
            return;
        }
        if (sourceId == 3) {
            controller.onPhoneTextChanged(callbackArg_0);
        } else {
            controller.onCodeTextChanged(callbackArg_0);
        }
    }
    /**
     * Starts as all ones and is narrowed to 0x20 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
