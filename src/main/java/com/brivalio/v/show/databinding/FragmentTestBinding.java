/*
 * Declares the abstract binding for the test layout: public fields for its buttons and custom
 * views, a bindable controller, and static factories that inflate or bind R.layout.fragment_test.
 * The 3-argument inflate, the 1-argument inflate and the 1-argument bind each pass
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id. A concrete subclass supplies
 * setController and the click wiring, while this constructor only stores the views it is given.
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
import com.brivalio.v.show.test.TestFragment;

public abstract class FragmentTestBinding extends ViewDataBinding {

    /**
     * Holds the same object as circleRedEnvelopeView, since the constructor stores one argument in
     * both fields.
     */
    @NonNull
    public final com.brivalio.v.show.ui.view.CircleRedEnvelopeView CircleRedEnvelopeView;

    /**
     * Holds the same object as zjyjlView, since both fields are filled from one constructor
     * argument.
     */
    @NonNull
    public final com.brivalio.v.show.ui.view.ZjyjlView ZjyjlView;

    @NonNull
    public final com.brivalio.v.show.ui.view.CircleRedEnvelopeView circleRedEnvelopeView;

    @NonNull
    public final com.brivalio.v.show.ui.view.ZjyjlView zjyjlView;

    @NonNull
    public final Button testButton1;

    @NonNull
    public final Button testButton2;

    @NonNull
    public final Button testButton3;

    @NonNull
    public final Button testButton4;

    @NonNull
    public final Button testButton5;

    @NonNull
    public final Button testButton6;

    @NonNull
    public final Button testButton7;

    @NonNull
    public final Button testButton8;

    @NonNull
    public final Button testButton9;

    @NonNull
    public final Button testButton10;

    @NonNull
    public final Button testButton11;

    @NonNull
    public final Button testButton12;

    @NonNull
    public final Button testButton13;

    @NonNull
    public final Button testButton14;

    @NonNull
    public final Button testButton15;

    @NonNull
    public final Button testButton16;

    @NonNull
    public final Button testButton17;

    /**
     * The concrete binding's setController writes this field and getController reads it. It stays
     * null until a controller is set.
     */
    @Bindable
    protected TestFragment.Controller mController;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * tracks; the concrete binding passes 0.
     */
    protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivalio.v.show.ui.view.CircleRedEnvelopeView CircleRedEnvelopeView
        , com.brivalio.v.show.ui.view.LastWatchView LastWatchView
        , com.brivalio.v.show.ui.view.MkggView MkggView
        , com.brivalio.v.show.ui.view.ZjyjlView ZjyjlView
        , Button testButton1
        , Button testButton2
        , Button testButton3
        , Button testButton4
        , Button testButton5
        , Button testButton6
        , Button testButton7
        , Button testButton8
        , Button testButton9
        , Button testButton10
        , Button testButton11
        , Button testButton12
        , Button testButton13
        , Button testButton14
        , Button testButton15
        , Button testButton16
        , Button testButton17
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CircleRedEnvelopeView = CircleRedEnvelopeView;
        this.ZjyjlView = ZjyjlView;
        this.circleRedEnvelopeView = CircleRedEnvelopeView;
        this.zjyjlView = ZjyjlView;
        this.testButton1 = testButton1;
        this.testButton2 = testButton2;
        this.testButton3 = testButton3;
        this.testButton4 = testButton4;
        this.testButton5 = testButton5;
        this.testButton6 = testButton6;
        this.testButton7 = testButton7;
        this.testButton8 = testButton8;
        this.testButton9 = testButton9;
        this.testButton10 = testButton10;
        this.testButton11 = testButton11;
        this.testButton12 = testButton12;
        this.testButton13 = testButton13;
        this.testButton14 = testButton14;
        this.testButton15 = testButton15;
        this.testButton16 = testButton16;
        this.testButton17 = testButton17;
    }

    public abstract void setController(@Nullable TestFragment.Controller controller);

    @Nullable
    public TestFragment.Controller getController() {
        return mController;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Gives the same result as calling the 4-argument form with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTestBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_test and returns its binding. With
        // attachToRoot true, the inflated layout is also added to root.
        return (FragmentTestBinding)ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTestBinding)ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
    }
    @Deprecated
    public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for the fragment_test layout id.
        return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
    }
}
