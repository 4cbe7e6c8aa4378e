/*
 * Acts as an OkHttp interceptor that copies each request with newBuilder, adds the common headers
 * to the copy and passes the copy down the chain, leaving the original untouched. The values come
 * from the platform and from the application context that AppUtils2 supplies.
 */
package com.fennovo.common.crypto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fennovo.common.utils.AppUtils2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every module request carries: the platform, the system version, the app's
 * package and version. A header the request already has is left as it is.
 */
public class CommonHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Context context = AppUtils2.getAppContext();
        Request.Builder builder = original.newBuilder();
        addIfAbsent(original, builder, "platform", "android");
        addIfAbsent(original, builder, "os-version", String.valueOf(Build.VERSION.SDK_INT));
        addIfAbsent(original, builder, "package", context.getPackageName());
        addIfAbsent(original, builder, "app-version", versionName(context));
        return chain.proceed(builder.build());
    }

    private static void addIfAbsent(Request original, Request.Builder builder, String name, String value) {
        // A header the caller already set wins, and a null value, such as a failed version lookup,
        // adds nothing.
        if (original.header(name) == null && value != null) {
            builder.header(name, value);
        }
    }

    private static String versionName(Context context) {
        try {
            // NameNotFoundException turns into null, which addIfAbsent then skips.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
