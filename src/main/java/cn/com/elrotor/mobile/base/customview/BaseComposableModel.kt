package cn.com.elrotor.mobile.base.customview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.mobile.base.util.Exclude
import java.util.UUID

/**
 * 功能描述：视图model的基类
 */
open class BaseComposableModel {
    /**
     * 标记自己是否是可见的第一个
     */
    @Exclude
    val isFirstVisibleItemInLazyColumn = mutableStateOf(false)

    /**
     * 标记自己是否是可见的第一个CompletelyVisibleItem
     */
    @Exclude
    val isFirstCompletelyVisibleItemInLazyColumn = mutableStateOf(false)

    /**
     * 标记自己是否展现
     */
    @Exclude
    val composableStatus = mutableStateOf(ComposableStatus.ON_CREATE)

    /**
     * 标记自己所在LazyColumn的位置
     */
    @Exclude
    var positionInLazyColumn: MutableState<Int> = mutableStateOf(-1)

    /**
     * LazyColumn的Item的key
     */
    @Exclude
    val lazyColumnItemsKey = UUID.randomUUID().toString()
}
