/*
 * Line chart of one amount per item across a year that only labels and marks months 1, 3, 6, 9 and
 * 12. init gives the chart a fixed look with no legend, no description and no zoom or tap.
 * setChartBean places the items at x = 1, 2, 3… and keeps an x-to-item map for axis labels. It
 * then styles both axes and builds a smoothed, filled data set whose circles, filter and value
 * formatter each apply the same month test to the entry's attached data.
 */
package com.fennovo.jizhang.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet;
import com.fennovo.jizhang.module.chart.ChartData2;
import com.fennovo.jizhang.utils.DensityUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 年收支曲线图:SkYearBillCurveChart
 */
public class SkYearBillCurveChart extends CustomLineChart {

    public SkYearBillCurveChart(Context context) {
        super(context);
    }

    public SkYearBillCurveChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkYearBillCurveChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both font loaders fall back to the default bold face when the asset cannot be loaded, so the
     * regular loader can also return bold.
     */
    private Typeface getBoldTypeface() {
        try {
            return Typeface.createFromAsset(this.getContext().getAssets(), "fontyearbold.ttf");
        } catch (Exception e) {
            return Typeface.DEFAULT_BOLD;
        }
    }

    private Typeface getTypeface() {
        try {
            return Typeface.createFromAsset(this.getContext().getAssets(), "fontyear.ttf");
        } catch (Exception e) {
            return Typeface.DEFAULT_BOLD;
        }
    }

    @Override
    protected void init() {
        super.init();
        // An empty no-data text leaves the chart blank instead of showing a placeholder message.
        setNoDataText("");
        Legend legend = getLegend();
        legend.setForm(Legend.LegendForm.NONE);

        setScaleXEnabled(false);
        setScaleYEnabled(false);

        setPinchZoom(false);
        setTouchEnabled(false);
        setDragEnabled(true);
        setDoubleTapToZoomEnabled(false);
        setHighlightPerTapEnabled(false);

        setDrawGridBackground(true);
        setDrawBorders(false);
        getDescription().setEnabled(false);
    }

    /**
     * An empty list returns before anything changes, so any earlier data and axis setup stay on
     * screen.
     */
    public void setChartBean(ChartData2 chartBean) {
        List<ChartData2.ChartBean> chartList = chartBean.chartBeans;

        if (chartList.isEmpty()) {
            return;
        }

        /*
         *  绘制X轴
         */
        XAxis xAxis = getXAxis();
        // Keyed by each entry's float x so the axis formatter can find the item from an axis
        // value. Axis values that are not an exact entry position miss and get an empty label.
        final Map<Float, ChartData2.ChartBean> map = new HashMap<>();
        List<Entry> entries = new ArrayList<>();
        // Starts at 0 and only rises, so it stays 0 when every amount is zero or negative, which
        // triggers the fixed axis range below.
        float maxValue = 0;
        /* add entries */
        int index = 1;
        for (ChartData2.ChartBean bean : chartList) {
            float value = bean.getAmountValue();
            if (maxValue < value) {
                maxValue = value;
            }
            // Positions are 1-based, so twelve items land on x = 1 to 12.
            float x = index + 0f;
            Entry entry = new Entry(x, value);
            entry.setData(bean.asChartPoint());
            entries.add(entry);
            map.put(x, bean);
            index++;
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(Color.parseColor("#F8F8F8"));
        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineColor(Color.parseColor("#E0E0E0"));
        xAxis.setAxisLineWidth(1);
        xAxis.setTextColor(Color.parseColor("#343233"));
        xAxis.setTypeface(getBoldTypeface());
        xAxis.setTextSize(12);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(DensityUtils.dpToPx(4));
        // Forces exactly 12 evenly spaced labels, and the formatter blanks every one except the
        // listed months.
        xAxis.setLabelCount(12, true);

        xAxis.setValueFormatter((value, axis) -> {
            ChartData2.ChartBean data = map.get(value);
            if (data == null) {
                return "";
            }
            if ("1".equals(data.yearY) || "3".equals(data.yearY) || "6".equals(data.yearY) || "9".equals(data.yearY) || "12".equals(data.yearY)) {
                return data.yearY;
            } else {
                return "";
            }
        });

        /*
         * 绘制左侧坐标系
         */
        getAxisRight().setEnabled(false);
        YAxis yAxis = getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#F8F8F8"));
        yAxis.setGridLineWidth(0.5f);
        yAxis.setAxisLineColor(Color.parseColor("#E0E0E0"));
        yAxis.setAxisLineWidth(1f);
        // Twenty percent of the range is kept free above the highest value and below the lowest.
        yAxis.setSpaceTop(20f);
        yAxis.setSpaceBottom(20f);
        yAxis.setDrawLabels(false);
        //没有数据时，也绘制出y坐标系
        if (0 == maxValue) {
            // A zero maximum pins the axis to -10..100 so the frame and grid are still drawn.
            yAxis.setAxisMaximum(100);
            yAxis.setAxisMinimum(-10);
        }

        GradientLineDataSet lineDataSet = new GradientLineDataSet(entries, null);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);//曲线平滑度
        lineDataSet.setLineWidth(4f);//线宽
        lineDataSet.setCircleRadius(5f);//圆半径
        lineDataSet.setCircleHoleRadius(2f);
        List<Integer> valList = new ArrayList<>();
        List<Integer> circleList = new ArrayList<>();//圆心颜色集合
        // Builds one color per entry in entry order, so each list index matches an entry. Listed
        // months get visible outer and inner circle colors, other months get the color below, and
        // entries without data get transparent.
        for (int i = 0; i < entries.size(); i++) {
            Entry origin = entries.get(i);
            ChartData2.ChartBean chartBean1 = (ChartData2.ChartBean) origin.getData();
            if (chartBean1 == null) {
                valList.add(Color.TRANSPARENT);
                circleList.add(Color.TRANSPARENT);
            } else {
                if ("1".equals(chartBean1.yearY) || "3".equals(chartBean1.yearY) || "6".equals(chartBean1.yearY) || "9".equals(chartBean1.yearY) || "12".equals(chartBean1.yearY)) {
                    valList.add(Color.rgb(255, 137, 79));
                    circleList.add(Color.parseColor("#FFFFFF"));
                } else {
                    // zero alpha, so the circle is not visible
                    valList.add(0x112233);
                    circleList.add(0x112233);
                }
            }

        }
        lineDataSet.setCircleColors(valList);
        lineDataSet.setInnerColors(circleList);
        lineDataSet.setColor(Color.rgb(255, 137, 79));
        lineDataSet.setDrawValues(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTypeface(getTypeface());
        lineDataSet.setDrawFilled(true);
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.chart_area_bg);
        lineDataSet.setFillDrawable(drawable);
        // The area fill reaches down to the left axis minimum (-10 in the all-zero case) instead
        // of to zero, so the gradient covers the plot below the line.
        lineDataSet.setFillFormatter((dataSet, dataProvider) -> getAxisLeft().getAxisMinimum());
        // The filter accepts entries without data or with a listed month, using the same test as
        // the labels and circles.
        lineDataSet.setFilter(entry -> {
            ChartData2.ChartBean val = (ChartData2.ChartBean) entry.getData();
            if (val == null) {
                return true;
            } else {
                return "1".equals(val.yearY) || "3".equals(val.yearY) || "6".equals(val.yearY) || "9".equals(val.yearY) || "12".equals(val.yearY);
            }
        });

        /* 统一数值格式 */
        lineDataSet.setValueFormatter(new DefaultValueFormatter(0) {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // 月过滤
                ChartData2.ChartBean info = (ChartData2.ChartBean) entry.getData();
                if (info == null) {
                    return "";
                }
                if ("1".equals(info.yearY) || "3".equals(info.yearY) || "6".equals(info.yearY) || "9".equals(info.yearY) || "12".equals(info.yearY)) {
                    // Amounts over 9999 are shown in ten-thousands with one HALF_UP decimal. 12345
                    // becomes 1.2345 and prints "1.2w", and "#.#" drops a trailing zero, so 20000
                    // prints "2w".
                    if (value > 9999) {
                        // A new format is built on every call, and Locale.CHINA symbols fix '.' as
                        // the decimal separator.
                        DecimalFormat tmpMDF = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.CHINA));
                        tmpMDF.setMaximumFractionDigits(1);
                        tmpMDF.setRoundingMode(RoundingMode.HALF_UP);
                        value = value / 10000;
                        return tmpMDF.format(value) + 'w';
                    } else if (value > 999) {
                        DecimalFormat tmpSDF = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.CHINA));
                        tmpSDF.setMaximumFractionDigits(1);
                        tmpSDF.setRoundingMode(RoundingMode.HALF_UP);
                        value = value / 1000;
                        return tmpSDF.format(value) + "k";
                    }
                    return super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
                } else {
                    return "";
                }
            }

            @Override
            public void setup(int digits) {
                // The pattern is "#0", followed by a point and that many zeros when digits is
                // positive, so 2 gives "#0.00".
                this.mDecimalDigits = digits;
                StringBuffer b = new StringBuffer();
                for (int i = 0; i < digits; i++) {
                    if (i == 0)
                        b.append(".");
                    b.append("0");
                }
                this.mFormat = new DecimalFormat("#0" + b.toString(), new DecimalFormatSymbols(Locale.CHINA));
            }
        });

        LineData lineData = new LineData(lineDataSet);
        setData(lineData);

        // With drag deceleration off, the chart stops at the last drag position instead of gliding
        // on.
        setDragDecelerationEnabled(false);
    }
}
