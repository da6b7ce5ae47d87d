/*
 * The test reads the same article twice and checks that its id is listed once in
 * AiRefreshReadDidUtil and that nothing goes to the read-history preference that ReadHistoryTest
 * reads.
 */
package com.evnedor.wxhn.newslist.readhistory

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.IHistoryService
import com.evnedor.wxhn.newslist.utils.AiRefreshReadDidUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Read articles on the Xinhunan variant: kept by id for the AI-refreshed list, each once. */
@RunWith(RobolectricTestRunner::class)
class ReadHistoryXinhunanTest {

    @Test
    fun onlyTheIdGoesToTheAiRefreshList() {
        val history = VocServiceLoader.load(IHistoryService::class.java)
        // The second call, with the same id and JSON, checks that the AI refresh list does not
        // take duplicates.
        history.takeHistoryAction("42", """{"newsID":"42","title":"新闻42","classId":"12"}""")
        history.takeHistoryAction("42", """{"newsID":"42","title":"新闻42","classId":"12"}""")
        assertEquals(listOf("42"), AiRefreshReadDidUtil.getReadIds())
        assertEquals("", SharedPreferencesTools.getReadHistoryList())
    }
}
