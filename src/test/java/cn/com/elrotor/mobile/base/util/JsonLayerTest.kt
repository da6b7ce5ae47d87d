/*
 * Reads a server page and two small JSON snippets through the app's Moshi and Gson helpers. The
 * checks cover polymorphic modules, nulls, missing keys, unreadable list elements and fields
 * skipped on reading. The third test relies on AudioFloatBean's equality when the beans go into a
 * set.
 */
package cn.com.elrotor.mobile.base.util

import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.Module
import com.evnedor.wxhn.newslist.api.xhnrmt.beans.XhnRmtPageNewsListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonLayerTest {

    /** A server page: modules of mixed types, one unknown, a broken list element, nulls, missing keys. */
    private val page = """
        {"state_code": null, "message": "ok", "data": {"list": [
          {"module_type": "1", "data": {"ui_type": 11, "data": [{"tid": "1", "title": "头条"}, "broken", {"tid": "2", "title": null}]}},
          {"module_type": "16", "data": {"tid": "3", "title": "要闻", "title_tag": {"tag_name": "热"}}},
          {"module_type": "22", "data": {"data": [{"account_id": "7", "account_name": "湘江"}]}},
          {"module_type": "99", "data": {"anything": 1}},
          {"module_type": "3", "data": [{"ID": "5", "Title": "服务", "IsAtlas": null}]}
        ]}}
    """

    @Test
    fun readsServerNewsListWithMixedModulesAndMissingFields() {
        val bean = MoshiUtils.fromJson<XhnRmtPageNewsListBean>(page)!!
        val modules = bean.data!!.list!!

        // The factory registered through ServiceLoader picks each module's subtype from module_type.
        assertEquals(
            listOf(Module.BannerBean::class, Module.News::class, Module.XinHuNanHaoRecommend::class,
                Module.BaseModule::class, Module.FunctionEntrances::class),
            modules.map { it::class })
        // module_type 99 matches no subtype, so it is read as a BaseModule marked unsupported
        // instead of failing the whole page.
        assertFalse((modules[3] as Module.BaseModule).isSupported)
        assertEquals("热", (modules[1] as Module.News).data!!.titleTag!!.tagName)
        assertEquals("湘江", (modules[2] as Module.XinHuNanHaoRecommend).data!!.data!![0].account_name)

        // A JSON null becomes the type's default; a key that is absent stays unset.
        assertEquals(0, bean.stateCode)
        assertEquals("ok", bean.message)
        assertNull(bean.requestTime)
        val menu = (modules[4] as Module.FunctionEntrances).data!![0]
        // IsAtlas is JSON null and reads as 0, while Url is absent from the JSON and reads as
        // null.
        assertEquals(0, menu.isAtlas)
        assertNull(menu.url)

        // The lenient list drops the element it cannot read and keeps the others.
        val banner = (modules[0] as Module.BannerBean).data!!
        assertEquals(11, banner.uiType)
        // Three elements go in and two come out: the string "broken" is dropped, and tid 2 keeps
        // its place.
        assertEquals(listOf("1", "2"), banner.data!!.map { it.tid })
        // The null title of tid 2 comes back as the empty string, while its absent image URL stays
        // null.
        assertEquals("", banner.data!![1].title)
        assertNull(banner.data!![1].imageUrl)

        // Written back, a module carries the first label of its subtype.
        assertTrue(MoshiUtils.toJson(bean, XhnRmtPageNewsListBean::class.java)!!.contains("{\"module_type\":\"0\",\"data\":{\"tid\":\"3\""))
    }

    @Test
    fun gsonSkipsExcludedFieldsOnlyWhenReading() {
        val json = """{"router": {"newsId": "42"}, "lazyColumnItemsKey": "server", "positionInLazyColumn": {"value": 9}}"""
        val model = GsonUtils.fromLocalJson(json, BaseViewModel::class.java)

        assertEquals("42", model.router.newsId)
        // The key and position sent by the server are ignored on reading: the model keeps its own
        // key, and the position stays at -1.
        assertNotEquals("server", model.lazyColumnItemsKey)
        assertEquals(-1, model.positionInLazyColumn.value)
        // Writing still includes the key, carrying the model's own value.
        assertTrue(GsonUtils.toJson(model).contains("\"lazyColumnItemsKey\":\"${model.lazyColumnItemsKey}\""))
    }

    @Test
    fun equalAudioBeansAreOneInASet() {
        // The beans differ only in their third argument, null in one and empty in the other. Since
        // the set keeps one, equality treats them as the same.
        val beans = setOf(AudioFloatBean(1, "9", null, "早新闻", ""), AudioFloatBean(1, "9", "", "早新闻", ""))
        assertEquals(1, beans.size)
    }
}
