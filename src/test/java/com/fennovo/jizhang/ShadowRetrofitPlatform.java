package com.fennovo.jizhang;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Retrofit on a device: there a call's callback is answered on the main thread (Retrofit picks its
 * Android platform by the VM's name, which the JVM under Robolectric doesn't carry), and the app's callbacks touch the
 * views they answer. Registered for every test in robolectric.properties.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
