/*
 * A chart marker popup. It shows a title, a formatted total and a list of record rows for one
 * chart point, with a bubble bitmap drawn beneath them at a given horizontal offset. Both load
 * methods build the title from the date range, query LedgerDao on an io thread for the matching
 * records and their sum, then bind the result on the main thread and call ShowCallback. Children
 * are stacked vertically, and the view measures to the fixed top3_width and to the children's
 * total height plus the bubble height. One observer field holds the latest query, so starting a
 * load disposes any pending one and only the newest result is bound.
 */
package com.fennovo.jizhang.ledger.chart;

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
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.dao.LedgerDao;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail;
import com.fennovo.jizhang.module.chart.ChartData2;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.MoneyFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LedgerTop3MarkerView extends ViewGroup {
    /**
     * Fixed width taken from the top3_width dimension. onMeasure uses it whatever the parent
     * offers.
     */
    int markerWidth;

    TextView titleText;
    TextView totalText;
    View contentView;
    View emptyView;
    Bitmap markerBitmap;
    ViewGroup itemContainer;
    /**
     * Horizontal centre of the bubble, in the view's own coordinates. It is set through setXOffSet
     * before the view is drawn.
     */
    float xOffset;

    /**
     * These four are reassigned for each row in bindData. After binding they point at the last
     * row's views.
     */
    SkinThemeCateIconView iconView;
    TextView dateText;
    TextView nameText;
    TextView accountText;
    /**
     * The subscription for the latest load. It is replaced on every call to loadTop3ByDate or
     * loadTop3ByCategory.
     */
    DisposableObserver observer;
    public LedgerTop3MarkerView(Context context) {
        super(context);
        init();
    }

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.DITHER_FLAG);

    private void init() {
        // A ViewGroup skips onDraw by default. Clearing that flag is what lets the bubble bitmap
        // be drawn.
        setWillNotDraw(false);
        // Inflating with this view as the root attaches the layout's views as its children, which
        // onMeasure and onLayout then size and stack.
        LayoutInflater.from(getContext()).inflate(R.layout.ledger_chart_layout_top3_marker, this);
        itemContainer = findViewById(R.id.layoutItemContainer);
        titleText = findViewById(R.id.textTitle);
        totalText = findViewById(R.id.textTotal);
        contentView = findViewById(R.id.layoutContent);
        emptyView = findViewById(R.id.layoutEmpty);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(25);
        markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_top3_bubble);
        markerWidth = getResources().getDimensionPixelSize(R.dimen.top3_width);
    }

    /**
     * Sums the measured heights of the children, so it is only meaningful after measureChildren
     * has run.
     */
    private int getTotalHeight() {
        int totalHeight = 0;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);
            totalHeight += child.getMeasuredHeight();
        }
        return totalHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the stacked children plus the bubble. For example, children of 60 and 180 px
        // with a 24 px bubble give 264 px, at a width of top3_width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int totalHeight = getTotalHeight();
        totalHeight += markerBitmap.getHeight();
        setMeasuredDimension(markerWidth, totalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.rewind();
        // The bubble sits on the bottom edge, centred on xOffset. For example, a 40 px bitmap with
        // xOffset 100 starts at x=80.
        canvas.drawBitmap(markerBitmap, xOffset - markerBitmap.getWidth() / 2, canvas.getHeight() - markerBitmap.getHeight(), null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go from the top at left 0. The bubble height added in onMeasure stays free
        // below them for onDraw.
        int childCount = getChildCount();
        int top = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int viewHeight = view.getMeasuredHeight();
            view.layout(0, top, view.getMeasuredWidth(), top + viewHeight);
            top = top + viewHeight;
        }
    }

    public void setXOffSet(float offSet) {
        this.xOffset = offSet;
    }

    /**
     * For a year range, the query is by the bean's year and month. For month and week ranges, it
     * is the same query by year, month and day. The title resource is chosen by range, with any
     * other value treated as week.
     */
    public void loadTop3ByDate(ChartData2.ChartBean bean, String type, String dateType, ShowCallback callback) {
        String prefix;
        if ("year".equals(dateType)) {
            prefix = this.getResources().getString(R.string.top3_prefix_year, Category.getCategoryTypeShow(type));
        } else if ("month".equals(dateType)) {
            prefix = this.getResources().getString(R.string.top3_prefix_month, Category.getCategoryTypeShow(type));
        } else {
            prefix = this.getResources().getString(R.string.top3_prefix_week, Category.getCategoryTypeShow(type));
        }

        String finalPrefix = prefix;
        // Disposing the earlier load means a slower, older query cannot bind over a newer one.
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
        observer = new DisposableObserver<Top3Data>() {
            @Override
            public void onNext(@NonNull Top3Data data) {
                // The emitter sends one item and never calls onComplete, so the observer disposes
                // itself once that item arrives.
                if (!isDisposed()) {
                    dispose();
                }
                bindData(finalPrefix, data, callback);
            }

            // On error nothing is bound and the callback is not called, so the view keeps its
            // previous content.
            @Override
            public void onError(@NonNull Throwable e) {
                if (!isDisposed()) {
                    dispose();
                }
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) {
                    dispose();
                }
            }
        };

        // The body runs on an io scheduler. The user id and book id are read at that point, not
        // when this method is called.
        Observable.create((ObservableOnSubscribe<Top3Data>) emitter -> {
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            String year = bean.year;
            String month = bean.month;
            String day = bean.day;
            List<LedgerAccountCategoryDetail> records;
            Double sum;
            if ("year".equals(dateType)) {
                records = getDao().getTopRecordsByTypeAndMonth(type, year, month, userId, bookId);
                sum = getDao().sumByTypeYearMonth(type, year, month, userId, bookId);
            } else if ("month".equals(dateType)) {
                records = getDao().getTopRecordsByTypeAndDay(type, year, month, day, userId, bookId);
                sum = getDao().sumByTypeAndDay(type, year, month, day, userId, bookId);
            } else {
                records = getDao().getTopRecordsByTypeAndDay(type, year, month, day, userId, bookId);
                sum = getDao().sumByTypeAndDay(type, year, month, day, userId, bookId);
            }
            // Each record is converted with transToOld("") into the AccountCategoryDetail type
            // that bindData renders. A null or empty result gives an empty list.
            List<AccountCategoryDetail> new_Top3Records = new ArrayList<>();
            if (records != null && records.size() > 0) {
                for (LedgerAccountCategoryDetail detail : records) {
                    AccountCategoryDetail oldAccountCategoryDetail =
                            detail.transToOld("");
                    new_Top3Records.add(oldAccountCategoryDetail);
                }
            }
            Top3Data top3Data = new Top3Data(sum, new_Top3Records);
            emitter.onNext(top3Data);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Same flow as loadTop3ByDate, but records and the sum are filtered by category id rather than
     * by type.
     */
    public void loadTop3ByCategory(ChartData2.ChartBean bean, String categoryId, String type, String dateType, ShowCallback callback) {

        String prefix;
        if ("year".equals(dateType)) {
            prefix = this.getResources().getString(R.string.top3_prefix_year, Category.getCategoryTypeShow(type));
        } else if ("month".equals(dateType)) {
            prefix = this.getResources().getString(R.string.top3_prefix_month, Category.getCategoryTypeShow(type));
        } else {
            prefix = this.getResources().getString(R.string.top3_prefix_week, Category.getCategoryTypeShow(type));
        }

        String finalPrefix = prefix;
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
        observer = new DisposableObserver<Top3Data>() {
            @Override
            public void onNext(@NonNull Top3Data data) {
                if (!isDisposed()) {
                    dispose();
                }
                bindData(finalPrefix, data, callback);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (!isDisposed()) {
                    dispose();
                }
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) {
                    dispose();
                }
            }
        };

        Observable.create((ObservableOnSubscribe<Top3Data>) emitter -> {
            String userId = UserManager.getUserId();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            String year = bean.year;
            String month = bean.month;
            String day = bean.day;
            List<LedgerAccountCategoryDetail> records;
            Double sum;
            if ("year".equals(dateType)) {
                records = getDao().getTopRecordsByCategory(categoryId, year, month, userId, bookId);
                sum = getDao().sumByCategoryYearMonth(categoryId, year, month, userId, bookId);
            } else if ("month".equals(dateType)) {
                records = getDao().getTopRecordsByCategoryOnDay(categoryId, year, month, day, userId, bookId);
                sum = getDao().sumByCategoryYearMonthDay(categoryId, year, month, day, userId, bookId);
            } else {
                records = getDao().getTopRecordsByCategoryOnDay(categoryId, year, month, day, userId, bookId);
                sum = getDao().sumByCategoryYearMonthDay(categoryId, year, month, day, userId, bookId);
            }
            List<AccountCategoryDetail> new_Top3Records = new ArrayList<>();
            if (records != null && records.size() > 0) {
                for (LedgerAccountCategoryDetail detail : records) {
                    AccountCategoryDetail oldAccountCategoryDetail =
                            detail.transToOld("");
                    new_Top3Records.add(oldAccountCategoryDetail);
                }
            }
            Top3Data top3Data = new Top3Data(sum, new_Top3Records);
            emitter.onNext(top3Data);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private LedgerDao ledgerDao;

    /**
     * Created lazily on first use. This is called from the io thread inside the load methods.
     */
    private LedgerDao getDao() {
        if (ledgerDao == null) {
            LedgerDataBase instance = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance());
            ledgerDao = instance.getCategoryDao();
        }
        return ledgerDao;
    }

    /**
     * Result passed from the io thread to bindData: the sum for the period and the converted rows.
     */
    class Top3Data {
        Double total;
        List<AccountCategoryDetail> items;

        public Top3Data(Double total, List<AccountCategoryDetail> items) {
            this.total = total;
            this.items = items;
        }
    }

    /**
     * Title and total are set and old rows are cleared first. With no rows, the empty view is
     * shown and the callback still fires. Otherwise one inflated row is added per record, followed
     * by requestLayout because the height depends on the rows.
     */
    private void bindData(String prefix, Top3Data data, ShowCallback callback) {
        titleText.setText(prefix);
        totalText.setText(MoneyFormatter.groupedDecimalFormat.format(data.total));
        itemContainer.removeAllViews();
        List<AccountCategoryDetail> top3Records = data.items;
        if (top3Records == null || top3Records.isEmpty()) {
            contentView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            if (callback != null) {
                callback.show();
            }
            return;
        }

        for (AccountCategoryDetail categoryDetail : top3Records) {
            emptyView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            View itemView = View.inflate(getContext(), R.layout.ledger_chart_item_top3_detail, null);
            iconView = itemView.findViewById(R.id.categoryImage);
            dateText = itemView.findViewById(R.id.dateText);
            nameText = itemView.findViewById(R.id.textAccountName);
            accountText = itemView.findViewById(R.id.accountText);
            // The record's account detail and category are cast to AccountDetail and Category to
            // fill the row.
            AccountDetail accountDetail = (AccountDetail) categoryDetail.account_detail();
            Category category = (Category) categoryDetail.category();
            int[] iconResId = category.getIconResId();
            // getIconResId provides two resource ids, passed in order to the themed icon view.
            iconView.setImageResources(iconResId[0], iconResId[1]);
            nameText.setText(accountDetail.getName(category.category_name()));
            dateText.setText(accountDetail.getChartFormatDate());
            accountText.setText(accountDetail.getAccountString());
            itemContainer.addView(itemView);
        }
        requestLayout();
        if (callback != null) {
            callback.show();
        }
    }


    /**
     * Called on the main thread after binding, including the empty case, so the caller can show
     * the marker once its content is set.
     */
    public interface ShowCallback {
        void show();
    }


}
