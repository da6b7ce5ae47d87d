package cn.com.elrotor.mobile.base.customview;

/**
 * The base of every list item's view model: the Compose item states, and where a tap on the item
 * leads.
 */
public class BaseViewModel extends BaseComposableModel {
    public BaseRouter router;

    public BaseRouter getRouter() {
        return router;
    }
}
