/*
 * Follows the app config from its first fetch through storage, bus announcements and the tab bar,
 * then a fresh fetch when the activity comes back to the front. Events subscribes on RxBus and
 * records one label per event type, so the test can wait for both. serverWithTwoTabs starts a
 * second stub server whose config file is an edited copy of the stub data, passed in through the
 * stub.data property for the start call only. The test points BaseNetworkApi.host at one server
 * and then the other, and takes the last activity through stop and restart to set off each fetch.
 */
package cn.com.elrotor.mobile.wxhn.splash

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestSupport
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @get:Rule
    val app = SplashRule()

    class Events {
        val seen = mutableListOf<String>()

        @Subscribe
        fun onConfig(event: AppConfigFinishEvent) {
            seen += "config"
        }

        @Subscribe
        fun onHuodong(event: HuodongEvent) {
            seen += "huodong"
        }
    }

    /** A stub server whose app config has the tabs "首页" and "政务" only. */
    private fun serverWithTwoTabs(): StubServer {
        // The edited copy goes to a new temp directory, so the stub data on disk stays unchanged.
        val dir = Files.createTempDirectory("appconfig").toFile()
        val data = JsonParser.parseString(File("stubs/stubserver/data/appconfig.json").readText()).asJsonObject
        val config = data.getAsJsonObject("collections").getAsJsonArray("appconfig")[0].asJsonObject
        val tabs = config.getAsJsonArray("tabs")
        // The second tab is renamed, then indices 3 and 2 are removed in that order so the second
        // index does not shift. Tabs [a,b,c,d] become [a,b,c] and then [a,b].
        tabs[1].asJsonObject.addProperty("title", "政务")
        tabs.remove(3)
        tabs.remove(2)
        File(dir, "appconfig.json").writeText(data.toString())
        // Cleared in finally, so servers started later read the default data again. Port 0 asks
        // for any free port.
        System.setProperty("stub.data", dir.path)
        try {
            return StubServer.start(0)
        } finally {
            System.clearProperty("stub.data")
        }
    }

    /**
     * Works on the most recent controller, the activity currently on screen.
     */
    private fun backgroundAndBack() {
        val controller = app.controllers.last()
        controller.pause().stop()
        controller.restart().resume()
    }

    @Test
    fun configIsFetchedStoredAnnouncedAndFetchedAgainOnReturningToTheFront() {
        // a fresh start of the config: nothing stored, nothing loaded yet
        AppConfigInstance::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val events = Events()
        RxBus.getInstance().register(events)
        val twoTabs = serverWithTwoTabs()
        try {
            // Reading sharedInstance after the reset gives a new instance, whose load the two
            // events announce.
            val config = AppConfigInstance.sharedInstance!!
            TestSupport.waitFor { events.seen.containsAll(listOf("config", "huodong")) }
            // The first server's config has four tabs with ids 1 to 4.
            assertEquals(listOf("1", "2", "3", "4"), config.appConfigData!!.tabs!!.map { it.id })
            assertEquals(12, BaseApplication.orgId)
            assertTrue(SharedPreferencesTools.getCommonDataString("huodong", "").contains("春节活动"))
            TestSupport.waitFor { SharedPreferencesTools.getNetworkApiDataString("pref_key_xhn_cloud_app_config")?.contains("视频") == true }
            app.seenBefore()
            app.launch()
            // After launch, the tab bar shows all four titles from the first config.
            assertTrue(Compose.texts().containsAll(listOf("首页", "服务", "视频", "我的")))
            // the server's config changes; coming back to the front fetches it and rebuilds the tabs
            BaseNetworkApi.host = twoTabs.url()
            backgroundAndBack()
            TestSupport.waitFor { Compose.texts().contains("政务") }
            // Only tab titles are kept, so other texts on screen do not affect the comparison.
            assertEquals(listOf("首页", "政务"), Compose.texts().filter { it in listOf("首页", "服务", "政务", "视频", "我的") })
            // and back to the first config, which the rest of the run expects
            BaseNetworkApi.host = app.server.url()
            backgroundAndBack()
            // Waits until the tab bar from the first config is rebuilt before the finally block
            // runs.
            TestSupport.waitFor { Compose.texts().contains("我的") }
        } finally {
            // In finally, so a failed wait still drops the subscriber and stops the second server.
            RxBus.getInstance().unregister(events)
            twoTabs.stop()
        }
    }
}
