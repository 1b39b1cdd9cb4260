/*
 * Checks the generated data binding code under Robolectric, against an activity built once the
 * test backend runs and the config is loaded. One test reads every layout from the mapper's lookup
 * table. It inflates each layout, binds it and checks that the binding class matches the tag. The
 * other two tests check one generated binding each: that the quiz binding's fields hold the
 * expected ids, and that clicks on the unlock dialog reach the listener set on its binding.
 */
package binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brivalio.v.show.DataBinderMapperImpl
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogNewDramaUnlockBinding
import com.brivalio.v.show.databinding.ToolFragmentQuizBinding
import com.brivalio.v.show.ui.dialog.NewDramaUnlockDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * Built lazily, so only the first test that touches it starts the backend and loads the
     * config. The check throws if loadConfig returns null, so a test never inflates views without
     * a config.
     */
    private val activity by lazy {
        testing.Backend.start()
        // The app's views read the config, which the splash has always loaded before them.
        check(testing.loadConfig(sleepMs = 20, idleMs = 50) != null) { "timed out" }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun everyMappedLayoutInflatesAndBindsToItsImpl() {
        val mapper = DataBinderMapperImpl()
        // The layout table is read by reflection from the generated lookup class's static sKeys
        // field, which maps each layout tag to its layout id. A null receiver works because the
        // field is static.
        @Suppress("UNCHECKED_CAST")
        val layouts = Class.forName(DataBinderMapperImpl::class.java.name + "\$InnerLayoutIdLookup")
            .getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>
        // Pinning the count at 88 makes the test fail when a layout is added to or dropped from
        // the generated table.
        assertEquals(88, layouts.size)
        // Failures are gathered instead of thrown, so one run reports every broken layout rather
        // than stopping at the first.
        val failures = ArrayList<String>()
        for ((tag, layout) in layouts) {
            try {
                // The parent is passed only for layout params and is not attached (false), so the
                // inflated root stays detached.
                val root = LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false)
                assertEquals(tag, root.tag)
                assertEquals(layout, mapper.getLayoutId(tag))
                // The root tag must match before binding, because DataBindingUtil.bind picks the
                // binding class from that tag through the mapper.
                val binding = DataBindingUtil.bind<ViewDataBinding>(root)!!
                binding.executePendingBindings()
                // Derives the expected class name from the tag, e.g.
                // "layout/dialog_new_drama_unlock_0" loses its prefix and "_0" suffix, splits on
                // "_" into dialog, new, drama, unlock, and capitalises and joins to
                // "DialogNewDramaUnlock".
                val name = tag.removePrefix("layout/").removeSuffix("_0").split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
                assertEquals(name + "BindingImpl", binding.javaClass.simpleName)
                // The same binding object must come back from the root, which shows that bind
                // stored itself on the view.
                assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            } catch (e: Throwable) {
                // Walks the cause chain to its last element, so the report shows the root cause
                // instead of a wrapping exception.
                failures.add("$tag: " + generateSequence(e) { it.cause }.last())
            }
        }
        // Comparing against an empty string makes a failure print every collected "tag: cause"
        // line in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun quizBindingHandsOutItsViews() {
        val binding = ToolFragmentQuizBinding.inflate(LayoutInflater.from(activity))
        // The binding's field names differ from the view ids (dttxView for dttx, redPaperView0 for
        // reward_fb, hbLayout for fl_anim), so these asserts pin which view each field holds.
        assertEquals(R.id.dttx, binding.dttxView.id)
        assertEquals(R.id.reward_fb, binding.redPaperView0.id)
        assertEquals(R.id.fl_anim, binding.hbLayout.id)
    }

    @Test
    fun boundClickRunsItsHandlerThroughTheAspect() {
        val binding = DataBindingUtil.inflate<DialogNewDramaUnlockBinding>(LayoutInflater.from(activity), R.layout.dialog_new_drama_unlock, null, false)
        val clicks = ArrayList<String>()
        binding.setListener(object : NewDramaUnlockDialog.DramaUnlockListener {
            override fun onCloseClick() { clicks.add("close") }
            override fun onWatchNowClick() { clicks.add("watch") }
            override fun onPassClick() { clicks.add("pass") }
            override fun onUnlockNowClick() { clicks.add("unlock") }
            override fun onActivateMembershipClick() { clicks.add("member") }
        })
        // The listener only reaches the views' click handlers once the pending bindings run, so
        // the clicks below would record nothing without this call.
        binding.executePendingBindings()
        // The unlock-now handler has no view clicked here, so "unlock" must not show up in the
        // list.
        for (v in listOf(binding.ivClose, binding.layoutWatchNow, binding.layoutPassNumber, binding.layoutActivateMembership)) v.performClick()
        // The handlers append synchronously, so the list order must equal the click order.
        assertEquals(listOf("close", "watch", "pass", "member"), clicks)
    }
}
