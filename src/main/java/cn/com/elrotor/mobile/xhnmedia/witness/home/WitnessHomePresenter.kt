package cn.com.elrotor.mobile.xhnmedia.witness.home

/**
 * The witness home screen's presenter; its lists start in DEFAULT_ORDER (newest first).
 */
class WitnessHomePresenter {
    companion object {
        const val DEFAULT_ORDER = "new"
    }
}
