/*
 * Launches the app from its launcher intent and follows the chain of activities it opens. The
 * companion's run and save also serve other tests, such as the rewards test, which reaches the
 * main screen through run.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.garrilix.common.app.App
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): runs the app the way Android would. It starts the backend stand-in on
 * 127.0.0.1, resolves the launcher activity from the manifest, starts it with the real Application and
 * follows each activity it starts while the main looper runs, then prints the activity in front and saves
 * a PNG of the screen to target/screen.png. `-Dagreed=true` starts as a new user who has accepted the
 * agreement (the splash then opens the login page); `-Dreturning=true` as one who has also passed the login page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Started before any activity, so the app's first requests have a server to reach.
        testing.Backend.start()
        val app = RuntimeEnvironment.getApplication() as App
        val returning = System.getProperty("returning") == "true"
        if (returning || System.getProperty("agreed") == "true") unnamed.SplashPrefs.putBoolean("KEY_SHOW_GUIDE", false)
        if (returning) unnamed.SplashPrefs.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        // Gives the splash and whatever it opens 20 s of looper time.
        val front = run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, 20)
        println("Front activity: " + front.javaClass.name)
        save(front, File("target/screen.png"))
    }

    companion object {
        /** Starts [launch] and every activity it hands over to, for up to [seconds]; returns the one in front. */
        fun run(launch: Intent, seconds: Int): Activity {
            val app = RuntimeEnvironment.getApplication() as App
            var controller: ActivityController<out Activity> = start(launch)
            val looper = shadowOf(Looper.getMainLooper())
            // seconds × 10 rounds of 100 ms looper time each, so 8 gives 80 rounds and 8 s; the 50
            // ms real sleep lets background threads catch up.
            repeat(seconds * 10) {
                Thread.sleep(50)
                looper.idleFor(100, TimeUnit.MILLISECONDS)
                val next = shadowOf(app).nextStartedActivity
                // Intents without a component are taken off the queue and dropped. Each explicit
                // intent replaces the controller, and earlier activities are left as they are.
                if (next != null && next.component != null) controller = start(next)
            }
            // The last activity started, or the launched one if it started none.
            return controller.get()
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): ActivityController<out Activity> {
            // Unchecked cast: the component is taken to name an activity class.
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            return Robolectric.buildActivity(cls, intent).setup()
        }

        fun save(activity: Activity, file: File) {
            val view = activity.window.decorView
            // Each side is at least 1, because createBitmap rejects a zero width or height, as a
            // window not yet laid out would give.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Creates the target directory when it is missing.
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
