// Stand-in for JetpackMvvm's BaseVmVbFragment: BaseVmFragment with a view binding made from its type argument.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.inflateBinding
import me.hgj.jetpackmvvm.ext.typeArgument

abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {
    lateinit var mViewBind: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        mViewBind = inflateBinding(typeArgument(javaClass, ViewBinding::class.java), inflater, container) as VB
        return mViewBind.root
    }
}
