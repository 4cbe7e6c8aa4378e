package com.fennovo.jizhang.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.route.RoutePaths;

import logging.core.Logger;

/**
 * Opens an in-app route (a path such as "/login" under the app's scheme and host) through the
 * app's VIEW action. Builds on common/route's RouteBuilder; unlike it, the extras may go on an
 * intent the caller already has.
 */
public class UriRouter {

    private final String path;

    private Intent intent = new Intent();

    private UriRouter(String path) {
        this.path = path;
    }

    public static UriRouter create(String path) {
        return new UriRouter(path);
    }

    /**
     * The route opens with this intent, so its flags and extras come along; extras added later
     * go on it too.
     */
    public UriRouter withIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public UriRouter withStringExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public UriRouter withIntExtra(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Uri buildUri(Context context) {
        return RouteBuilder.create(path).buildUri(context);
    }

    public void navigate(Context context) {
        intent.setAction(RouteBuilder.getViewAction(context));
        intent.setData(buildUri(context));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log("internalNavigation:" + e.getMessage());
        }
    }

    public static void openMain(Context context) {
        create(RoutePaths.Main).navigate(context);
    }

    /**
     * Opens a full link (an app route or a web address), as ads and notices give them.
     */
    public static void openUri(Activity activity, String uri) {
        RouteBuilder.startUri(activity, uri);
    }

    public static void route(Activity activity, String uri) {
        openUri(activity, uri);
    }
}
