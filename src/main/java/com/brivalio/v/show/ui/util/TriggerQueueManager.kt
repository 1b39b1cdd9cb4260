/*
 * Runs queued triggers one at a time. offerTrigger adds a trigger and starts it if none is
 * running. The running trigger's finish() calls onTriggerFinished, which clears the current slot
 * and then either starts the next queued trigger or, if the queue is empty, tells the empty
 * listener. A trigger that never calls finish() holds back every trigger offered after it. Actions
 * run on the calling thread while the manager's lock is held.
 */
package com.brivalio.v.show.ui.util

import android.util.Log

import java.util.concurrent.ConcurrentLinkedQueue

// 队列管理类
class TriggerQueueManager {

    private val tag = "TriggerQueueManger"

    interface TriggerCallback {
        fun execute(trigger: Trigger)
    }

    interface QueueEmptyListener {
        fun onQueueEmpty()
    }

    open class Trigger(private val manager: TriggerQueueManager) {
        private var tag: String = ""

        constructor(manager: TriggerQueueManager, tag: String) : this(manager) {
            this.tag = tag
        }

        var action: Runnable? = null
        private var completed = false
        protected fun finalize() {
            Log.d("回收", "$tag finalize() called")
        }

        override fun toString(): String {
            return "Trigger(isComplete=$completed, tag='$tag')"
        }

        /**
         * The completed flag makes repeated calls harmless, since only the first call advances the
         * queue.
         */
        fun finish() {
            Log.w("TriggerQueueManger", "finishTrigger() called $this")
            if (!completed) {
                completed = true
                manager.onTriggerFinished()
            }
        }
    }

    private val triggerQueue = ConcurrentLinkedQueue<Trigger>()
    private var emptyListener: QueueEmptyListener? = null
    private var currentTrigger: Trigger? = null

    @Synchronized
    fun onTriggerFinished() {
        currentTrigger = null
        if (triggerQueue.size == 0) {
            emptyListener?.onQueueEmpty()
        } else {
            runNextTrigger()
        }
    }

    /**
     * The Runnable hands the trigger itself to the callback, so the callback can call finish() on
     * it when its work is done.
     */
    fun createTrigger(callback: TriggerCallback, tag: String): Trigger {
        val trigger = Trigger(this, tag)
        trigger.action = Runnable {
            callback.execute(trigger)
        }
        return trigger
    }

    @Synchronized
    private fun runNextTrigger() {
        // While a trigger is current, a newly offered trigger just waits in the queue.
        if (currentTrigger == null) {
            val trigger: Trigger? = pollTrigger()
            if (trigger != null) {
                currentTrigger = trigger
                Log.d(tag, "executingDialogTrigger() called $currentTrigger")
                trigger.action?.run()
            }
        }
    }

    @Synchronized
    private fun pollTrigger(): Trigger? {
        return triggerQueue.poll()
    }

    @Synchronized
    fun offerTrigger(trigger: Trigger) {
        Log.d(tag, "offerTrigger() called with: dialogTask = $trigger")
        triggerQueue.offer(trigger)
        runNextTrigger()
    }
}
