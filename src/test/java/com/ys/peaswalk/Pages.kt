/*
 * A test helper over one MainActivity: it finds views in the page on top, clicks, and runs the
 * main looper so that commits, posts and timers take place.
 */
package com.ys.peaswalk

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.zm.common.Router
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the launcher activity as the host does and reaches the page on top. */
class Pages {
    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init {
        idle()
    }

    val top: Fragment get() = Router(activity).top!!

    /**
     * Looks only inside the top page's view, which throws when no page is visible.
     */
    fun <T : View> view(id: Int): T = top.requireView().findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun tab(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Lets the main looper run for that many seconds, a second at a time, as a device would. */
    fun idle(seconds: Int = 0) {
        // idle() runs what is due now; each idleFor then moves the clock one second, so a
        // one-second timer ticks once per step.
        shadowOf(Looper.getMainLooper()).idle()
        repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }
}
