/*
 * Static shortcuts over XPopup.Builder for loading indicators, bottom selection lists and confirm
 * dialogs. Shorter overloads fill in default titles, texts or callbacks and forward to the fullest
 * overload of their kind, which configures the builder. Loading popups are returned without being
 * shown, so the caller decides when to show and dismiss them. List and confirm popups are shown at
 * once.
 */
package cn.com.elrotor.mobile.base.widget.commondialog

import android.content.Context
import androidx.annotation.StringRes
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

class CommonDialog {

    companion object {

        /**
         * 创建一个加载中动弹框
         */
        fun createLoading(
            context: Context,
            @StringRes resId: Int,
            cancelable: Boolean = true
        ): LoadingPopupView {
            // The resource is resolved with the given context before delegating, so an unknown id
            // throws Resources.NotFoundException here.
            return createLoadingView(context, context.getString(resId), cancelable)
        }

        /**
         * 创建 一个加载中动弹框
         */
        fun createLoadingView(context: Context): LoadingPopupView {
            // The default text comes from BaseApplication.INSTANCE rather than from context, so
            // this throws if that instance has not been set. The resulting popup is cancelable.
            return createLoadingView(
                context,
                BaseApplication.INSTANCE!!.getString(R.string.loading),
                true
            )
        }

        /**
         * 创建 一个加载中动弹框
         */
        fun createLoadingView(
            context: Context,
            content: String,
            cancelable: Boolean = true
        ): LoadingPopupView {
            // One flag drives both outside-touch and back-press dismissal, so a non-cancelable
            // loader has to be dismissed from code through the returned view.
            return XPopup.Builder(context).dismissOnTouchOutside(cancelable)
                .dismissOnBackPressed(cancelable)
                .hasShadowBg(false)
                .asLoading(content)
        }

        /**
         * 创建 简单底部弹框
         */
        fun showBottomMenuDialog(
            context: Context,
            list: Array<String>,
            onSelectListener: OnSelectListener
        ) {
            // This uses the default title and no popup callback.
            showBottomMenuDialog(context, "请选择", list, onSelectListener)
        }

        /**
         * 创建 简单底部弹框
         */
        fun showBottomMenuDialog(
            context: Context,
            list: Array<String>,
            onSelectListener: OnSelectListener,
            callback: XPopupCallback
        ) {
            showBottomMenuDialog(context, "请选择", list, onSelectListener, callback)
        }

        /**
         * 创建 简单底部弹框
         */
        fun showBottomMenuDialog(
            context: Context,
            title: String = "请选择",
            list: Array<String>,
            onSelectListener: OnSelectListener,
            callback: XPopupCallback? = null
        ) {
            // A null callback is passed straight to setPopupCallback, and the list is shown
            // immediately.
            XPopup.Builder(context)
                .setPopupCallback(callback)
                .asBottomList(title, list, onSelectListener).show()
        }

        /**
         * 显示确认弹框
         */
        fun showConfirmDialog(
            context: Context,
            content: String,
            textCancel: String,
            textConfirm: String,
            confirmCallBack: OnConfirmListener
        ) {
            showConfirmDialog(context, "提示", content, textCancel, textConfirm, confirmCallBack)
        }

        /**
         * 显示确认弹框
         */
        fun showConfirmDialog(
            context: Context,
            content: String,
            confirmCallBack: OnConfirmListener
        ) {
            // This fills in the default title and the default cancel and confirm texts.
            showConfirmDialog(context, "提示", content, "取消", "确认", confirmCallBack)
        }

        fun showConfirmDialog(
            context: Context,
            title: String,
            content: String,
            textCancel: String,
            textConfirm: String,
            confirmCallBack: OnConfirmListener
        ) {
            // Outside touches and back presses are ignored, so the user has to tap a button. The
            // cancel listener is null, so only confirm reaches a callback, and false keeps the
            // cancel button visible.
            XPopup.Builder(context).isViewMode(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(
                    title,
                    content,
                    textCancel,
                    textConfirm,
                    confirmCallBack,
                    null,
                    false
                )
                .show()
        }


    }
}
