/*
 * Robolectric tests for config-driven UI: the membership protocol dialog's links and buttons in
 * each variant, the switches and styling read from the loaded config, and the per-day flags kept
 * in SplashPrefs. Each test first loads the backend's config through Steps.config().
 */
package account

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.brivalio.v.show.R
import com.brivalio.v.show.configget.ConfigGet
import com.brivalio.v.show.configget.TodayDataSaveUtil
import com.brivalio.v.show.databinding.LayoutVipProtocolBinding
import com.brivalio.v.show.ui.dialog.VipProtocolDialog
import com.brivalio.v.show.ui.dialog.VipProtocolDialog.ProtocolType
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import account.Steps.click
import account.Steps.dialog
import account.Steps.idle
import account.Steps.next
import unnamed.ShortPlayConfigHolder
import unnamed.SplashPrefs

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    /** The membership-protocol dialog in its three variants; links open the protocol pages, confirm runs the callback. */
    @Test
    fun vipProtocolDialog() {
        Steps.config()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cases = listOf(
            ProtocolType.UncheckedProtocol to listOf(ConfigGet.getVipProtocolUrl()),
            ProtocolType.AutoRenewProtocol to listOf(ConfigGet.getVipAutoRenewUrl()),
            ProtocolType.BeforeOpenProtocol to listOf(ConfigGet.getVipProtocolUrl(), ConfigGet.getVipAutoRenewUrl())
        )
        // confirmed is reset for each variant, so the later count of 1 proves close never ran the
        // callback.
        for ((type, urls) in cases) {
            var confirmed = 0
            XPopup.Builder(activity).asCustom(VipProtocolDialog(activity, type) { confirmed++ }).show()
            idle()
            val rule = dialog().findViewById<TextView>(R.id.tvRule)
            // Spans are sorted by where they start, matching the order of the expected URL list.
            val links = (rule.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).sortedBy { t.getSpanStart(it) } }
            // Each span click starts a page; next() takes its intent, whose Url extra is compared.
            assertEquals(urls, links.map { it.onClick(rule); next()!!.getStringExtra("Url") })
            click(dialog().findViewById(R.id.ivClose))
            assertFalse(dialog().isShowing)
            // A fresh dialog, since the first one was dismissed.
            XPopup.Builder(activity).asCustom(VipProtocolDialog(activity, type) { confirmed++ }).show()
            idle()
            click(dialog().findViewById(R.id.btnConfirm))
            assertEquals(1, confirmed)
            assertFalse(dialog().isShowing)
        }
    }

    /** Config switches, the VIP protocol row's style, and per-day flags that lapse with the day. */
    @Test
    fun switchesAndDailyFlags() {
        Steps.config()
        assertTrue(ConfigGet.isFuFeiOpen() && ConfigGet.isOneByOneOpen() && ConfigGet.isMemberCancelPaymentRetentionEnabled())
        assertEquals(0xFF999999.toInt(), ConfigGet.getBottomTextColorInt())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LayoutVipProtocolBinding.inflate(activity.layoutInflater)
        row.cbVip.isChecked = true
        row.cbRenew.isChecked = true
        ConfigGet.applyProtocolStyle(activity, row)
        assertEquals(0xFF999999.toInt(), row.tvVip.currentTextColor)
        // 12 sp in pixels: 12 times the scaled density.
        assertEquals(12f * activity.resources.displayMetrics.scaledDensity, row.tvRenew.textSize, 0.01f)
        assertFalse(row.cbVip.isChecked || row.cbRenew.isChecked)
        // An unparseable color string makes getBottomTextColorInt return 0xFFFFE2BC instead.
        ShortPlayConfigHolder.config.protol_info.privacy_style.bottom_protrl_text_color = "#12"
        assertEquals(0xFFFFE2BC.toInt(), ConfigGet.getBottomTextColorInt())

        val days = TodayDataSaveUtil.instance
        // Seeds a stale entry: a past date under _today_k and 5 under _today_value_k.
        SplashPrefs.putString("_today_k", "2000-01-01")
        SplashPrefs.putInt("_today_value_k", 5)
        // A date other than today hides the stored 5, so the value reads 0.
        assertFalse(days.isSavedToday("k"))
        assertEquals(0, days.getTodayValue("k"))
        days.saveTodayValue("k", 2)
        assertTrue(days.isSavedToday("k"))
        assertEquals(2, days.getTodayValue("k"))
        // The exit dialog: each kind once a day.
        listOf("KEY_EXIT_HAS_SHOW_DRAMA_RECOMMEND_DIALOG", "KEY_TODAY_UNLOCK_AD_SIZE").forEach { SplashPrefs.putString("_today_$it", "") }
        ShortPlayConfigHolder.config.short_play_config.setIs_member(0)
        // A non-member gets kind 1 once; that call records it, so the second call returns 0.
        assertEquals(1, ConfigGet.getExitDialogType())
        assertEquals(0, ConfigGet.getExitDialogType())
        // Clears the flag set above and loads the config again, as at the start.
        SplashPrefs.putString("_today_KEY_EXIT_HAS_SHOW_DRAMA_RECOMMEND_DIALOG", "")
        Steps.config()
    }
}
