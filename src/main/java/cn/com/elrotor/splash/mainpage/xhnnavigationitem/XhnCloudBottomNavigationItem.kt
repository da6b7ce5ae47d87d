/*
 * Embeds an existing Android view, usually one holding a Fragment, as a Compose bottom-navigation
 * tab and forwards tab selection and activity lifecycle changes to that fragment as user-visible
 * hints. Content creates the view through AndroidView and keeps it in a local variable. A
 * LaunchedEffect then pulls the fragment out of either a FragmentView or a FragmentContainerView
 * and calls setUserVisibleHint. The lifecycleEvent field records the last hint sent, so repeated
 * triggers do not resend it. Icon and label are built by the loaded ISplashService.
 */
package cn.com.elrotor.splash.mainpage.xhnnavigationitem

import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.splashactivity.ISplashService
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.XmlInstantiateFragmentView
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.splash.mainpage.utils.XhnCloudTabId
import cn.com.elrotor.splash.mainpage.utils.tabIconMap
import cn.com.elrotor.splash.mainpage.utils.tabSelectedIconMap

class XhnCloudBottomNavigationItem(
    baseTitle: String,
    baseIsH5: Boolean,
    val id: XhnCloudTabId,
    // 用于将原有Fragment封装进Compose
    val getBottomNavigationItemView: (Context) -> View,
) : BottomNavigationItem(id.value, baseTitle, baseIsH5) {

    /**
     * Loaded once per item when it is constructed, and used only by iconContent and labelContent.
     */
    private val splashService = VocServiceLoader.load(ISplashService::class.java)

    @Composable
    override fun Content(
        isSelected: MutableState<Boolean>,
        splashActivityLifecycle: State<Lifecycle.Event>
    ) {
        Log.d("XhnBaseBottomNavigation", "${baseTitle}:isSelected::${isSelected.value} LifecycleEvent:${splashActivityLifecycle.value}")
        val context = LocalContext.current
        // 持有factory创建的view，供下面取出fragment
        var view = remember {
            View(context)
        }
        // The update lambda swaps the plain placeholder View for the real created view. While the
        // placeholder is still held, neither type check in the effect matches, so the effect
        // returns early.
        AndroidView(
            factory = { context ->
                getBottomNavigationItemView(context)
            },
            update = {
                view = it
            },
            modifier = Modifier.fillMaxSize()
        )

        // Runs again whenever selection or the activity lifecycle event changes, and a change
        // cancels the run in progress.
        LaunchedEffect(key1 = isSelected.value, key2 = splashActivityLifecycle.value) {
            var fragment: Fragment? = null
            val currentView = view
            if (currentView is FragmentView) {
                // FragmentView容器里的fragment取出
                fragment = currentView.fragment
            } else if (currentView is FragmentContainerView) {
                // xml中inflate生成的fragment
                // FragmentContainerView容器里的fragment取出
                fragment = XmlInstantiateFragmentView.findFragment(currentView)
            }
            if (fragment == null) return@LaunchedEffect

            // Destroy is passed straight to the fragment and skips the hint logic, leaving
            // lifecycleEvent unchanged.
            if (splashActivityLifecycle.value == Lifecycle.Event.ON_DESTROY) {
                fragment.onDestroy()
                return@LaunchedEffect
            }
            // For example, a selected tab during ON_RESUME with lifecycleEvent at ON_ANY sends
            // true and records ON_RESUME. A later ON_RESUME while still selected returns without
            // sending again.
            if (isSelected.value && splashActivityLifecycle.value == Lifecycle.Event.ON_RESUME) {
                if (lifecycleEvent != Lifecycle.Event.ON_RESUME) {
                    fragment.setUserVisibleHint(true)
                    lifecycleEvent = Lifecycle.Event.ON_RESUME
                } else {
                    return@LaunchedEffect
                }
            } else if (!isSelected.value || splashActivityLifecycle.value == Lifecycle.Event.ON_PAUSE) {
                if (lifecycleEvent != Lifecycle.Event.ON_PAUSE) {
                    fragment.setUserVisibleHint(false)
                    lifecycleEvent = Lifecycle.Event.ON_PAUSE
                } else {
                    return@LaunchedEffect
                }
            }
        }
    }

    /**
     * Starts at ON_ANY, so the first qualifying resume or pause always sends a hint.
     */
    var lifecycleEvent = Lifecycle.Event.ON_ANY

    /**
     * The !! operators require both icon maps to contain this id; a missing entry throws
     * NullPointerException.
     */
    override fun iconContent(isSelected: MutableState<Boolean>) =
        ( splashService.getIcon(
            isSelected,
            id.value,
            tabSelectedIconMap().get(
                id
            )!!,
            tabIconMap().get(id)!!
        ))

    override fun labelContent(isSelected: MutableState<Boolean>) =
        ( splashService.createTabLabel(isSelected, baseTitle))


    /**
     * A click only logs the title and changes no state here.
     */
    override fun onClick(isSelected: Boolean) {
        Log.e(baseTitle, "Clicked")
    }
}
