package cn.com.elrotor.mobile.base.tips;

/**
 * The loading, empty and error tips a list shows over itself.
 */
public interface TipsHelper {
    /**
     * @param firstPage only the first page's load covers the list; later pages keep it visible
     */
    void showLoading(boolean firstPage);

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    /** The error tip, in the empty tip's place; hideEmpty hides it. */
    void showError();
}
