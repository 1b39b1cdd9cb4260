/*
 * Binds the view model and a click handler to the layout, then requests user page data and the
 * withdraw list. The observers turn user data into the nickname line and clear loading, show the
 * app-wide red-packet result in yuan, and reload the list on the shared refresh event.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBinding
import com.brivalio.v.show.ui.dialog.WithDrawDialog
import com.brivalio.v.show.viewmodel.WithdrawDepositViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.SplashPrefs
import unnamed.UrlOpener

/** The withdraw/deposit page: the user's balance, the withdraw sheet and the income statement. */
class WithdrawDepositFragment : BaseDbFragment<WithdrawDepositViewModel, FragmentWithdrawDepositBinding>() {

    override fun layoutId(): Int = R.layout.fragment_withdraw_deposit

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickHandler()
    }

    override fun initData() {
        mViewModel.requestUserPageData()
        mViewModel.requestGetVideoDepositList()
    }

    override fun createObserver() {
        mViewModel.userPageData.observe(viewLifecycleOwner) {
            // A null nickname falls back to a fixed guest label, so the line is filled on every
            // response.
            mViewModel.nickname.value = "昵称：${it.nickname ?: "游客"}"
            mViewModel.loadingState.value = false
        }
        appViewModel().redPaperResult.observeInFragment(this) {
            mViewModel.depositAmount.value = "${it.goldToYuan}元"
        }
        appViewModel().refreshEvent.observeInFragment(this) { mViewModel.requestGetVideoDepositList() }
    }

    inner class ClickHandler {
        /** position 0 red-packet cash, 1 gold ingots. */
        fun openWithdraw(position: Int) {
            // The dialog gets requestUserPageData as its callback, so the balance reloads whenever
            // the dialog calls back.
            XPopup.Builder(mActivity).asCustom(WithDrawDialog(mActivity, position) { mViewModel.requestUserPageData() }).show()
        }

        fun openIncomeStatement() {
            UrlOpener.getInstance().open(SplashPrefs.getString("INCOME_STATEMENT_URL", ""), mActivity)
        }
    }
}
