/*
 * Checks the app signature as one step of the SplashViewModel task chain. A preference, defaulting
 * to true, decides whether the check runs at all. The expected fingerprint is picked from the
 * sIsXinhunan flag and the appid string resource and is handed to SignCheck. A valid signature
 * switches the preference off and moves to the next task. An invalid one shows a dialog whose
 * button or dismissal both exit the app.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.splash.utils.SignCheck
import com.hdfb.moment.R

/**
 * app签名校验
 */
const val signaturePrefKey = "app_signature_verification_pref_key_v2"

@Composable
fun AppSignatureVerificationComposableSection(viewModel: SplashViewModel, enabled: Boolean) {
    // remember reads the preference only once per composition, so the false written below does not
    // change enable during this run.
    val enable = remember {
        // 开启签名校验开关
        mutableStateOf(SharedPreferencesTools.getCommonDataBoolean(signaturePrefKey, true))
    }
    if (enable.value) {
        // The flag is checked first, then appid "91" or "115" ignoring case, and anything else
        // falls to the last fingerprint; for example, appid "115" with the flag false picks the
        // third.
        val check = if (BaseApplication.sIsXinhunan) SignCheck(
            LocalContext.current,
            "15:81:0B:26:3E:8B:C1:BB:D7:F7:08:B5:BD:43:9E:CF:F9:97:5E:8D"
        ) else if ("91".equals(
                BaseApplication.INSTANCE!!.getString(R.string.appid),
                ignoreCase = true
            )
        ) SignCheck(
            LocalContext.current,
            "7C:23:C9:39:BD:BA:D0:15:19:F7:57:D7:60:3C:DF:FB:34:75:44:86"
        ) else if ("115".equals(
                BaseApplication.INSTANCE!!.getString(R.string.appid),
                ignoreCase = true
            )
        ) SignCheck(
            LocalContext.current,
            "76:67:48:90:00:D4:8E:BD:71:B3:19:0A:D3:E6:2B:72:9A:1F:92:CA"
        ) else SignCheck(
            LocalContext.current,
            "0E:A3:AE:D0:8B:A5:90:E6:24:C4:10:2E:E0:7C:8D:EC:D7:CB:91:49"
        )
        if (check.isSignatureValid()) {
            // Because false is stored, later launches take the else branch and skip the check
            // entirely.
            SharedPreferencesTools.setCommonDataBoolean(signaturePrefKey, false)
            viewModel.findNextTask()
        } else {
            // Both ways out of the dialog hide it and exit the app, so a failed check never
            // reaches the next task.
            val showDialog = remember { mutableStateOf(true) }
            if (showDialog.value) {
                AlertDialog(
                    onDismissRequest = {
                        showDialog.value = false
                        viewModel.exitApp()
                    },
                    confirmButton = {
                        Button(onClick = {
                            showDialog.value = false
                            viewModel.exitApp()
                        }) {
                            Text("确定")
                        }
                    },
                    modifier = Modifier.fillMaxWidth(0.9f),
                    title = {
                        Text("提示")
                    },
                    text = {
                        Text("应用签名校验失败，请从官方渠道下载安装")
                    }
                )
            }
        }
    } else {
        // With checking off, this step passes straight through, just as after a valid signature.
        viewModel.findNextTask()
    }
}
