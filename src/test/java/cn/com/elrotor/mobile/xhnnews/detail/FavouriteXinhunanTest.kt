/*
 * Calls NewsDetailApi's favourite calls for news "5001" with one shared callback, which adds each
 * answer to successes or failures. Every test signs in through SignIn.asUser first. stored()
 * issues a check and returns the data field of the newest success, so each state is read back from
 * the server. Successes accumulate over a whole test, which is why the waits compare against
 * running totals.
 */
package cn.com.elrotor.mobile.xhnnews.detail

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.SignIn
import testsupport.TestSupport
import java.util.Collections

/** Favourites of the signed-in user (Xinhunan variant): set, checked and unset on the server, failures as failures. */
@RunWith(RobolectricTestRunner::class)
class FavouriteXinhunanTest {
    private lateinit var server: StubServer
    /**
     * Synchronized lists are used because the test thread reads them while the callback adds to
     * them.
     */
    private val successes = Collections.synchronizedList(mutableListOf<BaseBean?>())
    private val failures = Collections.synchronizedList(mutableListOf<BaseBean?>())
    private val callback = object : BaseCallbackInterface<BaseBean?> {
        override fun onSuccess(t: BaseBean?) { successes += t }
        override fun onFailure(t: BaseBean?) { failures += t }
    }

    @Before
    fun start() {
        server = TestSupport.startStubServer()
        SignIn.asUser("7", "token-7")
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun stored(): Int {
        // Taking the size before the call lets the wait recognise this check's answer even when
        // earlier successes exist.
        val before = successes.size
        NewsDetailApi.checkShoucang("5001", "/news/5001.html", "长沙地铁六号线全线通车", callback)
        TestSupport.waitFor(30_000) { successes.size > before }
        // The cast expects the check to answer with an XhnFavBaseBean; its data is 0 before the
        // favourite is set and 1 after.
        return (successes.last() as XhnFavBaseBean).data
    }

    @Test
    fun aFavouriteIsSetCheckedAndUnset() {
        assertEquals(0, stored())
        NewsDetailApi.setShoucang("5001", "/news/5001.html", "长沙地铁六号线全线通车", callback)
        // After the first check and the set, there are 2 successes.
        TestSupport.waitFor { successes.size == 2 }
        assertEquals(1, stored())
        // another user's favourites are their own
        SignIn.asUser("8", "token-8")
        assertEquals(0, stored())
        SignIn.asUser("7", "token-7")
        NewsDetailApi.unSetShoucang("5001", "/news/5001.html", "长沙地铁六号线全线通车", callback)
        // The 5 successes are: check, set, check, check as user "8", unset.
        TestSupport.waitFor { successes.size == 5 }
        assertEquals(0, stored())
        assertTrue(failures.isEmpty())
    }

    @Test
    fun aFailedCheckIsReportedAsAFailure() {
        // Requests are pointed at port 1 on the loopback address, where nothing in this test
        // listens, so the check has to end in onFailure.
        BaseNetworkApi.host = "http://127.0.0.1:1/"
        NewsDetailApi.checkShoucang("5001", "/news/5001.html", "长沙地铁六号线全线通车", callback)
        TestSupport.waitFor(30_000) { failures.isNotEmpty() }
        assertTrue(successes.isEmpty())
        // The failure bean has to carry a non-empty message; the !! fails the test if the bean or
        // its message is null.
        assertTrue(failures[0]!!.message!!.isNotEmpty())
    }
}
