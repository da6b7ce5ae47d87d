/*
 * Sets up the app-wide base Application: it installs a crash guard in release builds, derives
 * shared top-bar heights and the text-size value into static fields, and runs pluggable init
 * handlers found through ServiceLoader. onCreate runs these steps in order: crash guard, INSTANCE,
 * computed sizes, hidden-API warning suppression, always-run handlers, then either the
 * privacy-agreed or the privacy-denied handlers. Other code reads the companion's static fields,
 * INSTANCE and the text-size LiveData; those that onCreate assigns are only meaningful after it
 * has run.
 */
package cn.com.elrotor.mobile.base.application

import android.content.Context
import android.app.ActivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.noforceclose.cockroach.Cockroach
import cn.com.elrotor.composebase.noforceclose.cockroach.ExceptionHandler
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.autoservice.application.IApplicationInitHandler
import cn.com.elrotor.mobile.base.beans.AboutParam
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import java.util.ServiceLoader
import kotlin.math.roundToInt

abstract class BaseApplication : ComposeBaseApplication() {
    abstract val applicationId: String
    /**
     * ServiceLoader creates providers lazily and keeps the instances it has made, so the three
     * handler loops below reuse the same handler objects in discovery order.
     */
    protected var sApplicationInitHandlers = ServiceLoader.load(IApplicationInitHandler::class.java)

    /**
     * Logs the milliseconds since the previous call (or since the companion was loaded) plus the
     * current process name, then resets the baseline; each call also queries ActivityManager
     * through getProcessName.
     */
    fun printTime(tag: String){
        Log.d("BaseAppliction", "${tag}::${System.currentTimeMillis()-lastTime}::${getProcessName(this)}")
        lastTime = System.currentTimeMillis()
    }

    /**
     * Both blocks work only by reflection and only print failures, so on a platform without these
     * classes or members the method has no effect and onCreate continues.
     */
    private fun closeAndroidPDialog() {
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            //获取主线程对象
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            //标记隐藏 Api 警告已显示，不再弹出
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun install(){
        // Captured before Cockroach.install installs its own handler, so onMayBeBlackScreen can still
        // hand the crash to the handler that was in place before.
        val sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler()
        // One Toast is created here on the main thread and reused by the callbacks below, which
        // only change its text.
        val toast = Toast.makeText(this,"", Toast.LENGTH_SHORT)
        Cockroach.install(this,object : ExceptionHandler() {
            // This callback may run on the crashing thread, so the toast is shown through a
            // Handler posted to the main looper.
            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", throwable)
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    toast.setText(R.string.safe_mode_excep_tips)
                    toast.show()
                }
            }

            override fun onBandageExceptionHappened(throwable: Throwable) {
                throwable.printStackTrace()
                toast.setText("Cockroach Worked")
                toast.show()
            }

            override fun onEnterSafeMode() {
                Toast.makeText(
                    this@BaseApplication,
                    resources.getString(R.string.safe_mode_tips),
                    Toast.LENGTH_LONG).show()
            }
            // Hands a synthetic "black screen" exception to the handler saved before install,
            // naming the main thread as the failing thread.
            override fun onMayBeBlackScreen(e: Throwable) {
                val thread = Looper.getMainLooper().thread
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", e)
                //黑屏时交给系统默认处理器处理
                sysExcepHandler.uncaughtException(thread, RuntimeException("black screen"))
            }
        })


    }

    override fun onCreate() {
        printTime("StartStart")
        super.onCreate()
        // The crash guard is installed only when the subclass reports a non-debug build.
        if(!isDebug()) {
            install()
        }
        // INSTANCE must be set before the text-size line and the handler loops, which all
        // dereference it with !!.
        INSTANCE = this
        sAppId = getString(R.string.appid)
        sIsXinhunan = getString(R.string.app_type) == "0"
        // Stored size minus one times the x2 dimension: for example a stored size of 3 with x2 at
        // 2 px gives 4f, and a stored size of 1 gives 0f.
        sTextSizeProgress.value = (SharedPreferencesTools.getTextSize(this)-1) * INSTANCE!!.resources.getDimension(R.dimen.x2)
        //状态栏高度 + topbar高度
        topBarWithoutNewsTabHeight = Tools.getStatusBarHeight(this) + resources.getDimensionPixelOffset(R.dimen.top_bar_height)
        //按105：205的比例计算栏目tab高度
        newsTabHeight = (topBarWithoutNewsTabHeight/205f*105).roundToInt()
        topBarHeight = topBarWithoutNewsTabHeight + newsTabHeight

        Log.d("动态计算顶部高度","------------总高度为："+ topBarHeight +"---导航加状态栏高度为："+ topBarWithoutNewsTabHeight +"---栏目tab等比计算高度为："+ newsTabHeight + "-------------")

        closeAndroidPDialog()
        // The always-run handlers run before the privacy choice is read, so they run on both
        // paths.
        handleApplicationInitWhetherPrivacyAgreedOrNot()
        // When the key has never been written, the default false sends start-up down the
        // privacy-denied path.
        if(SharedPreferencesTools.getCommonDataBoolean("privacy_policy_pref_key_v2", false)){
            handleApplicationInitWithPrivacyAgreed()
        }
        else{
            handleApplicationInitWithPrivacyDenied(this)
        }
        printTime("WHoleStartEnd")
    }

    abstract fun isDebug(): Boolean

    /**
     *  无论用户是否同意隐私协议，app都需要执行的初始化
     */
    fun handleApplicationInitWhetherPrivacyAgreedOrNot()
    {
        // Each handler's duration and class name are logged, so slow initialisers show up in the
        // "AgreedOrNot" log tag.
        for (handler in sApplicationInitHandlers){
            if (handler != null) {
                val time = System.currentTimeMillis()
                handler.onApplicationInitWhetherPrivacyAgreedOrNot(this)
                Log.d("AgreedOrNot","${System.currentTimeMillis()-time}:${handler::class.java.name}:${getProcessName(INSTANCE!!)}")
            }
        }
    }

    /**
     * 用户同意隐私协议后，app需要执行的初始化
     */
    fun handleApplicationInitWithPrivacyAgreed()
    {
        for (handler in sApplicationInitHandlers){
            if (handler != null) {
                val time = System.currentTimeMillis()
                // Handlers get the main-process flag so they can skip work in secondary processes.
                handler.onApplicationInitWithPrivacyAgreed(this, isMainProcess())
                Log.d("Agreed","${System.currentTimeMillis()-time}:${handler::class.java.name}:${getProcessName(INSTANCE!!)}")
            }

        }
    }

    /**
     * 用户拒绝隐私协议后，app需要执行的初始化
     */
    fun handleApplicationInitWithPrivacyDenied(application: BaseApplication?)
    {
        for (handler in sApplicationInitHandlers){
            if (handler != null) {
                handler.onApplicationInitWithPrivacyDenied(this, isMainProcess())
            }

        }
    }
    /**
     * 方法说明:  判断是否是主进程
     */
    protected fun isMainProcess(): Boolean {
        // Returns false when the process name cannot be found, so a failed lookup counts as not
        // being the main process.
        val processName = getProcessName(this)
        return processName != null && processName == (applicationId)
    }

    companion object{
        /**
         * 区分客户端版本
         */
        @JvmField
        var sAppVersionName: String? = null

        /**
         * 区分客户端版本id
         */
        @JvmField
        var sAppVersionCode = 0

        @JvmField
        var sAppName: String? = null

        @JvmField
        var sAppId: String? = null

        @JvmField
        var orgId = 0

        @JvmField
        var sIsXinhunan = false

        @JvmField
        var INSTANCE:BaseApplication? = null

        @JvmField
        var isVideoMute = true

        @JvmField
        /*是否是悬浮窗模式*/
        var audioFloatPlaying = false

        @JvmField
        /*顶部总高度*/
        var topBarHeight = 0

        @JvmField
        /*状态栏+topbar高度，和newsTabHeight加起来就是总高度*/
        var topBarWithoutNewsTabHeight:Int = 0

        @JvmField
        /** 栏目tab高度，按顶部高度等比计算
         * */
        var newsTabHeight = 0
        /**
         * Captured when the companion is first loaded, not when onCreate runs.
         */
        var sStartTime:Long = System.currentTimeMillis()

        /**
         * The server's "about" settings, once some module has loaded them; null until then.
         */
        @JvmField
        var aboutParam: AboutParam? = null
        /**
         * 设置字体大小
         */
        @JvmField
        var sTextSizeProgress = MutableLiveData<Float>()

        private var isTestLocation = false//模拟君启用

        private var isShowNotWifi = true

        /**
         * 方法说明:  进程名称
         */
        fun getProcessName(context: Context): String? {
            // Looks up this process by matching its pid in the running-process list. It returns
            // null when the list is null, when no entry matches, or when the matching entry has no
            // name.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcessesList = activityManager.runningAppProcesses
            if(runningAppProcessesList == null){
                return null
            }
            for(appProcess in runningAppProcessesList){
                if (appProcess.pid == android.os.Process.myPid()) {
                    val processName = appProcess.processName
                    if (processName != null) {
                        return processName
                    }
                }
            }
            return null
        }

        fun isShowNotWifi(): Boolean {
            return isShowNotWifi
        }

        fun setShowNotWifi(boolean: Boolean){
            isShowNotWifi = boolean
        }

        /**
        * @description 模拟君启用
        */
        fun isTestLocation(): Boolean {
            return isTestLocation
        }

        fun setTestLocation(boolean: Boolean){
            isTestLocation = boolean
        }

        @JvmStatic
        fun updateTextSize(progress: Int) {
            // Uses the same formula as onCreate. It needs INSTANCE to be set already, and it must
            // be called on the main thread because it assigns LiveData.value directly.
            sTextSizeProgress.value = (progress-1) * INSTANCE!!.resources.getDimension(R.dimen.x2)
        }

        /**
         * This is the baseline for printTime. It starts when the companion class is loaded and is
         * reset by every printTime call.
         */
        private var lastTime = System.currentTimeMillis()
    }
}
