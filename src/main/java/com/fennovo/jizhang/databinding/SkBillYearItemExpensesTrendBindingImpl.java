/*
 * Binds one YearBillCard.ChartDetailData to the year-bill trend card. mapBindings collects 17
 * views, setTrend stores the data and raises a dirty bit, and executeBindings later writes the
 * year label, title, tip and chart detail into the views. Every read or write of mDirtyFlags
 * synchronizes on this binding, because the setter and the binding pass share it. The label in
 * slot 4 is shown only when the chart detail reports multiple accounts.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.R;

public class SkBillYearItemExpensesTrendBindingImpl extends SkBillYearItemExpensesTrendBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slots 6 to 16 hold views that are found only by id and never written. Slots 0 to 5 hold the
     * root and the views this class writes to.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // ids of views without expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131299876, 6);
        viewsWithIds.put(2131299838, 7);
        viewsWithIds.put(2131299521, 8);
        viewsWithIds.put(2131298644, 9);
        viewsWithIds.put(2131297884, 10);
        viewsWithIds.put(2131300389, 11);
        viewsWithIds.put(2131297161, 12);
        viewsWithIds.put(2131298632, 13);
        viewsWithIds.put(R.id.iv_arrow, 14);
        viewsWithIds.put(2131300245, 15);
        viewsWithIds.put(com.fennovo.jizhang.R.id.topSpace, 16);
    }
    // views
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView mboundView2;
    /**
     * Slot 4 label: executeBindings sets only its visibility, never its text.
     */
    @NonNull
    private final com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView mboundView4;

    /**
     * mapBindings walks the root and fills a 17-entry array, indexes 0 to 16, which the private
     * constructor then casts.
     */
    public SkBillYearItemExpensesTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    /**
     * Passes the typed slots in the order of the base constructor's parameters. The 0 means no
     * observable fields are tracked, so onFieldChange has nothing to report.
     */
    private SkBillYearItemExpensesTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.fennovo.jizhang.widget.chart.SkYearBillCurveChart) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[5]
            , (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            );
        // Clears the tags mapBindings used to find the bound views, now that those views are held
        // in fields.
        this.trendContainer.setTag(null);
        this.chart.setTag(null);
        this.mboundView2 = (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.fennovo.jizhang.module.bill.year.view.YearBillFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before the first bind is requested. It replaces
        // the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending bit 0. That does no harm, because
                // executeBindings tests the mask 0x3 and bit 1 alone forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is taken. A non-null object of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (15 == variableId) {
            setTrend((com.fennovo.jizhang.module.bill.year.YearBillCard.ChartDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrend(@Nullable com.fennovo.jizhang.module.bill.year.YearBillCard.ChartDetailData Trend) {
        // The field is written before bit 0 is raised under the lock, so a pass that sees the bit
        // also sees the new value. Null is accepted.
        this.mTrend = Trend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setTrend that arrives during this pass raises
        // a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fennovo.jizhang.module.bill.year.YearBillCard.ChartDetailData trend = mTrend;
        java.lang.String startTextTrendTip = null;
        com.fennovo.jizhang.module.chart.ChartData2 chart1 = null;
        java.lang.String trendTextTrendTitle = null;
        int mboundView4Visibility = 0;
        java.lang.String mboundView2TrendYearLabel = null;
        boolean trendHasMultipleAccounts = false;

        // Bit 0 (setTrend) and bit 1 (invalidateAll) lead to the same full recompute.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null trend every local keeps its default: null texts, a null chart detail
                // and no multiple accounts.
                if (trend != null) {
                    // read trend.yearLabel
                    mboundView2TrendYearLabel = trend.getYearLabel();
                    // read trend.trendTitle
                    trendTextTrendTitle = trend.getTrendTitle();
                    // read trend.tip
                    startTextTrendTip = trend.getTip();
                    // read trend.chartDetail
                    chart1 = trend.getChartDetail();
                }

                // A non-null trend can still return a null chart detail, which also leaves the
                // slot 4 label hidden.
                if (chart1 != null) {
                    // read trend.chartDetail.hasMultipleAccounts()
                    trendHasMultipleAccounts = chart1.hasMultipleAccounts();
                }
            // Records the branch in bits 2 and 3 of the local copy only, as the flag mapping
            // lists; mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(trendHasMultipleAccounts) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                        // For example, hasMultipleAccounts() true gives View.VISIBLE. False,
                        // including both null cases, gives View.GONE.
                        mboundView4Visibility = ((trendHasMultipleAccounts) ? View.VISIBLE : View.GONE);

                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The chart detail, possibly null, goes through
            // YearBillBindingAdapters.setYearBillTrend. The tip goes to startText, the trend title
            // to endText and the year label to mboundView2.
            com.fennovo.jizhang.module.bill.year.YearBillBindingAdapters.setYearBillTrend(this.chart, chart1);
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startText, startTextTrendTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, trendTextTrendTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2TrendYearLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trend
        flag 1 (0x2L): null
        flag 2 (0x4L): trend.chartDetail.hasMultipleAccounts() is false
        flag 3 (0x8L): trend.chartDetail.hasMultipleAccounts() is true
    flag mapping end*/
}
