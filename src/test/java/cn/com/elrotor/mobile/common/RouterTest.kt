package cn.com.elrotor.mobile.common

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The router the modules reach each other through. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {
    @Test
    fun theAppHasInitialisedTheRouterByTheTimeItRuns() {
        // getInstance() throws until the application has called ARouter.init
        assertEquals("/user/activityxhn", ARouter.getInstance().build("/user/activityxhn").path)
    }
}
