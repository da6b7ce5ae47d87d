package cn.com.elrotor.mobile.audioplayer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Stand-in for the app's audio player module (not in this source; its decoder is the device's):
 * the provider at /audio/audioplayerservice, keeping the play state (1 playing, 0 not).
 */
@Route(path = "/audio/audioplayerservice")
class AudioPlayerService : IAudioPlayerService {
    private val state = MutableLiveData(0)

    override val playState: LiveData<Int> get() = state

    override fun init(context: Context?) {
    }

    fun play() {
        state.value = 1
    }

    fun pause() {
        state.value = 0
    }
}
