/*
 * Wraps Android method tracing for three startup phases, each gated by its own static flag, and
 * logs one setup interval in milliseconds through Timber under the "SharkTrace" tag.
 */
package com.fennovo.jizhang.utils;

import android.os.Debug;

public class StartupTracer {
    public static boolean setupTracingEnabled = false;
    public static boolean mainActivityTracingEnabled = false;
    public static boolean splashTracingEnabled = false;

    public static long setupStartTime;

    public static void markSetupStart() {
        setupStartTime = System.currentTimeMillis();
    }

    public static void logSetupTime() {
        // The field is reused to hold the elapsed time, so markSetupStart must come first each
        // time. For example, a start at 1000 and a log at 1450 gives 450. A second call without
        // re-marking subtracts a duration from the clock.
        setupStartTime = System.currentTimeMillis() - setupStartTime;
        timber.log.Timber.tag("SharkTrace").e("setupTime = %s", setupStartTime);
    }

    public static void startTracing(String traceName) {
        Debug.startMethodTracing(traceName);
    }

    /**
     * This stops whichever trace is running, so the phases must not overlap, and each start needs
     * a stop guarded by the same flag.
     */
    public static void stopTracing() {
        Debug.stopMethodTracing();
    }

    public static void startSetupTracing() {
        if (setupTracingEnabled) {
            StartupTracer.startTracing("setup1");
        }
    }

    public static void stopSetupTracing() {
        if (setupTracingEnabled) {
            StartupTracer.stopTracing();
        }
    }

    public static void startMainActivityTracing() {
        if (mainActivityTracingEnabled) {
            StartupTracer.startTracing("main_activity1");
        }
    }

    public static void stopMainActivityTracing() {
        if (mainActivityTracingEnabled) {
            StartupTracer.stopTracing();
        }
    }

    public static void startSplashTracing() {
        if (splashTracingEnabled) {
            StartupTracer.startTracing("splash1");
        }
    }

    public static void stopSplashTracing() {
        if (splashTracingEnabled) {
            StartupTracer.stopTracing();
        }
    }
}
