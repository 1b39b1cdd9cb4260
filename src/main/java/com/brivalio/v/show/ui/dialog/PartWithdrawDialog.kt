/*
 * Shows a centered popup in which a flip-number view counts up from 0 to the withdrawn amount.
 * When the animation ends, the popup waits 400 ms, dismisses itself and then calls finishListener.
 * The companion's show builds the XPopup wrapper with bounded size and displays the popup. A
 * remaining balance above zero adds an extra line of text.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogPartWithdrawBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import com.lxj.xpopup.XPopup
import unnamed.ScreenUtil
import unnamed.SizeUtil

@SuppressLint("ViewConstructor")
class PartWithdrawDialog(
    mActivity: Activity,
    private val amount: String?,
    private val remainMoney: String?,
    private val finishListener: () -> Unit,
) : CenterPopupView(mActivity) {
    private var binding: DialogPartWithdrawBinding? = null

    companion object{
        fun show(activity: Activity?, amount: String?, remainMoney: String?, finishListener: () -> Unit){
            // For a null or destroyed activity, nothing is shown and finishListener never runs.
            if (activity == null || activity.isDestroyed) return
            val popUpDialog = XPopup.Builder(activity)
            // The width is the screen width minus 88 dp. For example, 1080 px at density 3 gives
            // 1080 − 264 = 816 px.
            popUpDialog.maxWidth(ScreenUtil.getScreenWidth(activity) - SizeUtil.dp(88))
            popUpDialog.maxHeight(ScreenUtil.getScreenHeight(activity))
            PartWithdrawDialog(activity, amount, remainMoney) {
                finishListener()
            }.apply {
                popUpDialog.asCustom(this)
                show()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_part_withdraw

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(
            popupImplView
        )
        // A null amount makes the count end at 0.
        val money = amount?.toFloat() ?: 0.0f
        binding?.numberFlipView?.apply {
            // The dot's width is measured with the view's own paint, so the decimal point gets a
            // narrower slot than the 60 dp digit cells.
            val dotWidth = paint.measureText(".")
            setUnitWidth(SizeUtil.dp(60), dotWidth)
            setText(0f, money, 1000, 0.05f)
            setCharDefaultBackground(R.drawable.bg_part_withdraw_char)
            setDotColor(Color.TRANSPARENT)
            setCharForeground(
                ".",
                R.drawable.bg_part_withdraw_dot_char,
                SizeUtil.dp(14),
                SizeUtil.dp(14)
            )
            setEndAnimationListener {
                // The delay runs in the popup's lifecycle scope, and finishListener is invoked
                // only after dismiss has been called.
                lifecycleScope.launch {
                    delay(400)
                    dismiss()
                    finishListener.invoke()
                }
            }
        }
        // A remaining value of "3.5" shows the balance line. A null value or "0" hides the line.
        if ((remainMoney?.toFloat() ?: 0.0f) > 0) {
            binding?.tvDayRentMoney?.apply {
                text = "剩余${remainMoney}元已存入签到余额"
                visible()
            }
        } else {
            binding?.tvDayRentMoney?.gone()
        }
    }
}
