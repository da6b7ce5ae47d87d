/*
 * Hosts the live aggregate page: a title bar with a back button over a single
 * VideoLiveHomeFragment. onCreate sets the layout and the status bar, reads module_id from the
 * launching intent, then puts the fragment into content_fl with that id in its arguments.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.xhnmedia.R
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 直播聚合页
 */
@Route(path = "/live/home")
class LiveHomeActivity : BaseSlideBackActivity(), View.OnClickListener {
   private var moduleId: String = ""

    private fun loadModuleId() {
        moduleId = intent.getStringExtra("module_id") ?: ""
    }

    private fun addLiveHomeFragment() {
        val fragment: Fragment = VideoLiveHomeFragment()
        val bundle = Bundle()
        bundle.putString("module_id",moduleId)
        fragment.let {
            // The fragment is placed only when mContext is not null.
            mContext?.let {
                fragment.arguments = bundle
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.content_fl, fragment)
                fragmentTransaction.commit()
            }
        }

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.common_left -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comment_activity)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false,findViewById(R.id.content_ll))
        initCommonTitleBar("直播",this)
        // module_id must be read before the fragment is added, because addLiveHomeFragment copies
        // the field into the fragment's bundle. A missing extra leaves it empty.
        loadModuleId()
        addLiveHomeFragment()
    }
}
