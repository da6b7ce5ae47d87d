/*
 * Lists the columns in code-built views: showColumns reads the database each time and redraws the
 * list, subscribed columns first. A tap goes to toggle, which saves the new subscribed list, tells
 * the server without waiting, posts a DingyueChangeEvent and redraws.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.R

/**
 * The column subscriptions: the subscribed columns in tab order, then the others; a tap on a
 * column subscribes or unsubscribes it (saved, told to the server and to the news tab).
 */
class DingyueActivity : AppCompatActivity() {
    /**
     * Emptied and refilled by showColumns after every change.
     */
    private lateinit var listLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            setText(R.string.dingyue_title)
            textSize = 18f
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
        })
        root.addView(TextView(this).apply {
            id = R.id.dingyue_close
            setText(R.string.huodong_close)
            setPadding(24, 12, 24, 12)
            setOnClickListener { finish() }
        })
        root.addView(ScrollView(this).apply { addView(listLayout) })
        setContentView(root)
        showColumns()
    }

    private fun showColumns() {
        listLayout.removeAllViews()
        val subscribed = DingyueListModel.getColumnDingyue(this)
        // Others are all enabled columns minus the subscribed ones by classId: with all [A, B, C]
        // and subscribed [B], rows read B, A, C.
        val others = DingyueListModel.getAllDingyue(this).filter { c -> subscribed.none { it.classId == c.classId } }
        subscribed.forEach { addColumn(it, true, subscribed) }
        others.forEach { addColumn(it, false, subscribed) }
    }

    /**
     * The full subscribed list travels with each row so toggle can build the new one.
     */
    private fun addColumn(column: Dingyue_list, isSubscribed: Boolean, subscribed: ArrayList<Dingyue_list>) {
        listLayout.addView(TextView(this).apply {
            text = getString(if (isSubscribed) R.string.dingyue_subscribed_item else R.string.dingyue_other_item, column.title)
            setPadding(32, 20, 32, 20)
            setOnClickListener { toggle(column, isSubscribed, subscribed) }
        })
    }

    @SuppressLint("CheckResult")
    private fun toggle(column: Dingyue_list, wasSubscribed: Boolean, subscribed: ArrayList<Dingyue_list>) {
        // A copy, so the list behind the shown rows is not edited.
        val list = ArrayList(subscribed)
        // Subscribing appends the column, so it becomes the last tab; unsubscribing removes it by
        // classId.
        if (wasSubscribed) list.removeAll { it.classId == column.classId } else list.add(column)
        // saveDingyueList numbers this list from 0 as the tab order and unsubscribes every other
        // column; the empty second list stores no flagged columns.
        DingyueListModel.saveDingyueList(this, list, ArrayList())
        // The local save stands whatever the server answers; a failed call is only printed.
        val api = ApixhncloudApi.getService(DingyueApiInterface::class.java)
        (if (wasSubscribed) api.unsubscribe(BaseNetworkApi.appId, column.classId) else api.subscribe(BaseNetworkApi.appId, column.classId))
            .subscribe({}, { it.printStackTrace() })
        // Other screens hear the column and its new state.
        RxBus.getInstance().post(DingyueChangeEvent().apply {
            columnId = column.classId
            this.subscribed = !wasSubscribed
        })
        showColumns()
    }
}
