/*
 * A polling helper that advances Robolectric's paused main looper in small steps while background
 * threads deliver replies in real time.
 */
package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Runs the paused main looper, [idleMs] of its clock every [sleepMs] of real time (replies from the backend
 * arrive on other threads meanwhile), until [cond] holds or [seconds] of real time pass; returns whether it holds.
 */
fun idleUntil(seconds: Int = 10, sleepMs: Long = 50, idleMs: Long = 100, cond: () -> Boolean): Boolean {
    // The deadline is fixed once, and seconds * 1000L is computed as a Long.
    val end = System.currentTimeMillis() + seconds * 1000L
    // The condition is checked before any sleep, so one that already holds returns true without
    // running the looper.
    while (!cond()) {
        if (System.currentTimeMillis() >= end) return false
        Thread.sleep(sleepMs)
        // Each round moves the looper clock 100 ms for 50 ms of sleep. The default 10 seconds give
        // about 200 rounds, or about 20 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(idleMs, TimeUnit.MILLISECONDS)
    }
    return true
}
