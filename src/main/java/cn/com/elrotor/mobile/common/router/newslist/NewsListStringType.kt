package cn.com.elrotor.mobile.common.router.newslist

/**
 * The kinds of news list a channel can be, by the "listType" text of its params.
 */
enum class NewsListStringType(val value: String) {
    LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST("leader_related_news_and_zhuangti_tag_news_list"),
    READ_HISTORY("read_history"),
    MY_FAVORITE("my_favorite"),
    MAIN_EDITOR_RECOMMEND("main_editor_recommend"),
    YAO_WEN_TUI_SONG("yao_wen_tui_song"),
    XIANGWEN("xiangwen"),
    HOT_24_HOURS_NEWS("hot_24_hours_news"),
    TUIJIAN("tuijian"),
    TOUTIAO("toutiao"),
    PAGE("page"),
    GROUP("group"),
    FAST_ZHUANTI("fast_zhuanti"),
    HUATI("huati"),
    XIANGXIANG_LEADER_NEWS("xiangxiang_leader_news"),
    BEN_VIDEO_LIVE_HOME_MODEL_V2("ben_video_live_home_model_v2"),
    XHNH_RECOMMEND_PAGE("xhnh_recommend_page"),
}
