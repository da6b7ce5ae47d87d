package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import androidx.appcompat.app.AppCompatActivity

/**
 * A media account's personal home. Its page (bean XinHuNanHaoPersonalPageBean) has no request or
 * layout in this build, so the screen opens empty.
 */
class XinHuNanHaoPersonalHomeActivity : AppCompatActivity()
