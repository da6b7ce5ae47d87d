@file:JvmName("FragmentVideoLiveViews")

package kotlinx.android.synthetic.main.fragment_video_live

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.xhnmedia.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// What the Kotlin Android Extensions plugin (gone since Kotlin 1.8) made for the views of
// fragment_video_live, in its plainest form: a fragment's view looked up by id.

val Fragment.smartLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.smartLayout)

val Fragment.recyclerview: RecyclerView get() = requireView().findViewById(R.id.recyclerview)
