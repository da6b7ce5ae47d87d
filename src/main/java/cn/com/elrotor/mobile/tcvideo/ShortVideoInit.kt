package cn.com.elrotor.mobile.tcvideo

import android.content.Context
import cn.com.elrotor.mobile.common.router.shortvideo.IShortVideoInitService
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File

/**
 * Sets the short-video module up: the folder its recorded videos are kept in.
 */
@Route(path = "/tcvideo/shortvideoinit")
class ShortVideoInit : IShortVideoInitService {
    override fun init(context: Context?) {
        context?.let { videoDir(it) }
    }

    companion object {
        /** Where recorded videos are kept; made when missing. */
        @JvmStatic
        fun videoDir(context: Context): File {
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "tcvideo")
            dir.mkdirs()
            return dir
        }
    }
}
