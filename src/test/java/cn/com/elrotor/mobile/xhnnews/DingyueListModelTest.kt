package cn.com.elrotor.mobile.xhnnews

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestSupport

/** The news tab's columns: the server's list stored, the saved list kept when the server fails. */
@RunWith(RobolectricTestRunner::class)
class DingyueListModelTest {
    private class Recorder : NoRefreshCallbackInterface<BaseBean>() {
        val heard = mutableListOf<String>()
        override fun onNoRefresh() { heard += "noRefresh" }
        override fun onSuccess(data: BaseBean) { heard += "success" }
        override fun onFailure(data: BaseBean) { heard += "failure" }
        override fun onFinish() { heard += "finish" }
    }

    @Test
    fun serverColumnsAreStoredThenTheSavedOnesServeWhenTheServerFails() {
        val context = RuntimeEnvironment.getApplication()
        val server = TestSupport.startStubServer()
        val first = Recorder()
        assertTrue(DingyueListModel().getDingyueList(context, first).isEmpty())
        TestSupport.waitFor { "finish" in first.heard }
        assertEquals(listOf("success", "finish"), first.heard)
        val tabs = listOf("推荐", "头条", "24小时", "主编推荐", "要闻", "视频", "湘问")
        assertEquals(tabs, DingyueListModel.getColumnDingyue(context).map { it.title })

        val again = Recorder()
        DingyueListModel().getDingyueList(context, again)
        TestSupport.waitFor { "finish" in again.heard }
        assertEquals(listOf("noRefresh", "finish"), again.heard)

        server.stop()
        val failed = Recorder()
        assertEquals(tabs, DingyueListModel().getDingyueList(context, failed).map { it.title })
        TestSupport.waitFor { "finish" in failed.heard }
        assertEquals(listOf("failure", "finish"), failed.heard)
        assertEquals(tabs, DingyueListModel.getColumnDingyue(context).map { it.title })
        assertEquals("长沙", DingyueListModel.getCityColumn(context, "长沙")!!.title)
        assertNull(DingyueListModel.getCityColumn(context, "岳阳"))
    }
}
