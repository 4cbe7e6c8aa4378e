// Stand-in for the app update module (com.fennovo.appconver, not in this tree): only what its
// callers use. This build has no update server, so a check finds no newer version and starts no
// download.
package com.fennovo.appconver;

import android.app.Activity;

public class AppUpdater {

    /**
     * Prepares the module before the first check; this build has nothing to set up.
     */
    public static void init() {
    }

    /**
     * Looks for a newer version; a download it starts would report through the listener.
     */
    public static void checkUpdate(Activity activity, DownloadNotificationListener listener) {
    }
}
