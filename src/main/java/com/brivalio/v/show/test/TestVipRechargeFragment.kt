/*
 * Builds a scrollable column of buttons in code, one for each PaySceneId constant in declaration
 * order. Each label joins the scene id and its description, and a tap passes both to
 * ProtocolNavigator.openPayScene.
 */
package com.brivalio.v.show.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.brivalio.v.show.configget.ProtocolNavigator
import com.brivalio.v.show.drama.PaySceneId

/** Test page: one button per pay scene, each opening the VIP recharge page for that scene. */
class TestVipRechargeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Adding a constant to PaySceneId adds its button here with no other change.
        PaySceneId.values().forEach { scene ->
            list.addView(Button(requireContext()).apply {
                text = "${scene.sceneId} ${scene.desc}"
                setOnClickListener {
                    ProtocolNavigator.openPayScene(requireContext(), sceneId = scene.sceneId, sceneName = scene.desc)
                }
            })
        }
        // The ScrollView keeps every scene reachable when the buttons outgrow the screen.
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
