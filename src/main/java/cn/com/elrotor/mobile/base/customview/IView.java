package cn.com.elrotor.mobile.base.customview;

/**
 * A view that shows one item.
 */
public interface IView<T> {
    void setData(T data);
}
