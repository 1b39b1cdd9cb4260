/*
 * Runs the new-user sign-in withdrawal as a chain of checks. The day argument loads the sign-in
 * info, which fills the seven-day grid and the tip and is kept in info. A withdrawal tap goes to
 * checkAndWithdraw, which needs can_withdraw and then runs the captcha when is_verify_captcha asks
 * for it. A passing captcha continues to verifyPhoneOrWithdraw, which runs the one-pass phone
 * check when is_verify_phone asks for it. A true phone result leads to withdraw. Each step waits
 * for its LiveData result in createObserver, and the final result opens PartWithdrawDialog, which
 * closes this dialog when it is done.
 */
package com.brivalio.v.show.ui.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.brivalio.auth.yidun.YiDunAuthUtil
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogNewNewerSignInBinding
import com.brivalio.v.show.signin.SignInViewModel
import com.brivalio.v.show.viewmodel.WithdrawBaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.NewerSecondSignInWithdrawInfoBean
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import unnamed.ToastUtil

/** New-user sign-in withdrawal: the days signed, then the day's money withdrawn after the required checks. */
class NewerSignInDialog : BaseVmDbDialogFragment<SignInViewModel, DialogNewNewerSignInBinding>() {
    interface SignInListener {
        fun onClose()
        fun onSignIn()
    }

    /**
     * The latest sign-in info. Every later step reads its flags and amounts from here, and each
     * step does nothing while it is null.
     */
    private var info: NewerSecondSignInWithdrawInfoBean? = null
    /**
     * The grid always has the seven days 1 to 7, whatever the backend returns.
     */
    private val dayAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_newer_sign_in, (1..7).toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.tv_day, "第${item}天")
            // A day is lit when it is at or below sign_days: with sign_days 3, days 1–3 are
            // selected. With no info yet, none are.
            holder.itemView.isSelected = item <= (info?.sign_days ?: 0)
        }
    }

    override fun layoutId(): Int = R.layout.dialog_new_newer_sign_in

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setListener(object : SignInListener {
            override fun onClose() = closeDialog(Any())
            override fun onSignIn() = checkAndWithdraw()
        })
        // Seven columns put the whole week on one row.
        mDatabind.recyclerView.layoutManager = GridLayoutManager(context, 7)
        mDatabind.recyclerView.adapter = dayAdapter
        // The day defaults to "2" when the argument is missing. requireArguments still throws when
        // there are no arguments at all, so use newInstance.
        mViewModel.requestNewerSecondSignInData(requireArguments().getString(KEY_DAY, "2"))
    }

    override fun createObserver() {
        mViewModel.secondSignInInfo.observe(this) {
            // A null emission is ignored and leaves the previous info in place.
            info = it ?: return@observe
            mDatabind.setSignDay(it.sign_days)
            // With can_withdraw true, day 3 and money 0.5, the tip reads "第3天可提现0.5元".
            mDatabind.tvSignTip.text = if (it.can_withdraw) "第${it.day}天可提现${it.money}元" else "明日再来签到提现"
            // Rebinding every cell reapplies the selected state for the new sign_days.
            dayAdapter.notifyDataSetChanged()
        }
        mViewModel.yiDunVerify.observe(this) {
            // Only a result that is exactly true passes on to the phone check; a null or false
            // result is reported as a captcha error.
            if (it?.result == true) verifyPhoneOrWithdraw() else mViewModel.reportYiDunVerifyError()
        }
        mViewModel.yiDunVerifyError.observe(this) { ToastUtil.show("验证失败") }
        // A phone check that is not exactly true stops the chain with a toast.
        mViewModel.phoneAuthResult.observe(this) { if (it == true) withdraw() else ToastUtil.show("手机号验证失败") }
        mViewModel.withdrawResult.observe(this) {
            if (it == null) {
                ToastUtil.show("提现失败，请稍后再试")
                return@observe
            }
            // The dialog closes only once PartWithdrawDialog's callback runs.
            PartWithdrawDialog.show(activity, it.money, it.remain) { closeDialog(Any()) }
        }
    }

    /** The captcha comes first, then the phone check, each only when the backend asks for it. */
    private fun checkAndWithdraw() {
        // A tap before the info has loaded does nothing.
        val bean = info ?: return
        if (!bean.can_withdraw) {
            ToastUtil.show("明日再来签到提现")
            return
        }
        // When the captcha is not required, the chain goes straight to the phone check.
        if (!bean.is_verify_captcha) {
            verifyPhoneOrWithdraw()
            return
        }
        WithdrawBaseViewModel.showCaptcha(requireActivity(), bean.captcha_id, bean.verify_mode) {
            // The captcha's result is sent with the same captcha_id, and its verdict comes back
            // through yiDunVerify.
            mViewModel.requestYiDunVerify(it, bean.captcha_id)
        }
    }

    private fun verifyPhoneOrWithdraw() {
        // A missing is_verify_phone counts as false, so the withdrawal goes ahead without the
        // phone check.
        if (info?.is_verify_phone != true) {
            withdraw()
            return
        }
        // The one-pass flow is used only for its token pair, which goes to requestYiDunPhoneAuth;
        // the answer arrives in phoneAuthResult.
        YiDunAuthUtil.getInstance().startOnePassLogin(requireActivity(), { token, accessToken ->
            mViewModel.requestYiDunPhoneAuth(token, accessToken)
        }, "newer_sign_in")
    }

    private fun withdraw() {
        val bean = info ?: return
        // A missing money is sent as "0" and a missing withdraw_id as an empty string.
        mViewModel.requestNewerSignInWithdrawResult(bean.money ?: "0", "1", bean.withdraw_id ?: "", "0", "2")
    }

    companion object {
        private const val KEY_DAY = "day"

        fun newInstance(day: String) = NewerSignInDialog().apply { arguments = bundleOf(KEY_DAY to day) }
    }
}
