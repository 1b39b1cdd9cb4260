/*
 * Builds its whole view in code as one button. A tap shows the interstitial ad under the "test_cp"
 * key; the first callback toasts that the ad closed and the second that it failed to load.
 */
package com.brivalio.v.show.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import unnamed.InterstitialAdHelper
import unnamed.ToastUtil

/** Test page for the interstitial (插屏) ad: one button shows it. */
class TestCpFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            text = "展示插屏广告"
            setOnClickListener {
                InterstitialAdHelper.show(requireActivity(), "test_cp", { ToastUtil.show("插屏广告已关闭") }, { ToastUtil.show("插屏广告加载失败") })
            }
        }
}
