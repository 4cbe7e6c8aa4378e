package com.fennovo.jizhang.common.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.fennovo.jizhang.common.R;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;

public class RouteBuilder {
    String path = "main";
    /**
     * One Intent collects every extra and flag added through the chained calls; navigate sends
     * that same instance.
     */
    Intent intent = new Intent();

    private RouteBuilder(String path) {
        this.path = path;
    }

    public static RouteBuilder create(String path) {
        return new RouteBuilder(path);
    }

    public RouteBuilder addFlags(int flag) {
        intent.addFlags(flag);
        return this;
    }

    public Uri buildUri(Context context) {
        return Uri.parse(context.getString(R.string.scheme) + "://" + context.getString(R.string.host) + path);
    }

    @NonNull
    public static String getViewAction(Context context) {
        return context.getPackageName()+".VIEW";
    }

    public void navigate(Context context) {
        try {
            intent.setAction(getViewAction(context));
            Uri uri = buildUri(context);
            intent.setData(uri);
            // Full-screen routes get NEW_TASK and SINGLE_TOP before launch and a bottom-to-top
            // animation after it. The animation needs an Activity context; with any other context
            // the cast fails after the activity has already started, and the exception is only
            // logged.
            if (RoutePaths.isFullScreenPath(uri.getPath())) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            context.startActivity(intent);
            if (RoutePaths.isFullScreenPath(uri.getPath())) {
                ((Activity) context).overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            // Any failure, including no activity matching the URI, is logged and not thrown to the
            // caller.
            Logger.log("internalNavigation:" + e.getMessage());
        }
    }

    public RouteBuilder putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public RouteBuilder putBoolean(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public static List<String> directPaths=new ArrayList<String>();

    public static void prepare(Context context) {

    }

    public static void dispatchUri(Activity activity) {
        Uri data = activity.getIntent().getData();
        Intent uriDelegate = new Intent(getViewAction(activity));
        Uri uri = data;
        // http(s) links are rewritten to the app's own scheme
        if ("http".equals(data.getScheme())||"https".equals(data.getScheme())){
            uri=Uri.parse(data.toString().replaceFirst("^(https|http)", activity.getString(R.string.scheme)));
        }
        String path = uri.getLastPathSegment();
        if (directPaths.contains(path)) {

        }
        uriDelegate.setData(uri);
        try {
            activity.startActivity(uriDelegate);
        } catch (ActivityNotFoundException e) {
            // The fallback encodes the original, unrewritten link as the url parameter of the web
            // view route. This second startActivity is not wrapped in a catch.
            uriDelegate.setData(Uri.parse("shark://jizhang/webview?url=" + Uri.encode(data.toString())));
            activity.startActivity(uriDelegate);
        }
    }

    public static void startUri(Activity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intentUri = new Intent(getViewAction(activity));
            intentUri.setData(uri);
            // Unlike navigate, this sets no flags, and any failure is silently dropped.
            activity.startActivity(intentUri);
        }catch (Exception e){

        }
    }

}
