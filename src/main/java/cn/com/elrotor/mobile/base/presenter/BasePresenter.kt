package cn.com.elrotor.mobile.base.presenter

/**
 * The presenter of an MVP screen: it talks to its view while one is attached.
 */
abstract class BasePresenter<V> {
    protected var view: V? = null

    fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
