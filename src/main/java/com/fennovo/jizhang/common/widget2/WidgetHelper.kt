/*
 * Builds app-widget launch intents and a tinted icon bitmap, and opens family bills from an
 * activity. familyPendingIntent goes through buildPendingIntent, which always targets
 * SplashActivity and passes the route as the intent's data Uri.
 */
package com.fennovo.jizhang.common.widget2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.module.more.SkMoreOperationActivity
import com.fennovo.jizhang.module.splash.SplashActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.route.UriRouter
import com.fennovo.jizhang.utils.DensityUtils

object WidgetHelper {

    fun familyPendingIntent(context: Context): PendingIntent {
        return buildPendingIntent(context, "/family?tag=main&from=app_widget")
    }

    fun openFamilyBills(activity: Activity) {
        // Signed-out users are sent to login instead, so the event is not logged and the family
        // screen is not opened.
        if (!UserManager.isLogin()) {
            UserManager.login(activity)
            return
        }
        EventTracker.logEventValue("familybills_Widget", "家庭账单")
        SkMoreOperationActivity.startWithFamily(activity)
    }

    private fun buildPendingIntent(context: Context, path: String): PendingIntent {
        val intent = Intent()
        // NEW_TASK with CLEAR_TASK clears the app's existing task before the splash screen starts,
        // and TASK_ON_HOME puts home behind it, so Back returns there.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        intent.setClass(context, SplashActivity::class.java)
        intent.data = UriRouter.create(path).buildUri(context)
        // The request code is always 0. Different paths still get separate PendingIntents because
        // their data Uri differs, and FLAG_UPDATE_CURRENT reuses a matching one.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun createWidgetBitmap(context: Context): Bitmap? {
        return try {
            val drawable = ContextCompat.getDrawable(context, R.drawable.add)
            // SRC_ATOP recolours the opaque pixels and keeps the transparent areas.
            drawable?.setColorFilter(Color.parseColor("#333233"), PorterDuff.Mode.SRC_ATOP)
            // The dp fallback applies only when the drawable is null, and the bitmap then stays
            // blank. A drawable with no intrinsic size reports -1, so createBitmap throws and the
            // catch returns null.
            val width = drawable?.intrinsicWidth ?: DensityUtils.dpToPx(24)
            val height = drawable?.intrinsicHeight ?: DensityUtils.dpToPx(32)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable?.setBounds(0, 0, canvas.width, canvas.height)
            drawable?.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
