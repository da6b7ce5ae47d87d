package cn.com.elrotor.mobile.base.tips;

/**
 * The loading and empty tips a list shows over itself.
 */
public interface TipsHelper {
    /**
     * @param firstPage only the first page's load covers the list; later pages keep it visible
     */
    void showLoading(boolean firstPage);

    void hideLoading();

    void showEmpty();

    void hideEmpty();
}
