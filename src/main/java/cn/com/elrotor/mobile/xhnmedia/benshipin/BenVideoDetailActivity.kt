/*
 * Shows a vertical, swipeable feed of short videos that starts from the list and index passed in
 * the intent as JSON, plays the selected page, and fetches more items as the user nears the end.
 * initModels picks one loader based on the application flag and the params' source flags. Loaded
 * items are appended to videoList, which the adapter shares, either by the activity's own
 * onLoadFinish or by the listener object. currentIndex links the pager, the preloader, poster
 * sharing and the RxBus play/pause events. initModels must run before setupViewPager, because the
 * adapter is built from videoList and the params.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.VerticalViewPager
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.x5webview.LongPicUtil
import cn.com.elrotor.mobile.video.util.cache.PreloadManager
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeModel
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list.BenKePersonalListModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel
import com.evnedor.wxhn.newslist.recommendedVideos.RecommendedVideoData
import com.evnedor.wxhn.newslist.recommendedVideos.RecommendedVideoModelForXhnRmt
import com.evnedor.wxhn.newslist.wenzheng.BenTiktok2Adapter
import com.voc.xhn.social_sdk_library.CustomSharePic
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Route(path = "/video/ben/detail")
class BenVideoDetailActivity : BaseSlideBackActivity(), LifecycleOwner, IBaseModelListener<List<BaseViewModel>> {
    private lateinit var videoDetailParams: BenVideoDetailParams
    private lateinit var mTiktok2Adapter: BenTiktok2Adapter
    private lateinit var mPreloadManager: PreloadManager
    private lateinit var newsListModel: NewsListWithBannerModel
    private lateinit var benKePersonalListModel: BenKePersonalListModel
    private lateinit var benKeHomeModel: BenKeHomeModel
    private lateinit var recommendedVideoModelForXhnRmt: RecommendedVideoModelForXhnRmt
    /**
     * The adapter holds this same list instance, so every append must be followed by
     * notifyDataSetChanged for the pager to see it.
     */
    private var videoList: ArrayList<VideoViewModel> = arrayListOf()
    /**
     * The id of the video that was opened; results from every loader are checked against it so
     * that this video is not added twice.
     */
    private var videoId: String = ""
    /**
     * The `!!` throws while the activity is being constructed if no service is registered under
     * that route.
     */
    private val audioPlayerService =
            RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")!!

    private var startPage: Int = 0
    /**
     * The position in videoList of the video last started by playVideoAt. onPageSelected ignores a
     * page equal to it, and sharing and RxBus replay read from it.
     */
    private var currentIndex = 0
    /**
     * Set once a page comes back empty or with fewer than 10 items; after that, loadNextPage stops
     * asking the non-Xinhunan loaders.
     */
    private var isNoMoreData = false

    /**
     * Stays true from the moment a request starts until its success or failure callback, so that
     * only one page request is in flight.
     */
    private var isLoading = false

    /**
     * Like the activity's onLoadFinish, this skips the item matching videoId (already in the list it
     * was given); unlike it, it does not reset the pager position.
     */
    var listener: IBaseModelListener<List<BaseViewModel>> = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(
                model: MvvmBaseModel<*, *>?,
                data: List<BaseViewModel>?,
                vararg pageResult: PagingResult
        ) {
            data?.let {
                if (it.isNotEmpty()) {
                    data.forEach { item ->
                        if (item is VideoViewModel && videoId != item.news_id) {
                            videoList.add(item)
                        }
                    }

                    mTiktok2Adapter.notifyDataSetChanged()
                    //最后一页 没有数据
                    if (data.size < 10) {
                        isNoMoreData = true
                    }
                } else {
                    //没有更多数据
                    isNoMoreData = true
                }
            }
            // Cleared even when data is null, so a null result never blocks later loads.
            isLoading = false
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
            isLoading = false
        }

    }

    /**
     * Only the pager's attached children are searched, found through the ViewHolder each one
     * carries as its tag. If the page at position is not attached yet, nothing plays and
     * currentIndex keeps its old value.
     */
    private fun playVideoAt(position: Int) {
        for (i in 0 until findViewById<VerticalViewPager>(R.id.mViewPager).childCount) {
            val itemView =  findViewById<VerticalViewPager>(R.id.mViewPager).getChildAt(i)
            // The cast assumes the adapter stores its ViewHolder as the tag of each item view, and
            // it throws if a child has any other tag.
            val viewHolder = itemView.tag as BenTiktok2Adapter.ViewHolder
            if (viewHolder.position != position) continue
            BenVideoPlayer.getInstance().play(viewHolder, videoList[position])
            currentIndex = position
            break
        }
    }


    private fun loadNextPage() {
        // In Xinhunan mode the recommended model is asked for the next page directly, without
        // checking or setting isLoading or isNoMoreData.
        if (BaseApplication.sIsXinhunan) {
            recommendedVideoModelForXhnRmt.loadNextPage()
            return
        }
        //如果是单独的视频则不处理
        if (videoDetailParams.isSingle)
            return
        if (isLoading || isNoMoreData) return

        // Set before the request so that another selection near the end of the list does not start
        // a second one; onLoadFinish or onLoadFail clears it.
        isLoading = true
        if (videoDetailParams.isFromPersonal) {
            benKePersonalListModel.loadNextPage()
        } else if (videoDetailParams.isFromeBenKeHome) {
            benKeHomeModel.loadNextPage()
        } else {
            newsListModel.loadNextPage()
        }
    }

    private fun initModels() {
        mPreloadManager = PreloadManager.getInstance(mContext)

        // The whole page depends on this JSON extra; page and index are converted with toInt, and
        // the initial list, index and video id all come from it.
        videoDetailParams = GsonUtils.fromJsonWithExclude<BenVideoDetailParams>(intent.getStringExtra("benVideoParams"),BenVideoDetailParams::class.java)
        startPage = videoDetailParams.page.toInt()
        currentIndex = videoDetailParams.index.toInt()
        videoId = videoDetailParams.videoId
        // The passed items are copied in first, so the passed index points into videoList before
        // any loaded item is appended.
        videoList.addAll(videoDetailParams.videoList)
        if (BaseApplication.sIsXinhunan) {
            recommendedVideoModelForXhnRmt = RecommendedVideoModelForXhnRmt(this, videoId)
        } else {
            if (videoDetailParams.isFromPersonal) {
                // The account id is read from the first passed item, so this path needs a
                // non-empty list whose first element is a VideoViewModel, otherwise the index or
                // the cast throws.
                benKePersonalListModel = BenKePersonalListModel(listener, (videoDetailParams.videoList[0] as VideoViewModel).media.account_id, 3)
            } else if (videoDetailParams.isFromeBenKeHome) {
                benKeHomeModel = BenKeHomeModel(listener)
            } else {
                newsListModel = NewsListWithBannerModel(this, "", videoDetailParams.classId, "0")
            }
        }
    }

    private fun setupPage() {

        initModels()

        findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackPressed() }

        setupViewPager()

        // The pager is moved to the passed index before the first layout, and playback is posted
        // so it runs after layout, when the children and their ViewHolder tags exist.
        findViewById<VerticalViewPager>(R.id.mViewPager).currentItem = videoDetailParams.index.toInt()

        findViewById<VerticalViewPager>(R.id.mViewPager).post { playVideoAt(videoDetailParams.index.toInt()) }


        // When none of the three source flags is set outside Xinhunan mode, nothing is refreshed
        // and only the passed list is shown; newsListModel then loads only through loadNextPage.
        if (BaseApplication.sIsXinhunan) {
            recommendedVideoModelForXhnRmt.refresh()
        } else {
            if (videoDetailParams.isFromPersonal) {
                benKePersonalListModel.refresh()
            } else if (videoDetailParams.isFromeBenKeHome) {
                benKeHomeModel.refresh()
            } else if (videoDetailParams.isFromNewsList) {
                newsListModel.refresh()
            }
        }
    }

    private fun setupViewPager() {
        mTiktok2Adapter = BenTiktok2Adapter(
            videoList,
            videoDetailParams.isFromNewsList
        )

        findViewById<VerticalViewPager?>(R.id.mViewPager)?.apply {
            // Keeps up to four pages on each side of the current one attached, which widens the
            // set of children playVideoAt can find.
            offscreenPageLimit = 4
            adapter = mTiktok2Adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // The page where the current drag began; onPageScrolled compares against it to
                // work out the direction.
                var dragStartItem = 0
                var scrollingBackward = false

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        dragStartItem = findViewById<VerticalViewPager>(R.id.mViewPager).currentItem
                    }
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Preloading runs only while the pager is idle and is paused during
                        // dragging or settling, always around currentIndex in the last known
                        // direction.
                        mPreloadManager.resumePreload(currentIndex, scrollingBackward)
                    } else {
                        mPreloadManager.pausePreload(currentIndex, scrollingBackward)
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // The reported position is the upper visible page. Dragging up from item 5
                    // reports 4, so scrollingBackward becomes true. Dragging down keeps reporting
                    // 5, so the method returns early and the flag keeps its previous value.
                    if (position == dragStartItem) return
                    scrollingBackward = position < dragStartItem
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // This keeps the running video from restarting when the selected page is
                    // already the one playing, such as after the programmatic currentItem set in
                    // onLoadFinish.
                    if (position == currentIndex) return
                    playVideoAt(position)

                    // With 20 items, selecting page 18 or 19 asks for the next page.
                    if (position >= videoList.size - 2) {
                        loadNextPage()
                    }
                }
            })
        }


    }

    @Subscribe
    fun onSharePoster(event: SharePosterEvent?) {

        event?.let {
            // A poster is refused while the screen is in landscape.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                MyToast.show("生成海报请先退出全屏")
                return
            }
            showCustomDialog(R.string.please_wait)
            // The poster view is built on an io thread, and the rest of the work runs on the main
            // thread.
            Observable.create(ObservableOnSubscribe<View> { emitter ->
                val posterView =
                        LongPicUtil.createPosterView(this)
                emitter.onNext(posterView)
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<View> {
                        if (it == null) {
                            MyToast.show("海报生产失败")
                        } else {
                            // The cover of the current video is loaded as a bitmap. When it is
                            // ready, the poster gets the title, the publish time, an app-name line
                            // and a QR code of the video url, and is then shared with the bitmap.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(videoList[currentIndex].pic)
                                    .into(object : SimpleTarget<Bitmap>() {
                                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                                            it.findViewById<TextView>(R.id.tv_title).apply {
                                                text = videoList[currentIndex].title
                                            }

                                            it.findViewById<TextView>(R.id.tv_time).apply {
                                                text = DateUtil.formatDate(videoList[currentIndex].PublishTime, "yyyy-MM-dd HH:mm")
                                            }

                                            it.findViewById<TextView>(R.id.tv_qrcode).apply {
                                                text = "分享自@" + BaseApplication.INSTANCE!!.resources.getString(R.string.application_name) + "客户端"
                                            }

                                            it.findViewById<ImageView>(R.id.im_qrcode)
                                                    .setImageBitmap(
                                                            Tools.createQRCode(videoList[currentIndex].url)
                                                    )
                                            CustomSharePic.sharePoster(mContext, it, resource, videoList[currentIndex].url, "${videoList[currentIndex].title}")
                                        }
                                    })
                        }
                        // The wait dialog is dismissed as soon as the Glide request is started,
                        // without waiting for the bitmap or the share.
                        dismissCustomDialog()
                    })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ben_video_detail)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ImmersedStatusbarUtils.initAfterSetContentView(this, false)


        //注册监听
        bindRxBus()

        setupPage()

        // When the audio player's state value becomes 1, the video player is paused.
        audioPlayerService.playState.observe(this, Observer {
            val playStatus = audioPlayerService.playState.value
            playStatus?.let {
                if (playStatus == 1) {
                    BenVideoPlayer.getInstance().pause()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is a process-wide singleton, so it is released here when this screen goes
        // away.
        BenVideoPlayer.getInstance().release()
        unBindRxBus()
    }

    /**
     * Besides appending items, each non-empty result moves the pager back to currentIndex and
     * posts playVideoAt for it again.
     */
    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        data?.let {
            if (it.isNotEmpty()) {
                data.forEach { item ->
                    if (BaseApplication.sIsXinhunan) {
                        // A RecommendedVideoData adds its parent video only while videoList is
                        // still empty, then adds each child video except the one matching videoId.
                        if (item is RecommendedVideoData) {
                            if (item.parentViewModel is VideoViewModel) {
                                if (videoList.isEmpty())
                                    videoList.add(item.parentViewModel as VideoViewModel)
                            }
                            item.children.forEach { item ->
                                if (item is VideoViewModel)
                                    if (videoId != item.news_id) {
                                        videoList.add(item)
                                    }
                            }
                        }
                    } else {
                        if (item is VideoViewModel) {
                            if (videoId != item.news_id) {
                                videoList.add(item)
                            }
                        }
                    }
                }

                mTiktok2Adapter.notifyDataSetChanged()
                // notifyDataSetChanged can shift the pager, so the current item is set again, and
                // playback is posted so it runs after relayout.
                findViewById<VerticalViewPager>(R.id.mViewPager).currentItem = currentIndex
                findViewById<VerticalViewPager>(R.id.mViewPager).post { playVideoAt(currentIndex) }
                //最后一页 没有数据
                if (data.size < 10) {
                    isNoMoreData = true
                }
            } else {
                //没有更多数据
                isNoMoreData = true
            }
        }
        isLoading = false
    }


    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        isLoading = false
        // The load error message is shown, if there is one.
        MyToast.show(errorBean?.message)
    }

    override fun onPause() {
        super.onPause()
        // The shared player is paused whenever this activity leaves the foreground.
        BenVideoPlayer.getInstance().pause()
    }

    @Subscribe
    fun onWitnessPlayStatus(event: WitnessPlayStatusEvent) {
        // The event either restarts the video at currentIndex through playVideoAt or pauses the
        // shared player.
        if (event.isPlay()) {
            playVideoAt(currentIndex)
        } else {
            BenVideoPlayer.getInstance().pause()
        }
    }
}
