package cn.com.elrotor.mobile.base.widget

/**
 * Keeps the reading history: an article read from a list.
 */
interface IHistoryService {
    fun takeHistoryAction(id: String, newsListString: String?)
}
