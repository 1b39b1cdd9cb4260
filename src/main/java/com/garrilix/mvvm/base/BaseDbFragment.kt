/*
 * Creates the fragment's view through data binding: from layoutId() when a subclass gives one,
 * otherwise by inflating the binding class found as the DB type argument. The fragment becomes the
 * binding's lifecycle owner and the binding's root is returned as the view.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.inflateBinding
import me.hgj.jetpackmvvm.ext.typeArgument

/** Fragment base with data binding: layoutId() when given, else the binding class of the type argument. */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {
    lateinit var mDatabind: DB

    open fun layoutId(): Int = 0

    /**
     * True when the fragment is detached, being removed or has no view, so callers can skip UI
     * work.
     */
    fun isFragmentDestroy(): Boolean = !isAdded || isRemoving || view == null

    val isFragmentDestroy: Boolean
        /**
         * Given its own JVM getter name so it does not clash with the function of the same name.
         */
        @JvmName("isFragmentDestroyProperty") get() = isFragmentDestroy()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The default layoutId() of 0 picks the type-argument path.
        mDatabind = if (layoutId() != 0) DataBindingUtil.inflate(inflater, layoutId(), container, false)
        else inflateBinding(typeArgument(javaClass, ViewDataBinding::class.java), inflater, container) as DB
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
