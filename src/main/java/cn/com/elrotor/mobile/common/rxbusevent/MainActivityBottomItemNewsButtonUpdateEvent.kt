/*
 * Event telling the bottom news button whether to show its refresh animation and red dot, or only
 * to stop the animation.
 */
package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 底部ItemPosition=0 ”新闻“ 控制显示刷新动画、更新新闻icon上的小红点 + 刷新动画
 */
class MainActivityBottomItemNewsButtonUpdateEvent{
    @JvmField
    var refreshButtonVisible = false
    @JvmField
    var redDotVisible = false
    /*
    更新事件来自于哪里，如blinkIcon、recoImage、toastRefresh、loadDataError...主要用于调试
     */
    @JvmField
    var eventFrom = "unknown"

    @JvmField
    var onlyStopAnimation = false //是否仅仅停止动画

    /**
     *
     * @param isRefreshButtonVisible 独立运行时，是否刷新动画
     * @param isRedDotVisible 独立运行时，是否小红点可见
     */
    constructor(isRefreshButtonVisible:Boolean, isRedDotVisible:Boolean, eventFrom:String)
    {
        redDotVisible = isRedDotVisible
        refreshButtonVisible = isRefreshButtonVisible
        this.eventFrom = eventFrom
    }
    /**
     * Leaves refreshButtonVisible and redDotVisible false and eventFrom as "unknown", so
     * onlyStopAnimation is the only field that carries meaning.
     */
    constructor(isOnlyStopAnimation: Boolean) {
        onlyStopAnimation = isOnlyStopAnimation
    }
}
