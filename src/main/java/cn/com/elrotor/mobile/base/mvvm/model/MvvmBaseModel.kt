/*
 * A base model that fetches NETWORK_DATA and hands the subclass's RESULT_DATA to a single
 * listener, using an optional SharedPreferences cache and an optional predefined JSON string as
 * fallbacks. When isNeedAutoLoad is set, construction schedules getCachedDataAndLoad, which tries
 * the cache, then the predefined data, then the abstract load(). Inside load(), a subclass reports
 * back through notifyResultToListeners or loadFail. Those calls clear isLoading, store fresh
 * network data in the cache and, in paging mode, advance pageNumber. refresh and loadNextPage
 * check isLoading and then launch load() in GlobalScope, so isLoading and pageNumber are touched
 * from both Main and background coroutines.
 */
package cn.com.elrotor.mobile.base.mvvm.model

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log

import androidx.annotation.CallSuper

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.MoshiUtils

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.ParameterizedType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 数据Model基类，（MVVM中的M层)
 */
abstract class MvvmBaseModel<NETWORK_DATA, RESULT_DATA>(
    //是否需要分页，默认为false
    val isPaging: Boolean = false,
    // 从哪里保存与读取请求结果数据，为null则不缓存
    private val cachePreferenceKey: String? = null,
    // 预置数据,一般是asset中的json字符串，为null不使用预置数据
    private val apkPredefinedData: String? = null,
    // 是否再使用moshi解析网络数据
    private val isMoshi: Boolean = false,
    // 解析完成后数据的通知
    listener: IBaseModelListener<RESULT_DATA>?,
    // 加载时是否自动加载缓存与更新
    private val isNeedAutoLoad: Boolean = true,
) : MvvmNetworkObserver<NETWORK_DATA> {
    /**
     * May be null; then nothing is notified, and the isLoading guard in refresh and loadNextPage
     * never blocks.
     */
    private val iBaseModelListener = listener
    /**
     * Created lazily by addDisposable. cancel disposes it but keeps the instance, and RxJava
     * disposes anything later added to a disposed CompositeDisposable right away.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * isRefresh, the paging results and the first-page cache rule all compare pageNumber against
     * this value.
     */
    private val initPageNumber = 1

    @JvmField
    protected var pageNumber: Int

    /**
     * 标识当前是否正在读取网络或缓存数据
     * 初始值与isNeedAutoLoad相同
     */
    var isLoading: Boolean = isNeedAutoLoad
        private set

    val TAG = "MvvmBaseModel"

    /**
     * The launch defers the cache read and load() until after construction has returned, rather
     * than running them inside the constructor.
     */
    init {
        pageNumber = initPageNumber
        if (isNeedAutoLoad){
            // 延迟10ms后读取缓存并请求数据
            GlobalScope.launch(Dispatchers.Main) {
                delay(10)
                getCachedDataAndLoad()
            }
        }
    }

    /**
     * 获取缓存的数据
     *
     */
    private suspend fun getCachedDataAndLoad() {
        Log.d(TAG, "getCachedDataAndLoad start" + this)
        //如果没有设置缓存
        if (TextUtils.isEmpty(cachePreferenceKey)) {
            //直接请求远端
            load()
            return
        }
        //获取缓存的数据
        val networkApiDataString = SharedPreferencesTools.getNetworkApiDataString(cachePreferenceKey)
        // Both parsers depend on getGenericType. If it returns null, the Moshi branch throws on
        // !!, the catch below swallows it and control falls through to the predefined data.
        var networkResponseData: NETWORK_DATA? = null
        if (!TextUtils.isEmpty(networkApiDataString)) {
            try {
                networkResponseData = if (isMoshi) {
                    MoshiUtils.fromJson(networkApiDataString, getGenericType(this)!!)
                } else {
                    Gson().fromJson(networkApiDataString, getGenericType(this)) as NETWORK_DATA?
                }
                Log.d(TAG, "getCachedDataAndLoad savedString " + networkApiDataString)
                if (networkResponseData != null) {
                    Log.d(TAG, "getCachedDataAndLoad savedString " + networkResponseData)
                    // On a cache hit, the parsed data goes to the subclass with isFromCache true.
                    // The return then skips the predefined data, so that only runs when the cache
                    // is empty, unparsable or parses to null.
                    onTransformNetworkData(networkResponseData, true)
                    if(isNeedToUpdate()){
                        //开始请求网络
                        load()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //尝试读取预置文件
        if (!TextUtils.isEmpty(apkPredefinedData)) {
            try {
                networkResponseData = if (isMoshi) {
                    MoshiUtils.fromJson(apkPredefinedData!!, getGenericType(this)!!)
                } else {
                    Gson().fromJson(apkPredefinedData, getGenericType(this)) as NETWORK_DATA?
                }
                if (networkResponseData != null) {
                    // Predefined data does not end the method; load() always follows it.
                    onTransformNetworkData(networkResponseData, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //最后请求远端
        load()
    }

    /**
     * isInMainCoroutine为true时将方法体包在一个Main协程里运行，否则直接运行方法体
     */
    private fun runBlock(isInMainCoroutine: Boolean, block: () -> Unit) {
        // When false, block runs synchronously on the caller's thread.
        if (isInMainCoroutine) {
            GlobalScope.launch(Dispatchers.Main) {
                block()
            }
        } else {
            block()
        }
    }

    /**
     * 将网络数据保存至sharePreference中，key为cachePreferenceKey
     * @param data
     */
    private fun saveDataToPreference(data: NETWORK_DATA?) {
        // Null data is skipped, so a null network bean leaves the previous cache entry in place.
        // Moshi serialises with the reflected type, while Gson uses the runtime class.
        if (data != null) {
            SharedPreferencesTools.setNetworkApiDataString(
                cachePreferenceKey,
                if (isMoshi) MoshiUtils.toJson(
                    data,
                    getGenericType(this)!!
                ) else Gson().toJson(data)
            )
        }
    }

    fun addDisposable(d: Disposable?) {
        if (d == null) {
            return
        }
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(d)
    }

    /**
     * 取消订阅
     */
    @CallSuper
    fun cancel() {
        // Calling this a second time is a no-op.
        if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
            return
        }
        compositeDisposable!!.dispose()
    }

    /**
     * 通过反射 获取泛型的Class类型
     */
    fun getGenericType(obj: Any): Class<*>? {
        // Only the direct superclass of the runtime class is inspected. For example, class A :
        // MvvmBaseModel<Foo, List<Bar>> yields Foo. A NETWORK_DATA of List<Foo> is a
        // ParameterizedType rather than a Class, so it yields null, as does a class that extends
        // an intermediate non-generic subclass.
        val type = obj.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val params = type.actualTypeArguments
            if (!params.isNullOrEmpty()) {
                val tv = params[0]
                if (tv is Class<*>) {
                    return tv
                }
            }
        }
        return null
    }

    /**
     * 获取当前页码
     */
    val page: Int
        get() = pageNumber

    /**
     * 是否是刷新方法，包含首次加载
     * @return
     */
    protected fun isRefresh(): Boolean {
        // After a non-empty first page, pageNumber becomes 2, so this returns false until refresh
        // resets it.
        return pageNumber == initPageNumber
    }

    /**
     * 加载失败
     * @param errorID
     * @param errorMessage
     */
    @SuppressLint("CheckResult")
    protected fun loadFail(errorMessage: String?, errorID: Int = 0) {
        // Always posted to Main. pageNumber is left unchanged, so the next loadNextPage requests
        // the same page again.
        GlobalScope.launch(Dispatchers.Main) {
            iBaseModelListener?.apply {
                if (this@MvvmBaseModel.isPaging) {
                    onLoadFail(
                        this@MvvmBaseModel,
                        BaseBean(0, errorID, errorMessage),
                        PagingResult(
                            true,
                            pageNumber == initPageNumber,
                            false
                        )
                    )
                } else {
                    onLoadFail(this@MvvmBaseModel, BaseBean(0, errorID, errorMessage))
                }
            }
            //可以重新请求了
            isLoading = false
        }
    }

    /**
     * 加载下一页，只用于加载更多场景
     */
    fun loadNextPage(){
        // isLoading is set before launching, so a second call during a request returns here,
        // provided a listener exists.
        if(isLoading && iBaseModelListener != null){
            return
        }
        Log.d(TAG, "loadNextPage" + this)
        //正在请求数据中
        isLoading = true
        // Without a dispatcher this runs load() on Dispatchers.Default; network results return to
        // Main through notifyResultToListeners.
        GlobalScope.launch() {
            load()
        }
    }

    /**
     * 请求数据的方法
     * 遵从接口的地方不需要再去维护isLoading和pageNum的状态了
     * 流程如下
     * load-> api-> onTransformNetworkData: Mode层对网络数据业务处理，将结果转化为回调用的Result -> notifyResultToListeners()
     */
    protected abstract suspend fun load()

    /**
     * 通知监听者（ViewModel)来自缓存或者网络的数据
     * @param data 处理后的业务数据
     * @param isFromCache 这个数据是不是来自缓存
     */
    @SuppressLint("CheckResult")
    protected fun notifyResultToListeners(
        networkResponseBean: NETWORK_DATA?,
        data: RESULT_DATA?,
        isFromCache: Boolean
    ) {
        // Network results are posted to Main. Cache results run inline, and getCachedDataAndLoad
        // already runs on Main.
        runBlock(!isFromCache) {
            iBaseModelListener?.apply {
                if (isPaging) {
                    onLoadFinish(
                        this@MvvmBaseModel,
                        data,
                        if (isFromCache) {
                            //有缓存的话，肯定有数据
                            PagingResult(false, true, true)
                        } else {
                            // In paging mode, non-null data is cast to List. For example, 10 items
                            // on page 1 give PagingResult(false, true, true) and pageNumber then
                            // becomes 2; an empty list gives (true, isFirstPage, false) and the
                            // page stays the same.
                            PagingResult(
                                data == null || (data as List<*>).isEmpty(),
                                pageNumber == initPageNumber,
                                data != null && (data as List<*>).size > 0
                            )
                        }
                    )

                } else {
                    onLoadFinish(this@MvvmBaseModel, data)
                }
            }
            // Only the first network page is cached, so a cache read always restores page-one
            // data.
            if (isPaging) {
                if (!TextUtils.isEmpty(cachePreferenceKey)) {
                    //只有首次加载才进行缓存
                    if (pageNumber == initPageNumber && !isFromCache) {
                        //将网络数据存入缓存
                        saveDataToPreference(networkResponseBean)
                    }
                }
                if (!isFromCache && data is List<*>) {
                    //不来自缓存的话，数据大于0则页码加一
                    if (data.size > 0) {
                        pageNumber++
                    }
                }
            } else {
                //非分页数据只考虑缓存问题
                if (!TextUtils.isEmpty(cachePreferenceKey)) {
                    if (!isFromCache) {
                        saveDataToPreference(networkResponseBean)
                    }
                }
            }
            // Cache results leave isLoading true, because a load() follows them.
            if (!isFromCache) {
                //读取缓存数据不会改变状态
                isLoading = false
            }
        }
    }

    /**
     * 刷新数据，分页时重置页码后重新请求
     */
    open fun refresh(){
        // Paging state resets only after this guard passes, so a refresh requested during a load
        // is dropped rather than queued.
        if(isLoading && iBaseModelListener != null){
            return
        }

        Log.d(TAG, "refresh" + this)
        //重置分页
        if (isPaging) {
            pageNumber = initPageNumber
        }
        //正在请求数据中
        isLoading = true
        GlobalScope.launch() {
            load()
        }
    }

    /**
     * 读取缓存后是否需要请求网络更新数据
     */
    protected fun isNeedToUpdate(): Boolean {
        // Not open and constant, so every cache hit is followed by a network load().
        return true
    }
}
