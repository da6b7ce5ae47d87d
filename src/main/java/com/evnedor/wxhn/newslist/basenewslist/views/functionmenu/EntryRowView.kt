package com.evnedor.wxhn.newslist.basenewslist.views.functionmenu

import android.content.Context
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.dimen.dp2px
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.compose.base.composablemanager.INewsListComposableService

/**
 * A card of entries side by side, each its picture over its name; the row scrolls sideways when
 * they are more than fit.
 */
abstract class EntryRowView<VM>(context: Context) : HorizontalScrollView(context), IView<VM> {
    private val row = LinearLayout(context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.news_list_padding)
        setPadding(padding, padding, padding, padding)
    }

    init {
        addView(row)
    }

    /** The entries of [data], each added by [addEntry]. */
    protected abstract fun addEntries(data: VM)

    /** Adds an entry showing [picture] over [name], opening what [onClick] opens when tapped. */
    protected fun addEntry(picture: String?, name: String?, onClick: (() -> Unit)? = null) {
        row.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, 0, 16.dp2px(), 0)
            addView(ImageView(context).also { CommonBindingAdapters.loadImage(it, picture) }, LinearLayout.LayoutParams(44.dp2px(), 44.dp2px()))
            addView(TextView(context).apply {
                text = name
                textSize = 12f
                setTextColor(resources.getColor(R.color.news_list_title, null))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            if (onClick != null) setOnClickListener { onClick() }
        })
    }

    override fun setData(data: VM) {
        row.removeAllViews()
        addEntries(data)
    }
}

/** The Compose card of an entry row: the row view [create] makes, showing the card's view model. */
abstract class EntryRowComposable<VM>(
    private val viewModelClass: Class<VM>,
    private val create: (Context) -> EntryRowView<VM>
) : INewsListComposableService<VM> {
    override val type: String
        get() = viewModelClass.name

    // Data is set only in the factory, which runs once per created view.
    override val content: @Composable (VM) -> Unit = { item ->
        AndroidView(factory = { create(it).apply { setData(item) } })
    }

    override val backgroundColor: Color = Color.White
}
