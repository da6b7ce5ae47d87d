// Stands in for the Kotlin Android Extensions plugin (gone from Kotlin): the views of
// fragment_news_indicator.xml as properties of the fragment showing it, looked up by id.
package kotlinx.android.synthetic.main.fragment_news_indicator

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.xhnnews.R

val Fragment.iv_new_column_note: ImageView get() = requireView().requireViewById<ImageView>(R.id.iv_new_column_note)
val Fragment.news_rootview: LinearLayout get() = requireView().requireViewById<LinearLayout>(R.id.news_rootview)
val Fragment.guide_layout: View get() = requireView().requireViewById<View>(R.id.guide_layout)
val Fragment.mViewPager: ViewPager get() = requireView().requireViewById<ViewPager>(R.id.mViewPager)
val Fragment.mHotspotView: ImageView get() = requireView().requireViewById<ImageView>(R.id.mHotspotView)
