/*
 * Renders a donut pie chart of up to six top amount items next to a table legend. setPieDate
 * builds one PieEntry and one legend row per item, in list order, after a header row. The six
 * theme colors are applied to the slices. When there are no items, a single grey placeholder slice
 * is used instead. initView configures the chart once: no built-in legend, no description, no taps
 * or rotation, and a 64 percent hole.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.module.chart.ChartData2;

import java.util.ArrayList;
import java.util.List;

public class BillPieChartView extends FrameLayout {

    PieChart pieChart;
    TableLayout legendTable;

    public BillPieChartView(@NonNull Context context) {
        this(context, null);
    }

    public BillPieChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillPieChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.bill_sub_pie_chart, this);

        legendTable = (TableLayout) findViewById(R.id.legend);

        pieChart = findViewById(R.id.pie_chart);
        // An empty no-data text keeps the chart blank, rather than showing a message, until data
        // is set.
        pieChart.setNoDataText("");
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setHoleRadius(64F);
        pieChart.setTransparentCircleRadius(64F);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setRotationEnabled(false);
    }

    /**
     * Only forwards to setPieDate.
     */
    public void setMonthPieChartView(ChartData2 data) {
        setPieDate(data);
    }

    public void setPieDate(ChartData2 monthData) {
        // The list holds six colors, matching the six-item cap in the loop below, so each shown
        // slice gets its own color.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.sk_pie_color1));
        colors.add(getResources().getColor(R.color.sk_pie_color2));
        colors.add(getResources().getColor(R.color.sk_pie_color3));
        colors.add(getResources().getColor(R.color.sk_pie_color4));
        colors.add(getResources().getColor(R.color.sk_pie_color5));
        colors.add(getResources().getColor(R.color.sk_pie_color6));

        ArrayList<PieEntry> values = new ArrayList<>();

        // The legend is cleared and the header re-added on each call, so repeated calls do not
        // stack rows.
        legendTable.removeAllViews();
        legendTable.addView(View.inflate(getContext(), R.layout.bill_sub_pie_chart_legend_header, null));

        for (int i = 0; i < 6; i++) {
            List<ChartData2.AmountItem> monthCategorySummaryList = monthData.topItems;
            // A null or short topItems list just skips the missing indices, so 2 items yield 2
            // slices and 2 legend rows.
            if (monthCategorySummaryList != null && monthCategorySummaryList.size() > i) {
                ChartData2.AmountItem amountItem = monthData.topItems.get(i);
                values.add(new PieEntry(amountItem.amount.floatValue()));
                String cateName = amountItem.name;
                String cateProportion = amountItem.getPercentText();
                String cateAmount = amountItem.getAmountText();

                TableRow legendItem = (TableRow) View.inflate(getContext(), R.layout.bill_sub_pie_chart_legend_item, null);
                View icon = legendItem.findViewById(R.id.icon);
                TextView name = (TextView) legendItem.findViewById(R.id.name);
                TextView proportion = (TextView) legendItem.findViewById(R.id.proportion);
                TextView amount = (TextView) legendItem.findViewById(R.id.amount);

                name.setText(cateName);
                proportion.setText(cateProportion);
                amount.setText(cateAmount);
                // The legend icon is chosen by position i, not by the item, so the icon colors
                // follow rank order.
                icon.setBackgroundResource(ChartData2.AmountItem.getRankIconRes(i));
                legendTable.addView(legendItem);
            }
        }

        PieDataSet dataSet = new PieDataSet(values, "");

        List<ChartData2.AmountItem> cds = monthData.topItems;
        if (cds != null && !cds.isEmpty()) {
            dataSet.setColors(colors);
        } else {
            // A null or empty topItems list adds one entry of value 1 in a light grey, so the
            // donut shows a single grey ring.
            values.add(new PieEntry(1));
            dataSet.setColor(Color.parseColor("#e6e9e8"));
        }
        // A zero slice space draws slices with no gap between them, and the values on slices are
        // turned off below.
        dataSet.setSliceSpace(0);
        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        pieChart.setData(data);
    }
}
