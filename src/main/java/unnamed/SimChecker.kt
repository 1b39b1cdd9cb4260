/*
 * Reports SIM readiness as an Int flag for callers that expect 1 or 0.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

object SimChecker {
    /** 1 when a ready SIM card is in the phone, else 0. */
    fun getSimState(context: Context?): Int {
        // A null context or a missing telephony service gives 0.
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 0
        return if (tm.simState == TelephonyManager.SIM_STATE_READY) 1 else 0
    }
}
