/*
 * Runs a nine-grid lottery screen on top of the shared withdraw steps. fetchLottery with step "2"
 * stores the winning cell in target along with any withdraw offer. refreshLottery then walks the
 * highlight from index to target, and lotteryFinishLiveData signals the end of the walk.
 * attachLifecycle turns Alipay auth events into bind outcomes and cancels both coroutines when the
 * host is destroyed. index survives between spins, so each spin continues from the cell where the
 * last one stopped until resetIndex is called.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.app.getEventViewModel
import com.garrilix.common.bean.LotteryBean
import com.garrilix.common.bean.LotteryWithdrawBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfigHolder
import unnamed.RequestLauncher

/** Nine-grid lottery: auto-start countdown, the draw, the spin that stops on the prize, its withdrawal. */
class NineLotteryViewModel : WithdrawBaseViewModel() {
    val lotteryLiveData = MutableLiveData<LotteryBean>()
    val beanLiveData = MutableLiveData<LotteryWithdrawBean>()
    val caigeLiveData = MutableLiveData<CaigeRedInfoBean>()
    val countDownLiveData = MutableLiveData<Int>()
    val lotteryFinishLiveData = MutableLiveData<Boolean?>()
    val cjDataLiveData = MutableLiveData<List<String>>()
    /**
     * The value is -1 when authorisation gave no usable code, 200 when the bind succeeded, and
     * otherwise the request's errCode.
     */
    val bindZfbLiveData = MutableLiveData<Int>()

    /**
     * index is the cell highlighted now; target is the prize cell from the last step "2" draw.
     */
    private var index = 0
    private var target = 0
    private var countDownJob: Job? = null
    private var spinJob: Job? = null

    /** Follows the host: Alipay auth answers go to the backend bind, and everything stops with it. */
    fun attachLifecycle(owner: LifecycleOwner) {
        getEventViewModel().getAlipayAuthEvent().observe(owner) {
            // Any status other than "9000", or an empty auth code, is reported as -1 without
            // calling the backend.
            if (it.getResultStatus() != "9000" || it.getAuthCode().isNullOrEmpty()) {
                bindZfbLiveData.value = -1
                return@observe
            }
            RequestLauncher.of(this).bindAliPay("", "", it.getAuthCode()!!, RequestManagerFailKT(
                { bindZfbLiveData.value = 200 }, { e -> bindZfbLiveData.value = e.errCode }))
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Cancels the countdown and the spin when the host is destroyed, so neither keeps
            // posting for a dead screen.
            override fun onDestroy(owner: LifecycleOwner) = stopLottery()
        })
    }

    /** A waiting guess-song red packet is offered first. */
    fun loadData() {
        RequestLauncher.of(this).fetchCaigeRedInfo(RequestManagerFailKT<CaigeRedInfoBean?>({
            // Only a packet with a non-empty red_id is posted; a null or empty answer leaves
            // caigeLiveData untouched.
            if (!it?.red_id.isNullOrEmpty()) caigeLiveData.value = it
        }))
    }

    /** step "1" shows the grid, "2" draws (after a rewarded video); the draw's prize starts the spin. */
    fun fetchLottery(page: String, step: String) {
        RequestLauncher.of(this).fetchLottery(page, step, RequestManagerFailKT<LotteryBean>({
            lotteryLiveData.value = it
            if (step == "2") {
                // This must be set before refreshLottery, which reads target to work out how far
                // to walk.
                target = it.index
                it.withdraw?.let { bean -> beanLiveData.value = bean }
            }
        }))
    }

    /** Counts the configured seconds down; -1 at the end starts the rewarded video. */
    fun startAutoJump() {
        countDownJob?.cancel()
        // With no config the count is 0: the loop posts 0, waits one second, then posts -1.
        val seconds = AppConfigHolder.config?.getAuto_jump_time() ?: 0
        countDownJob = viewModelScope.launch {
            // downTo includes 0, so 3 seconds posts 3, 2, 1 and 0 one second apart, then -1 a
            // second after the 0.
            for (left in seconds downTo 0) {
                countDownLiveData.value = left
                delay(1000)
            }
            countDownLiveData.value = -1
        }
    }

    /** Moves the highlight round the grid three times, then on to the prize cell. */
    fun refreshLottery() {
        // Nothing happens until a grid with at least one cell has been loaded.
        val cells = lotteryLiveData.value?.dataList ?: return
        if (cells.isEmpty()) return
        spinJob?.cancel()
        spinJob = viewModelScope.launch {
            // The walk is three full laps plus the forward distance to the prize. With 8 cells,
            // index 6 and target 2, the distance is (2-6+8)%8 = 4, so 28 steps end on cell 2.
            // Adding cells.size keeps the remainder from going negative.
            val steps = cells.size * 3 + (target - index + cells.size) % cells.size
            repeat(steps) {
                // Clears the current cell and marks the next one in place, wrapping at the end of
                // the list.
                cells[index].select = false
                index = (index + 1) % cells.size
                cells[index].select = true
                // The cells were changed in place, so reposting the same list is what notifies
                // observers.
                lotteryLiveData.value = lotteryLiveData.value
                // Each step takes 80 ms, so the 28-step example runs about 2.2 seconds.
                delay(80)
            }
            // Cancelling the spin skips this line, so a stopped spin never reports finished.
            lotteryFinishLiveData.value = true
        }
    }

    fun stopLottery() {
        countDownJob?.cancel()
        spinJob?.cancel()
    }

    /** Back to the first cell; the empty prize list sends the screen on to Alipay binding. */
    fun resetIndex() {
        // Only index is reset; the select flag on the last highlighted cell stays set in the list.
        index = 0
        cjDataLiveData.value = emptyList()
    }

    fun getCurrentIndex(): Int = index

    /**
     * Returns 0.0 when no offer has been drawn or when money is not a number.
     */
    fun getWithdrawAmount(): Double = beanLiveData.value?.money?.toDoubleOrNull() ?: 0.0

    fun submitWithdraw(money: String, withdrawId: String) {
        // type is an empty string when no offer is held; prepay and payType are both sent as "2".
        withdraw(money, withdrawId, beanLiveData.value?.type ?: "", "2", "2")
    }
}
