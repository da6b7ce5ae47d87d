package cn.com.elrotor.mobile.base.model;

/**
 * The answer of a request: its data on success, what is known on failure, and the end either way.
 */
public interface BaseCallbackInterface<T> {
    void onSuccess(T data);

    void onFailure(T data);

    void onFinish();
}
