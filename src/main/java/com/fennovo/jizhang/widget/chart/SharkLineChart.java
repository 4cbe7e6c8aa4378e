/*
 * Line chart of amounts over a week, month or year that shows a popup for the touched point
 * instead of a drawn marker. Callers set the date type and category type, then call setChartBean.
 * That method builds the value line at x positions 1 to n, an optional flat dashed line, axis
 * labels that depend on the date type, and the touch listeners. Gesture start and value selection
 * pin a ChartMarkerPopupWindow and call showTop3, which maps the entry to screen coordinates and
 * shows the popup through Top3MarkerView's callback. Gesture end unpins the popup and schedules
 * its dismissal.
 */
package com.fennovo.jizhang.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer;
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet;
import com.fennovo.jizhang.common.widget.chart.MyLineChart;
import com.fennovo.jizhang.module.chart.ChartData2;
import com.fennovo.jizhang.module.chart.ChartData2.ChartBean;
import com.fennovo.jizhang.module.chart.ChartMarkerPopupWindow;
import com.fennovo.jizhang.module.chart.Top3MarkerView;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharkLineChart extends MyLineChart {

    /**
     * Date type keys that setChartBean compares with equals against dateType; weekType is the
     * default.
     */
    public static String yearType = "year";
    public static String monthType = "month";
    public static String weekType = "week";
    /**
     * Passed to Top3MarkerView.bindCategory each time the popup is bound.
     */
    private String categoryType = "expenses";
    private String dateType = weekType;

    public SharkLineChart(Context context) {
        super(context);
    }

    public SharkLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharkLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String getCategoryType() {
        return categoryType;
    }

    /**
     * Acts only while the popup is pinned, and both listeners pin it before calling. A repeated
     * call for the same entry returns early, so a drag that stays on one point binds only once.
     * The entry is stored before the chart-point check, so a non-point entry still replaces the
     * remembered one.
     */
    public void showTop3(Entry entry, ChartMarkerPopupWindow popupWindow, Top3MarkerView top3View) {
        if (!popupWindow.isPinned()) {
            Log.d("ChartDebug", "showTop3 is start false return");
            return;
        }
        if (entry.equals(popupWindow.getEntry())) {
            return;
        }
        popupWindow.setEntry(entry);
        if (entry.getData() instanceof ChartBean && !((ChartBean) entry.getData()).isChartPoint) {
            Log.d("ChartDebug", "date is not chartPoint");
            return;
        }
        Rect rect;
        Rect globalVisibleRect;
        rect = new Rect();
        globalVisibleRect = new Rect();
        getLocalVisibleRect(rect);
        getGlobalVisibleRect(globalVisibleRect);
        float contentLeft = getViewPortHandler().contentLeft();
        float contentRight = getViewPortHandler().contentRight();
        float contentTop = getViewPortHandler().contentTop();
        float contentBottom = getViewPortHandler().contentBottom();
        // yMax holds the x-axis maximum and sets the horizontal scale below.
        float yMax=getXAxis().getAxisMaximum();
        float axisMaximum = getAxisLeft().getAxisMaximum();
        // A zero left-axis maximum would divide by zero in the y scale, so nothing is shown.
        if (axisMaximum==0){
            return;
        }
        // pixels per unit on the y axis
        float originY=0;
        float contentHeight = contentBottom-contentTop;
        if (axisMaximum != 0.0f) {
            originY=(contentHeight)/ axisMaximum;
        }
        // Subtracting the x-axis minimum puts the axis start on contentLeft, and the view's left
        // on screen is added. Example: view left 0, contentLeft 20, contentRight 620, axis minimum
        // 1, axis maximum 7: xWidth = 600 / 6 = 100, and entry x 3 gives 20 + 200 = 220.
        float xWidth =  (contentRight - contentLeft) / (yMax - getXAxis().getAxisMinimum());
        float x = globalVisibleRect.left + contentLeft + xWidth * (entry.getX() - getXAxis().getAxisMinimum());
        // Example: content top 10, view top on screen 100, content height 300 and axis maximum 600
        // give 0.5 pixels per unit, so entry y 200 lands at 10 + 100 + 300 - 100 = 310.
        float y = contentTop + globalVisibleRect.top + contentHeight - (entry.getY() * originY);
        int width = popupWindow.getContentWidth();
        // The width comes from the top3_width dimension and replaces the content width read above;
        // half of it is used to centre the popup on the point.
        width=getResources().getDimensionPixelSize(R.dimen.top3_width);
        int padding = width / 2;
        Object data = entry.getData();
        if (data == null) {
            return;
        }
        // Picks the x offset handed to Top3MarkerView. Near the right edge it is the width minus
        // the space left; near the left edge it follows x; otherwise it is the half-width. Example
        // with width 200: right edge 720 and x 660 give 200 - 60 = 140, x 50 gives 50, and any
        // other x gives 100.
        if (globalVisibleRect.right - x < padding) {
            top3View.setXOffSet(width - (globalVisibleRect.right - x));
        }else{
            if (padding>x){
                top3View.setXOffSet(x);
            }else{
                top3View.setXOffSet(padding);
            }
        }

        if (data instanceof ChartBean) {
            // The popup opens only when the view calls back, after binding the bean with the
            // current category and date types.
            top3View.bindCategory((ChartBean) data, getCategoryType(), getDateType(), new Top3MarkerView.ShowCallback() {
                @Override
                public void show() {

                    // A showing window is dismissed first, because PopupWindow.showAtLocation does
                    // nothing while the window is already showing.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    SoundManager.playSoundIfEnabled(4, getContext());
                    // The left edge is x minus the half-width, which centres the popup on the
                    // point; the top is the point minus the content height, which places the popup
                    // above it.
                    popupWindow.showAtLocation(SharkLineChart.this, Gravity.LEFT | Gravity.TOP,
                            (int) x - padding, (int) y-popupWindow.getContentHeight());
                }
            });
        }
    }

    public String getDateType() {
        return dateType;
    }

    @Override
    protected void init() {
        super.init();
        // Empty no-data text and an empty description keep the chart blank until setChartBean
        // supplies data.
        setNoDataText("");
        getLegend().setForm(Legend.LegendForm.NONE);//设置显示类型;
        // Scaling and zoom are off, while drag and highlight per drag and tap stay on, so sliding
        // a finger moves the highlight and fires the selection listener.
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        setPinchZoom(false);
        setTouchEnabled(true);
        setDragEnabled(true);
        setDoubleTapToZoomEnabled(false);//启用/禁止通过双击此图表来缩放，默认启用
        setHighlightPerDragEnabled(true);//启用/禁止此图表突出显示拖动图表
        setHighlightPerTapEnabled(true);
        Description description = new Description();
        description.setText("");
        setDescription(description);
        // The x-axis renderer is built on the left-axis transformer.
        setXAxisRenderer(new AvoidClippingXAxisRenderer(getViewPortHandler(), getXAxis(), getTransformer(YAxis.AxisDependency.LEFT)));
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Each call builds a new popup and replaces the listeners and marker. An empty bean list
     * returns before anything changes, which leaves the earlier data shown.
     */
    public void setChartBean(final ChartData2 dataBean) {
        List<ChartBean> chartBeans = dataBean.chartBeans;
        if (chartBeans.isEmpty()) {
            return;
        }
        XAxis xAxis = getXAxis();

        final Map<Float, ChartBean> valueChartBeanMap = new HashMap<>();

        final Map<Float, ChartBean> topChartBeanMap = new HashMap<>();

        List<Entry> values = new ArrayList<>();

        List<Entry> topValues = new ArrayList<>();

        // Entries sit at x = 1, 2, 3 and so on in list order, and the map keys beans by that float
        // x so the label formatters can find them.
        int x = 1;

        // maxY starts at 0, so when every amount is zero or negative the axis maximum stays 0 and
        // showTop3 shows nothing.
        float maxY = 0;
        for (ChartBean chartBean : chartBeans) {
            float value = chartBean.getAmountValue();
            if (maxY < value) {
                maxY = value;
            }
            Entry entry = new Entry(x + 0f, value);
            entry.setData(chartBean.asChartPoint());
            values.add(entry);
            valueChartBeanMap.put(entry.getX(), chartBean);
            x++;
        }

        // A non-zero timestamp adds a second series with that constant y at every x; its entries
        // carry asAverageLine data.
        if (dataBean.timestamp != 0) {
            x = 1;
            for (ChartBean chartBean : chartBeans) {
                Entry entry = new Entry(x + 0f, dataBean.timestamp);
                entry.setData(chartBean.asAverageLine());
                topChartBeanMap.put(entry.getX(), chartBean);
                topValues.add(entry);
                x++;
            }
        }

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#6c6c6c"));
        xAxis.setAvoidFirstLastClipping(true);

        String dataType = getDateType();
        // Week gives one label per bean with text from weekY; an x with no bean gets an empty
        // label.
        if (weekType.equals(dataType)) {
            xAxis.setLabelCount(chartBeans.size(), false);
            xAxis.setValueFormatter((value, axis) -> {
                ChartBean chartBean = valueChartBeanMap.get(value);
                if (chartBean == null) {
                    return "";
                }
                return chartBean.weekY;
            });
        }

        // Month forces 8 evenly spaced labels with the default formatter, and year forces 12
        // labels taken from yearY.
        if (monthType.equals(dataType)) {
            xAxis.setLabelCount(8, true);
            xAxis.setValueFormatter(null);
        } else if (yearType.equals(dataType)) {
            xAxis.setLabelCount(12, true);
            xAxis.setValueFormatter((value, axis) -> {
                ChartBean chartBean = valueChartBeanMap.get(value);
                if (chartBean == null) {
                    return "";
                }
                return chartBean.yearY;
            });
        }

        getAxisRight().setEnabled(false);
        getAxisLeft().setDrawLabels(false);
        getAxisLeft().setDrawAxisLine(false);
        // The left axis runs from 0 to maxY with its labels hidden, and showTop3 uses that maximum
        // for its y scale.
        getAxisLeft().setLabelCount(1, true);
        getAxisLeft().setAxisMinimum(0);
        getAxisLeft().setAxisMaximum(maxY);
        // Returns no text, but raises the axis maximum whenever it is asked to format a larger
        // value.
        getAxisLeft().setValueFormatter((value, axis) -> {
            if (axis.getAxisMaximum() < value) {
                axis.setAxisMaximum(value);
            }
            return "";
        });

        GradientLineDataSet valueDataSet = new GradientLineDataSet(values, null);

        valueDataSet.setLineWidth(0.5f);
        valueDataSet.setCircleRadius(3.0f);
        valueDataSet.setCircleColor(Color.rgb(52, 50, 51));
        valueDataSet.setCircleColorHole(Color.rgb(254, 217, 83));
        valueDataSet.setCircleHoleRadius(2.5f);
        valueDataSet.setColor(Color.rgb(70, 68, 69));
        valueDataSet.setDrawValues(false);
        List<Integer> circleStrokeColors = new ArrayList<>();
        List<Integer> fillCircleColors = new ArrayList<>();
        // One colour per entry: the stroke is always dark, and the inner fill is yellow for
        // positive amounts and white for zero or negative ones.
        for (int i = 0; i < values.size(); i++) {
            circleStrokeColors.add(Color.rgb(52, 50, 51));
            Entry entry = values.get(i);
            float y = entry.getY();
            if (y > 0) {
                fillCircleColors.add(Color.rgb(254, 217, 83));
            } else {
                fillCircleColors.add(Color.WHITE);
            }
        }
        valueDataSet.setCircleColors(circleStrokeColors);
        valueDataSet.setInnerColors(fillCircleColors);

        LineData data = new LineData(valueDataSet);

        // The dashed series, with dash and gap both 25, is added only when the timestamp was
        // non-zero.
        if (!topValues.isEmpty()) {
            LineDataSet topDataSet = new LineDataSet(topValues, null);
            topDataSet.enableDashedLine(25.0f, 25.0f, 0f);
            topDataSet.setLineWidth(0.5f);
            topDataSet.setDrawCircles(false);
            topDataSet.setDrawCircleHole(false);
            topDataSet.setColor(Color.rgb(217, 217, 217));
            topDataSet.setDrawValues(false);
            data.addDataSet(topDataSet);
        }

        setData(data);

        setDragDecelerationEnabled(false);



        // A new marker view and popup window are made on each call and captured by the listeners
        // below.
        Top3MarkerView top3View = new Top3MarkerView(getContext());

        ChartMarkerPopupWindow popupWindow = new ChartMarkerPopupWindow(getContext());

        popupWindow.setContentView(top3View);
        // Colour 0 gives the popup a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Pins first because showTop3 does nothing when unpinned. The touched entry is
                // matched by x against values, so the entry carrying chart-point data is the one
                // passed on.
                popupWindow.setPinned(true);
                Entry entry = getEntryByTouchPoint(me.getX(), me.getY());
                for (Entry entry1 : values) {
                    if (entry != null && entry1.getX() == entry.getX()) {
                        showTop3(entry1, popupWindow, top3View);
                        break;
                    }
                }
                Log.d("ChartDebug", "onChartGestureStart: entry "+entry);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Unpinning stops later showTop3 calls, and the popup closes through
                // scheduleDismiss instead of at once.
                if (popupWindow.isPinned()) {
                    popupWindow.setPinned(false);
                    popupWindow.scheduleDismiss();
                }
                Log.d("ChartDebug", "onChartGestureEnd: entry "+getEntryByTouchPoint(me.getX(), me.getY()));
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        // This marker draws nothing, so a highlight leaves the canvas unchanged and the popup
        // window is the only visible feedback.
        setMarker(new IMarker() {
            @Override
            public MPPointF getOffset() {
                return null;
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
                return null;
            }

            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                Log.d("ChartDebug","refreshContent:"+e+" isStart:"+popupWindow.isPinned());
            }

            @Override
            public void draw(Canvas canvas, float posX, float posY) {

            }
        });

        setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // Follows the same path as gesture start; when both fire for one touch, showTop3's
                // same-entry check makes the second call return early.
                popupWindow.setPinned(true);
                for (Entry entry1 : values) {
                    if (entry1.getX() == e.getX()) {
                        showTop3(entry1, popupWindow, top3View);
                        break;
                    }
                }
                Log.d("ChartDebug", "onValueSelected e" + e.getX() + ":" + e.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Stores the date type that setChartBean reads to choose the axis labels and that showTop3
     * passes when binding, so it must be set before setChartBean.
     */
    public void setDataType(String weekType) {
        this.dateType = weekType;
    }

}
