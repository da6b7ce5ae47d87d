/*
 * Turns the column list into pager pages. getItem copies one column's fields into NewsListParams
 * and serialises them with GsonUtils. The JSON goes to a new NewsCategoryFragment under the
 * "NewsListFragmentParams" argument key. The count and the page titles read the same columns list,
 * so pages match columns only while that list is changed together with a notify to the adapter.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import com.evnedor.wxhn.newslist.home.NewsCategoryFragment

/**
 * One category page (NewsCategoryFragment) per column of the news tab; a page's visibility
 * reaches it as its user-visible hint.
 */
@Suppress("DEPRECATION")
class NewsIndicatorAdapter(
    private val context: Context?,
    fragmentManager: FragmentManager,
    private val columns: ArrayList<Dingyue_list>,
    private val tabTitle: String?
) : FragmentStatePagerAdapter(fragmentManager) {

    fun getColumnList(): List<Dingyue_list> = columns

    /** The page already made for [position], or a new one. */
    fun getFragment(container: ViewPager, position: Int): Fragment? {
        // Out-of-range positions return null instead of reaching instantiateItem; with three
        // columns, position 3 or -1 gives null.
        if (position < 0 || position >= columns.size) return null
        // The state adapter hands back the page it already holds for this position, so the caller
        // gets the live fragment; container must be the pager this adapter is attached to.
        return instantiateItem(container, position) as Fragment
    }

    override fun getCount(): Int = columns.size

    override fun getItem(position: Int): Fragment {
        val column = columns[position]
        val params = NewsListParams().apply {
            title = column.title
            classId = column.classId
            listType = column.listType
            url = column.url
            channelType = column.channelType
            channelStyle = column.channelStyle
            channelExtra = column.channelExtra
            bannerId = column.bannerId
            bannerType = column.bannerType
            siteId = column.siteId
            hot24Id = column.hot24Id
            listUrl = column.listUrl
            // Every page made here is marked as part of the main tab.
            isMainTab = true
        }
        return NewsCategoryFragment().apply {
            arguments = Bundle().apply { putString("NewsListFragmentParams", GsonUtils.toJson(params)) }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = columns[position].title
}
