package cn.com.elrotor.mobile.base.compose.tips

import androidx.compose.material.Text

val TipsModel_ReLoadBlock: TipsModel = TipsModel.Factory({ ""},"模版加载失败","重新加载", { Text(text = "重新加载")})

/**
 * Built from the same arguments as TipsModel_ReLoadBlock.
 */
val TipsModel_ReLoadBlockSlot : TipsModel = TipsModel.Factory({ ""},"模版加载失败","重新加载", { Text(text = "重新加载")})

val TipsModel_CheckNetWork : TipsModel = TipsModel.Factory({ ""},"网络开了小差,再重新加载试一下吧","重新加载", { Text(text = "检查网络")})
