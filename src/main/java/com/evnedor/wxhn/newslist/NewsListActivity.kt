package com.evnedor.wxhn.newslist

import android.os.Bundle
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerFragment

/**
 * A topic's news list: the "title" extra over the list of the "id" extra. The "what" extra is
 * read by nothing in the app, so it does not change the list.
 */
class NewsListActivity : BaseSlideBackActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comment_activity)
        val title = intent.getStringExtra("title")
        initCommonTitleBar(title) { finish() }
        if (savedInstanceState == null) {
            val params = NewsListParams().apply {
                this.title = title
                classId = intent.getStringExtra("id")
            }
            val fragment = NewsListWithBannerFragment().apply {
                arguments = Bundle().apply { putString("NewsListFragmentParams", GsonUtils.toJson(params)) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.content_fl, fragment).commit()
        }
    }
}
