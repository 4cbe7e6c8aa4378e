/*
 * Holds everything one chart screen shows for a period: chart points, category, member and day
 * rows, the top-amount list and the top day. It also turns that data into the typed rows of a
 * list. Callers fill the public fields first and then call buildListItems, which reads
 * categoryItems, expenseSubItems, incomeSubItems, topItems and dayItems to build listItems.
 * getListItemCount and getItemType then read listItems, and they have fallbacks for when it has
 * not been built. getBalanceText and getDateText need topOfMonth to be set.
 */
package com.fennovo.jizhang.module.chart;

import com.fennovo.ad.nativ.SharkNativeAdRef;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.GetOneDayTopByMonth;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChartData2 {

    /**
     * One chart point. fillFrom fills it from a category total. asAverageLine and asChartPoint
     * give tagged copies of it.
     */
    public static class ChartBean {

        public String date;
        public Double amount;
        public String name, categoryName;
        public String week, month, year, day;
        public String weekY, monthY, yearY;
        public boolean hasData = false;
        public boolean isAverageLine = false;
        public boolean isChartPoint = false;

        /**
         * Returns a new bean with the same values and isAverageLine set. hasData is not copied, so
         * the copy always has hasData false, even if this bean had data.
         */
        public ChartBean asAverageLine() {
            ChartBean copy = new ChartBean();
            copy.date = date;
            copy.amount = amount;
            copy.name = name;
            copy.categoryName = categoryName;
            copy.week = week;
            copy.month = month;
            copy.year = year;
            copy.day = day;
            copy.weekY = weekY;
            copy.monthY = monthY;
            copy.yearY = yearY;
            copy.isAverageLine = true;
            return copy;
        }

        /**
         * Same copy as asAverageLine, but it sets isChartPoint instead. hasData is again left
         * false in the copy.
         */
        public ChartBean asChartPoint() {
            ChartBean copy = new ChartBean();
            copy.date = date;
            copy.amount = amount;
            copy.name = name;
            copy.categoryName = categoryName;
            copy.week = week;
            copy.month = month;
            copy.year = year;
            copy.day = day;
            copy.weekY = weekY;
            copy.monthY = monthY;
            copy.yearY = yearY;
            copy.isChartPoint = true;
            return copy;
        }

        /**
         * Gives the chart a float that is never boxed, so a point with no amount is drawn at 0.
         */
        public float getAmountValue() {
            if (null == amount) {
                return 0f;
            }
            return amount.floatValue();
        }

        /**
         * A null item leaves the bean as it was, with hasData still false. When the item is given,
         * name and categoryName both get the category name.
         */
        public void fillFrom(CategoryTotalDetail item) {
            if (null != item) {
                hasData = true;
                amount = item.total();
                categoryName = item.category_name();
                name = item.category_name();
                week = item.week();
                month = item.month();
                year = item.year();
                day = item.day();
            }
        }

        @Override
        public String toString() {
            return "ChartBean{" +
                    "date='" + date + '\'' +
                    ", account=" + amount +
                    ", name='" + name + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", week='" + week + '\'' +
                    ", month='" + month + '\'' +
                    ", year='" + year + '\'' +
                    ", day='" + day + '\'' +
                    ", weekY='" + weekY + '\'' +
                    ", monthY='" + monthY + '\'' +
                    ", yearY='" + yearY + '\'' +
                    ", hasData=" + hasData +
                    ", isAverageLine=" + isAverageLine +
                    ", isChartPoint=" + isChartPoint +
                    '}';
        }
    }

    public List<CategoryItem> categoryItems;

    public static class CategoryItem {
        public String id;
        public String name;
        public Double amount;
        public Double ratio;
        public String icon;
        public Double percent;
        public String date, week, month, year;
        public boolean selected = false;

        public String getAmountText() {
            return MoneyFormatter.flexDecimalFormat.format(amount);
        }

        /**
         * Turns ratio into a whole percent for a progress bar and cuts off the fraction. Any row
         * that is not empty gets at least 1. For example, ratio 0.256 gives 25, and ratio 0.004
         * gives 0, which is raised to 1. ratio must be set, because unboxing a null Double throws
         * NullPointerException.
         */
        public int getProgress() {
            int progress = (int) (ratio * 100);
            if (progress < 1) {
                progress = 1;
            }
            return progress;
        }

        /**
         * percent is a fraction, so it is multiplied by 100 before formatting and the "%" is
         * added. percent must not be null.
         */
        public String getPercentText() {
            return MoneyFormatter.oneDecimalFormat.format(percent * 100.0d) + "%";
        }
    }

    public static class DayItem {
        public String id;
        public String name;
        public String date;
        public String label;
        public Long timestamp;
        public Double amount;
        public Double ratio;
        public Double percent;

        public String getAmountText() {
            return MoneyFormatter.flexDecimalFormat.format(amount);
        }

        /**
         * Same rule as CategoryItem.getProgress: truncate ratio times 100, with 1 as the lowest
         * value.
         */
        public int getProgress() {
            int progress = (int) (ratio * 100);
            if (progress < 1) {
                progress = 1;
            }
            return progress;
        }

        public String getPercentText() {
            return MoneyFormatter.oneDecimalFormat.format(percent * 100.0d) + "%";
        }
    }

    public static class SubCategoryItem {
        public String id;
        public String name;
        public Double amount;
        public Double ratio;
        public String icon;
        public Double percent;
        // Ledger member rows: the member's id and avatar (header)
        public String memberId;
        public String header;

        public String getAmountText() {
            return MoneyFormatter.flexDecimalFormat.format(amount);
        }

        /**
         * Same rule as CategoryItem.getProgress: truncate ratio times 100, with 1 as the lowest
         * value.
         */
        public int getProgress() {
            int progress = (int) (ratio * 100);
            if (progress < 1) {
                progress = 1;
            }
            return progress;
        }

        public String getPercentText() {
            return MoneyFormatter.oneDecimalFormat.format(percent * 100.0d) + "%";
        }
    }

    public static class PercentItem {
        public String name;
        public Double amount;
        public Double ratio;

        /**
         * PercentItem has no percent field, so the text comes from ratio times 100.
         */
        public String getPercentText() {
            return MoneyFormatter.oneDecimalFormat.format(ratio * 100.0d) + "%";
        }
    }

    public static class AmountItem {
        public Double amount;
        public Double ratio;
        public int rank;
        public String name;

        /**
         * Amounts above 9999 are divided by 10000 and shown with up to two decimals, rounded half
         * up, followed by the 万 suffix. The "#.##" pattern drops trailing zeros, so 12345 gives
         * "1.23万" and 15000 gives "1.5万". An amount of 9999 or less, such as 9999 itself, uses
         * flexDecimalFormat. The CHINA symbols fix '.' as the decimal separator. amount must not
         * be null.
         */
        public String getAmountText() {
            if (amount > 9999d) {
                DecimalFormat format = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.CHINA));
                format.setMaximumFractionDigits(2);
                format.setRoundingMode(RoundingMode.HALF_UP);
                String myText = format.format(amount.doubleValue() / 10000d);
                return myText + "万";
            } else {
                return MoneyFormatter.flexDecimalFormat.format(amount);
            }
        }

        public String getPercentText() {
            return MoneyFormatter.oneDecimalFormat.format(ratio * 100.0d) + "%";
        }

        /**
         * Ranks 0 to 4 each get their own fixed id. Every other rank, including negative ones,
         * shares one default id.
         */
        public static int getRankIconRes(int rank){
            switch (rank){
                case 0:
                    return 2131231765;
                case 1:
                    return 2131231766;
                case 2:
                    return 2131231767;
                case 3:
                    return 2131231768;
                case 4:
                    return 2131231769;

                default:
                    return 2131231770;
            }
        }
    }

    public List<AmountItem> topItems;

    public List<SubCategoryItem> expenseSubItems;

    public List<SubCategoryItem> incomeSubItems;

    public GetOneDayTopByMonth topOfMonth;

    public List<DayItem> dayItems;

    public List<ChartBean> chartBeans;

    public List<ChartListItem> listItems;

    public String dateText;

    // The day average shown beside the chart
    public String balanceText;

    public String categoryName;

    public String titleText;

    public String subtitle = "";

    /**
     * Set by buildListItems from its showCategoryExpand argument.
     */
    public boolean collapsed = true; // 收起/展开分类统计报表

    public String periodLabel;

    public long timestamp;

    public SharkNativeAdRef adRef;

    public List<PercentItem> percentItems;

    /**
     * When listItems is missing or empty, it reports 3 rows so the list still has rows to show.
     */
    public int getListItemCount() {
        if (null != listItems && !listItems.isEmpty()) {
            return listItems.size();
        } else {
            return 3;
        }
    }

    /**
     * topOfMonth must be set. If it has no amount, the text is "0.00".
     */
    public String getBalanceText() {
        if (null == topOfMonth.account()) {
            return "0.00";
        } else {
            return MoneyFormatter.twoDecimalFormat.format(topOfMonth.account());
        }
    }

    /**
     * When year, month or day of the top day is missing, the short date of the current moment is
     * shown instead.
     */
    public String getDateText() {
        String y = topOfMonth.year(), m = topOfMonth.month(), d = topOfMonth.day();
        if (null != y && null != m && null != d) {
            Date date = DateUtils2.parseDateParts(y, m, d);
            return DateUtils2.formatShortDate(date);
        } else {
            return DateUtils2.formatShortDate(new Date());
        }
    }

    /**
     * Returns type 0 until buildListItems has run. Once listItems exists, position must be inside
     * it.
     */
    public int getItemType(int position) {
        if (null == listItems) {
            return 0;
        }
        ChartListItem item = listItems.get(position);
        return item.getType();
    }

    /**
     * True only when the configured report period starts after day 1 of the month.
     */
    public boolean hasMultipleAccounts() {
        int startDay = ReportPeriod.INSTANCE.getStartDay();
        return startDay > 1;
    }

    /**
     * Rebuilds listItems from scratch in a fixed order of row types. The order is: 0 and 2; the
     * category rows (type 1); 8; expense member rows; income member rows; then 5, 6 and one 7 per
     * day. When there are no categories, a single type-1 row with a null item stands in. Expense
     * member rows appear only when the ledger has several members, while income member rows appear
     * whenever they exist. Types 8, 5, 6 and 7 need both showPeriodTransactionTotalAmount and
     * UserManager.canShowChartExtras().
     */
    public void buildListItems(boolean showPeriodTransactionTotalAmount, boolean showCategoryExpand) {
        this.collapsed = showCategoryExpand;
        listItems = new ArrayList<>();
        listItems.add(new ChartListItem(null, 0));
        listItems.add(new ChartListItem(null, 2));
        if (null == categoryItems || categoryItems.isEmpty()) {
            listItems.add(new ChartListItem(null, 1));
        } else {
            // Every category is listed when showCategoryExpand is true or totals are hidden.
            // Otherwise the list stops at three. For example, with 5 categories,
            // showCategoryExpand false and totals shown, only the first 3 rows are added. With 2
            // categories, both are added.
            if (this.collapsed || !showPeriodTransactionTotalAmount) {
                for (CategoryItem item : this.categoryItems) {
                    listItems.add(new ChartListItem(item, 1));
                }
            } else {
                // 最多显示3条
                int collapsedCount = 3;
                int size = this.categoryItems.size();
                if (size <= 3) {
                    collapsedCount = size;
                }
                for (int i = 0; i < collapsedCount; i++) {
                    CategoryItem item = this.categoryItems.get(i);
                    listItems.add(new ChartListItem(item, 1));
                }
            }
        }
        if (showPeriodTransactionTotalAmount && UserManager.canShowChartExtras()) {
            listItems.add(new ChartListItem(null, 8));
        }
        // Each member group gets one type-9 header row, followed by one type-10 row per member.
        if (null != expenseSubItems && expenseSubItems.size() > 0) {
            if (LedgerBookManager.instance.isMultiple()) {
                listItems.add(new ChartListItem(null, 9));
                for (SubCategoryItem item : this.expenseSubItems) {
                    listItems.add(new ChartListItem(item, 10));
                }
            }
        }
        if (null != incomeSubItems && incomeSubItems.size() > 0) {
            listItems.add(new ChartListItem(null, 9));
            for (SubCategoryItem item : this.incomeSubItems) {
                listItems.add(new ChartListItem(item, 10));
            }
        }
        if (showPeriodTransactionTotalAmount && UserManager.canShowChartExtras()) {
            // The day rows (type 7) are added only when topItems is not empty, even though they
            // come from dayItems.
            if (null != topItems && topItems.size() > 0) {
                listItems.add(new ChartListItem(null, 5));
                listItems.add(new ChartListItem(null, 6));
                for (DayItem item : dayItems) {
                    listItems.add(new ChartListItem(item, 7));
                }
            }
        }
    }
}
