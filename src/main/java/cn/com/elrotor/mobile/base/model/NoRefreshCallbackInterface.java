package cn.com.elrotor.mobile.base.model;

/**
 * A callback that also hears when the server's answer changed nothing (onNoRefresh), so the
 * caller can keep what it shows.
 */
public abstract class NoRefreshCallbackInterface<T> implements BaseCallbackInterface<T> {
    public abstract void onNoRefresh();
}
