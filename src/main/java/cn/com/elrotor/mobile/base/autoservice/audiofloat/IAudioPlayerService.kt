package cn.com.elrotor.mobile.base.autoservice.audiofloat

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The app's audio player (news read aloud, audio programmes), provided at
 * /audio/audioplayerservice. playState is 1 while it plays.
 */
interface IAudioPlayerService : IProvider {
    val playState: LiveData<Int>
}
