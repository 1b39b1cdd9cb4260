/*
 * Runs a fixed start-up order in onCreate: content view, then the view model, then initView, then
 * createObserver. Subclasses supply the layout and these hooks, and BaseDbActivity overrides
 * initContentView to bind instead of setting a plain layout.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.typeArgument

/** Activity base without data binding: sets layoutId() as content, makes the VM, then initView and createObserver. */
abstract class BaseNoDbActivity<VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    fun isDestroy(): Boolean = isFinishing || isDestroyed

    val isDestroy: Boolean
        @JvmName("isDestroyProperty") get() = isDestroy()

    protected open fun initContentView() {
        setContentView(layoutId())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        // The view model class comes from the VM type argument, and ViewModelProvider(this)
        // returns the same instance after a configuration change.
        mViewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
        // Runs after the content and view model are ready, so it may use both.
        initView(savedInstanceState)
        createObserver()
    }
}
