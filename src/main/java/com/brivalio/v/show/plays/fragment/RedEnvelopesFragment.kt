/*
 * Runs the welfare card page, where tapping a face-down card starts a rewarded video and the card
 * then shows the gold it won. A tapped card is held in flipping while the ad plays. The
 * DpRewardEvent that carries this page's POSITION then makes the view model ask the backend for
 * the gold. When circleRedBean answers, showGold turns that card, writes the amount on it and
 * opens ShowGoldDialogFragment. The EventBus subscription runs from onViewCreated until
 * onDestroyView, so rewards only reach the page while its view exists.
 */
package com.brivalio.v.show.plays.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brivalio.v.show.R
import com.brivalio.v.show.plays.dialog.ShowGoldDialogFragment
import com.brivalio.v.show.viewmodel.WithdrawDepositViewModel
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.DpRewardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager

/** The welfare page: each face-down card is turned by a rewarded video and shows the gold it won. */
class RedEnvelopesFragment : Fragment() {
    /**
     * The card that is waiting for its reward, or null when none is waiting. Only one card is held
     * at a time, so tapping a second card during an ad replaces the first.
     */
    private var flipping: TextView? = null
    private val viewModel: WithdrawDepositViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_red_envelopes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        val back = view.findViewById<View>(R.id.iv_back)
        // requireArguments throws when the fragment has no arguments, so create the fragment
        // through newInstance.
        back.visibility = if (requireArguments().getBoolean(KEY_IS_TAB)) View.GONE else View.VISIBLE
        back.setOnClickListener { requireActivity().finish() }
        // A missing yb becomes an empty string, so the card reads just "+".
        viewModel.circleRedBean.observe(viewLifecycleOwner) { showGold(it.yb.orEmpty()) }
        val grid = view.findViewById<GridLayout>(R.id.grid_cards)
        for (i in 0 until grid.childCount) {
            val card = grid.getChildAt(i) as TextView
            card.setOnClickListener {
                // A selected card has already been turned, so tapping it again starts no ad.
                if (card.isSelected) return@setOnClickListener
                flipping = card
                AdManager.showRewardVideo(requireActivity(), RewardVideoParam().also {
                    it.position = POSITION
                    it.type = 16000
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: DpRewardEvent) {
        // Rewards for other positions are dropped, and so are rewards that arrive when no card is
        // waiting.
        if (flipping == null || event.position != POSITION) return
        // The card's gold is drawn and credited by the backend.
        viewModel.requestCircleYuanBao("1")
    }

    private fun showGold(gold: String) {
        val card = flipping ?: return
        // Clearing flipping first means a later circleRedBean emission finds no card and turns
        // nothing.
        flipping = null
        card.isSelected = true
        card.text = "+$gold"
        // The dialog gets the gold as text and as a number; text that is not a whole number, such
        // as "1.5", is passed as 0.
        ShowGoldDialogFragment.newInstance().apply { setData(gold, gold.toIntOrNull() ?: 0, false, "") }
            .show(childFragmentManager, "翻牌福利")
    }

    companion object {
        private const val KEY_IS_TAB = "is_tab"
        private const val POSITION = 1092

        /** isTab: shown as a main tab, so without the back button. */
        @JvmStatic
        fun newInstance(isTab: Boolean) = RedEnvelopesFragment().apply { arguments = bundleOf(KEY_IS_TAB to isTab) }
    }
}
