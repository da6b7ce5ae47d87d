/*
 * Checks the clipboard for a referral code each time any activity resumes, once an instance
 * exists. After a one-second delay on the main looper, it extracts a code and asks TuiGuangModel
 * for promotion data on an io thread. It clears the clipboard on both success and failure, so the
 * same text is not handled again. A successful response either opens the promotion url in the web
 * route at once or shows TuiGuangDialogV2, whose confirm opens the same url.
 */
package cn.com.elrotor.mobile.common.tuiguang

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.SimpleActivityLifecycleCallbacks
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class TuiGuangManager {
    init {
        // Every instance registers its own callback, so each instance schedules a separate check
        // per resume.
        BaseApplication.INSTANCE!!.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks(){
            override fun onActivityResumed(activity: Activity) {
                scheduleClipboardCheck(activity)
            }
        })
    }
    private var model = TuiGuangModel()
    private fun showDialog(context: Context, code:String, data: TuiGuangBean){
        TuiGuangDialogV2.show(context, code, data, object : TuiGuangDialogV2.TuiGuangConfirm {
            override fun confirm() {
                ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", data.data.url).navigation()
            }
        })
    }
    @SuppressLint("CheckResult")
    fun scheduleClipboardCheck(context: Context?) {
        // The task is posted to the main looper with a 1000 ms delay, so the clipboard is read on
        // the main thread after the activity has resumed.
        Handler(Looper.getMainLooper()).postDelayed({
            val content = CommonTools.getClipContent().trim()
            if (!TextUtils.isEmpty(content)) {

                var code = ""
                // The text is taken as-is only when the whole of it is three letters followed by
                // four digits, such as "abc1234".
                if (content.length == 7 &&
                    Pattern.matches(
                        "^[a-zA-Z]{3}\\d{4}\$",
                        content
                    )) {
                    code =  content

                } else if (content.contains("##")) {
                    try {
                        // Takes the text between the first two "##" markers, so "x##AB12##y" gives
                        // "AB12". With no second marker, indexOf returns -1 and substring throws.
                        code =
                            content.substring((content.indexOf("##") + 2)).substring(
                                0,
                                content.substring((content.indexOf("##") + 2)).indexOf("##")
                            )
                    } catch (e: Exception) {
                        // no closing "##": code stays empty
                    }

                }
                Log.d("TuiGuangManager", "substring code :" + code)
                if (!TextUtils.isEmpty(code)) {
                    // observeOn(Schedulers.io()) moves the model request off the main thread.
                    Observable.just(code).observeOn(Schedulers.io()).subscribe {
                        model.getTuiGuangData(code, object :
                            BaseCallbackInterface<TuiGuangBean> {
                            override fun onFinish() {
                            }

                            override fun onFailure(t: TuiGuangBean) {
                                Log.e("TuiGuangManager", " onFailure : "+t.message)
                                CommonTools.clearClipContent()
                            }

                            override fun onSuccess(response: TuiGuangBean) {
                                CommonTools.clearClipContent()
                                // When jumpNow == 1, the dialog is skipped and the url opens
                                // directly; otherwise the dialog is shown only if the context is
                                // non-null.
                                if (response.data.jumpNow == 1) {
                                    ARouter.getInstance().build("/social_sdk_library/web")
                                        .withString("url", response.data.url).navigation()
                                } else {
                                    context?.let { showDialog(it, code, response) }
                                }

                            }

                        })
                    }


                }
            }
        }, 1000)

    }
}
