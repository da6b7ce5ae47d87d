package cn.com.elrotor.mobile.xhnnews.main

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong

/**
 * The news tab and its presenter.
 */
interface NewsContract {
    interface View {
        fun selectFirstPage()

        /** Shows the campaign badge for [huodong]; null hides it. */
        fun showHotspot(huodong: Huodong?)
    }
}
