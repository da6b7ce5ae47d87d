package cn.com.elrotor.mobile.common.beans.videos

import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel

/**
 * What the swipe video player is opened with (as JSON in the extra "benVideoParams"): the videos
 * to show, the one to start at, and the list they come from, so it can page in more.
 */
class BenVideoDetailParams {
    var page: String = "1"
    var index: String = "0"
    var videoId: String = ""
    var isSingle = false
    var isFromPersonal = false
    var isFromeBenKeHome = false
    var isFromNewsList = false
    var classId: String? = null
    var videoList: List<VideoViewModel> = ArrayList()
}
