/*
 * Draws a horizontal bar chart of category amounts with a vertical axis and an arrow-tipped
 * baseline. setData rebuilds one BillHorizontalBarItem per category detail, each getting a
 * whole-number percentage of the summary total. It also moves axisX to the right of the widest
 * category label. draw paints the children first and then the axis, baseline and arrow on top of
 * them, using axisX as setData last left it. With no details, five empty items are shown and the
 * axis sits at a fixed offset.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.module.bill.summary.CategorySummary;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.utils.MoneyFormatter;

import java.util.List;

public class BillHorizontalBar extends LinearLayout {

    ViewGroup barContainer;

    /**
     * Horizontal pixel position of the vertical axis; initView and setData reset it to 19dp, and
     * setData then adds the label width.
     */
    int axisX;
    int arrowSize;
    Path arrowPath;
    Paint axisPaint;
    Paint baselinePaint;

    public BillHorizontalBar(Context context) {
        this(context, null);
    }

    public BillHorizontalBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillHorizontalBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds a triangle whose tip is at (arrowAxisX, baseline). Since cos 20° equals sin 70°,
     * height and width both come out to about 0.94 × arrowSize. For a 6dp arrow that is roughly
     * 5.6dp back from the tip and the same above and below it.
     */
    private void drawArrow(Canvas canvas, int arrowAxisX, int baseline) {
        int height = (int) (Math.cos(Math.toRadians(20.0)) * arrowSize);
        int width = (int) (Math.sin(Math.toRadians(70.0)) * arrowSize);
        int x = arrowAxisX - width;
        arrowPath.reset();
        arrowPath.moveTo(x, baseline - height);
        arrowPath.lineTo(x + width, baseline);
        arrowPath.lineTo(x, baseline + height);
        arrowPath.close();
        canvas.drawPath(arrowPath, baselinePaint);
    }

    /**
     * Returns the widest category name measured at 13sp, clamped to between 15dp and 50dp. For
     * names measuring 20dp and 80dp the result is 50dp, and a single 10dp name gives 15dp.
     */
    private int measureLabelWidth(List<AccountCategoryDetail> cateSum) {
        int minW = DensityUtils.dpToPx(15);
        int maxW = DensityUtils.dpToPx(50);
        int itemW = minW;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 13));
        for (AccountCategoryDetail cs : cateSum) {
            Category category = cs.category();
            int width = (int) textPaint.measureText(category.category_name());
            itemW = width > itemW ? width : itemW;
        }
        itemW = itemW > maxW ? maxW : itemW;
        return itemW;
    }

    private void initView() {
        // LinearLayout normally skips drawing itself; clearing this flag makes the overridden draw
        // run, so the axis lines appear.
        setWillNotDraw(false);

        arrowSize = DensityUtils.dpToPx(6);
        axisX = DensityUtils.dpToPx(19);
        baselinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        baselinePaint.setColor(Color.parseColor("#B4B4B4"));
        baselinePaint.setStrokeWidth(1.0f);

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.parseColor("#B4B4B4"));
        axisPaint.setStrokeWidth(1.0f);

        arrowPath = new Path();

        View.inflate(getContext(), R.layout.bill_sub_horizontal_bar, this);
        barContainer = (ViewGroup) findViewById(R.id.bar_container);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The 30 and 10 offsets are raw pixels, not dp. The baseline sits 30px above the bottom
        // and the arrow tip 10px left of the right edge.
        int arrowAxisY = getMeasuredHeight() - 30;
        int arrowAxisX = getMeasuredWidth() - 10;
        canvas.drawLine(axisX, 30, axisX, arrowAxisY, axisPaint);
        // The baseline stops arrowSize short of the tip so it ends at the arrow's back edge
        // instead of running through the triangle.
        canvas.drawLine(axisX, arrowAxisY, arrowAxisX - arrowSize, arrowAxisY, baselinePaint);
        drawArrow(canvas, arrowAxisX, arrowAxisY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Reads cateSum.details and cateSum.total. The whole bar set is rebuilt on each call, so
     * earlier items never remain.
     */
    public void setData(CategorySummary cateSum) {
        barContainer.removeAllViews();
        // Resetting axisX here stops repeated calls from adding the label width again on top of
        // the previous width.
        axisX = DensityUtils.dpToPx(19);
        List<AccountCategoryDetail> details = cateSum.details;
        if (details != null && !details.isEmpty()) {
            Double total = cateSum.total;
            int labelWidth = measureLabelWidth(cateSum.details);
            axisX += labelWidth;

            for (AccountCategoryDetail detail : cateSum.details) {
                String categoryName = detail.category().category_name();
                AccountDetail accountDetail = detail.account_detail();
                BillHorizontalBarItem item = new BillHorizontalBarItem(getContext());
                item.setMaxLabelWidth(labelWidth);
                item.setLabelText(categoryName);
                item.setMax(100);
                // The share is truncated to an int percentage of max 100. For an amount of 25 out
                // of a total of 200, 25/200×100 = 12.5, so the bar gets 12.
                item.setProgress((int) (accountDetail.getAccount() / total * 100));
                item.setProgressValue(MoneyFormatter.formatAmount(accountDetail.getAccount()));
                barContainer.addView(item);
            }
        } else {
            Paint categoryLabelPaint = new Paint();
            categoryLabelPaint.setTextSize(13.0f);
            axisX += DensityUtils.dpToPx(15);

            // Five empty items keep the chart's height and axis in place when there is nothing to
            // show.
            for (int i = 0; i < 5; i++) {
                BillHorizontalBarItem item = new BillHorizontalBarItem(getContext());
                barContainer.addView(item);
            }
        }
    }
}
