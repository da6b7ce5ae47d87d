package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

/**
 * Posted when the app config has been loaded, so the bottom tabs can be rebuilt from it.
 */
class AppConfigFinishEvent
