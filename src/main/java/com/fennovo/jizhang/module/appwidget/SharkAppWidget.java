/*
 * Home-screen widget provider that gives each widget instance four buttons, each opening
 * SplashActivity with a routed URI. onUpdate runs updateWidget for every id it receives.
 * updateWidget inflates one RemoteViews, lets addClickIntent attach a PendingIntent per button,
 * then pushes the views to that widget. Every click intent carries the same extras marking a
 * widget quick entry and differs only in its data URI and request code.
 */
package com.fennovo.jizhang.module.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.splash.SplashActivity;
import com.fennovo.jizhang.route.UriRouter;

public class SharkAppWidget extends AppWidgetProvider {

  /**
   * UriRouter turns the route string into the URI placed on the intent, so SplashActivity receives
   * the route as intent data.
   */
  private void addClickIntent(Context context, RemoteViews remoteViews, int resId, String uri, int requestCode) {
    Intent intent = new Intent();
    // NEW_TASK is needed because the widget starts the activity from outside any activity;
    // CLEAR_TASK discards the existing task so the splash screen starts a fresh one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
    intent.setClass(context, SplashActivity.class);
    intent.putExtra("from", "app_widget");
    intent.putExtra("is_quick_entry", true);
    Uri targetUri = UriRouter.create(uri).buildUri(context);
    intent.setData(targetUri);
    // Request codes 1 to 4 keep the four buttons' PendingIntents apart; FLAG_UPDATE_CURRENT
    // refreshes the extras of a matching existing one instead of creating another.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    remoteViews.setOnClickPendingIntent(resId, pendingIntent);
  }

  private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.ab_appwidget);
    addClickIntent(context, rv, R.id.addExpense, "/tally?type=express&from=app_widget", 1);
    addClickIntent(context, rv, R.id.addIncome, "/tally?type=income&from=app_widget", 2);
    addClickIntent(context, rv, R.id.gotoExpenseChart, "/main?tag=chart&from=app_widget", 3);
    addClickIntent(context, rv, R.id.gotoHome, "/main?tag=main&from=app_widget", 4);
    appWidgetManager.updateAppWidget(appWidgetId, rv);
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    for (int i = 0; i < appWidgetIds.length; i++) {
      updateWidget(context, appWidgetManager, appWidgetIds[i]);
    }
  }
}
