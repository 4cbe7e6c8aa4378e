/*
 * Fresco postprocessor that copies the decoded image, then stamps a weekday line, a date line
 * above it and a scaled logo at the bottom right. Offsets and sizes are fixed pixel counts, not
 * scaled to the image. The construction date drives both the drawn text and the cache key.
 */
package com.fennovo.jizhang.module.smartmessage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.utils.DateUtils2
import java.util.Date

class WatermarkPostprocessor(private val date: Date = Date()) : BasePostprocessor() {

    private var cacheKey: CacheKey? = null

    private val bottomMargin = 55
    private val textOffsetX = 45
    private val lineSpacing = 39

    private val logoWidth = 102
    private val logoHeight = 134
    private val logoRightMargin = 18
    private val logoBottomMargin = 30

    /**
     * Built once and reused; date is never reassigned, so the cached key stays correct.
     */
    override fun getPostprocessorCacheKey(): CacheKey? {
        val dateString = DateUtils2.formatSlashDate(date)
        if (cacheKey == null) {
            cacheKey = SimpleCacheKey(String.format("%s", dateString))
        }
        return cacheKey
    }

    override fun process(destBitmap: Bitmap?, sourceBitmap: Bitmap?) {
        super.process(destBitmap, sourceBitmap)
        if (destBitmap != null && sourceBitmap != null) {
            val destWidth = destBitmap.getWidth()
            val destHeight = destBitmap.getHeight()
            val canvas = Canvas(destBitmap)
            // copy origin bitmap to canvas
            canvas.drawBitmap(sourceBitmap, 0f, 0f, null)
            // Set after the copy, so the filtering affects only the text and logo drawn next.
            canvas.setDrawFilter(PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))

            val weekString = DateUtils2.weekdayFormat().format(date)
            val weekPaint = Paint()
            weekPaint.color = Color.parseColor("#FFFFFF")
            weekPaint.textSize = 25f
            weekPaint.textAlign = Paint.Align.CENTER

            val weekTextWidth = weekPaint.measureText(weekString)
            // Centered text, so half the width plus 45 puts the left edge at x 45: a 100 px wide
            // label gets x 95.
            val weekPosX = weekTextWidth / 2 + textOffsetX
            // The descent ends 55 px above the bottom: a 1000 px tall image with descent d gets
            // baseline 945 − d.
            val weekPosY = (destHeight - bottomMargin
                    - weekPaint.fontMetrics.descent)
            canvas.drawText(weekString, weekPosX, weekPosY, weekPaint)

            val dateString = DateUtils2.formatSlashDate(date)
            val dateTextPaint = Paint()
            dateTextPaint.color = Color.parseColor("#FFFFFF")
            dateTextPaint.textSize = 25f
            dateTextPaint.textAlign = Paint.Align.CENTER
            val dateTextWidth = dateTextPaint.measureText(dateString)
            val dateTextPosX = dateTextWidth / 2 + textOffsetX
            // 39 px above the weekday line, so 906 − d in the same example.
            val dateTextPosY = destHeight - bottomMargin - dateTextPaint.fontMetrics.descent - lineSpacing
            canvas.drawText(dateString, dateTextPosX, dateTextPosY, dateTextPaint)

            val application = Utils.getApp()
            val logoBitmap = BitmapFactory.decodeResource(application.resources, R.drawable.wish_image_logo)
            val scaleBitmap = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, true)
            // Leaves 18 px right and 30 px bottom margins; a 720×1000 image puts the logo's
            // top-left at 600, 836.
            canvas.drawBitmap(scaleBitmap, (destWidth - logoWidth - logoRightMargin).toFloat(), (destHeight - logoHeight - logoBottomMargin).toFloat(), null)
        }
    }
}
