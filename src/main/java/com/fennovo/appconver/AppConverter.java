// Plain stand-in for the app-conversion ad module (com.fennovo.appconver, not in this tree):
// only what InterfaceConfigManager calls. The module caches no ads here, so there is nothing to remove.
package com.fennovo.appconver;

import android.content.Context;

public class AppConverter {

    /**
     * Clears the module's cached ads for the given key.
     */
    public static void removeAdsStatic(Context context, String key) {
    }
}
