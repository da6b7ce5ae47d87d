package com.evnedor.wxhn.newslist

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import com.evnedor.wxhn.newslist.compose.newslistwithbanner.ComposeNewsListWithBannerFragment

/**
 * The shared Compose news list with the caller's params (its view model picks the list's model by
 * listType), handed over as the list fragments read them.
 */
class NewsListFragmentService : INewsListFragmentService {
    override fun getNewsListFragment(params: NewsListParams): Fragment =
        ComposeNewsListWithBannerFragment().apply {
            arguments = Bundle().apply { putString("NewsListFragmentParams", GsonUtils.toJson(params)) }
        }
}
