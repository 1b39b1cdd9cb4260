/*
 * Hosts a withdraw page in a child container and keeps the withdraw list it depends on up to date.
 * The child is added once, chosen by the type argument. Each view creation requests the list and
 * asks again whenever the app-wide withdraw refresh fires, and Alipay auth results are passed on
 * to the login view model. For red packets only, a rewarded video asks for a red packet, and a
 * successful result shows DepositSuccessDialog and reloads the list. In that case EventBus reward
 * events are also received between onViewCreated and onDestroyView.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.dialog.DepositSuccessDialog
import com.brivalio.v.show.viewmodel.LoginViewModel
import com.brivalio.v.show.viewmodel.WithdrawDepositViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.getEventViewModel
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.TaskRewardPosition
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A withdraw page (type 1 red-packet cash, 2 gold ingots) with the data it needs: the withdraw list,
 * Alipay binding and, for red packets, the rewards that add to the balance.
 */
class RedPaperDialogFragment : Fragment() {
    private val depositViewModel: WithdrawDepositViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Read from the arguments on each access; any type other than 1 counts as gold ingots, and a
     * fragment made without newInstance throws here.
     */
    private val isRedPaper get() = requireArguments().getInt(KEY_TYPE) == 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_red_paper_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores the child itself, so replacing it
        // again would throw its saved state away.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, if (isRedPaper) RedPaperFragment() else GoldCoinFragment()).commit()
        }
        depositViewModel.requestGetVideoDepositList()
        appViewModel().refreshWithdrawLive.observeInFragment(this) { depositViewModel.requestGetVideoDepositList() }
        getEventViewModel().getAlipayAuthEvent().observeInFragment(this) {
            loginViewModel.alipayLogin(it.getResultStatus(), it.getAuthCode(), it.getResultCode())
        }
        if (isRedPaper) {
            appViewModel().rewardVideoLive.observeInFragment(this) { depositViewModel.requestNewGetRedPaper() }
            depositViewModel.redPaperResult.observe(viewLifecycleOwner) {
                XPopup.Builder(requireContext()).asCustom(DepositSuccessDialog(requireContext())).show()
                depositViewModel.requestGetVideoDepositList()
            }
            // onDestroyView checks isRegistered first because the gold type never registers.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** A video watched for the withdraw task counts on the backend too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardEvent(event: RewardEvent) {
        // Both the event type and the task position must match; any other reward leaves the count
        // alone.
        if (event.type == 16000 && event.id == TaskRewardPosition.WITHDRAW_VIDEO) depositViewModel.requestAddWithDrawNum()
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int) = RedPaperDialogFragment().apply { arguments = bundleOf(KEY_TYPE to type) }
    }
}
