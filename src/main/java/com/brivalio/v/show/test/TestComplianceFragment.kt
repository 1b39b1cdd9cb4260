/*
 * Runs a test screen that opens one popup per Controller method, so each dialog class can be shown
 * on demand. initView puts a Controller on the data binding, and views bound in the layout call
 * its methods. Each method makes an XPopup.Builder, wraps a newly built dialog with asCustom and
 * shows it. The dialogs get fixed sample arguments and empty callbacks.
 */
package com.brivalio.v.show.test

import android.os.Bundle

import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.brivalio.v.show.databinding.FragmentTestComplianceBinding
import com.brivalio.v.show.ui.dialog.LimitedTimeDialog
import com.brivalio.v.show.ui.dialog.MemberRenewGuideDialog
import com.brivalio.v.show.ui.dialog.MkggDialog
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog2
import com.brivalio.v.show.ui.dialog.NewUserGuideDialog
import com.brivalio.v.show.ui.dialog.OnlyThisTimeDialog
import com.brivalio.v.show.ui.dialog.RecommendForYouDialog
import com.brivalio.v.show.ui.dialog.RuleConfirmDialog
import com.brivalio.v.show.ui.dialog.TwoForOneDialog
import com.brivalio.v.show.ui.dialog.VipRechargeRuleDialog

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ScreenUtil

class TestComplianceFragment : BaseDbFragment<BaseViewModel, FragmentTestComplianceBinding>() {

    /**
     * Inner, so every method can reach the fragment through this@TestComplianceFragment for its
     * context, its activity, or the fragment itself as a dialog argument.
     */
    inner class Controller {

        fun showOnlyThisTimeDialog() {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // these methods only work while it is attached.
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                OnlyThisTimeDialog(this@TestComplianceFragment.requireContext(), this@TestComplianceFragment)
            ).show()
        }

        fun showLimitedTimeDialog() {
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                    LimitedTimeDialog(this@TestComplianceFragment.requireContext(),this@TestComplianceFragment)
            ).show()
        }

        fun showExitAppDialog() {
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                MkggDialog(this@TestComplianceFragment.requireContext(), null, null, MkggDialog.ModuleType.EXITAPP)
            ).show()
        }

        fun ruleConfirmDialog() {
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                VipRechargeRuleDialog(this@TestComplianceFragment.requireContext(), "", "https://rules.example/?app_id=APP_ID&type=16&id=488", {})
            ).show()
        }

        fun dramaUnlock() {
            val unlockParams = NewDramaUnlockDialog2.DramaUnlockParams("xyx")
            // This builder takes mActivity instead of requireContext. The width cap is 90% of the
            // screen width: for example, 1080 px gives 1080 * 0.9 = 972.0, and toInt truncates it
            // to 972.
            XPopup.Builder(this@TestComplianceFragment.mActivity)
                .maxWidth((ScreenUtil.getScreenWidth(this@TestComplianceFragment.mActivity) * 0.9f).toInt())
                .asCustom(
                    NewDramaUnlockDialog2(this@TestComplianceFragment.requireActivity(),this@TestComplianceFragment,unlockParams,{ } )
                ).show()
        }

        fun showNewUserGuideDialog() {
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                NewUserGuideDialog(this@TestComplianceFragment.requireActivity(), this@TestComplianceFragment)
            ).show()
        }

        fun showRecommendForYouDialog() {
            // The hex literal is too large for Int, so Kotlin types it as Long. toInt keeps the
            // low 32 bits, which gives the Int ARGB color that shadowBgColor takes.
            XPopup.Builder(this@TestComplianceFragment.requireContext()).shadowBgColor(0xA0000000.toInt()).asCustom(
                RecommendForYouDialog(this@TestComplianceFragment.requireContext())
            ).show()
        }

        fun showMemberRenewGuideDialog() {
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                MemberRenewGuideDialog(this@TestComplianceFragment, this@TestComplianceFragment.requireContext(), 1)
            ).show()
        }

        fun ruleConfirmDialog2() {
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                RuleConfirmDialog(this@TestComplianceFragment.requireActivity(), "title", "", {})
            ).show()
        }

        fun showTwoForOneDialog() {
            XPopup.Builder(this@TestComplianceFragment.requireContext()).asCustom(
                TwoForOneDialog(this@TestComplianceFragment.requireContext(), this@TestComplianceFragment, 5)
            ).show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Assigning it in initView makes the Controller available to the layout's binding
        // expressions once the view is set up.
        mDatabind.controller = Controller()
    }
}
