/*
 * Declares the abstract binding for the compliance test layout: one button field, a bindable
 * controller, and static factories that inflate or bind R.layout.fragment_test_compliance. The
 * non-deprecated factories pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal or bind with the layout id and cast the
 * result to this type.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.test.TestComplianceFragment;

public abstract class FragmentTestComplianceBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    /**
     * getController returns whatever this field holds, which is null until a concrete binding
     * writes it.
     */
    @Bindable
    protected TestComplianceFragment.Controller mController;

    protected FragmentTestComplianceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * setController is abstract here, so the concrete binding decides how the controller reaches
     * mController and the views.
     */
    public abstract void setController(@Nullable TestComplianceFragment.Controller controller);

    @Nullable
    public TestComplianceFragment.Controller getController() {
        return mController;
    }

    @NonNull
    public static FragmentTestComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTestComplianceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTestComplianceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTestComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTestComplianceBinding)ViewDataBinding.<FragmentTestComplianceBinding>inflateInternal(inflater, R.layout.fragment_test_compliance, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTestComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTestComplianceBinding)ViewDataBinding.<FragmentTestComplianceBinding>inflateInternal(inflater, R.layout.fragment_test_compliance, null, false, component);
    }
    @Deprecated
    public static FragmentTestComplianceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that bind returns for the compliance layout id.
        return (FragmentTestComplianceBinding)bind(component, view, R.layout.fragment_test_compliance);
    }
}
