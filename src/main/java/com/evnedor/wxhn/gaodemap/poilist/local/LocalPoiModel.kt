/*
 * Loads a paged list of nearby points of interest for a keyword. Each load starts a Baidu location
 * client, and each location fix stores the device coordinates and requests the current page from
 * the cloud API. Response items are mapped to PoiItemModel entries whose distance text is measured
 * from the stored coordinates. The mapped list is then handed to listeners on the main thread.
 */
package com.evnedor.wxhn.gaodemap.poilist.local

import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.evnedor.wxhn.gaodemap.R
import com.evnedor.wxhn.gaodemap.poilist.local.api.LocalPoiBean
import com.evnedor.wxhn.gaodemap.poilist.local.api.QxrmtApiInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Paging is switched on, so each request sends the inherited pageNumber; the keyword stays fixed
 * for the model's lifetime.
 */
class LocalPoiModel(iBaseModelListener: IBaseModelListener<List<BaseViewModel>>, private val keyword: String) :
        MvvmBaseModel<LocalPoiBean, List<BaseViewModel>>(
                isPaging = true, null, null, listener = iBaseModelListener) {

    var locationClient: LocationClient? = null

    /**
     * Written only by the location callback in load; both start at 0.0 until the first fix
     * arrives.
     */
    private var latitude: Double = 0.0 // 纬度
    private var longitude: Double = 0.0 // 经度

    var gaodeMapService: IGaodeMapService? = null

    init {
        // Resolved by route path; while it is null, every distance falls back to the
        // unknown-distance text.
        gaodeMapService = RouteServiceManager.provide(IGaodeMapService::class.java, "/gaodemap/gaodemapsearch")
    }


    /**
     * 配置定位SDK参数
     */
    private fun createLocationOption(): LocationClientOption {
        val option = LocationClientOption()
        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的位置信息，此处必须为true
        option.isNeedLocationPoiList = true

        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.scanSpan = 1000 * 122
        // Per the comments above, a non-zero span of 122,000 ms makes the client report
        // repeatedly, and each report triggers another page request.
        return option
    }

    /**
     * 获得离你的距离
     */
    fun getDistanceDescription(latitude: Float, longitude: Float): String {
        // The check is on the stored device position, not on the arguments; a negative stored
        // latitude or longitude yields the fixed text.
        if (this.latitude < 0 || this.longitude < 0) {
            return "未知距离"
        }
        gaodeMapService?.let {
            return it.getDistance(this.latitude, this.longitude, latitude.toDouble(), longitude.toDouble())
        }

        return "未知距离"
    }

    /**
     * 转化json数据为页面级Adapter可用的数据格式
     */
    override fun onTransformNetworkData(t: LocalPoiBean, isFromCache: Boolean) {
        // A null data object or list leaves listeners unnotified for this response.
        t.data?.list?.let {
            if (it != null) {
                val availableData = ArrayList<PoiItemModel>()
                it.forEach {
                    val poiItemModel = PoiItemModel()
                    poiItemModel.id = it.id
                    poiItemModel.title = it.title
                    if (!TextUtils.isEmpty(it.keys)) {
                        // Full-width commas become visible separators, e.g. "公园，景点" becomes "公园 |
                        // 景点".
                        poiItemModel.keys = it.keys.replace("，", " | ")
                    }
                    poiItemModel.distance = getDistanceDescription(it.latitude.toFloat(), it.longitude.toFloat())
                    poiItemModel.imageUrl = it.imageUrl
                    poiItemModel.address = it.address
                    poiItemModel.router = BaseRouter()
                    // The router id is the item's id converted to an Int and then to text.
                    poiItemModel.router.newsId = "" + it.id.toInt()
                    poiItemModel.router.title = it.title
                    availableData.add(poiItemModel)
                }


                // The empty emission only moves delivery onto the main thread before listeners get
                // the mapped list.
                Observable.just(Any())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            notifyResultToListeners(t, availableData, isFromCache)
                        }
            }
        }
    }

    /**
     * Network failures are passed on to the base model's loadFail with the throwable's message.
     */
    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override suspend fun load() {
        try {
            // A new client is created on every load, in place of the earlier one, which is stopped.
            // An exception here fails the load.
            locationClient?.stop()
            locationClient = LocationClient(BaseApplication.INSTANCE)
            locationClient!!.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(bdLocation: BDLocation) {
                    // Coordinates are stored before the request is sent, so mapping its response
                    // measures distances from this fix.
                    latitude = bdLocation.latitude
                    longitude = bdLocation.longitude
                    // The result is subscribed through a BaseObserver given this model, so the
                    // response reaches this model's handlers.
                    ApixhncloudApi.getService(QxrmtApiInterface::class.java)
                            .getPoi(BaseApplication.INSTANCE!!.getString(R.string.appid), keyword, "" + pageNumber)
                            .subscribe(BaseObserver(this@LocalPoiModel, this@LocalPoiModel))
                }
            })
            locationClient!!.apply {
                locOption = createLocationOption()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loadFail(e.message)
        }
    }


}
