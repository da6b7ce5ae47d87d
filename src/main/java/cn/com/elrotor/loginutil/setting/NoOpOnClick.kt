package cn.com.elrotor.loginutil.setting

/**
 * One stateless shared instance serves every caller; invoking it has no effect.
 */
object NoOpOnClick : Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }

}
