package cn.com.elrotor.mobile.base.model;

/**
 * The answer of a request made for a caller: its result, or the bean that tells why it failed.
 */
public interface BaseCallbackInterface<T> {
    void onSuccess(T t);

    void onFailure(T t);
}
