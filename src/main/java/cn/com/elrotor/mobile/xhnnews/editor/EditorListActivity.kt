/*
 * Hosts EditorListFragment in editor_list_fl. The screen title and the main-editor-recommend list
 * type go to it as NewsListParams JSON, and the title bar's back action finishes the activity.
 */
package cn.com.elrotor.mobile.xhnnews.editor

import android.os.Bundle
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import cn.com.elrotor.mobile.xhnnews.R
import com.evnedor.wxhn.newslist.maineditorrecommend.EditorListFragment

/** The editors' picks: the "title" extra over the main-editor-recommend list. */
class EditorListActivity : BaseSlideBackActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.editor_list_activity)
        // A missing extra gives null, which reaches both the title bar and the params.
        val title = intent.getStringExtra("title")
        initCommonTitleBar(title) { finish() }
        // After a recreation the fragment manager restores the fragment it holds; replacing it
        // here would discard its restored state.
        if (savedInstanceState == null) {
            val params = NewsListParams().apply {
                this.title = title
                listType = NewsListStringType.MAIN_EDITOR_RECOMMEND.value
            }
            val fragment = EditorListFragment().apply {
                arguments = Bundle().apply { putString("NewsListFragmentParams", GsonUtils.toJson(params)) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.editor_list_fl, fragment).commit()
        }
    }
}
