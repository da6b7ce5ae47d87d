/*
 * Shows the promotion dialog as an AlertDialog built from the same item_tuiguang_dialog layout,
 * filled with the referral code and the promoter's name. The close and confirm handlers share the
 * companion's dialog field and dismiss through it. Confirming dismisses the dialog first and then
 * runs the TuiGuangConfirm callback. The confirm button is active only when the user has not been
 * promoted yet.
 */
package cn.com.elrotor.mobile.common.tuiguang

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.utils.CommonTools

class TuiGuangDialogV2  {
    companion object {
        /**
         * Holds only the most recently shown dialog, until it is dismissed; close and confirm
         * dismiss whichever dialog that is.
         */
        var dialog: AlertDialog? = null
        private fun onDismissClick(view: View) {
            dialog?.dismiss()
            CommonTools.hideKeyboard(view)
        }


        /**
         *
         * @param code 从code 中读取推荐码
         */
        fun show(context: Context, code: String, data: TuiGuangBean, confirmCallback:TuiGuangConfirm) {
            // The layout is inflated through the application's inflater rather than the passed
            // context, while the dialog itself is built with the passed context.
            val layoutInflater = BaseApplication.INSTANCE!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = layoutInflater.inflate(R.layout.item_tuiguang_dialog,null, false)
            val builder = AlertDialog.Builder(context)
            if (!TextUtils.isEmpty(data.data.userName)) {
                layout.findViewById<TextView>(R.id.tv_head_name)!!.text = data.data.userName.substring(0, 1)
                layout.findViewById<TextView>(R.id.tv_name)!!.text = data.data.userName
            }
            layout.findViewById<TextView>(R.id.tv_code)!!.text = code

            layout.findViewById<View>(R.id.btn_close)!!.setOnClickListener { v ->
                onDismissClick(v)
            }

            if (!data.data.isHasPromoted) {
                layout.findViewById<ImageView>(R.id.btn_confirm)!!.apply {isEnabled = true
                    setImageResource(R.mipmap.tuiguang_btn_bg)}
                        .setOnClickListener { v->
                            onConfirmClick(confirmCallback, v)
                        }
            } else {
                layout.findViewById<ImageView>(R.id.btn_confirm)!!.apply {
                    isEnabled = false
                    setImageResource(R.mipmap.tuiguang_btn_bg_gray)
                }

            }
            builder.setView(layout)
            // Clears the field only if the dismissed dialog is still the current one, so
            // dismissing an older dialog does not drop the reference to a newer one.
            builder.setOnDismissListener { shown -> if (dialog === shown) dialog = null }
            dialog =  builder.create()
            // Replaces the window's default background with a transparent one.
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.show()
        }

        private fun onConfirmClick(
            confirmCallback: TuiGuangConfirm,
            view: View?
        ) {
            // Dismissal runs before the callback, so the dialog is already closed when confirm
            // navigates.
            dialog?.dismiss()
            confirmCallback.confirm()
        }
    }
    interface TuiGuangConfirm{
        fun confirm()
    }
}
