/*
 * Draws one month as a grid of 6 rows by 7 columns of day numbers. Circles mark the day taken from
 * startTime, the exactly matching selected timestamp and an inclusive timestamp range. Each onDraw
 * recomputes cell sizes from the current view size, clears the per-cell arrays and walks every day
 * of the shown month. Callers set the selection with setSelectedTime, setSelectDate or selectDate
 * and the range with setRange, but only selectDate redraws. Drawing also reads the static
 * DakaScheduleLayout.periodStage to decide whether the startTime day gets a ring and which colour
 * the range uses.
 */
package com.fennovo.jizhang.module.dakacalendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fennovo.calendar.CalendarHelper;
import com.fennovo.calendar.month.MonthDateListener;
import com.fennovo.jizhang.module.dakacalendar.dakaschedule.DakaScheduleLayout;
import com.fennovo.jizhang.utils.DateUtils3;

import java.util.Calendar;

public class DakaDayGridView extends View {
    private GestureDetector gestureDetector;
    private MonthDateListener dateClickListener;
    private Paint textPaint;
    private Paint subTextPaint;

    /**
     * Day numbers indexed [row][column] and rebuilt on every draw; cells before day 1 or after the
     * last day stay 0.
     */
    private int[][] dayNumbers;
    /**
     * Holiday names per cell from CalendarHelper, filled in the same pass as dayNumbers.
     */
    private String[][] lunarTexts;
    private boolean showLunar;
    private int rowHeight;
    private int columnWidth;
    /**
     * Set by setSelectedTime; its year, month and day fill the year/month/day fields that drawDays
     * uses for the ringed day.
     */
    private long startTime = 0;

    private int textColor;
    private int highlightColor;
    private int selectedColor;
    private int selectedInnerColor;
    private int rangeColor;
    private int subTextColor;
    private int textSize, subTextSize,circleRadius;
    private DisplayMetrics displayMetrics;
    private Bitmap arrowLeftBitmap, arrowRightBitmap;

    /**
     * Calendar fields of startTime, with month 0-based as Calendar.MONTH returns it.
     */
    private int year, month, day;
    /**
     * The month this grid shows (0-based month, as passed in by the adapter) and the chosen day in
     * it; selectDay also decides weekRow.
     */
    private int selectYear, selectMonth, selectDay;
    /**
     * 1-based row holding selectDay, set while drawing, so it is only meaningful after the first
     * draw.
     */
    private int weekRow;

    /**
     * Inclusive bounds, compared against the per-day timestamps built with DateUtils3.toTimestamp.
     */
    private long rangeStart = 0,rangeEnd = 0;//高亮显示的日期范围
    /**
     * Matched by exact equality against DateUtils3.toTimestamp for each day, so it must be a
     * timestamp built the same way and not any other time within that day.
     */
    private long selectedMillis;
    private long dayMillis;
    public DakaDayGridView(Context context, TypedArray typedArray, int year, int month) {
        this(context, typedArray, null, year, month);
    }

    public DakaDayGridView(Context context, TypedArray typedArray, AttributeSet attrs, int year, int month) {
        this(context, typedArray, attrs, 0, year, month);
    }

    /**
     * Order matters: attributes supply the sizes and colours that initPaints uses, and initPaints
     * sets displayMetrics, which onMeasure reads.
     */
    public DakaDayGridView(Context context, TypedArray typedArray, AttributeSet attrs, int defStyleAttr, int year, int month) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(typedArray, year, month);
        initPaints();
        initSelectedDay();
        initGestureDetector();
        initViews();
    }

    private void initArrays() {
        dayNumbers = new int[6][7];
        lunarTexts = new String[6][7];
    }

    /**
     * Places each day at cell index dayIndex + dayOffset - 1, so a dayOffset of 1 puts day 1 in
     * column 0 of row 0. For each day it may draw the startTime ring, the selection ring and the
     * range fill, and then the number.
     */
    private int[] drawDays(Canvas canvas) {
        int[] offset = new int[2];
        int daysInMonth = CalendarHelper.getDaysInMonth(selectYear, selectMonth);
        int dayOffset = CalendarHelper.getFirstWeekdayOfMonth(selectYear, selectMonth);

        int dayIndex = 0;
        while (dayIndex < daysInMonth) {
            String day = String.valueOf(dayIndex + 1);

            float dayWidth = textPaint.measureText(day);

            // Example: with dayOffset 3, day 6 (dayIndex 5) gives index 7, which is column 0 of
            // row 1.
            int columnOffset = (dayIndex + dayOffset - 1) % 7;

            int rowOffset = (dayIndex + dayOffset - 1) / 7;

            dayNumbers[rowOffset][columnOffset] = (dayIndex + 1);

            // Centres the number horizontally in its column using its measured width.
            int cellLeft = (int) (columnOffset * columnWidth + (columnWidth - dayWidth) / 2);

            // The baseline is the row centre minus half of (ascent + descent); ascent is negative,
            // so the text's vertical middle lands on the row centre.
            int cellTop = (int) (rowOffset * rowHeight + (rowHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2));

            // 选中日期
            if (day.equals(String.valueOf(selectDay))) {
                // Comparing the strings matches the number itself, so weekRow becomes the 1-based
                // row of selectDay.
                weekRow = rowOffset + 1;
            }

            // 画今天的背景色
            if (selectYear == year && this.month == selectMonth && (dayIndex + 1) == this.day && DakaScheduleLayout.periodStage == 1) {
                // The circle is centred on the cell.
                int boxLeft = columnOffset * columnWidth;
                int boxRight = boxLeft + columnWidth;
                int boxTop = rowOffset * rowHeight;
                int boxBottom = boxTop + rowHeight;
                // Matches only when this grid shows startTime's month and periodStage is 1. A
                // filled circle in selectedColor with a filled circle 3 px smaller on top leaves a
                // 3 px ring centred in the cell.
                textPaint.setColor(selectedColor);
                canvas.drawCircle((boxLeft + boxRight) / 2,(boxTop + boxBottom) / 2,circleRadius,textPaint);
                textPaint.setColor(selectedInnerColor);
                canvas.drawCircle((boxLeft + boxRight) / 2,(boxTop + boxBottom) / 2,circleRadius-3,textPaint);
            }
            // selectMonth is 0-based, so it is passed to DateUtils3 as selectMonth + 1.
            dayMillis = DateUtils3.toTimestamp(selectYear, selectMonth + 1, dayIndex + 1);
            //选中
            if (selectedMillis == dayMillis) {

                // The same ring, drawn for the day whose timestamp equals selectedMillis; it comes
                // after the startTime ring, so it sits on top when both mark the same cell.
                int boxLeft = (columnOffset * columnWidth);
                int boxRight = boxLeft + columnWidth;
                int boxTop = rowOffset * rowHeight;
                int boxBottom = boxTop + rowHeight;
                textPaint.setColor(selectedColor);
                canvas.drawCircle((boxLeft + boxRight) / 2,(boxTop + boxBottom) / 2,circleRadius,textPaint);
                textPaint.setColor(selectedInnerColor);
                canvas.drawCircle((boxLeft + boxRight) / 2,(boxTop + boxBottom) / 2,circleRadius-3,textPaint);
            }
            //画出范围
            if (dayMillis >= rangeStart && dayMillis <= rangeEnd) {
                int boxLeft = (columnOffset * columnWidth);
                int boxRight = boxLeft + columnWidth;
                int boxTop = rowOffset * rowHeight;
                int boxBottom = boxTop + rowHeight;
                // With periodStage 2 the range uses rangeColor, otherwise highlightColor; the fill
                // has the full radius, so it covers any ring drawn earlier in that cell.
                if(DakaScheduleLayout.periodStage == 2){
                    textPaint.setColor(rangeColor);
                } else {
                    textPaint.setColor(highlightColor);
                }
                canvas.drawCircle((boxLeft + boxRight) / 2,(boxTop + boxBottom) / 2,circleRadius,textPaint);
            }
            // 画日期
            textPaint.setColor(textColor);
            // The colour is reset because textPaint is shared with the circles; the text is drawn
            // last so it stays above them.
            canvas.drawText(day, cellLeft, cellTop, textPaint);
           // Looked up with the 0-based selectMonth.
           lunarTexts[rowOffset][columnOffset] = CalendarHelper.getHolidayName(selectYear, selectMonth, dayNumbers[rowOffset][columnOffset]);

            dayIndex++;
        }
        return offset;
    }


    /**
     * Reads colours, text sizes and the lunar flag from the styled array by index, or uses fixed
     * defaults when there is no array. It also stores the shown month and loads that month's
     * holidays.
     */
    private void initFromAttributes(TypedArray typedArray, int year, int month) {
        if (typedArray != null) {
            int defaultBackgroundColor = typedArray.getColor(10, Color.parseColor("#FFFFFF"));
            highlightColor = typedArray.getColor(8, Color.parseColor("#E8E8E8"));
            selectedColor = typedArray.getColor(9, Color.parseColor("#FF8594"));
            textColor = typedArray.getColor(7, Color.parseColor("#575471"));
            int subTextHighlightColor = typedArray.getColor(14, Color.parseColor("#FF8594"));
            int weekRowColor = typedArray.getColor(3, Color.parseColor("#FE8595"));
            int subTextDefaultColor = typedArray.getColor(5, Color.parseColor("#ACA9BC"));
            subTextColor = typedArray.getColor(6, Color.parseColor("#ACA9BC"));
            int subTextColorHighlight = typedArray.getColor(4, Color.parseColor("#A68BFF"));

            textSize = typedArray.getInteger(2, 13);
            subTextSize = typedArray.getInteger(1, 8);
            showLunar = typedArray.getBoolean(13, true);
            boolean showTerm = typedArray.getBoolean(12, true);
            boolean showFestival = typedArray.getBoolean(11, true);
        } else {
            int defaultBackgroundColor = Color.parseColor("#FFFFFF");
            highlightColor = Color.parseColor("#E8E8E8");
            selectedColor = Color.parseColor("#FF8594");
            textColor = Color.parseColor("#575471");
            int subTextHighlightColor = Color.parseColor("#FF8594");
            int weekRowColor = Color.parseColor("#FE8595");
            int subTextDefaultColor = Color.parseColor("#ACA9BC");
            int subTextColorHighlight = Color.parseColor("#A68BFF");
            textSize = 13;
            subTextSize = 8;
            showLunar = true;
        }
        // These two colours are set the same way whether or not an array was given.
        selectedInnerColor = Color.parseColor("#FFFFFF");
        rangeColor = Color.parseColor("#E8E9EC");

        selectYear = year;
        selectMonth = month;
        arrowLeftBitmap = BitmapFactory.decodeResource(getResources(), 2131623941);
        arrowRightBitmap = BitmapFactory.decodeResource(getResources(), 2131623942);
        // Called with the 1-based month, while drawDays passes the 0-based selectMonth to
        // getHolidayName.
        CalendarHelper.getInstance(getContext()).getMonthHolidays(selectYear, selectMonth+1);
    }

    /**
     * onDown returns true so the detector keeps receiving the rest of the gesture. onSingleTapUp
     * consumes the tap without picking a day, so touch never changes the selection here.
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                return true;
            }

        });
    }

    /**
     * Runs its body only when startTime is positive. It is called from the constructor, where
     * startTime still holds its initial 0, and setSelectedTime repeats the same logic.
     */
    private void initSelectedDay() {
        if (startTime > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);

            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            if (selectYear == year && selectMonth == month) {
                setSelectDate(selectYear, selectMonth, day);
            } else {
                setSelectDate(selectYear, selectMonth, 1);//设置首次出现在最前的一个日期
            }
        }
    }

    /**
     * Text sizes are in sp units: a size of 13 with scaledDensity 2.0 gives 26 px.
     */
    private void initPaints() {
        displayMetrics = getResources().getDisplayMetrics();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize * displayMetrics.scaledDensity);

        subTextPaint = new Paint();
        subTextPaint.setAntiAlias(true);
        subTextPaint.setTextSize(subTextSize * displayMetrics.scaledDensity);
        subTextPaint.setColor(subTextColor);
    }


    /**
     * Example: width 1080 gives columnWidth 154 and radius 36, and height 120 gives rowHeight 20.
     * The loop then shrinks the radius 36→27→20→15→11→8 until it is at most 10. A zero radius ends
     * the loop, so it always terminates.
     */
    private void computeSizes() {
        columnWidth = getWidth() / 7;
        rowHeight = getHeight() / 6;
        circleRadius = (int)(columnWidth / 4.2);
        while (circleRadius > rowHeight / 2){
            circleRadius = (int)(circleRadius / 1.3);
        }
    }

    private void initViews() {
    }

    /**
     * Reports the new date to the listener first, then stores it and redraws. The adapter sets the
     * calendar view as this listener, and it forwards the date to
     * DateChangeListener.onDateChanged.
     */
    public void selectDate(int year, int month, int day) {
        if (dateClickListener != null) {
            dateClickListener.onDaySelected(year, month, day);
        }
        setSelectDate(year, month, day);
        invalidate();
    }

    /**
     * Pixel height of one row from the last draw; 0 before the first draw.
     */
    public int getRowSize() {
        return rowHeight;
    }


    public int getSelectDay() {
        return selectDay;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectYear() {
        return selectYear;
    }


    public int getWeekRow() {
        return weekRow;
    }


    /**
     * Stores the exact selected timestamp and derives the ring day from startTime. It does not
     * redraw, so the caller must invalidate.
     */
    public void setSelectedTime(long selectedMillis, long startTime) {

        this.selectedMillis = selectedMillis;

        this.startTime = startTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.startTime);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // If startTime is in this grid's month, that day becomes selectDay; otherwise day 1 is
        // used, for example for a grid showing the month after startTime's.
        if (selectYear == year && selectMonth == month) {
            setSelectDate(selectYear, selectMonth, day);
        } else {
            setSelectDate(selectYear, selectMonth, 1);//设置首次出现在最前的一个日期
        }

    }

    /**
     * Takes effect on the next draw only; both ends are inclusive.
     */
    public void setRange(long start, long end) {
        rangeStart = start;
        rangeEnd = end;
    }

    /**
     * Stores the date only, with no listener call and no redraw; weekRow follows on the next draw.
     */
    public void setSelectDate(int year, int month, int day) {
        this.selectYear = year;
        this.selectMonth = month;
        this.selectDay = day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on each draw so a resize takes effect, and the arrays are rebuilt so no stale
        // cells remain.
        computeSizes();
        initArrays();
        drawDays(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Under AT_MOST a fixed size in dp is used. EXACTLY and UNSPECIFIED keep the
        // given size.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = (int) (300 * displayMetrics.density); // Set desired width here
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = (int) (200 * displayMetrics.density); // Set desired height here
        }

        // Example: with density 3.0, an AT_MOST spec gives 900 by 600 px.
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every touch goes to the gesture detector, whose result decides whether the event is
        // consumed.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnDateClickListener(MonthDateListener dateListener) {
        this.dateClickListener = dateListener;
    }
}
