package cn.com.elrotor.loginutil.setting

/**
 * One stateless shared instance serves every caller; invoking it has no effect.
 */
object ComposableSingletonsSettingActivityV3Kt1Inner : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }

}
