/*
 * Lifecycle-like display states; BaseComposableModel starts each instance at ON_CREATE.
 */
package cn.com.elrotor.mobile.base.customview

/**
 * 功能描述：页面展现状态
 */
enum class ComposableStatus {
    ON_CREATE,
    ON_RESUMED,
    ON_PAUSED,
    ON_DESTROY,
}
