/*
 * Exercises views and helpers outside payment: the hidden test menu, the trigger queue, the chat
 * input, toasts, the `<myfont>` tag handler, the new-user welfare popup and the bottom navigation.
 * Views are found by their visible text with the recursive find. Started activities are read as
 * intents through started() and built by hand with Robolectric, which does not start them itself.
 */
package vip

import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brivalio.v.show.R
import com.brivalio.v.show.plays.dialog.ChatInputDialog
import com.brivalio.v.show.test.TestFragment
import com.brivalio.v.show.ui.dialog.ExitToRetainDialog
import com.brivalio.v.show.ui.dialog.NewPeopleWelfareDialog
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchFragment
import com.brivalio.v.show.ui.util.HtmlFontTagHandler
import com.brivalio.v.show.ui.util.ToastDramaHelper
import com.brivalio.v.show.ui.util.TriggerQueueManager
import com.brivalio.v.show.ui.view.QuickTouchView
import com.brivalio.v.utils.VideoShowUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SplashPrefs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    /**
     * Matches the exact text.
     */
    private fun find(root: View, text: String): View? = find(root) { it == text }

    /**
     * Depth-first search that returns the first TextView, or subclass such as a Button or
     * EditText, whose text matches, or null if none does. It searches only the given tree, so a
     * dialog's views need its own decor view, as from Vip.popup().
     */
    private fun find(root: View, match: (String) -> Boolean): View? = when {
        root is TextView && match(root.text.toString()) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /**
     * Robolectric removes the intent it returns, so each call gives the next started activity, or
     * null when none is left.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Ten quick taps open the test menu, whose entries open what they name. */
    @Test
    fun quickTapsOpenTestMenu() {
        val main = Vip.main()
        val touch = QuickTouchView(main)
        // The view must be attached with a real size for the touches at (5, 5) to land on it.
        main.findViewById<ViewGroup>(android.R.id.content).addView(touch, 100, 100)
        // Ten down/up pairs at the current uptime, with nothing between them, count as quick taps.
        repeat(10) {
            val t = SystemClock.uptimeMillis()
            touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
        val intent = started()
        // The menu is a BaseReplaceFragmentActivity told by the "fragment_class" extra which
        // fragment to host.
        assertEquals(TestFragment::class.java.name, intent.getStringExtra("fragment_class"))
        val menu = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        Vip.idleUntil(1) { false }
        val root = menu.window.decorView
        find(root, "短剧配置")!!.performClick()
        assertTrue(Vip.idleUntil { find(Vip.popup(), "短剧相关配置") != null })
        // The config popup must show the raw config text, including the quoted "open_vip_video_h5"
        // key.
        assertTrue(find(Vip.popup()) { "\"open_vip_video_h5\"" in it } != null)
        val debug = VideoShowUtil.isEnabled()
        find(root, "切换调试模式")!!.performClick()
        // The toast shows the new, flipped state. The old state is restored afterwards so later
        // tests keep the same debug setting.
        assertEquals("调试：${!debug}", Vip.toast())
        VideoShowUtil.setEnabled(debug)
        find(root, "短剧搜索")!!.performClick()
        // Each entry starts its own activity, so started() here reads the intent this click
        // produced.
        assertEquals(DPDramaSearchFragment::class.java.name, started().getStringExtra("fragment_class"))
        find(root, "合规测试")!!.performClick()
        // The compliance page is another started activity, built the same way as the menu.
        val compliance = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started()).setup().get().window.decorView
        Vip.idleUntil(1) { false }
        find(compliance, "退出挽留弹窗")!!.performClick()
        assertTrue(Vip.idleUntil { find(Vip.popup(), "10分钟广告特权") != null })
        find(compliance, "规则确认弹窗2")!!.performClick()
        assertTrue(Vip.idleUntil { find(Vip.popup(), "title") != null })
    }

    /** The popup queue shows one exit-retention confirm at a time; confirming finishes it and starts the next. */
    @Test
    fun popupQueueShowsOneAtATime() {
        val main = Vip.main()
        // Both triggers are offered at once. Each one shows an exit-retention confirm whose
        // callback records the title and calls trigger.finish(), which lets the queue run the next
        // trigger.
        val queue = TriggerQueueManager()
        val confirmed = ArrayList<String>()
        listOf("第一", "第二").forEach { title ->
            queue.offerTrigger(queue.createTrigger(object : TriggerQueueManager.TriggerCallback {
                override fun execute(trigger: TriggerQueueManager.Trigger) {
                    ExitToRetainDialog(main, title) { confirmed.add(title); trigger.finish() }.show()
                }
            }, title))
        }
        Vip.idleUntil(1) { false }
        // After idling, only the first trigger has run, so the latest dialog is the first one.
        assertEquals("第一", Vip.popup().findViewById<TextView>(R.id.tv_title).text.toString())
        Vip.popup().findViewById<View>(R.id.tv_confirm).performClick()
        Vip.idleUntil(1) { false }
        assertEquals(listOf("第一"), confirmed)
        // finish() on the first trigger made the queue show the second dialog.
        assertEquals("第二", Vip.popup().findViewById<TextView>(R.id.tv_title).text.toString())
        Vip.popup().findViewById<View>(R.id.tv_confirm).performClick()
        // No idling is needed here: the confirm callback runs within the click.
        assertEquals(listOf("第一", "第二"), confirmed)
        // No third dialog follows once the queue is empty.
        assertTrue(Vip.dialog().let { !it.isShowing })
    }

    /** The chat input sends non-empty text, asks for some otherwise; the drama toast; `<myfont>` styling. */
    @Test
    fun chatInputToastAndFontTags() {
        val main = Vip.main()
        val sent = ArrayList<String>()
        val chat = ChatInputDialog()
        chat.setListener { sent.add(it) }
        chat.show(main.supportFragmentManager, "chat")
        Vip.idleUntil(1) { false }
        val send = chat.dialog!!.findViewById<TextView>(R.id.tv_send)
        // An empty send only prompts with a toast and sends nothing.
        send.performClick()
        assertEquals("说点什么吧～～", Vip.toast())
        chat.dialog!!.findViewById<EditText>(R.id.et_send).setText("好看")
        send.performClick()
        Vip.idleUntil(1) { false }
        assertEquals(listOf("好看"), sent)
        // A successful send also dismisses the dialog fragment.
        assertFalse(chat.isAdded)

        ToastDramaHelper.showToast("解锁成功")
        // Vip.toast() reads this helper's toast whether it uses plain text or its own view.
        assertEquals("解锁成功", Vip.toast())

        // Html.fromHtml passes the unknown `<myfont>` tag to HtmlFontTagHandler. The color becomes
        // one ForegroundColorSpan over just the tag's text, with full alpha added to #FF0000, and
        // the px size becomes one AbsoluteSizeSpan.
        val styled = Html.fromHtml("会员<myfont size='20px' color='#FF0000'>特价</myfont>", null, HtmlFontTagHandler(main)) as Spanned
        val color = styled.getSpans(0, styled.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFFF0000.toInt(), color.foregroundColor)
        assertEquals("特价", styled.substring(styled.getSpanStart(color), styled.getSpanEnd(color)))
        assertEquals(1, styled.getSpans(0, styled.length, AbsoluteSizeSpan::class.java).size)
        // A size in another unit converts too, keeping its color.
        val sp = Html.fromHtml("<myfont size='18sp' color='#00FF00'>限时</myfont>", null, HtmlFontTagHandler(main)) as Spanned
        assertEquals(0xFF00FF00.toInt(), sp.getSpans(0, sp.length, ForegroundColorSpan::class.java).single().foregroundColor)
    }

    /** The new-user welfare popup counts down and claims by itself; its carousel shows the backend's dramas. */
    @Test
    fun newUserWelfareAutoClaims() {
        val main = Vip.main()
        val codes = ArrayList<Int>()
        // The 3 shows up as the countdown's seconds in the label, and the callback collects each
        // code the dialog reports.
        val welfare = NewPeopleWelfareDialog(main, 2, 3) { codes.add(it) }
        XPopup.Builder(main).asCustom(welfare).show()
        assertTrue(Vip.idleUntil { welfare.adapter.itemCount > 0 })
        assertEquals("3S后自动领取", welfare.tvAutoGet.text.toString())
        // Showing the popup sets this preference.
        assertTrue(SplashPrefs.getBoolean("KEY_NEW_USER_RED"))
        // Advancing the main looper four seconds takes the clock past the three-second countdown,
        // so the popup claims by itself.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        // The claim reports 2 and then 1, and the countdown label is hidden.
        assertEquals(listOf(2, 1), codes)
        assertEquals(View.GONE, welfare.tvAutoGet.visibility)
    }

    /** The bottom navigation takes up to ten tabs (five from the backend here), each with the app's own item layout. */
    @Test
    fun bottomNavigationTakesTenTabs() {
        val main = Vip.main()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(listOf("首页", "剧场", "刷剧", "福利", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // The stock Material BottomNavigationView rejects menus of more than five items. Adding
        // five more, with fresh ids at orders 5 to 9, shows the app lifts that limit.
        repeat(5) { nav.menu.add(0, View.generateViewId(), 5 + it, "T$it") }
        Vip.idleUntil(1) { false }
        // The first child is the menu view that holds one item view per tab. After layout each of
        // the ten must have a positive width.
        val items = nav.getChildAt(0) as ViewGroup
        assertEquals(10, items.childCount)
        assertTrue((0 until 10).all { items.getChildAt(it).width > 0 })
    }
}
