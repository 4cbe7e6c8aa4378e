/*
 * Builds what the ledger widget needs: a colored icon bitmap, a launch PendingIntent whose route
 * carries the book id, and a broadcast that makes LedgerWidgetProvider refresh its widgets. A tap
 * on the widget goes through SplashActivity, and handleDeepLink opens either that book or the
 * ledger list.
 */
package com.fennovo.jizhang.ledger.appwidget

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.app.PendingIntentCompat
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.add.LedgerListActivity
import com.fennovo.jizhang.ledger.main.LedgerMainActivity
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import com.fennovo.jizhang.module.splash.SplashActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.route.UriRouter
import com.fennovo.jizhang.utils.DensityUtils

object WidgetHelper {

    fun createIconBitmap(color: String?): Bitmap? {
        if (color == null) {
            return null
        }
        // The bitmap is a square of 52 dp in pixels, and if no drawable can be made for the color,
        // null is returned and the caller keeps its default icon.
        val iconSize = DensityUtils.dpToPx(52)
        val drawable = LedgerThemeColors.createUniformDrawable(color, iconSize.toFloat())
        var bitmap: Bitmap? = null
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    fun createPendingIntent(context: Context, bid: String): PendingIntent {
        // An empty bid yields "bid=" with no value, which handleDeepLink maps to 0 and so to the
        // ledger list.
        val action = "/ledger?tag=main&from=app_widget&bid=$bid"
        return buildLaunchIntent(context, action)
    }

    fun update(context: Context) {
        val updateIntent = Intent(context, LedgerWidgetProvider::class.java)
        updateIntent.action = "com.fennovo.jizhang.action.LEDGER_UPDATE"
        // Sending this immutable PendingIntent delivers the LEDGER_UPDATE action to the provider's
        // onReceive.
        val pendingIntent = PendingIntentCompat.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT, false)
        pendingIntent.send()
    }

    private fun buildLaunchIntent(context: Context, action: String): PendingIntent {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        intent.setClass(context, SplashActivity::class.java)
        intent.data = UriRouter.create(action).buildUri(context)
        // All widget taps share request code 0, but PendingIntent matching compares the intent
        // data, so each distinct route URI keeps its own PendingIntent.
        return PendingIntentCompat.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, false)
    }

    fun handleDeepLink(uri: Uri, activity: Activity) {
        if (!UserManager.isLoggedIn()) {
            UserManager.login(activity)
            return
        }

        val bid = uri.getQueryParameter("bid")
        // A missing, empty or non-numeric bid becomes 0, so for example bid=abc fails toInt and
        // opens the ledger list.
        val bidValue = if (bid == null || bid.isEmpty()) 0 else {
            try { bid.toInt() } catch (e: Exception) { 0 }
        }

        if (bidValue == 0) {
            LedgerListActivity.startList(activity)
            return
        }

        // The current book state is released before the requested one is loaded, and on failure
        // the callback falls back to the list.
        LedgerBookManager.release()
        LedgerBookManager.init(bidValue) { success ->
            if (success) {
                LedgerMainActivity.launchWithLock(activity, bidValue)

                //桌面小组件进入分账本
                EventTracker.logEventValue("multiAccountBook_firstPage_Widget", "桌面小组件进入分账本")
            } else {
                LedgerListActivity.startList(activity)
            }
        }
    }
}
