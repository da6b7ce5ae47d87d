package cn.com.elrotor.mobile.base.widget

/**
 * Records that an article was read; the implementation is found through ServiceLoader.
 */
interface IHistoryService {
    /**
     * @param id the article's id
     * @param newsListString the article's list entry as JSON
     */
    fun takeHistoryAction(id: String, newsListString: String?)
}
