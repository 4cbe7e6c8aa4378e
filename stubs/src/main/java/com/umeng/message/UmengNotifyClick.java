// Stand-in for the Umeng push SDK (push 6.0.1 is served but carries natives and lacks this class):
// hands a clicked push message to onMessage. The stand-in receives no pushes, so no launch intent
// carries a message and onMessage is never called.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }

    public abstract void onMessage(UMessage message);
}
