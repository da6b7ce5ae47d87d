/*
 * Builds the main screen of a bottom-tab app from a factory loaded once through VocServiceLoader,
 * which supplies the tab items (route, icon, label, page content) and the dialog popup tasks.
 * MainScreen prepares the window, stores a remembered NavHostController in the view model and lays
 * out a Scaffold. The Scaffold's bottom bar is BottomNavigationBar and its body hosts Navigation,
 * which registers one route per tab item and starts at the first item. The tab bar reads the
 * current back-stack route to mark the selected cell and navigates on click. A foreground listener
 * feeds the isForeground state handed to the dialog tasks, and leaving composition makes the
 * factory reload.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.observeAsState
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.BottomNavigationItemJumpComposable
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.BoxComposable
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsHeight
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gyf.immersionbar.ImmersionBar

/**
 * Loaded once, when this file's top-level properties are first initialized. The type is nullable,
 * but every use below forces it with !!, so a failed load throws on first composition.
 */
private val mainComposableFactory: MainComposableFactory? = VocServiceLoader.load(MainComposableFactory::class.java)

/**
 * Gives other code the same single instance that this screen uses.
 */
fun getMainComposableFactory() = mainComposableFactory

//底部tabBar
@Composable
fun BottomNavigationBar(navController: NavController) {

    // The contentColor is white, but each cell passes its own black colors, so icons and labels do
    // not inherit it.
    Surface(
        color = Color.White,
        contentColor = Color.White,
        elevation = BottomNavigationDefaults.Elevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dp(41))
                .selectableGroup(),
        horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
    ) {

            // Reading the back-stack entry as State recomposes the row on every navigation, so the
            // selection follows the destination. Before the graph is set the route is null and no
            // cell is selected.
            val backStackEntry = navController.currentBackStackEntryAsState().value
            val currentRoute = backStackEntry?.destination?.route

            // Draws one cell per factory item, in list order.
            mainComposableFactory!!.bottomNavigationItems.forEach { item ->
                VocBottomNavigationItem(
                    selected = currentRoute == item.route,
                    onClick = {
                        item.updateSelected(currentRoute == item.route)
                        navController.navigate(item.route) {
                            // Popping to the start destination keeps the stack short. For example,
                            // with start A, tapping B then C leaves A, C rather than A, B, C.
                            // launchSingleTop stops a tap on the current tab from stacking a
                            // second copy. Note that updateSelected receives whether the item was
                            // already current before the navigation.
                            popUpTo(navController.graph.startDestinationId)
                            launchSingleTop = true
                        }
                    },
                    icon = item.icon(mutableStateOf(currentRoute == item.route)),
                    selectedContentColor = Color.Black,
                    unselectedContentColor = Color.Black.copy(alpha = 0.4f),
                    label = item.label(mutableStateOf(currentRoute == item.route))
                )
            }
        }


    }
}

/**
 * Main screen entry point. When isFirstLaunch is true, the system-bar coloring and the dialog
 * popup tasks are skipped.
 */
@Composable
fun MainScreen(viewModel: SplashViewModel, isFirstLaunch:Boolean) {
    // Survives recomposition. The foreground listener below writes it and the dialog tasks read
    // it.
    val isForeground = remember {
        mutableStateOf(true)
    }
    // The cast throws ClassCastException unless the composition's context is an Activity.
    val activity = LocalContext.current as Activity
    // Draws behind the system bars. The Spacer under the tab bar then makes room for the
    // navigation bar.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    // 获取当前所在 Lifecycle 的状态，查看 LifecycleAwareComposable
    val lifecycle = LocalLifecycleOwner.current?.lifecycle
    // Null when there is no lifecycle owner, and passed to the dialog tasks as it is.
    val lifecycleState = lifecycle?.observeAsState()
    /**
     * 设置导航控制器
     * [cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.BoxComposable]
     */
    viewModel.navController = rememberNavController()

    val systemUiController = rememberSystemUiController()
    if (!isFirstLaunch) {
        // SideEffect runs after each successful composition, so the bar colors are reapplied on
        // every recomposition, not just once.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.White.copy(alpha = 1f),
                darkIcons = true
            )
        }
    }
    // Called directly in the composable body, so it runs again on each recomposition of
    // MainScreen.
    ImmersionBar.with(activity).statusBarDarkFont(true).init()
    //启用新型的WindowInset
    ProvideWindowInsets {
        Surface {
        Scaffold(
            bottomBar =
            {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // navController was assigned earlier in this same composition, so the !!
                        // holds here.
                        BottomNavigationBar(viewModel.navController!!)
                        Spacer(
                            modifier = Modifier
                                .navigationBarsHeight()
                        )
                    }
            },
            content = { padding ->
                Column(
                    modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // This guard protects the index [0] inside Navigation. With no items, the body
                    // stays empty.
                    if (mainComposableFactory!!.bottomNavigationItems.count() > 0) {
                        BoxComposable {
                            /**
                             * 根据底部导航栏 label 创建路由
                             * 页面注册路由： [Navigation]
                             */
                            Navigation(viewModel.navController!!, isFirstLaunch)

                            /**
                             * 加载弹dialog模块
                             */
                            if (!isFirstLaunch) {
                                // Each task gets the lifecycle state and the shared foreground
                                // flag, so it can react to either.
                                mainComposableFactory!!.dialogPopupTasks.forEach {
                                    it.show(lifecycleState, isForeground)
                                }
                            }
                        }
                    }
                }

                BottomNavigationItemJumpComposable(viewModel)
            })
        }
    }


    //App切换后台 or 前台
    val context = LocalContext.current
    // Keyed on context, so the listener is registered on entry (or when the context changes) and
    // removed on dispose.
    DisposableEffect(context) {
        val listener = object : ForegroundManager.Listener {
            // 切换到后台
            override fun onBecameBackground() {
                // Recomposes readers of the flag, such as the dialog tasks.
                isForeground.value = false
                Log.d("MainPage", "Become background")
            }

            // 切换到前台
            override fun onBecameForeground() {
                // Restores the flag when the app comes back to the front.
                isForeground.value = true
                Log.d("MainPage", "Become foreground")
            }
        }
        ForegroundManager.getInstance().addListener(listener)
        onDispose {
            ForegroundManager.getInstance().removeListener(listener)
            // After the listener is removed, the factory is asked to reload whenever this screen
            // leaves composition.
            mainComposableFactory!!.reload()
        }
    }

}

/**
 * The suppression covers the mutableStateOf values built inside the graph builder without
 * remember.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun Navigation(navController: NavHostController, isFirstLaunch: Boolean) {
    // 获取当前所在 Lifecycle 的状态，查看 LifecycleAwareComposable
    val lifecycle = LocalLifecycleOwner.current?.lifecycle
    // Same lifecycle state as in MainScreen, handed to every page's content.
    val lifecycleState = lifecycle?.observeAsState()
    val backStackEntry = navController.currentBackStackEntryAsState()
    // Turns the back-stack entry into its route string. Reading it inside a destination makes that
    // page recompose when the route changes.
    val currentRoute = derivedStateOf {
        backStackEntry.value?.destination?.route
    }
    // 新页面需要注册到路由，不能只是用 navController.navigate("xxx")
    NavHost(
        navController,
        navController.createGraph(startDestination = mainComposableFactory!!.bottomNavigationItems[0].route) {
            // Registers one destination per tab item. A route can only be navigated to if it is
            // registered here.
            for (bottomNavigationItem in mainComposableFactory!!.bottomNavigationItems) {
                composable(bottomNavigationItem.route) {
                    // Each page gets a fresh state saying whether it is the current route, plus
                    // the lifecycle state.
                    bottomNavigationItem.content(mutableStateOf(currentRoute.value == bottomNavigationItem.route), lifecycleState)
                }
            }
        },
        Modifier.background(Color.White)
    )
}
/**
 * One tab cell for a Row. Role.Tab lets accessibility services report the selected state. The
 * ripple is unbounded and drawn in selectedContentColor.
 */
@Composable
fun RowScope.VocBottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor.copy(alpha = ContentAlpha.medium)
) {
    // weight(1f) gives every cell an equal share of the row. For example, with four items each
    // cell takes a quarter of the width.
    Box(
        modifier = modifier
            .selectable(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                role = Role.Tab,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    color = selectedContentColor)
            )
            .weight(1f),
        contentAlignment = Alignment.Center,
    ) {
        // Stacks, from top to bottom, a small gap, the icon, and the label if there is one.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // dp(3) gap above the icon.
            Spacer(modifier = Modifier.fillMaxWidth().height(dp(3)))
            icon()
            // When label is null only the icon is drawn. The label otherwise uses body1 centered
            // in the cell.
            if (label!=null) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center)
                ) {
                    label()
                }
            }
        }
    }
}
