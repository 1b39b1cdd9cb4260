/*
 * Prepares a screen built on KsAdSDK. initView sets up the status bar, sets the SDK theme mode to
 * 1, builds a KsScene from a fixed number and passes it to loadScene. Each click on the theme
 * switch flips modeState between 2 and 10000, then calls loadScene again with the same scene.
 */
package com.brivalio.v.show.ui.fragment.newdrama

import android.os.Bundle
import android.view.View
import com.garrilix.mvvm.base.BaseDbFragment
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.brivalio.v.show.databinding.FragmentDpdramaKsBinding
import com.brivalio.v.show.viewmodel.DPDramaHistoryViewModel
import unnamed.StatusBarUtil

class DPDramaKsFragment : BaseDbFragment<DPDramaHistoryViewModel, FragmentDpdramaKsBinding>() {
    /**
     * Starts at 2; only onToggleClick changes it.
     */
    private var modeState: Int = 2

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.initStatusBar(getActivity())
        setThemeMode(1)
        val scene: KsScene =
            KsScene.Builder(90009005L).build()
        loadScene(scene)
        mDatabind.themeSwitch.setOnClickListener { view ->
            onToggleClick(
                scene,
                view
            )
        }

    }

    fun setThemeMode(mode: Int) {
        KsAdSDK.setThemeMode(mode)
    }

    private fun loadScene(scene: KsScene) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun onToggleClick(scene: KsScene, view: View) {
        if (modeState == 10000) {
            modeState = 2
        } else {
            modeState = 10000
        }
        loadScene(scene)
    }

}
