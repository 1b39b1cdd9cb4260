// Stand-in for JetpackMvvm's BaseVmFragment: view model by type argument, init order, lazy load, loading dialog.
package me.hgj.jetpackmvvm.base.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.typeArgument

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {
    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM
    private var isFirst = true
    private val handler = Handler(Looper.getMainLooper())
    private var loadingDialog: ProgressDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)
    open fun createObserver() {}
    open fun initData() {}
    open fun lazyLoadData() {}
    open fun lazyLoadTime(): Long = 300

    open fun showLoading(message: String = "请求网络中...") {
        val dialog = loadingDialog ?: ProgressDialog(mActivity).apply { setCancelable(false) }
        loadingDialog = dialog
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
        // Nothing here observes the view model's loading events, as JetpackMvvm's BaseVmFragment
        // does, so showLoading and dismissLoading run only when called directly.
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) handler.postDelayed({
            if (isFirst && view != null) {
                isFirst = false
                lazyLoadData()
            }
        }, lazyLoadTime())
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
