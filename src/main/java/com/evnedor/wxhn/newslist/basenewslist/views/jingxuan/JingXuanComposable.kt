/*
 * Registers three featured-article renderers through @AutoService, one for each featured view
 * model. Each renderer draws its model's items with classic Android views hosted in Compose. The
 * pager form hands the items to JXPagerAdapter inside a ViewPager. The small and vertical forms
 * both go through FeaturedList and differ only in orientation and adapter. Every renderer reads
 * the item list once, when its view is first built, and draws on a white background.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuansmall.JingxuanSmallViewRecyclerViewAdapter
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical.JingXuanVerticalViewRecyclerViewAdapter
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/** The featured articles as pages, through JXPagerAdapter. */
@AutoService(INewsListComposableService::class)
class JingXuanComposable : INewsListComposableService<JingXuanViewModel> {
    /**
     * The type string is the view model's fully qualified class name, so a subclass of the model
     * would carry a different name.
     */
    override val type: String
        get() = JingXuanViewModel::class.java.name

    /**
     * The pager fills the width at a fixed 200dp height. AndroidView runs this factory only when
     * it first creates the view and there is no update block, so the adapter keeps the items seen
     * at that moment.
     */
    override val content: @Composable (JingXuanViewModel) -> Unit = { item ->
        AndroidView(factory = { ctx -> ViewPager(ctx).apply { adapter = JXPagerAdapter(ctx, item.items) } },
            Modifier.fillMaxWidth().height(200.dp))
    }

    override val backgroundColor: Color = Color.White
}

/** The featured articles as a row of small cards. */
@AutoService(INewsListComposableService::class)
class JingXuanSmallComposable : INewsListComposableService<JingXuanSmallViewModel> {
    override val type: String
        get() = JingXuanSmallViewModel::class.java.name

    override val content: @Composable (JingXuanSmallViewModel) -> Unit = { item ->
        FeaturedList(LinearLayoutManager.HORIZONTAL) { JingxuanSmallViewRecyclerViewAdapter(item.items) }
    }

    override val backgroundColor: Color = Color.White
}

/** The featured articles one under the other. */
@AutoService(INewsListComposableService::class)
class JingXuanVerticalComposable : INewsListComposableService<JingXuanVerticalViewModel> {
    override val type: String
        get() = JingXuanVerticalViewModel::class.java.name

    override val content: @Composable (JingXuanVerticalViewModel) -> Unit = { item ->
        FeaturedList(LinearLayoutManager.VERTICAL) { JingXuanVerticalViewRecyclerViewAdapter(item.items) }
    }

    override val backgroundColor: Color = Color.White
}

/** A list of featured cards in [orientation], shown by the adapter [adapter] makes. */
@Composable
private fun FeaturedList(orientation: Int, adapter: () -> RecyclerView.Adapter<*>) {
    // No modifier is passed, so the list's size comes from its own measuring rather than from a
    // fixed height.
    AndroidView(factory = { ctx ->
        RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx, orientation, false)
            // The adapter lambda is called inside the factory, so one adapter is made for each
            // RecyclerView created, not on each recomposition.
            this.adapter = adapter()
        }
    })
}
