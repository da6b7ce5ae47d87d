package cn.com.elrotor.composebase.noforceclose.cockroach;

/**
 * Callbacks of the crash guard installed by {@link Cockroach#install}.
 */
public abstract class ExceptionHandler {

    /**
     * A thread died of an uncaught exception (for the main thread, before safe mode starts).
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * The main looper threw again while in safe mode; the looper keeps running.
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * The main thread crashed: from now on its looper runs guarded.
     */
    protected abstract void onEnterSafeMode();

    /**
     * An exception came from drawing or layout, so the screen may stay black.
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
