/*
 * Checks how RecyclerView rows look once laid out. show() puts an adapter in a RecyclerView, makes
 * it the content of a NoNetworkActivity, and gives it a fixed 1080 by 20000 layout so every row is
 * bound at once. The tests then read the child views directly for the editor picks list and the
 * hot news list.
 */
package com.evnedor.wxhn.newslist

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import com.evnedor.wxhn.newslist.basenewslist.views.editor.EditorSubView
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.CityNewsView
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsNormalView
import com.evnedor.wxhn.newslist.basenewslist.views.hot24newsviews.Hot24NewsNormalViewModel
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBinding
import com.evnedor.wxhn.newslist.hot24newslist.adapter.Hot24NewsAdapter
import com.evnedor.wxhn.newslist.maineditorrecommend.EditorRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The rows of the RecyclerView lists as they show on screen. */
@RunWith(RobolectricTestRunner::class)
class NewsListRowsTest {

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(NoNetworkActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The list is 20000 high so all rows are laid out; a short list would bind only the rows
        // that fit, and childCount would be too small.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Idling the main looper runs any work the adapter or its rows posted during layout.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun editorItem(title: String, day: Int, hour: Int) = BaseViewModel().apply {
        router = BaseRouter().also {
            it.title = title
            // Calendar months start at 0, so month 2 is March. publishTime is stored in seconds.
            it.publishTime = Calendar.getInstance().apply { set(2024, 2, day, hour, 0) }.timeInMillis / 1000
        }
    }

    @Test
    fun editorPicksShowADateHeaderWhereADayBeginsAndAFooterWhereItEnds() {
        // The rows run newest first: a and b on the 5th, c on the 4th, d on the 3rd. A header
        // shows on the first row of each day (a, c, d). A footer shows where the next row is on
        // another day (b, c). The last row, d, gets no footer.
        val items = listOf(editorItem("a", 5, 10), editorItem("b", 5, 9), editorItem("c", 4, 20), editorItem("d", 3, 12))
        val list = show(EditorRecyclerViewAdapter(ArrayList(items)))
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as EditorSubView).dataBinding as ItemSubEditorBinding }
        assertEquals(listOf("a", "b", "c", "d"), rows.map { it.titleText.text.toString() })
        assertEquals(listOf(true, false, true, true), rows.map { it.dateHeader.visibility == View.VISIBLE })
        assertEquals(listOf(false, true, true, false), rows.map { it.dateFooter.visibility == View.VISIBLE })
        // The header text shows the date of its day.
        assertEquals("2024年3月5日", rows[0].dateHeader.text.toString())
    }

    @Test
    fun hot24CityModeShowsTheCityRowsFirstThenNormalRows() {
        // isTopCityView decides which row type the adapter uses.
        fun row(title: String, city: Boolean) = Hot24NewsNormalViewModel().apply { this.title = title; isTopCityView = city }
        val list = show(Hot24NewsAdapter(arrayListOf<BaseViewModel>(row("c1", true), row("c2", true), row("n1", false)), true, true))
        val views = (0 until list.childCount).map { list.getChildAt(it) }
        // Rows flagged as city rows use CityNewsView and come first; the other rows use
        // Hot24NewsNormalView.
        assertEquals(listOf(CityNewsView::class.java, CityNewsView::class.java, Hot24NewsNormalView::class.java), views.map { it.javaClass })
    }
}
