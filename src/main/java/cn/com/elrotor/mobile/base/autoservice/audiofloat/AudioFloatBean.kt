/*
 * Holds the fields an audio floating window needs; equals and hashCode both cover all six
 * properties, and equals also requires the exact class, so an instance of a subclass never equals
 * one of this class.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat

import java.util.Objects

/**
 * 音频播放悬浮窗真正需要的数据
 */
class AudioFloatBean(var type: Int, var id: String, pic: String?, var title: String, var content: String) {
    /**
     * A null pic becomes an empty string, so equals and hashCode never see null here.
     */
    var pic : String = pic ?: ""
    var audioUrl: String = ""

    /**
     * This form leaves id and content empty and sets only audioUrl afterwards.
     */
    constructor(type: Int, pic: String?, title: String, audioUrl: String): this(type, "", pic, title, "") {
        this.audioUrl = audioUrl
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other::class.java != AudioFloatBean::class.java) return false
        val otherAudioFloatBean = other as AudioFloatBean
        when {
            type != otherAudioFloatBean.type -> return false
            id != otherAudioFloatBean.id -> return false
            pic != otherAudioFloatBean.pic -> return false
            title != otherAudioFloatBean.title -> return false
            content != otherAudioFloatBean.content -> return false
            audioUrl != otherAudioFloatBean.audioUrl -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(type, id, pic, title, content, audioUrl)
    }
}
