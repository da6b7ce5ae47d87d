/*
 * Checks read marks against the unread counts that MessageTypeListModel reports through
 * unreadCounts(). The server is restarted for each test, so the second test again finds type "4"
 * at 4 even though the first test marked it. mark() builds an UpdateMessageTypeReadStatusModel
 * with a ModelRecorder, lets the caller start one call, and waits for the answer before the counts
 * are read again.
 */
package cn.com.elrotor.mobile.xhnmessage

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.xhnmessage.home.utils.UpdateMessageTypeReadStatusModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport
import cn.com.elrotor.mobile.xiangwen.utils.UpdateMessageTypeReadStatusModel as TagReadStatusModel

/** Message types with their unread counts, and the read marks that change them. */
@RunWith(RobolectricTestRunner::class)
class MessageReadStatusTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestSupport.startStubServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun mark(action: (UpdateMessageTypeReadStatusModel) -> Unit) {
        val recorder = ModelRecorder<BaseBean>()
        action(UpdateMessageTypeReadStatusModel(recorder))
        // awaitResult throws when the mark reports a failure, so a failed mark stops the test here
        // rather than at the count check.
        recorder.awaitResult()
    }

    @Test
    fun markingATypeReadEmptiesItsUnreadCountInTheTypeList() {
        // Marking "4" read changes only that entry, from 4 to 0; types "3" and "5" stay at 2.
        assertEquals(mapOf("1" to 0, "2" to 0, "3" to 2, "4" to 4, "5" to 2), unreadCounts())
        mark { it.markTypeIdRead("4") }
        assertEquals(mapOf("1" to 0, "2" to 0, "3" to 2, "4" to 0, "5" to 2), unreadCounts())
    }

    @Test
    fun byMessageTypeByTagAndAll() {
        mark { it.markMessageTypeRead("5") }
        assertEquals(0, unreadCounts()["5"])

        // the complaints module marks one tag's messages read
        val recorder = ModelRecorder<BaseBean>()
        // Marking tag "31" read takes type "3" from 2 to 1 and leaves type "4" at 4.
        TagReadStatusModel(recorder).updateTagType("31")
        recorder.awaitResult()
        assertEquals(mapOf("1" to 0, "2" to 0, "3" to 1, "4" to 4, "5" to 0), unreadCounts())

        mark { it.markAllRead() }
        // Every count has to be 0, so the set of values collapses to {0}.
        assertEquals(setOf(0), unreadCounts().values.toSet())
    }
}
