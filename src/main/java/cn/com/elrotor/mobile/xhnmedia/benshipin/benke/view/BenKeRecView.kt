/*
 * Shows a list of accounts in one sideways-scrolling row, and each setData rebuilds that row from
 * scratch.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import cn.com.elrotor.mobile.base.customview.IView
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRec

/**
 * The row of recommended accounts: one BenKeRecItemView an account, scrolling sideways.
 */
@SuppressLint("ViewConstructor")
class BenKeRecView(context: Context) : HorizontalScrollView(context), IView<BenKeRec> {
    private val row = LinearLayout(context)

    init {
        // HorizontalScrollView takes only one child, so the item views go into this LinearLayout.
        addView(row)
    }

    override fun setData(data: BenKeRec) {
        // Clearing first makes a second setData replace the row rather than append to it, and an
        // empty list leaves the row empty.
        row.removeAllViews()
        data.list.forEach { item ->
            row.addView(BenKeRecItemView(context).apply { setData(item) })
        }
    }
}
