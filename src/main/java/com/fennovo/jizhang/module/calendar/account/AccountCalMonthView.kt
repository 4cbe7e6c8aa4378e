/*
 * Draws each day cell of an accounting month calendar on top of the library's MonthView.
 * onDrawText does all the per-cell work: a tinted rounded background for days with a scheme, the
 * day number or "今天", the income and expense texts from the day's schemes, and a border for the
 * selected day or today. onDrawScheme and onDrawSelected draw nothing. The three paints are
 * created once in init and shared by every cell, so size, typeface and color are set again before
 * each use.
 */
package com.fennovo.jizhang.module.calendar.account

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * CalendarView实现类
 */
@SuppressLint("ViewConstructor")
class AccountCalMonthView(context: Context) : MonthView(context) {
    //文本画笔
    private lateinit var mTxtPaint: Paint

    /**
     * Fill paint whose color drawBackground sets on every call.
     */
    private lateinit var mBgPaint: Paint

    /**
     * Stroke paint that drawBorder recolors on each call; its width is fixed at 1dp in
     * initCustomPaint.
     */
    private lateinit var mBdPaint: Paint


    init {
        initCustomPaint()
    }


    /**
     * 绘制背景
     *
     * @param canvas
     * @param x      起点坐标x
     * @param y      起点坐标y
     * @param r      背景相对格子的内边距
     * @param scheme    绘制类型
     */
    private fun drawBackground(canvas: Canvas?, x: Int, y: Int, r: Float, scheme: String?) {
        val colors = CalendarColors
        var color: Int
        // Scheme "1" gives the income tint and "2" the expense tint; any other value, including
        // null, falls to gray.
        when (scheme) {
            "1" -> {
                //收入
                color = colors.incomeBackground
            }
            "2" -> {
                //支出
                color = colors.expenseBackground
            }
            else -> {
                //无记录
                color = colors.grayBackground
            }
        }
        mBgPaint.color = color

        val radius = colors.dpToPx(context,1.0f)
        // The rectangle is the cell inset by r on every side. For example, a 100x80 cell at (0,0)
        // with r = 9 spans 9..91 horizontally and 9..71 vertically.
        canvas?.drawRoundRect((x + r),
            (y + r),
            (x + mItemWidth - r),
            (y + mItemHeight - r),
            radius,
            radius,
            mBgPaint)
    }

    /**
     * 绘制边框
     *
     * @param canvas
     * @param x       起点坐标x
     * @param y       起点坐标y
     * @param r       边框相对格子的内边距
     * @param bdColor 边框颜色
     */
    private fun drawBorder(canvas: Canvas?, x: Int, y: Int, r: Float, bdColor: Int) {
        val colors = CalendarColors
        val radius = colors.dpToPx(context,1.0f)
        mBdPaint.color = bdColor
        canvas?.drawRoundRect((x + r),
            (y + r),
            (x + mItemWidth - r),
            (y + mItemHeight - r),
            radius,
            radius,
            mBdPaint)
    }

    override fun onDrawScheme(canvas: Canvas?,
                              calendar: Calendar?,
                              x: Int,
                              y: Int) {
    }

    override fun onDrawSelected(canvas: Canvas?,
                                calendar: Calendar?,
                                x: Int,
                                y: Int,
                                hasScheme: Boolean): Boolean {

        return true
    }

    /**
     * 绘制Scheme下方文本
     *
     * @param x           起点坐标x
     * @param y           起点坐标y
     * @param schemeList  所有标记
     */
    private fun drawScheme(x: Int, y: Float, canvas: Canvas?, schemeList: List<Calendar.Scheme>?) {
        // 收入
        var incomeScheme = ""
        // 支出
        var expenseScheme = ""

        // 遍历所有标记
        schemeList?.let {
            for (item in it) {
                // Type 0 is income and type 1 is expense, and any other type is ignored. If
                // several schemes share a type, the last one in the list wins.
                if (item.type == 0) {
                    incomeScheme = item.scheme
                } else if (item.type == 1) {
                    expenseScheme = item.scheme
                }
            }
        }

        val colors = CalendarColors
        // 绘制当前点文本标记
        mTxtPaint.textSize = colors.dpToPx(context,9f)
        mTxtPaint.typeface = Typeface.DEFAULT

        // An empty text is skipped. If only expense exists, that line still draws at its lower
        // position, leaving the upper slot blank.
        if (incomeScheme.isNotEmpty()) {
            mTxtPaint.color = colors.incomeColor

            // Centers the text in the cell: with a width of 100 and text 30 wide, it starts at x +
            // 35.
            val schemeX = x + (mItemWidth - mTxtPaint.measureText(incomeScheme)) / 2f
            // The income baseline sits half a 9dp line height below y. The expense line below uses
            // 1.5 line heights, so the two lines are exactly one line height apart.
            val schemeY =  y + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top) / 2

            canvas?.drawText(incomeScheme,
                schemeX,
                schemeY ,
                mTxtPaint)
        }

        if(expenseScheme.isNotEmpty()){
            mTxtPaint.color = colors.expenseColor

            val schemeX = x + (mItemWidth - mTxtPaint.measureText(expenseScheme)) / 2f
            val schemeY =  y + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top) * 1.5f

            canvas?.drawText(expenseScheme,
                schemeX,
                schemeY,
                mTxtPaint)
        }


    }



    /**
     * 绘制文本
     *
     * @param x           日历Card x起点坐标
     * @param y           日历Card y起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中
     */
    override fun onDrawText(canvas: Canvas?,
                            calendar: Calendar?,
                            x: Int,
                            y: Int,
                            hasScheme: Boolean,
                            isSelected: Boolean) {
        val colors = CalendarColors

        val padding = colors.dpToPx(context,3.0f)
        // 绘制背景
        if (hasScheme) {
            // The background is drawn only for days with a scheme, and its tint comes from the
            // calendar's single scheme string.
            drawBackground(canvas, x, y, padding,calendar?.scheme)
        }

        // 绘制日期文字
        val txt = if(calendar?.isCurrentDay == true){
            "今天"
        }else{
            // A null calendar yields the text "null" here.
            calendar?.day.toString()
        }

        mTxtPaint.textSize = colors.dpToPx(context, 13f)
        mTxtPaint.typeface = Typeface.DEFAULT_BOLD

        if(calendar?.isCurrentMonth == true){
            mTxtPaint.color = colors.textPrimary
        }else{
            mTxtPaint.color = colors.textTranslucent
        }

        val dayX = x + (mItemWidth - mTxtPaint.measureText(txt)) / 2f
        // The baseline is 11dp plus the padding plus half of the 13dp bold line height below the
        // top of the cell.
        val dayY =  y + colors.dpToPx(context,11.0f) + padding + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top) / 2

        canvas?.drawText(txt,
            dayX,
            dayY,
            mTxtPaint)

        // 绘制标记文本
        if (hasScheme) {
            // The vertical origin for the scheme lines: one full 13dp bold line height below
            // where the day label's box starts. It is measured before drawScheme shrinks the paint
            // to 9dp.
            val schemeY = y + colors.dpToPx(context,11.0f) + padding + (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top)
            // After this call the text paint is left at 9dp, regular weight, so any later text
            // must set its own size.
            drawScheme(x,schemeY,canvas,calendar?.schemes)
        }

        // 绘制选中区域
        if(isSelected){
            // The selected border uses the same 3dp inset as the background. The today border is
            // drawn only when the day is not selected, so a selected today shows the selected
            // color.
            drawBorder(canvas, x, y, colors.dpToPx(context,3.0f),colors.textSecondary)
        }else{
            // 绘制今天
            if (calendar?.isCurrentDay == true) {
                drawBorder(canvas, x, y, padding, colors.dividerColor)
            }
        }

    }





    /** 初始化画笔
     *
     */
    private fun initCustomPaint() {
        val colors = CalendarColors
        // 初始化文本画笔 抗锯齿
        mTxtPaint = Paint()
        mTxtPaint.isAntiAlias = true

        // 初始化背景画笔
        mBgPaint = Paint()
        mBgPaint.style = Paint.Style.FILL

        // 初始化描边画笔
        mBdPaint = Paint()
        mBdPaint.style = Paint.Style.STROKE
        // A stroke is centered on the rectangle's edge, so half of this 1dp width falls inside the
        // inset rectangle.
        mBdPaint.strokeWidth = colors.dpToPx(context,1.0f)
    }
}
