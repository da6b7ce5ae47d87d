package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.composebase.rxbus.Subscribe
import com.google.gson.Gson

/**
 * Base for a main-page factory that keeps bottom navigation items and dialog popup tasks in
 * Compose snapshot lists, so UI that reads them recomposes on change. Both lists are filled from
 * the subclass's create methods during construction, and then initialize runs. This happens before
 * subclass property initializers, so overrides must not depend on those properties. On
 * AppConfigFinishEvent the items are rebuilt and swapped in only when they differ.
 */
abstract class MainComposableFactory {
    val bottomNavigationItems = mutableStateListOf<BottomNavigationItem>()
    val dialogPopupTasks = mutableStateListOf<DialogPopupTask>()

    init {
        bottomNavigationItems.addAll(createBottomNavigationItems())
        dialogPopupTasks.addAll(createDialogPopupTasks())
        initialize()
    }
    /**
     * 构造时调用，进行初始化
     */
    abstract fun initialize()

    abstract fun reload()
    abstract fun createBottomNavigationItems(): List<BottomNavigationItem>
    fun findNavigationItem(route:String?) :BottomNavigationItem? {
        return bottomNavigationItems.find {
            it.route == route
        }
    }
    abstract fun createDialogPopupTasks(): List<DialogPopupTask>
    /**
     * 配置加载完成后，底部导航项有变化时刷新
     */
    @Subscribe
    fun onAppConfigFinishEvent(event: AppConfigFinishEvent) {
        val list = createBottomNavigationItems()
        // The old and new lists are compared by their Gson JSON. Equal JSON leaves the list
        // untouched and avoids a needless recomposition.
        if (Gson().toJson(bottomNavigationItems) != Gson()
                .toJson(list)
        ) {
            bottomNavigationItems.clear()
            bottomNavigationItems.addAll(list)
        }
    }
}
