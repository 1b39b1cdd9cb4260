/*
 * Drives a phone-binding screen where ClickHandler reads the phone and code fields and asks the
 * view model to send a code or bind the phone. When the view model reports a code was sent, a
 * 60-second CountDownHelper runs on the send label. A bind result shows a toast and either posts
 * LoginSuccessEvent with launch_sms_position or sets the shared login status, then finishes the
 * activity. The bound number is the one captured when a code was last sent, not the field's
 * current text.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.text.TextUtils

import androidx.activity.OnBackPressedCallback

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.CloseLoginEvent
import com.garrilix.common.event.LoginSuccessEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentSmsVerificationBinding
import com.brivalio.v.show.viewmodel.SMSVerificationViewModel

import org.greenrobot.eventbus.EventBus

import unnamed.CountDownHelper
import unnamed.PhoneValidator
import unnamed.StatusBarUtil
import unnamed.ToastUtil

class SMSVerificationFragment : BaseDbFragment<SMSVerificationViewModel,FragmentSmsVerificationBinding>() {

    override fun createObserver() {
        // Every emitted bind result is handled as success, and the emitted value itself is not
        // inspected.
        mViewModel.bindResult().observe(viewLifecycleOwner){
            if (isFragmentDestroy){
                return@observe
            }

            ToastUtil.show("绑定手机号成功")
            // 发送绑定成功的 EventBus 事件
            if (!TextUtils.isEmpty(launchSmsPosition)) {
                EventBus.getDefault().post(LoginSuccessEvent(true, launchSmsPosition))
            }else{
                appViewModel.loginStatus().value = true
            }
            activity?.finish()
        }
        // Only a true value starts the countdown. countDownHelper stays null until initView
        // creates it, so start is skipped before then.
        mViewModel.timerStart().observe(viewLifecycleOwner) {
            if (isFragmentDestroy){
                return@observe
            }
            // 开始倒计时业务逻辑
            if (it) {
                // 开始倒计时
                countDownHelper?.start()
            }
        }
    }

    inner class  ClickHandler{
        /**
         * Requires a phone captured by onSendCode and a non-empty code field. Editing the phone
         * field after sending does not change the number that is bound.
         */
        fun onSubmit() {
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(mDatabind.etCode.text.toString())) {
                mViewModel.bindPhone(phone, mDatabind.etCode.text.toString())
            }else{
                ToastUtil.show("请填写完整信息")
            }
        }
        fun onSendCode() {
            // The number is stored only when it validates, so an invalid entry keeps the
            // previously sent number.
            if (PhoneValidator.isValid(mDatabind.etPhone.text.toString())) {
                phone = mDatabind.etPhone.text.toString()
                mViewModel.sendCode(phone)
            }else{
                ToastUtil.show("请输入正确的手机号")
            }
        }
    }
    /**
     * Number last accepted by onSendCode, empty until a code has been requested.
     */
    private  var phone: String = ""
    private  var launchSmsPosition: String = ""

    private var countDownHelper: CountDownHelper? = null


    /**
     * Arguments take precedence, and saved state fills launch_sms_position only when they give an
     * empty value.
     */
    override fun initView(savedInstanceState: Bundle?) {
        launchSmsPosition = arguments?.getString("launch_sms_position", "") ?: ""
        if (TextUtils.isEmpty(launchSmsPosition) && savedInstanceState != null) {
            launchSmsPosition = savedInstanceState.getString("launch_sms_position", "")
        }
        mDatabind.apply {
            setEventHandler(ClickHandler())
            setViewModel(mViewModel)
        }
        // 设置状态栏透明和状态栏字体为深色
        StatusBarUtil.setStatusBarTransparent(activity)
        StatusBarUtil.setStatusBarLightMode(activity)
        // 初始化倒计时辅助类
        countDownHelper = CountDownHelper(mDatabind.tvSendCode, 60)
        // 标题逻辑处理
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // The title bar's left button and the system back callback both finish the activity
            // and post CloseLoginEvent(true).
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
                EventBus.getDefault().post(CloseLoginEvent(true))
            }

        })
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                activity?.finish()
                EventBus.getDefault().post(CloseLoginEvent(true))
            }

        })

    }

    override fun layoutId(): Int = R.layout.fragment_sms_verification

    override fun onDestroyView() {
        // Cancels the countdown tied to tvSendCode, which belongs to the view being destroyed.
        countDownHelper?.cancel()
        super.onDestroyView()
    }


    /**
     * Saves launch_sms_position for initView to restore after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("launch_sms_position", launchSmsPosition)
        super.onSaveInstanceState(outState)
    }

}
