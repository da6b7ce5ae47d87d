package cn.com.elrotor.mobile.base.customview;

/**
 * A list item's view: it shows the item view model it is given.
 */
public interface IView<T> {
    void setData(T data);
}
