/*
 * Checks that getXhnVideoChannel reports the channel list through onSuccess while the stub server
 * answers. It then checks that the same list comes through onFailure once the server is
 * unreachable. Recorder flattens each reported package into "classid title type" strings, so the
 * two results compare as plain lists. The same model instance is used for both calls, and the
 * offline call's result matches the channels the online call received.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.xhnmedia.video.bean.XhnCloudVideoChannelPackage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSupport

/** The video channels: from the server and kept; from the local database when the server fails. */
@RunWith(RobolectricTestRunner::class)
class VideoModelTest {
    private class Recorder : BaseCallbackInterface<XhnCloudVideoChannelPackage> {
        val successes = mutableListOf<List<String>>()
        val failures = mutableListOf<List<String>>()

        override fun onSuccess(data: XhnCloudVideoChannelPackage) {
            successes += data.list.map { it.classid + " " + it.title + " " + it.type }
        }

        override fun onFailure(data: XhnCloudVideoChannelPackage) {
            failures += data.list.map { it.classid + " " + it.title + " " + it.type }
        }

        override fun onFinish() {
        }
    }

    @Test
    fun channelsComeFromTheServerThenFromTheDatabaseWhenItFails() {
        val server = TestSupport.startStubServer()
        val model = VideoModel(ApplicationProvider.getApplicationContext())
        val online = Recorder()
        model.getXhnVideoChannel(online)
        TestSupport.waitFor { online.successes.isNotEmpty() }
        val channels = listOf("301 推荐 1", "302 新闻 1", "303 直播 2")
        assertEquals(channels, online.successes[0])
        server.stop()

        // Points the API at a loopback port where the request is expected to fail, which sends the
        // model down its failure path.
        BaseNetworkApi.host = "http://127.0.0.1:1/"
        val offline = Recorder()
        model.getXhnVideoChannel(offline)
        TestSupport.waitFor { offline.failures.isNotEmpty() }
        // The failure path still carries data: the same three channels the server gave.
        assertEquals(channels, offline.failures[0])
    }
}
