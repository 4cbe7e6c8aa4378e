// Stand-in for the Alibaba Baichuan trade SDK (not served): routes results of the
// sign-in screens. The stand-in starts none, so no result is for it.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
