/*
 * Replaces the content step of BaseNoDbActivity with data binding, so mDatabind is bound to
 * layoutId() at the point the plain layout would be set.
 */
package com.garrilix.mvvm.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** BaseNoDbActivity whose content is bound with data binding; mDatabind is ready before initView. */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoDbActivity<VM>() {
    lateinit var mDatabind: DB

    override fun initContentView() {
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Lets LiveData used in the layout update only while this activity is active.
        mDatabind.lifecycleOwner = this
    }
}
