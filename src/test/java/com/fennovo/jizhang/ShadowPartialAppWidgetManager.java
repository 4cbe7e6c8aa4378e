package com.fennovo.jizhang;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a partial widget update on a device: the system merges the update's actions into the views it
 * keeps for the widget, and the home screen applies them to the widget's view as it stands. Robolectric leaves
 * partiallyUpdateAppWidget to the framework, whose service call does nothing here. Registered for every test in
 * robolectric.properties.
 */
@Implements(AppWidgetManager.class)
public class ShadowPartialAppWidgetManager extends ShadowAppWidgetManager {

    @Implementation
    protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
        Map<Integer, Object> infos = ReflectionHelpers.getField(this, "widgetInfos");
        for (int appWidgetId : appWidgetIds) {
            Object info = infos.get(appWidgetId);
            RemoteViews kept = info == null ? null : ReflectionHelpers.getField(info, "lastRemoteViews");
            // As on a device, a widget that has had no full update yet ignores a partial one.
            if (kept == null) {
                continue;
            }
            kept.mergeRemoteViews(views);
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
        partiallyUpdateAppWidget(new int[] {appWidgetId}, views);
    }
}
