/*
 * Runs a splash sequence of tasks found through ServiceLoader and ordered by their index,
 * composing the task at currentTaskIndex each time that state changes. findNextTask advances the
 * index from a LaunchedEffect, which triggers recomposition of executeCurrentTask. Once the index
 * is at least 2 and the privacy agreement is agreed, skippable tasks with index up to 100, at or
 * after the current position, are composed alongside it. The model registers with RxBus when
 * created and unregisters in onCleared. Bus events and jumpToNavigationItem both set jumpEvent for
 * the UI to observe.
 */
package cn.com.elrotor.composebase.splashactivity

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.rxbusevent.JumpToNavigationItemEvent
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.getMainComposableFactory
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.BoxComposable
import java.util.ServiceLoader
import kotlin.system.exitProcess

class SplashViewModel() : ViewModel() {
    private val TAG = "SplashViewModel"
    // 当前任务的索引
    val currentTaskIndex = mutableStateOf(0)
    var navController: NavHostController? = null
    /**
     * Starts with an empty title and route until a jump is requested.
     */
    val jumpEvent = mutableStateOf(JumpToNavigationItemEvent("",""))

    /**
     * Reset after each logged duration, so the first interval, at index 1, counts from
     * construction.
     */
    var lastTaskTimeMillis = System.currentTimeMillis()
    /**
     * Sorted ascending by each task's index; sortedWith is stable, so equal indexes keep loader
     * order.
     */
    var tasks: List<ISplashComposableTask> =
        ServiceLoader.load(ISplashComposableTask::class.java).toList()
            .sortedWith(Comparator { task1: ISplashComposableTask, task2: ISplashComposableTask ->
                compareByIndex(
                    task1, task2
                )
            })

    init {
        RxBus.getInstance().register(this)
    }

    private fun compareByIndex(task1: ISplashComposableTask, task2: ISplashComposableTask): Int {
        return task1.index - task2.index
    }

    @Composable
    fun findNextTask() {
        // Incrementing changes the key, so while this call stays composed the effect launches
        // again for each new index.
        LaunchedEffect(currentTaskIndex.value) {
            currentTaskIndex.value++
        }
    }

    @Composable
    fun executeCurrentTask() {
        // The index must stay below tasks.size, because get throws otherwise.
        Log.d(TAG, "Run ${tasks.get(currentTaskIndex.value)}")
        if (currentTaskIndex.value > 0) {
            Log.d(
                TAG,
                "${System.currentTimeMillis() - lastTaskTimeMillis} milliseconds for ${tasks.get(currentTaskIndex.value - 1)}"
            )
            lastTaskTimeMillis = System.currentTimeMillis()
        }
        BoxComposable {
            // 隐私协议同意执行完的任务，则执行需要全局重复执行的任务
            // 或者刚刚执行到需要全局重复执行的任务，则继续执行
            // 只给100以内的任务执行的机会
            val parallel = currentTaskIndex.value >= 2 && ComposeBaseApplication.sApplication!!.isPrivacyAgreementAgreed()
            if (parallel) {
                // Walks from the last task down, composing skippable tasks from the current
                // position onward.
                for (i in tasks.indices.reversed()) {
                    if (tasks[i].isSkippable() && i >= currentTaskIndex.value && tasks[i].index <= 100) {
                        BoxComposable {
                            tasks[i].SplashComposableItem()
                        }
                    }
                }
            }
            val task = tasks[currentTaskIndex.value]
            // A parallel current task is composed by the loop above when it ran, else here.
            if (!task.isSkippable() || !parallel){
                BoxComposable {
                    tasks[currentTaskIndex.value].SplashComposableItem()
                }
            }
        }
    }

    fun exitApp() {
        // 退出App
        exitProcess(0)
    }


    override fun onCleared() {
        super.onCleared()
        // Balances the registration in init so the bus stops delivering to a cleared model.
        RxBus.getInstance().unregister(this);
    }

    fun isOnCurrentRoute(): Boolean {

        // True only when the current route equals the first bottom navigation item's route.
        return navController?.currentDestination?.route == getMainComposableFactory()
            ?.bottomNavigationItems?.get(0)?.route
    }

    fun jumpToNavigationItem(index:Int,subPageIndex:Int){
        // Index 0 and out-of-range indexes are ignored; with 4 items, only 1 to 3 set jumpEvent.
        if(index>=getMainComposableFactory()!!.bottomNavigationItems.size || index==0)
            return
        jumpEvent.value = JumpToNavigationItemEvent(getMainComposableFactory()!!.bottomNavigationItems[index].baseTitle,getMainComposableFactory()!!.bottomNavigationItems[index].route,subPageIndex)
    }

    @Subscribe()
    fun onJumpToNavigationItemEvent(jumpToNavigationItemEvent: JumpToNavigationItemEvent) {
        getMainComposableFactory()?.bottomNavigationItems?.forEach {
            // Only routes that match a bottom item are accepted; events with unknown routes leave
            // jumpEvent unchanged.
            if (it.route == jumpToNavigationItemEvent.route) {
                jumpEvent.value = jumpToNavigationItemEvent
            }
        }
    }
}
