/*
 * Displays one horizontal bar made of a ProgressBar and a value label, inflated from a layout.
 * setProgress both sets the progress and resizes the bar, whose width is in proportion to progress
 * over max and is scaled to at most 178dp. The color setters swap the bar's progress drawable and
 * the label's text color.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.utils.DensityUtils;

public class BillHorizontalBarItem extends LinearLayout {

    TextView valueText;
    ProgressBar progressBar;

    public BillHorizontalBarItem(Context context) {
        this(context, null);
    }

    public BillHorizontalBarItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillHorizontalBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        int b = DensityUtils.dpToPx(3);
        View.inflate(getContext(), R.layout.bill_sub_hbar_item, this);
        valueText = (TextView) findViewById(R.id.value_text);
        progressBar = (ProgressBar) findViewById(R.id.bar_progress_bar);
        // Starts at max 100 and progress 0, so an item added without data shows an empty bar.
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    public void setLabelText(String label) {
        // The label is not displayed by this item.
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public int getMax() {
        return progressBar.getMax();
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void setMaxLabelWidth(int width) {
        // The label is not displayed by this item.
    }

    /**
     * The bar's own width is scaled too: progress 50 of max 100 gives 0.5 × 178dp = 89dp. The
     * width is written into the existing layout params, so it applies at the next layout pass.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        float ratio = (float) progress / progressBar.getMax();
        params.width = (int) (ratio * DensityUtils.dpToPx(178));
    }

    public void setProgressColor(Drawable drawable) {
        progressBar.setProgressDrawable(drawable);
    }

    public void setProgressValue(String value) {
        valueText.setText(value);
    }

    public void setProgressValueColor(int color) {
        valueText.setTextColor(color);
    }
}
