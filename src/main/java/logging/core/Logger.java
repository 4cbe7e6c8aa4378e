package logging.core;

import android.util.Log;

/**
 * The app's logging facade on android.util.Log. Static calls log under the tag "Logger";
 * tag(t) (or d(t)) gives a logger for tag t. A message with args is a String.format pattern.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Logger";

    private Logger() {
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static Tagged d(String tag) {
        return new Tagged(tag);
    }

    public static void log(String msg, Object... args) {
        Log.d(DEFAULT_TAG, format(msg, args));
    }

    public static void debug(String msg) {
        Log.d(DEFAULT_TAG, format(msg));
    }

    public static void info(String msg) {
        Log.i(DEFAULT_TAG, format(msg));
    }

    public static void warn(String msg) {
        Log.w(DEFAULT_TAG, format(msg));
    }

    public static void error(String msg) {
        Log.e(DEFAULT_TAG, format(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, format(msg));
    }

    public static void logError(String msg) {
        Log.e(DEFAULT_TAG, format(msg));
    }

    // Log refuses a null message, so null is written as "null".
    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        return String.format(msg, args);
    }

    /**
     * A logger bound to one tag.
     */
    public static final class Tagged {

        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String msg, Object... args) {
            Log.d(tag, format(msg, args));
        }

        public void d(String msg) {
            Log.d(tag, format(msg));
        }

        public void debug(String msg) {
            Log.d(tag, format(msg));
        }

        public void info(String msg) {
            Log.i(tag, format(msg));
        }

        public void error(String msg) {
            Log.e(tag, format(msg));
        }
    }
}
