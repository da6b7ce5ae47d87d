/*
 * Replaces the process's default uncaught-exception handler once. The replacement reports each
 * crash to the current ExceptionHandler. When the main thread crashes, it then keeps that thread
 * alive by running its looper again in a loop that catches everything. Stack frames tell drawing
 * failures apart from other failures.
 */
package cn.com.elrotor.composebase.noforceclose.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * Crash guard: an uncaught exception no longer kills the process. A crash of the main thread
 * puts the main looper into safe mode, where it runs inside a loop that catches what it throws.
 */
public final class Cockroach {
    private static ExceptionHandler exceptionHandler;
    private static boolean installed = false;
    private static boolean safeMode = false;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler handler) {
        // The callbacks are swapped on every call, but the default handler is set only on the
        // first call.
        exceptionHandler = handler;
        if (installed) {
            return;
        }
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            exceptionHandler.onUncaughtExceptionHappened(thread, throwable);
            if (thread == Looper.getMainLooper().getThread()) {
                safeMode();
            }
        });
    }

    /**
     * Runs on the main thread inside the uncaught handler and never returns. Each throwable ends
     * one Looper.loop call and is reported, then the loop starts the looper again. The flag keeps
     * a second entry from nesting the loops.
     */
    private static void safeMode() {
        if (safeMode) {
            return;
        }
        safeMode = true;
        exceptionHandler.onEnterSafeMode();
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                if (isDrawingException(e)) {
                    exceptionHandler.onMayBeBlackScreen(e);
                } else {
                    exceptionHandler.onBandageExceptionHappened(e);
                }
            }
        }
    }

    /**
     * True as soon as any frame belongs to Choreographer or ViewRootImpl, the framework classes
     * that drive drawing and layout.
     */
    private static boolean isDrawingException(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            String className = element.getClassName();
            if (className.equals("android.view.Choreographer") || className.equals("android.view.ViewRootImpl")) {
                return true;
            }
        }
        return false;
    }
}
