/*
 * Plain event objects passed between pages. Each one carries only the values it was built with. A
 * few events also carry a one-way flag (consumed, handled) that a receiver sets so later receivers
 * can tell the event was already acted on. Once set, no method clears it.
 */
package com.garrilix.common.event

/** A page has finished; name tells which. */
class ActivityFinishEvent(val name: String)

/** The app went to the background (0) or came to the foreground (1). */
class AppVisibilityEvent(val visibility: Int)

class CloseLoginEvent(val closed: Boolean)

class LoginSuccessEvent(val success: Boolean, val position: String)

/** A rewarded video finished: type is the ad's position, value the reward it reported. */
class DpRewardEvent(val type: Int, val position: Int, val adEcpm: String, val value: String)

/** A rewarded video finished for task position id, with the ad's type. */
class RewardEvent(val type: Int, val id: Int)

/**
 * Keeps the value private; Java and Kotlin callers both read it through isExit.
 */
class ExitAppEvent(private val exit: Boolean) {
    fun isExit(): Boolean = exit
}

class ExitAppRedEvent

class UpdateSecretEvent

class GoldChangeEvent(val added: Boolean, val gold: Int)

class RefreshGoldEvent

class SourceRewardEvent(val sourceId: String, val closed: Boolean)

class DialogCloseEvent(val tag: String, val payload: Any?)

class MemberChangeEvent(val isMember: Int)

class MemberStatusEvent(val isMember: Int)

/** Paid in a web page: the member type bought and the drama it was bought on. */
class PaySuccessEvent(val vipType: Int, val dramaId: String) : VipPaySuccessEvent(dramaId, vipType)

/** A rewarded-video task finished at a TaskRewardPosition. */
class TaskDoneEvent(@JvmField val position: Int) {
    /**
     * Java callers get both the public field and this getter; both return the same value.
     */
    fun getPosition(): Int = position
}

class VipPayEvent(val payType: Int) {
    /**
     * Starts false and can only be set to true, through consume.
     */
    var consumed = false
        private set

    fun consume() {
        consumed = true
    }
}

/** A VIP purchase succeeded: type is the member type, id the drama it unlocks (single purchase). */
open class VipPaySuccessEvent(val id: String, val type: Int) {
    var handled = false
        private set

    /**
     * Despite its name, this returns the member type, not a yes/no state.
     */
    fun isMember(): Int = type
    fun handle() {
        handled = true
    }
}

class VipStateChangeEvent(private val memberState: Int) {
    var handled = false
        private set

    fun getMemberState(): Int = memberState
    fun markHandled() {
        handled = true
    }
}
