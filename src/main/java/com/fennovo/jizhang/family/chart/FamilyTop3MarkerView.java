/*
 * Shows a chart marker listing the detail rows for a selected chart point, with a title, a
 * formatted total and a pointer bitmap drawn at the bottom. Callers pick the query through
 * loadTop3ByType or loadTop3ByCategory. Each builds a list observable and a total observable from
 * the detail repository and hands both to bindTop3. bindTop3 fills the inflated layout and then
 * invokes the caller's ShowCallback. setXOffSet positions the pointer under the chosen point.
 * Measurement gives a fixed width and a height equal to all stacked children plus the pointer
 * bitmap.
 */
package com.fennovo.jizhang.family.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.chart.ChartData2;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * View that can be displayed when selecting value in the chart
 */
public class FamilyTop3MarkerView extends ViewGroup {


    /**
     * Pointer image decoded once in initView; onMeasure reserves its height below the stacked
     * children, and onDraw paints it in that strip.
     */
    Bitmap markerBitmap;
    /**
     * Horizontal centre of the pointer in this view's pixels, set by setXOffSet; while it stays 0
     * the pointer is drawn half off the left edge.
     */
    float xOffset;
    /**
     * Fixed measured width read from a dimension resource; onMeasure uses it whatever the width
     * spec says.
     */
    int width;
    View contentView;
    /**
     * These row views are reassigned for each inflated row in bindTop3, so after binding they
     * refer to the last row added.
     */
    TextView nameView;
    TextView accountView;
    /**
     * Holds one inflated row per result; it is cleared on every bind so rows from an earlier point
     * don't pile up.
     */
    ViewGroup item_container;
    TextView dateView;

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.DITHER_FLAG);
    SkinThemeCateIconView iconView;
    TextView titleView;
    TextView totalView;
    /**
     * Shown instead of contentView when the query returns no rows.
     */
    View emptyView;


    public FamilyTop3MarkerView(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        // ViewGroup skips onDraw by default; clearing this flag lets the pointer bitmap be
        // painted.
        setWillNotDraw(false);
        // Inflating with this view as root attaches the layout's views as its children, which
        // onMeasure and onLayout then stack.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_item_top3, this);
        item_container = findViewById(R.id.item_container);
        titleView = findViewById(R.id.title);
        totalView = findViewById(R.id.total);
        contentView = findViewById(R.id.top3_content);
        emptyView = findViewById(R.id.empty_top3_container);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(25);
        markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_top3_marker);
        width = getResources().getDimensionPixelSize(R.dimen.top3_width);
    }

    private int getMaxChildWidth() {
        int maxHeight = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            if (child.getMeasuredHeight() > maxHeight) {
                maxHeight = child.getMeasuredHeight();
            }
        }
        return maxHeight;
    }

    /**
     * Sums the measured heights of the direct children, so it is only meaningful after
     * measureChildren has run, as in onMeasure.
     */
    private int getTotalHeight() {
        int height = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            height += childHeight;
        }
        return height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.rewind();
        // The bitmap is centred on xOffset and aligned to the bottom edge: a 40 px wide bitmap
        // with xOffset 120 is drawn from x 100. The integer division drops any odd half pixel.
        canvas.drawBitmap(markerBitmap, xOffset - markerBitmap.getWidth() / 2, canvas.getHeight() - markerBitmap.getHeight(), null);

    }

    // Stacks the children vertically, one below the other
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children start at the top-left and keep their measured widths, so the strip below the
        // last child, as tall as the marker bitmap, stays free for onDraw.
        int childTop = 0;
        int childLeft = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            final int childBottom = childTop + child.getMeasuredHeight();
            final int childRight = childLeft + child.getMeasuredWidth();
            child.layout(childLeft, childTop, childRight, childBottom);
            childTop = childBottom;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call only satisfies the measure contract; setMeasuredDimension below replaces
        // its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Example: children measuring 60 and 180 px with a 24 px bitmap give a height of 264.
        int height = getTotalHeight() + markerBitmap.getHeight();
        setMeasuredDimension(
                width,
                height);
    }

    public void setXOffSet(float xOffset) {
        this.xOffset = xOffset;
    }

    /**
     * Pairs one list emission with one total emission so that zip can hand both to the observer
     * together.
     */
    class Top3Result {
        List<AccountCategoryDetail> items;
        Double total;

        public Top3Result(Double total, List<AccountCategoryDetail> items) {
            this.items = items;
            this.total = total;
        }
    }

    /**
     * Chooses a list query and a total query filtered by the given type for the period of the
     * selected chart point. The family uids and dates and the default book id are read at call
     * time, so the result follows the current family state.
     */
    public void loadTop3ByType(ChartData2.ChartBean model, String type, String timeType, ShowCallback callback) {
        DetailRepository dao = AccountApp.get(AccountApp.getInstance()).getDetailRepository();
        String year = model.year;
        String month = model.month;
        String day = model.day;
        String[] arr = getUserUids();
        String bookId = TallyDefaults.defaultId();
        String title;
        Observable<List<AccountCategoryDetail>> listObservable;
        Observable<Double> sumObservable;
        // Only "year" and "month" are matched; any other timeType, null included, takes the daily
        // branch. The yearly branch passes year and month but no day.
        if ("year".equals(timeType)) {
            title = getResources().getString(R.string.family_top3_yearly, Category.getCategoryTypeShow(type));
            // Arguments go in the order inviter uid, inviter date, invitee uid, invitee date,
            // which are indexes 0, 2, 1 and 3 of the array from getUserUids.
            listObservable = dao.top3MonthDetails(type, year, month, arr[0], arr[2], arr[1], arr[3], bookId);
            sumObservable = dao.getMonthCategoryTypeTotal(type, year, month, arr[0], arr[2], arr[1], arr[3], bookId);
        } else if ("month".equals(timeType)) {
            title = getResources().getString(R.string.family_top3_monthly, Category.getCategoryTypeShow(type));
            listObservable = dao.getTop3Details(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
            sumObservable = dao.observeTop3Total(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
        } else {
            title = getResources().getString(R.string.family_top3_daily, Category.getCategoryTypeShow(type));
            listObservable = dao.getTop3CategoryDetails2(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
            sumObservable = dao.getDailyCategoryTotal(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
        }
        bindTop3(listObservable, sumObservable, title, callback);
    }

    /**
     * Same branching as loadTop3ByType, but with queries scoped by category, and the title text is
     * derived from category rather than from type.
     */
    public void loadTop3ByCategory(ChartData2.ChartBean model, String type, String category, String timeType, FamilyTop3MarkerView.ShowCallback callback) {
        DetailRepository dao = AccountApp.get(AccountApp.getInstance()).getDetailRepository();
        String year = model.year;
        String month = model.month;
        String day = model.day;
        String[] arr = getUserUids();
        String bookId = TallyDefaults.defaultId();
        String title;
        Observable<List<AccountCategoryDetail>> listObservable;
        Observable<Double> sumObservable;
        if ("year".equals(timeType)) {
            title = getResources().getString(R.string.family_top3_yearly, Category.getCategoryTypeShow(category));
            listObservable = dao.getTop3CategoryDetails(type, year, month, arr[0], arr[2], arr[1], arr[3], bookId);
            sumObservable = dao.getMonthTotalByCategoryId(type, year, month, arr[0], arr[2], arr[1], arr[3], bookId);
        } else if ("month".equals(timeType)) {
            title = getResources().getString(R.string.family_top3_monthly, Category.getCategoryTypeShow(category));
            listObservable = dao.getTop3DetailsByCategoryId(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
            sumObservable = dao.categoryTotalByDate(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
        } else {
            title = getResources().getString(R.string.family_top3_daily, Category.getCategoryTypeShow(category));
            listObservable = dao.getTop3DetailsOfDay(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
            sumObservable = dao.getDaySumByCategoryId(type, year, month, day, arr[0], arr[2], arr[1], arr[3], bookId);
        }
        bindTop3(listObservable, sumObservable, title, callback);
    }

    // Inviter uid, invitee uid, and the two members' dates in millis
    private String[] getUserUids() {
        // The dates are stored as decimal strings so that all four values fit one String array.
        String inviterUid = FamilyManager.INSTANCE.getInviter();
        long inviterDate = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviterDate());
        String inviteeUid = FamilyManager.INSTANCE.getInvitee();
        long inviteeDate = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviteeDate());
        return new String[]{inviterUid, inviteeUid, inviterDate + "", inviteeDate + ""};
    }

    public interface ShowCallback {
        void show();
    }

    /**
     * Zip waits until both sources have emitted and combines their first values into a Top3Result.
     * No scheduler is applied here, so the observer runs on the thread the sources emit on.
     */
    public void bindTop3(Observable<List<AccountCategoryDetail>> listObservable, Observable<Double> sumObservable, String topTitle, ShowCallback callback) {
        //合并数据源
        Observable.zip(listObservable, sumObservable, (items, total) -> new Top3Result(total, items))
                .subscribe(new DisposableObserver<Top3Result>() {
                    @Override
                    public void onNext(@NonNull Top3Result o) {
                        // Disposing on the first result means later emissions from the sources are
                        // not bound, so each call binds at most one result.
                        if (!isDisposed()) {
                            dispose();
                        }
                        titleView.setText(topTitle);
                        // The total is formatted with the grouped decimal format whether or not
                        // the list is empty.
                        totalView.setText(MoneyFormatter.groupedDecimalFormat.format(o.total));
                        item_container.removeAllViews();
                        List<AccountCategoryDetail> list = o.items;
                        // With a null or empty list the content is hidden, the empty view is
                        // shown, and the callback still fires.
                        if (list == null || list.isEmpty()) {
                            contentView.setVisibility(GONE);
                            emptyView.setVisibility(VISIBLE);
                            if (callback != null) {
                                callback.show();
                            }
                            return;
                        }
                        for (AccountCategoryDetail detailModel : list) {
                            AccountDetail d = detailModel.account_detail();
                            Category category = detailModel.category();
                            // Visibility is set for each row; repeating it has the same effect as
                            // setting it once.
                            emptyView.setVisibility(GONE);
                            contentView.setVisibility(VISIBLE);
                            View childView = View.inflate(getContext(), R.layout.chart_item_top3, null);
                            iconView = childView.findViewById(R.id.item_iv);
                            dateView = childView.findViewById(R.id.item_date);
                            nameView = childView.findViewById(R.id.item_name);
                            accountView = childView.findViewById(R.id.item_account);
                            // getIconResId returns two resource ids, which are passed together to
                            // the skinned icon view.
                            int[] iconRes = category.getIconResId();
                            iconView.setImageResources(iconRes[0], iconRes[1]);
                            nameView.setText(d.getName(category.category_name()));
                            dateView.setText(d.getChartFormatDate());
                            accountView.setText(d.getAccountString());
                            item_container.addView(childView);
                        }
                        // The number of rows changes the summed child height, so a new measure
                        // pass is requested before the caller shows the marker.
                        requestLayout();
                        if (callback != null) {
                            callback.show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On an error the views keep their previous content and the callback is
                        // not invoked.
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Zip also completes without a result when a source finishes empty; then
                        // the views stay untouched and the callback is skipped.
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

}
