/*
 * Checks three message lists that their models load from the server TestSupport starts, using
 * ModelRecorder to wait for each model's final result. A ResponseInterceptor.RequestCallback
 * collects each outgoing OkHttp request while it is enabled, so the first test can recompute every
 * request's hash from that request's own query parameters. The second test counts
 * MessageRefreshEvent posts on RxBus and reads the stored last system-message time. It loads the
 * list twice so that the second load finds nothing newer.
 */
package cn.com.elrotor.mobile.xhnmessage

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor
import cn.com.elrotor.mobile.xhnmessage.mycomment.CommentReplyListModel
import cn.com.elrotor.mobile.xhnmessage.mycomment.itemview.CommentReplyViewModel
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.MySupportListModel
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel
import cn.com.elrotor.mobile.xhnmessage.sysmessage.SYSMessageListModel
import cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageViewModel
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import testsupport.TestSupport
import java.security.MessageDigest

/** Replies to my comments and my likes (signed requests), and system messages. */
@RunWith(RobolectricTestRunner::class)
class MessageListsTest {
    private lateinit var server: StubServer
    /**
     * This list is read only after both awaitResult calls have returned, when both loads are done.
     */
    private val requests = mutableListOf<Request>()
    /**
     * The recorder is added to ResponseInterceptor in setup. Its enabled flag, reported through
     * isEnabled, lets the test switch it off without removing it.
     */
    private val requestRecorder = object : ResponseInterceptor.RequestCallback {
        var enabled = true
        override fun onRequest(request: Request) {
            requests += request
        }

        override fun isEnabled() = enabled
    }

    @Before
    fun start() {
        server = TestSupport.startStubServer()
        ResponseInterceptor.addRequestCallback(requestRecorder)
    }

    @After
    fun stop() {
        // After this, isEnabled answers false for this recorder, even though nothing here removes
        // it from ResponseInterceptor.
        requestRecorder.enabled = false
        server.stop()
    }

    /**
     * Returns the lower-case hex MD5 of the text's UTF-8 bytes. "%02x" gives exactly two digits
     * per byte (a byte of 10 gives "0a", a byte of -1 gives "ff"), so the 16-byte digest becomes
     * 32 characters.
     */
    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun commentRepliesAndLikesLoadWithSignedParameters() {
        val replies = ModelRecorder<List<BaseViewModel>>()
        // Nothing is called on the model after construction, so the test relies on the constructor
        // starting the load; MySupportListModel below is refreshed explicitly instead.
        CommentReplyListModel(replies)
        val reply = replies.awaitResult()!!.map { it as CommentReplyViewModel }
        // the replier's "nickname：" prefix is dropped; the answered comment gets it
        assertEquals(listOf("说得对", "同意"), reply.map { it.content })
        assertEquals("小李：路修好了", reply[0].replyContent)
        assertEquals("9001", reply[0].id)

        val likes = ModelRecorder<List<BaseViewModel>>()
        MySupportListModel(likes).refresh()
        val like = likes.awaitResult()!!.map { it as SupportViewModel }
        assertEquals(listOf("城南路完成改造", "地铁新线开工"), like.map { it.title })
        assertEquals("小李：记者", like[0].name)

        // Two requests in all means each list loaded with a single request.
        assertEquals(2, requests.size)
        for (request in requests) {
            val url = request.url
            // Each request's hash has to equal md5("comment" + deviceid + time), taken from its
            // own query. For example, deviceid "d1" and time "100" hash the text "commentd1100". A
            // missing parameter is joined in as "null".
            assertEquals(md5("comment" + url.queryParameter("deviceid") + url.queryParameter("time")), url.queryParameter("hash"))
        }
    }

    /**
     * This subscriber is registered on RxBus only for the second test, and it counts each
     * MessageRefreshEvent it receives.
     */
    class EventCounter {
        var count = 0

        @Subscribe
        fun onRefresh(event: MessageRefreshEvent) {
            count++
        }
    }

    @Test
    fun systemMessagesKeepTheNewestTimeAndPostOneRefreshForNewerOnes() {
        val counter = EventCounter()
        RxBus.getInstance().register(counter)
        try {
            val first = ModelRecorder<List<BaseViewModel>>()
            SYSMessageListModel(first)
            assertEquals(listOf("欢迎使用", "版本更新"), first.awaitResult()!!.map { (it as SYSMessageViewModel).title })
            // Idling the main looper runs everything posted to it before the event count is read.
            ShadowLooper.idleMainLooper()
            assertEquals(1, counter.count)
            // 1700000800000L is the time the first load is expected to store; the second load
            // finds nothing newer than it.
            assertEquals(1700000800000L, SharedPreferencesTools.getLastSysMessageTime())

            // nothing newer: no event
            val again = ModelRecorder<List<BaseViewModel>>()
            SYSMessageListModel(again)
            // The result is ignored; the wait only makes sure the second load has finished before
            // the count is checked again.
            again.awaitResult()
            ShadowLooper.idleMainLooper()
            assertEquals(1, counter.count)
        } finally {
            // The finally block unregisters the counter even when an assertion fails, so it does
            // not stay subscribed into later tests.
            RxBus.getInstance().unregister(counter)
        }
    }
}
