/*
 * Wires the settings views in initView: back finishes the host activity, the reminder switch
 * mirrors a flag kept in SplashPrefs, and the deregister entry opens ZXFragment through
 * BaseReplaceFragmentActivity.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentSettingBinding
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PermissionRequest
import unnamed.SplashPrefs

/**
 * Settings: the sign-in reminder switch (when the "is_show_calendar" argument allows it) and the
 * way to deregister the account.
 */
class SettingFragment : BaseDbFragment<BaseViewModel, FragmentSettingBinding>() {
    override fun layoutId() = R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        val root = mDatabind.root
        root.findViewById<View>(R.id.iv_back).setOnClickListener { mActivity.finish() }
        // The row is hidden only for an explicit false: with no arguments or no key, the null-safe
        // call and the default true both give VISIBLE.
        root.findViewById<View>(R.id.layout_remind).visibility =
            if (arguments?.getBoolean("is_show_calendar", true) != false) View.VISIBLE else View.GONE
        root.findViewById<CompoundButton>(R.id.sw_remind).apply {
            // Set before the listener is attached, so showing the stored value neither writes it
            // back nor asks for permission.
            isChecked = SplashPrefs.getBoolean("添加提醒", false)
            setOnCheckedChangeListener { _, checked ->
                SplashPrefs.putBoolean("添加提醒", checked)
                // Turning the switch off only stores false; just turning it on asks for the
                // notification permission.
                if (checked) PermissionRequest().request(REQUEST_NOTIFICATION, mActivity, true)
            }
        }
        root.findViewById<View>(R.id.tv_deregister).setOnClickListener {
            BaseReplaceFragmentActivity.replaceFragment(ZXFragment(), mActivity)
        }
    }

    companion object {
        private const val REQUEST_NOTIFICATION = 39321
    }
}
