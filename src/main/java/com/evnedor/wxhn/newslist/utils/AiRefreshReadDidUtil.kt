package com.evnedor.wxhn.newslist.utils

import android.content.Context
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * The ids of the articles read, kept for the AI-refreshed list so it can leave them out.
 */
object AiRefreshReadDidUtil {
    private const val PREFERENCES = "ai_refresh_read_did"
    private const val KEY_IDS = "ids"

    /**
     * Keeps [id] among the read ids (once); an id the server already knows of ([isReported])
     * is not kept.
     */
    @JvmStatic
    fun addToReadHistory(id: String, isReported: Boolean) {
        if (isReported) return
        val ids = getReadIds()
        if (ids.contains(id)) return
        preferences().edit().putString(KEY_IDS, (ids + id).joinToString(",")).apply()
    }

    @JvmStatic
    fun getReadIds(): List<String> =
        preferences().getString(KEY_IDS, "")!!.split(",").filter { it.isNotEmpty() }

    private fun preferences() =
        ComposeBaseApplication.sApplication!!.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
