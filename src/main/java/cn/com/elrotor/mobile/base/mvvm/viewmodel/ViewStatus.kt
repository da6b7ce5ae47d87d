package cn.com.elrotor.mobile.base.mvvm.viewmodel

/**
 * What a list page shows: loading, nothing, its items, the end of the list, or an error.
 */
enum class ViewStatus {
    LOADING, EMPTY, SHOW_CONTENT, NO_MORE_DATA, REFRESH_ERROR, LOAD_MORE_FAILED
}
