/*
 * Custom week row for the calendar library's WeekView. It draws each day cell entirely inside
 * onDrawText and leaves the selected and scheme hooks empty. For each cell it paints, in order, an
 * optional tinted rounded background picked from the cell's scheme string, the day number or a
 * fixed label for the current day, up to two small amount lines from the cell's scheme list, and a
 * rounded border for the selected or current day. The day label and the amount lines share one
 * text paint, so each step sets its own size, typeface and color before drawing. All colors and dp
 * conversions come from CalendarColors.
 */
package com.fennovo.jizhang.module.calendar.account

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import android.content.Context

class AccountCalWeekView(context: Context) : WeekView(context) {
    /**
     * Shared by the day label and the amount lines. Each of them resets the size, typeface and
     * color before drawing, so no setting carries over between cells.
     */
    private lateinit var mTxtPaint: Paint
    private lateinit var mBgPaint: Paint
    private lateinit var mBdPaint: Paint

    init {
        // Has to run here because the lateinit paints are read on the first draw.
        initCustomPaint()
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        // Draws nothing. The selected state is shown instead by the border that onDrawText paints
        // last, using its isSelected argument.
        return true
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {
    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val calendarColors = CalendarColors

        // A 3dp inset shared by the background rectangle, the current-day border and the text
        // baseline offset.
        val radio = calendarColors.dpToPx(context, 3f)

        if (hasScheme) {
            // The background is painted first so the label and the amounts land on top of it.
            drawBackground(canvas, x, 0, radio, calendar?.scheme)
        }

        val day: String = if (calendar!=null && calendar.isCurrentDay) "今天" else calendar?.day.toString()

        mTxtPaint.textSize = calendarColors.dpToPx(context, 13f)
        mTxtPaint.typeface = Typeface.DEFAULT_BOLD
        if (calendar!=null && calendar.isCurrentMonth) {
            mTxtPaint.color = calendarColors.textPrimary
        } else {
            mTxtPaint.color = calendarColors.textTranslucent
        }
        // The baseline sits 11dp plus the inset below the row top, plus half the text height
        // measured at 13dp.
        val baseLine = y + calendarColors.dpToPx(context, 11f) + radio + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top) / 2
        canvas?.drawText(day, x + (mItemWidth - mTxtPaint.measureText(day)) / 2,
            baseLine , mTxtPaint)

        if (hasScheme) {
            // The amounts start one full text height below that same offset, which puts them under
            // the day label.
            val baseLine = y + calendarColors.dpToPx(context, 11f) + radio + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top)
            drawScheme(x, baseLine  , canvas, calendar?.schemes)
        }

        // The border is drawn last so it stays on top. A selected day takes the secondary color,
        // even when it is also the current day.
        if (isSelected) {
            drawBorder(canvas, x,0,calendarColors.dpToPx(context, 3f), calendarColors.textSecondary)
        } else if (calendar!=null && calendar.isCurrentDay) {
            drawBorder(canvas, x,0,radio, calendarColors.dividerColor)
        }
    }

    private fun drawBackground(canvas: Canvas?, x: Int, y: Int, cellMargin: Float, scheme: String?) {
        val calendarColors = CalendarColors
        val bgColor = when(scheme) {
            "1" -> {
                calendarColors.incomeBackground
            }
            "2" -> {
                calendarColors.expenseBackground
            }
            else -> {
                calendarColors.grayBackground
            }
        }

        mBgPaint.color = bgColor

        val radius = calendarColors.dpToPx(context, 1f)
        canvas?.drawRoundRect(x + cellMargin, y + cellMargin, x + mItemWidth - cellMargin,
            y + mItemHeight -cellMargin, radius, radius, mBgPaint)
    }

    private fun drawBorder(canvas: Canvas?, x: Int, y: Int, cellMargin: Float,  bdColor: Int) {
        val calendarColors = CalendarColors
        val radius = calendarColors.dpToPx(context, 1f)

        mBdPaint.color = bdColor

        canvas?.drawRoundRect(x + cellMargin, y + cellMargin, x + mItemWidth - cellMargin,
            y + mItemHeight -cellMargin, radius, radius, mBdPaint)
    }

    /**
     * Only the last scheme of type 0 and the last of type 1 are kept, because later entries
     * overwrite earlier ones. Other types are ignored, and a null or empty list draws nothing.
     */
    private fun drawScheme(x: Int, y: Float, canvas: Canvas?, schemeList: MutableList<Calendar.Scheme>?) {
        var incomeTxt = ""
        var expenseTxt = ""

        schemeList?.forEach { scheme ->
            if (scheme.type == 0) {
                    incomeTxt = scheme.scheme
            } else if (scheme.type == 1){
                    expenseTxt = scheme.scheme
            }
        }

        val calendarColors = CalendarColors

        mTxtPaint.textSize = calendarColors.dpToPx(context, 9f)
        mTxtPaint.typeface = Typeface.DEFAULT
        if (incomeTxt.isNotEmpty()) {
            mTxtPaint.color = calendarColors.incomeColor
            canvas?.drawText(incomeTxt, x + (mItemWidth - mTxtPaint.measureText(incomeTxt)) / 2,
                y + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top) / 2, mTxtPaint)

        }

        if (expenseTxt.isNotEmpty()) {
            mTxtPaint.color = calendarColors.expenseColor
            // The expense line sits at a fixed 1.5 text heights below y, a full line under the
            // income slot at 0.5. It keeps that position whether or not income is shown.
            canvas?.drawText(expenseTxt, x + (mItemWidth - mTxtPaint.measureText(expenseTxt)) / 2,
                y + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top) * 1.5f, mTxtPaint)

        }
    }

    private fun initCustomPaint() {
        mTxtPaint = Paint()
        mTxtPaint.isAntiAlias = true

        mBgPaint = Paint()
        mBgPaint.style = Paint.Style.FILL

        mBdPaint = Paint()
        mBdPaint.style = Paint.Style.STROKE
        val calendarColors = CalendarColors
        // A 1dp stroke. Android centers a stroke on the edges of the inset rectangle that
        // drawRoundRect is given.
        mBdPaint.strokeWidth = calendarColors.dpToPx(context, 1f)
    }
}
