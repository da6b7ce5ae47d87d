/*
 * Shows a bare FrameLayout and asks VideoModel for the video channel package. It then places a
 * NewsListWithBannerFragment for the package's first channel into that frame. Both the success and
 * the failure callbacks call show, because the failure callback also delivers a package that may
 * list channels. Only the channel's title and classid reach the list params.
 */
package cn.com.elrotor.mobile.xhnnews.iyuetangshiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.xhnmedia.video.VideoModel
import cn.com.elrotor.mobile.xhnmedia.video.bean.XhnCloudVideoChannelPackage
import cn.com.elrotor.mobile.xhnnews.R
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerFragment

/**
 * The video and audio ("shiting") section: the news list of its first channel, once the channels
 * have come (from the server, else the ones kept from the last time).
 */
class IYuetangShitingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.yuetang_shiting_fl }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the child fragment manager restores the list already placed, so no new
        // request is made.
        if (savedInstanceState != null) return
        VideoModel(context).getXhnVideoChannel(object : BaseCallbackInterface<XhnCloudVideoChannelPackage> {
            override fun onSuccess(data: XhnCloudVideoChannelPackage) = show(data)

            override fun onFailure(data: XhnCloudVideoChannelPackage) = show(data)
        })
    }

    private fun show(channels: XhnCloudVideoChannelPackage) {
        // A null or empty channel list leaves the frame blank.
        val channel = channels.list?.firstOrNull() ?: return
        // The answer may arrive after the fragment is detached or its view destroyed; then there
        // is no frame to fill, so nothing is placed.
        if (!isAdded || view == null) return
        val params = NewsListParams().apply {
            title = channel.title
            classId = channel.classid
        }
        val fragment = NewsListWithBannerFragment().apply {
            arguments = Bundle().apply { putString("NewsListFragmentParams", GsonUtils.toJson(params)) }
        }
        childFragmentManager.beginTransaction().replace(R.id.yuetang_shiting_fl, fragment).commit()
    }
}
