/*
 * Builds a promotion dialog from the item_tuiguang_dialog layout and fills it with a referral code
 * and the promoter's name. The one-argument constructor sets that layout as content, and the view
 * lookups in bindData depend on it. bindData enables the confirm button with the caller's listener
 * only when the user has not been promoted yet.
 */
package cn.com.elrotor.mobile.common.tuiguang

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.StyleRes
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.utils.CommonTools

class TuiGuangDialog (context: Context, @StyleRes themeResId: Int) :Dialog(context, themeResId) {
    private fun onCloseClick(dialog: TuiGuangDialog, view: View) {
        dialog.dismiss()
        CommonTools.hideKeyboard(view)
    }

    /**
     *
     * @param code 从code 中读取推荐码
     */
    fun bindData(
        code: String,
        data: TuiGuangBean,
        onClickListener: View.OnClickListener?
    ) {
        // A name is shown only when userName is non-empty, and its first character fills the head
        // badge, so "abc" shows "a".
        if (!TextUtils.isEmpty(data.data.userName)) {
            findViewById<VocTextView>(R.id.tv_head_name).text = data.data.userName.substring(0, 1)
            findViewById<VocTextView>(R.id.tv_name).text = data.data.userName
        }
        findViewById<VocTextView>(R.id.tv_code).text = code

        findViewById<ImageView>(R.id.btn_close).setOnClickListener { btn ->
            onCloseClick(this,btn)
        }
        if (!data.data.isHasPromoted) {
            findViewById<ImageView>(R.id.btn_confirm).isEnabled = true
            findViewById<ImageView>(R.id.btn_confirm)
                .setImageResource(R.mipmap.tuiguang_btn_bg)
            findViewById<ImageView>(R.id.btn_confirm).setOnClickListener(onClickListener)
        } else {
            // When the user has already been promoted, the button is disabled and grayed, and no
            // click listener is attached.
            findViewById<ImageView>(R.id.btn_confirm).isEnabled = false
            findViewById<ImageView>(R.id.btn_confirm)
                .setImageResource(R.mipmap.tuiguang_btn_bg_gray)
        }
    }
    constructor(context: Context) : this(context, R.style.base_dialog) {
        setContentView(View.inflate(context, R.layout.item_tuiguang_dialog, null))
        setCancelable(true)
    }
}
