package com.renbelix.messenger.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Robolectric as the app's host: runs the main looper while the app's own threads work, and
 * starts each activity that the app starts, as Android would.
 */
object AppHost {

    /** Launches the activity of [intent], then follows the app until [done] or [millis] pass. */
    fun launch(intent: Intent, millis: Long = 8000, done: (Activity) -> Boolean = { false }): Activity =
        follow(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get(), millis, done)

    fun follow(start: Activity, millis: Long = 8000, done: (Activity) -> Boolean = { false }): Activity {
        var current = start
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done(current)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(current.application).nextStartedActivity
            if (next != null && next.component != null) {
                current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                continue
            }
            Thread.sleep(50)
        }
        return current
    }

    /**
     * EventBus outlives each test's app: a post that the last test left queued on the main looper,
     * which Robolectric then clears, would keep its main-thread deliveries stalled for good. A new
     * default one starts clean.
     */
    fun freshEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)

    /** The texts that show on the screen, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
