/*
 * Binds the dialog layout in onCreateView, then in onViewCreated makes the view model, marks a
 * dialog as showing, and runs initView and createObserver. The showing state lives in the shared
 * EventKeys.isDialogClosed flag, so code outside this dialog sees it.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.app.EventKeys
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.typeArgument

/** DialogFragment base with a view model and data binding, in the same init order as BaseDbFragment. */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    fun isFragmentDestroy(): Boolean = !isAdded || isRemoving || view == null

    fun setDialogShowing(showing: Boolean) {
        // Stores the inverse, so true here sets isDialogClosed to false.
        EventKeys.isDialogClosed = !showing
    }

    fun closeDialog(result: Any) {
        // Only dismisses while attached; the state-loss variant also works after the host has
        // saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unlike BaseDbFragment, layoutId() is required and there is no type-argument inflation.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made here rather than in onCreate, so the view model is ready right before initView and
        // createObserver.
        mViewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
        setDialogShowing(true)
        initView(savedInstanceState)
        createObserver()
    }
}
