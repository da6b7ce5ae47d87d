package cn.com.elrotor.loginutil.bean

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json

/**
 * The media platform's answer carrying a user's personal page.
 */
class PersonalDataBeanForRmt(
    @Json(name = "data")
    val data: PersonalData?,
) : VocBaseResponse()
