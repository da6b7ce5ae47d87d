/*
 * Keeps a row of tabs in step with a ViewPager. setViewPager inflates one tab per adapter page,
 * and a tap on a tab sets the pager's current item. The page listener recolours the tabs when the
 * page changes. setCustomTabView must come before setViewPager, because each tab is inflated from
 * that layout.
 */
package cn.com.elrotor.mobile.common.actionbar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A scrolling strip of tabs, one a page of a ViewPager: a tap selects the page, a page change
 * marks its tab.
 */
class TabStripView(context: Context) : HorizontalScrollView(context) {
    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var tabLayoutId = 0
    private var tabTextId = 0
    private var distributeEvenly = false
    var selectedColor = Color.RED
    var normalColor = Color.DKGRAY
    private var viewPager: ViewPager? = null
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            markSelected(position)
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** Each tab is inflated from the layout; its title goes in the text view with the given id. */
    fun setCustomTabView(layoutResId: Int, textViewId: Int) {
        tabLayoutId = layoutResId
        tabTextId = textViewId
    }

    fun setTabOptions(distributeEvenly: Boolean, @Suppress("UNUSED_PARAMETER") indicatorAlwaysInCenter: Boolean) {
        this.distributeEvenly = distributeEvenly
    }

    fun setViewPager(pager: ViewPager) {
        // Removing the listener from the old pager stops it from marking tabs here once the pager
        // is switched.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager.addOnPageChangeListener(pageListener)
        strip.removeAllViews()
        // With no adapter the strip stays empty, though the listener stays attached.
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = LayoutInflater.from(context).inflate(tabLayoutId, strip, false)
            // requireViewById throws if the tab layout lacks the text view.
            tab.requireViewById<TextView>(tabTextId).text = adapter.getPageTitle(i)
            tab.setOnClickListener { pager.currentItem = i }
            // With distributeEvenly set, tabs get wrap-content width; otherwise the inflated
            // layout's own params are kept.
            strip.addView(tab, if (distributeEvenly) LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            else tab.layoutParams)
        }
        // Marks the current page's tab right away, since no page change has fired yet.
        markSelected(pager.currentItem)
    }

    /** The tab of the page at [position]. */
    fun getTabAt(position: Int): TextView? = strip.getChildAt(position)?.findViewById(tabTextId)

    val tabCount: Int get() = strip.childCount

    fun markSelected(position: Int) {
        for (i in 0 until strip.childCount) {
            getTabAt(i)?.apply {
                // For position 2 of 4 tabs, tab 2 gets selectedColor and tabs 0, 1 and 3 get
                // normalColor.
                isSelected = i == position
                setTextColor(if (i == position) selectedColor else normalColor)
            }
        }
    }
}
