/*
 * Converts between dp and px with the system display metrics and reports the screen size as a
 * rectangle in either unit, using the real display size where the API level allows.
 */
package cn.com.elrotor.composebase.dimen

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * Taken from the system-wide resources and computed only on first access.
 */
private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

/**
 * dp -> px
 */
fun Number.dp2px(): Int = (toFloat() * displayMetrics.density).roundToInt()

/**
 * 屏幕大小dp
 */
fun Context.physicalScreenRectDp() = physicalScreenRectPx().let {
    // The rectangle starts at 0,0, so right and bottom equal width and height.
    RectF(0f, 0f, it.right.px2dp(), it.bottom.px2dp())
}

/**
 * 屏幕大小px
 */
fun Context.physicalScreenRectPx() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    // getRealMetrics counts areas such as system bars, which the plain metrics used by
    // screenRectPx may leave out.
    windowManager.defaultDisplay.getRealMetrics(dm)
    Rect(0, 0, dm.widthPixels, dm.heightPixels)
} else screenRectPx()

/**
 * px -> dp
 */
fun Number.px2dp(): Float = toFloat() / displayMetrics.density

/**
 * 屏幕大小dp
 */
fun screenRectDp() = screenRectPx().let {
    // Uses the plain display metrics, so on the same device it can be smaller than
    // physicalScreenRectDp.
    RectF(0f, 0f, it.right.px2dp(), it.bottom.px2dp())
}

/**
 * 屏幕大小px
 */
fun screenRectPx() = displayMetrics.let {
    Rect(0, 0, it.widthPixels, it.heightPixels)
}
