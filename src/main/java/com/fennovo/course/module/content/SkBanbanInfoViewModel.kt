/*
 * Loads banban details for a course from the course API and composes a QR poster image that is
 * saved to storage. The getters read the cached info bean, so they return empty strings until a
 * requestInfo call succeeds. Results reach the UI in two ways: the loading and error flags serve
 * data binding, and status carries posted strings: "success" or "failed" after a request, and
 * "save_qr" after a poster is saved. saveQrCode builds the poster through buildQrImage inside
 * launchIO, then reports the outcome inside launchUI.
 */
package com.fennovo.course.module.content

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.text.ClipboardHelper
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.base.launchIO
import com.fennovo.course.base.launchUI
import com.fennovo.course.data.bean.SkBanBanInfoBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner
import com.fennovo.starclass.R
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class SkBanbanInfoViewModel(application: Application) : SkCourseBaseViewModel(application) {
    /**
     * Starts true so a bound view shows progress before the first request; requestInfo sets it
     * again and both of its callbacks clear it.
     */
    val loading = ObservableBoolean(true)
    val error = ObservableBoolean()
    val status = MutableLiveData<String>()

    /**
     * Null until a successful response; a later failed request leaves the previous value in place,
     * so the getters keep returning it.
     */
    private var info: SkBanBanInfoBean? = null

    fun getCourseName(): String {
        return info?.course_name ?: ""
    }

    fun getBanbanQrcode(): String {
        return info?.banban_qrcode ?: ""
    }

    fun getBanbanWxid(): String {
        return info?.banban_wxid ?: ""
    }

    fun requestInfo(courseId: Int, isDapiao: Boolean) {
        loading.set(true)
        val uid = userId
        val mealId = if (isDapiao) 1 else 2
        val timestamp = System.currentTimeMillis().toString()
        // request signature over uid, course id and timestamp
        val sign = CourseSigner.signWithCourseKey(StringBuilder("$uid$courseId$timestamp"))
        val query = api.getBanBanInfo(uid, courseId, mealId, timestamp, sign)
        // The first lambda gets a response whose isSuccessful flag may still be false, and uses
        // its msg; the second handles a failed call and uses its showMsg instead.
        call(query, {
            loading.set(false)
            if (!it.isSuccessful) {
                error.set(true)
                showMessage(it.msg)
                status.postValue("failed")
            } else {
                info = it.data
                error.set(false)
                status.postValue("success")
                // Posted only on success, after info is stored, so subscribers that read this view
                // model see the new data.
                EventBus.getDefault().post(CourseConstants())
            }
        }, {
            loading.set(false)
            error.set(true)
            showMessage(it.showMsg)
            status.postValue("failed")
        })
    }

    fun saveQrCode(ctx: Context, qrCode: Bitmap, courseName: String) {
        // An empty or null path from buildQrImage counts as a failed save, and status is left
        // unchanged in that case.
        launchIO {
            val fullPath = buildQrImage(ctx, qrCode, courseName)
            launchUI {
                if (fullPath.isNullOrEmpty()) {
                    showMessage("保存失败")
                } else {
                    showMessage("保存成功")
                    status.postValue("save_qr")
                }
            }
        }
    }

    private fun buildQrImage(context: Context, bitmap: Bitmap, title: String): String {
        val raw = resources.openRawResource(R.raw.sc_bg_banban_qrcode)
        val bg = raw.use { BitmapFactory.decodeStream(it) }
        val width = bg.width
        val height = bg.height
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#1C1D20")
            textSize = 44f
            typeface = Typeface.DEFAULT_BOLD
        }
        val maxWidth = width.toFloat()
        // Shrinks the bold title one size unit at a time from 44 until its measured width fits the
        // background width, so a long course name stays on one line.
        while (paint.measureText(title) > maxWidth) {
            paint.textSize -= 1
        }
        val textWidth = paint.measureText(title)
        val qrImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(qrImage)
        canvas.drawBitmap(bg, 0f, 0f, null)
        // Centres the title horizontally. drawText takes a baseline, so adding the absolute ascent
        // puts the top of the glyphs at y 212.
        canvas.drawText(title, (maxWidth - textWidth) / 2, 212f + abs(paint.fontMetrics.ascent), paint)
        when {
            // A QR bitmap wider than 400 px is scaled to 400 wide with its aspect ratio kept, and
            // filtering is off. For example, 800x600 becomes 400x300 and is drawn at x = (width -
            // 400) / 2. A narrower bitmap is drawn unscaled and also centred. Both cases use y
            // 314.
            bitmap.width > 400 -> {
                val height = (bitmap.height * 400f / bitmap.width).toInt()
                val scaled = Bitmap.createScaledBitmap(bitmap, 400, height, false)
                canvas.drawBitmap(scaled, (maxWidth - 400) / 2, 314f, null)
            }
            else -> canvas.drawBitmap(bitmap, (width - bitmap.width) / 2f, 314f, null)
        }
        return ClipboardHelper.saveBitmap(context, qrImage)
    }
}
