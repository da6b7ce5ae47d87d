/*
 * Shows MessageNotifyDialog from JSON payloads on a plain Robolectric Activity and inspects it
 * through AppScreen texts, ShadowDialog and the application's started-activity queue. payload()
 * builds JSON with a jump_url, a message_type_id inserted as given, optional extra fields, and an
 * app_param holding an avatar and a username. Every show is followed by idling the main looper
 * before anything is read.
 */
package cn.com.elrotor.mobile.xhnmessage

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.wxhn.AppScreen
import cn.com.elrotor.mobile.xhnmessage.dialog.MessageNotifyDialog
import com.voc.xhn.social_sdk_library.WebStandInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The new-message popup: who, what, closing it, and a tap opening the message's web page. */
@RunWith(RobolectricTestRunner::class)
class MessageNotifyDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * typeId is inserted raw, so "\"1\"" becomes a JSON string and 3 becomes a JSON number. extra
     * is placed just before app_param, so it has to end with a comma.
     */
    private fun payload(typeId: Any, extra: String = "") =
        """{"jump_url":"https://example.invalid/m/7","message_type_id":$typeId,$extra
            "app_param":{"avatar":"https://example.invalid/a.png","username":"小李"}}"""

    @Test
    fun showsWhoCommentedAndClosesOnTheCloseButton() {
        MessageNotifyDialog.showFromJson(activity, payload("\"1\""))
        ShadowLooper.idleMainLooper()
        assertTrue(AppScreen.texts().containsAll(listOf("小李", "评论了你")))

        val dialog = ShadowDialog.getLatestDialog()
        // The !! fails the test if the dialog has no ivClose view.
        dialog.findViewById<android.view.View>(R.id.ivClose)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertFalse(AppScreen.texts().contains("小李"))
    }

    @Test
    fun aComplaintReplyOpensTheWebPageWithItsTag() {
        // Here the type id is the bare number 3, so the dialog is also shown with a numeric
        // message_type_id, not only a quoted one.
        MessageNotifyDialog.showFromJson(activity, payload(3, "\"tag_type_id\":\"31\","))
        ShadowLooper.idleMainLooper()
        assertTrue(AppScreen.texts().contains("回复了你的投诉"))

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.contentView)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The started intent has to name WebStandInActivity and carry jump_url as "url" and
        // tag_type_id as "messageTagId"; the dialog must also have closed.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(WebStandInActivity::class.java.name, opened.component!!.className)
        assertEquals("https://example.invalid/m/7", opened.getStringExtra("url"))
        assertEquals("31", opened.getStringExtra("messageTagId"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPayloadWithoutTheSenderShowsNothing() {
        // The first payload has no app_param at all, and the second has an empty username; neither
        // of them may produce a dialog.
        MessageNotifyDialog.showFromJson(activity, """{"jump_url":"https://example.invalid/m/7","message_type_id":"1"}""")
        MessageNotifyDialog.showFromJson(activity, payload("\"1\"").replace("小李", ""))
        ShadowLooper.idleMainLooper()
        // A null latest dialog means no dialog was shown during this test.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
