// Stand-in for the Umeng push SDK (push 6.0.1 is served but carries natives): keeps the device's push tags, by which
// the push server would pick the devices to send a reminder to, in the app's preferences. No push is delivered.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PushAgent {

    /** Told once a change of the tags is kept (success) or refused, with the reason. */
    public interface TagCallback {
        void onResult(boolean success, String message);
    }

    /** The mark of push 6.2.0 and later that UMConfigure.init looks for (a declared field of this name). */
    private static boolean isZyb;

    private static final String PREFS = "umeng_push_agent";
    private static final String KEY_TAGS = "tags";

    private static PushAgent instance;

    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The tags this device is kept under. */
    public synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new HashSet<>(prefs.getStringSet(KEY_TAGS, Collections.emptySet())));
    }

    public void addTags(TagCallback callback, String... tags) {
        change(callback, true, tags);
    }

    public void deleteTags(TagCallback callback, String... tags) {
        change(callback, false, tags);
    }

    private void change(TagCallback callback, boolean add, String... tags) {
        boolean valid = tags.length > 0;
        for (String tag : tags) {
            valid &= tag != null && !tag.trim().isEmpty();
        }
        if (valid) {
            synchronized (this) {
                Set<String> kept = new HashSet<>(prefs.getStringSet(KEY_TAGS, Collections.emptySet()));
                if (add) {
                    kept.addAll(Arrays.asList(tags));
                } else {
                    kept.removeAll(Arrays.asList(tags));
                }
                prefs.edit().putStringSet(KEY_TAGS, kept).apply();
            }
        }
        if (callback != null) {
            callback.onResult(valid, valid ? "ok" : "empty tag");
        }
    }
}
