package com.evnedor.wxhn.newslist.compose

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.TestSupport
import java.time.Duration

/** What the news-list tests read and do on the screen of one activity. */
object NewsListScreen {
    /** Composing the first list of a test run takes long on this host. */
    private const val LONG = 60_000L

    /** The texts of the views on screen, the card views inside the Compose lists among them. */
    fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    /**
     * A frame of the screen: the window is drawn (Compose measures what changed when it draws;
     * this host draws no frames of its own).
     */
    fun drawFrame(activity: Activity) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** Waits, frame by frame, until [condition] holds. */
    fun waitFor(activity: Activity, condition: () -> Boolean) = TestSupport.waitFor(LONG) {
        drawFrame(activity)
        condition()
    }

    /**
     * Closes the activity. Compose's main-thread dispatcher outlives the test: the frame it has
     * scheduled must run before the host empties the main looper, or the next test's windows get
     * no frames.
     */
    fun close(controller: ActivityController<*>) {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
