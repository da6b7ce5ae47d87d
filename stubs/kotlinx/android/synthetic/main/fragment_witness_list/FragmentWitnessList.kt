@file:JvmName("FragmentWitnessListViews")

package kotlinx.android.synthetic.main.fragment_witness_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.xhnmedia.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// What the Kotlin Android Extensions plugin (gone since Kotlin 1.8) made for the views of
// fragment_witness_list, in its plainest form: a fragment's view looked up by id.

val Fragment.mSmartRefreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.mSmartRefreshLayout)

val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
