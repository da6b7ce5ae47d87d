package cn.com.elrotor.mobile.base.mvvm.model

/**
 * What a page load brought: nothing, the first page, and whether another page may follow.
 */
class PagingResult(
    @JvmField val isEmpty: Boolean,
    @JvmField val isFirstPage: Boolean,
    @JvmField val hasNextPage: Boolean
)
