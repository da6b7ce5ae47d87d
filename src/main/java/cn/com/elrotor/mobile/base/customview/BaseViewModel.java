package cn.com.elrotor.mobile.base.customview;

/**
 * The base of every list item's view model: the Compose item states, and where a tap on the item
 * leads.
 */
public class BaseViewModel extends BaseComposableModel {
    public BaseRouter router;
    /** The item's list row as JSON, kept with the reading history when the item is opened. */
    public String newsListString;
    /** A row of the located city's news at the top of a grouped list. */
    public boolean isTopCityView;

    public BaseRouter getRouter() {
        return router;
    }
}
