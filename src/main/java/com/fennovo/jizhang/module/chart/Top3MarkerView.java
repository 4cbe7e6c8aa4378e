/*
 * A popup for one chart point that lists the top detail rows and the total for a period.
 * bindSummary and bindCategory choose the repository queries and a title for that period and pass
 * them to bindData. bindData zips the row list with the total, inflates one row per detail and
 * then calls the ShowCallback. onMeasure and onLayout stack the inflated children from top to
 * bottom at a fixed width. onDraw paints a down arrow under them, at the horizontal offset set by
 * setXOffSet.
 */
package com.fennovo.jizhang.module.chart;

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
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.MoneyFormatter;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class Top3MarkerView extends ViewGroup {

    /**
     * These row views are assigned again for each inflated row, so they point to the last row
     * added.
     */
    TextView dateText, nameText, amountText, titleText, totalText;
    SkinThemeCateIconView iconView;
    Bitmap arrowBitmap;
    int markerWidth;
    View contentView, emptyView;
    float xOffset;
    ViewGroup itemContainer;
    private final Paint paint;
    private final Path path = new Path();

    public interface ShowCallback {

        void show();
    }

    /**
     * The paint is created before initViews, because initViews configures it.
     */
    public Top3MarkerView(Context context) {
        super(context);
        this.paint = new Paint(Paint.DITHER_FLAG);
        initViews();
    }

    private void initViews() {
        // ViewGroups skip onDraw by default. Turning that flag off lets the arrow be drawn.
        setWillNotDraw(false);
        LayoutInflater.from(getContext()).inflate(R.layout.top3marker, this);
        itemContainer = findViewById(R.id.list);
        titleText = findViewById(R.id.title);
        totalText = findViewById(R.id.total);
        contentView = findViewById(R.id.contentView);
        emptyView = findViewById(R.id.emptyView);

        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(25);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_down_green);
        markerWidth = getResources().getDimensionPixelSize(R.dimen.top3_width);
    }

    private int getMaxChildWidth() {
        int childCount = getChildCount();
        int maxWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getMeasuredHeight() > maxWidth) {
                maxWidth = childView.getMeasuredHeight();
            }
        }
        return maxWidth;
    }

    /**
     * Only valid after measureChildren, because it adds up the measured heights of the children.
     */
    private int getTotalHeight() {
        int childCount = getChildCount();
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            height += childView.getMeasuredHeight();
        }
        return height;
    }

    /**
     * Holds the row list and the total as one value, so that zip can emit them together.
     */
    class CategoryResult {
        public CategoryResult(Double total, List<com.fennovo.jizhang.db.bean.AccountCategoryDetail> details) {
            this.total = total;
            this.details = details;
        }

        Double total;
        List<com.fennovo.jizhang.db.bean.AccountCategoryDetail> details;
    }

    /**
     * zip pairs the first list emitted with the first total emitted. The observer disposes on its
     * first onNext, so any later pairs are ignored.
     */
    public void bindData(Observable<List<AccountCategoryDetail>> details, Observable<Double> totals, String title,
                         ShowCallback callback) {
        Observable<CategoryResult> categoryDetails = Observable.zip(details, totals, (list, total) -> new CategoryResult(total, list));
        categoryDetails.subscribe(new DisposableObserver<CategoryResult>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull CategoryResult categoryResult) {
                if (!isDisposed()) {
                    dispose();
                }
                titleText.setText(title);
                totalText.setText(MoneyFormatter.groupedDecimalFormat.format(categoryResult.total));
                itemContainer.removeAllViews();
                List<AccountCategoryDetail> data = categoryResult.details;
                if (null != data && !data.isEmpty()) {
                    // Each detail gets a freshly inflated row. The icon pair, the name, the date
                    // and the amount text come from the detail and its category. The detail and
                    // the category are cast to concrete classes, so other implementations would
                    // throw ClassCastException.
                    for (AccountDetailModel.Account_category_detailModel item : data) {
                        emptyView.setVisibility(GONE);
                        contentView.setVisibility(VISIBLE);
                        View view = View.inflate(getContext(), R.layout.top3marker_item, null);

                        iconView = view.findViewById(R.id.cateIcon);
                        dateText = view.findViewById(R.id.date);
                        nameText = view.findViewById(R.id.name);
                        amountText = view.findViewById(R.id.amount);
                        AccountDetail detail = (AccountDetail) item.account_detail();
                        Category category = (Category) item.category();
                        int[] array = category.getIconResId(); // 图标
                        iconView.setImageResources(array[0], array[1]);
                        nameText.setText(detail.getName(category.category_name()));
                        dateText.setText(detail.getChartFormatDate()); // 日期
                        amountText.setText(detail.getAccountString());
                        itemContainer.addView(view);
                    }
                    // The new rows change the stacked height, so a new measure pass is requested.
                    requestLayout();
                    if (null != callback) {
                        callback.show();
                    }
                } else { // 显示空界面
                    // An empty or null list still calls the callback, so the marker appears with
                    // its empty view.
                    contentView.setVisibility(GONE);
                    emptyView.setVisibility(VISIBLE);
                    if (null != callback) {
                        callback.show();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) {
                    dispose();
                }
            }

            // On error the callback is not called, and the marker keeps whatever it showed before.
            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                if (!isDisposed()) {
                    dispose();
                }
            }
        });
    }

    /**
     * type is passed to the queries, and subtype is used only for the category label in the title.
     * All three branches run the same queries, so period only picks the year, month or day title.
     * Any period other than "year" or "month" uses the day title. The queries are limited to the
     * current user and the default ledger.
     */
    public void bindSummary(ChartData2.ChartBean bean, String type, String subtype, String period, ShowCallback callback) {
        DetailRepository repository = AccountApp.getDbManager(AccountApp.getAppContext())
                .getDetailRepository();
        String y = bean.year, m = bean.month, d = bean.day;
        String uid = UserManager.getUserId();
        String accountId = TallyDefaults.defaultId();
        if ("year".equals(period)) {
            Observable<List<AccountCategoryDetail>> details = repository.getTop3DetailListByCategoryType(y, m, d, uid, accountId, type);
            Observable<Double> totals = repository.getTop3TotalByCategoryType(y, m, d, uid, accountId, type);
            String title = getResources().getString(R.string.top3_total_name_year, Category.getCategoryTypeShow(subtype));
            bindData(details, totals, title, callback);
        } else if ("month".equals(period)) {
            Observable<List<AccountCategoryDetail>> details = repository.getTop3DetailListByCategoryType(y, m, d, uid, accountId, type);
            Observable<Double> totals = repository.getTop3TotalByCategoryType(y, m, d, uid, accountId, type);
            String title = getResources().getString(R.string.top3_total_name_month, Category.getCategoryTypeShow(subtype));
            bindData(details, totals, title, callback);
        } else {
            Observable<List<AccountCategoryDetail>> details = repository.getTop3DetailListByCategoryType(y, m, d, uid, accountId, type);
            Observable<Double> totals = repository.getTop3TotalByCategoryType(y, m, d, uid, accountId, type);
            String title = getResources().getString(R.string.top3_total_name_day, Category.getCategoryTypeShow(subtype));
            bindData(details, totals, title, callback);
        }
    }

    /**
     * Here the same type is used for both the queries and the title. As in bindSummary, period
     * only changes the title string.
     */
    public void bindCategory(ChartData2.ChartBean bean, String type, String period, ShowCallback callback) {
        DetailRepository repository = AccountApp.getDbManager(AccountApp.getAppContext()).getDetailRepository();
        String y = bean.year, m = bean.month, d = bean.day;
        String uid = UserManager.getUserId();
        String accountId = TallyDefaults.defaultId();
        if ("year".equals(period)) {
            Observable<List<AccountCategoryDetail>> details = repository.getTop3CategoryDetails(type, y, m, d, uid, accountId);
            Observable<Double> totals = repository.getTop3CategoryMonthTotal(type, y, m, d, uid, accountId);
            String title = getResources().getString(R.string.top3_total_name_year, Category.getCategoryTypeShow(type));
            bindData(details, totals, title, callback);
        } else if ("month".equals(period)) {
            Observable<List<AccountCategoryDetail>> details = repository.getTop3CategoryDetails(type, y, m, d, uid, accountId);
            Observable<Double> totals = repository.getTop3CategoryMonthTotal(type, y, m, d, uid, accountId);
            String title = getResources().getString(R.string.top3_total_name_month, Category.getCategoryTypeShow(type));
            bindData(details, totals, title, callback);
        } else {
            Observable<List<AccountCategoryDetail>> details = repository.getTop3CategoryDetails(type, y, m, d, uid, accountId);
            Observable<Double> totals = repository.getTop3CategoryMonthTotal(type, y, m, d, uid, accountId);
            String title = getResources().getString(R.string.top3_total_name_day, Category.getCategoryTypeShow(type));
            bindData(details, totals, title, callback);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        path.rewind();
        // The arrow is centred on xOffset, and its bottom touches the bottom of the canvas. For
        // example, an arrow 20 px wide with xOffset 100 is drawn from x = 90. Its half width uses
        // integer division.
        c.drawBitmap(arrowBitmap, xOffset - (arrowBitmap.getWidth() / 2), c.getHeight() - arrowBitmap.getHeight(), null);
    }

    /**
     * Children are stacked from the top, each at x = 0 with its measured size. Padding and the
     * given bounds are not used.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int top = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int childHeight = view.getMeasuredHeight();
            int childWidth = view.getMeasuredWidth();
            view.layout(0, top, childWidth, top + childHeight);

            top = top + childHeight;
        }
    }

    /**
     * The width is always markerWidth, whatever the spec says. The height is the children's
     * heights plus the arrow's height, which leaves room below the rows for the arrow that onDraw
     * paints.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //未处理padding和margin
        int maxWidth = markerWidth;

        int totalHeight = getTotalHeight() + arrowBitmap.getHeight();
        setMeasuredDimension(maxWidth, totalHeight);
    }

    /**
     * The new offset only takes effect on the next draw.
     */
    public void setXOffSet(float offSet) {
        this.xOffset = offSet;
    }
}
