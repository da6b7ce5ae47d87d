package cn.com.elrotor.mobile.common.router.newslist

import androidx.fragment.app.Fragment

/**
 * The news-list module's list page for other modules to host: a list fragment for the given params.
 */
interface INewsListFragmentService {
    fun getNewsListFragment(params: NewsListParams): Fragment
}
