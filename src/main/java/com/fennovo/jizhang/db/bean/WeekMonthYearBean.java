/*
 * Holds one week, month or year period from the account-detail queries (an id plus year, month,
 * week and day strings) and turns it into display labels and lists of day or month entries. The
 * three creators and mappers all build this one AutoValue type, so the week, month and year query
 * results share it. monthList, weekList and yearList rebuild a Calendar from year(), month() and
 * day() and step it forward to fill DateItem lists. monthString, weekString and yearString compare
 * the bean's strings with strings formatted from the current time, so a label matches only when
 * they equal the DateUtils2 output exactly.
 */
package com.fennovo.jizhang.db.bean;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MonthCycleUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@AutoValue
public abstract class WeekMonthYearBean implements Parcelable,
        AccountDetailModel.GetAllWeeksFromFirstToNowModel,
        AccountDetailModel.GetAllMonthsFromFirstToNowModel,
        AccountDetailModel.GetAllYearsFromFirstToNowModel {
    public final static AccountDetailModel.GetAllWeeksFromFirstToNowCreator<WeekMonthYearBean> WEEKS_CREATOR = new AccountDetailModel.GetAllWeeksFromFirstToNowCreator<WeekMonthYearBean>() {
        @Override
        public WeekMonthYearBean create(@Nullable Long _id, @Nullable String year, @Nullable String month, @Nullable String week, @Nullable String day) {
            return new AutoValue_WeekMonthYearBean(_id, year, month, week, day);
        }
    };

    public final static AccountDetailModel.GetAllMonthsFromFirstToNowCreator<WeekMonthYearBean> MONTH_CREATOR = new AccountDetailModel.GetAllMonthsFromFirstToNowCreator<WeekMonthYearBean>() {
        @Override
        public WeekMonthYearBean create(@Nullable Long _id, @Nullable String year, @Nullable String month, @Nullable String week, @Nullable String day) {
            return new AutoValue_WeekMonthYearBean(_id, year, month, week, day);
        }
    };
    public final static AccountDetailModel.GetAllYearsFromFirstToNowCreator<WeekMonthYearBean> YEAR_CREATOR = new AccountDetailModel.GetAllYearsFromFirstToNowCreator<WeekMonthYearBean>() {
        @Override
        public WeekMonthYearBean create(@Nullable Long _id, @Nullable String year, @Nullable String month, @Nullable String week, @Nullable String day) {
            return new AutoValue_WeekMonthYearBean(_id, year, month, week, day);
        }
    };

    /**
     * Each mapper wraps the matching creator, so the week, month and year queries all map their
     * rows to this type.
     */
    public final static AccountDetailModel.GetAllWeeksFromFirstToNowMapper<WeekMonthYearBean> WEEKS_MAPPER = new AccountDetailModel.GetAllWeeksFromFirstToNowMapper<>(WEEKS_CREATOR);

    public final static AccountDetailModel.GetAllMonthsFromFirstToNowMapper<WeekMonthYearBean> MONTHS_MAPPER = new AccountDetailModel.GetAllMonthsFromFirstToNowMapper<>(MONTH_CREATOR);

    public final static AccountDetailModel.GetAllYearsFromFirstToNowMapper<WeekMonthYearBean> YEARS_MAPPER = new AccountDetailModel.GetAllYearsFromFirstToNowMapper<>(YEAR_CREATOR);

    /**
     * Combines year(), month() and day() through DateUtils2.parseDateParts; prevMonthCalendar
     * starts from this Date.
     */
    public Date getDate() {
        return DateUtils2.parseDateParts(this.year(), this.month(), this.day());
    }

    /**
     * Lists every day of the bean's calendar month, first to last, with showDate holding only the
     * day; returns an empty list when month() is null or empty.
     */
    public List<DateItem> monthList() {
        List<DateItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(this.month())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils2.parseDateParts(this.year(), this.month(), this.day()));

            //获取这个月的最大天数
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Rolling DATE back from day 1 wraps within the same month instead of crossing into
            // the previous one, so it lands on the last day: April gives 30, February 2024 gives
            // 29.
            calendar.roll(Calendar.DATE, -1);
            int maxDate = calendar.get(Calendar.DATE);

            //设置月的第一天
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
            // Runs maxDate times, moving one day per pass, so the list stops at the month's last
            // day.
            for (int i = 1; i <= maxDate; i++) {//i为第几天
                DateItem dateItem = new DateItem();
                String date = DateUtils2.formatDay(calendar);
                String month = DateUtils2.formatMonth(calendar);
                String year = DateUtils2.formatYear(calendar);
                // date joins the year, month and day strings with no separator, in whatever form
                // DateUtils2 formats them.
                dateItem.date = year + month + date;
                dateItem.year = year;
                dateItem.month = month;
                dateItem.day = date;
                dateItem.showDate = date;
                list.add(dateItem);
                calendar.add(Calendar.DATE, 1);
            }
        }
        return list;
    }

    /**
     * Lists the days of a cycle that begins on day monthBeginAt of the bean's month instead of the
     * 1st; empty when month() is null or empty.
     */
    public List<DateItem> monthList(int monthBeginAt) {
        List<DateItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(this.month())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils2.parseDateParts(this.year(), this.month(), this.day()));

            //获取这个月的最大天数
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.roll(Calendar.DATE, -1);
            int maxDate = calendar.get(Calendar.DATE);
            // A start day the month lacks, such as 31 in a 30-day April, moves the start to the
            // 1st of the next month and runs monthBeginAt - 1 days: May 1 to May 30.
            if (monthBeginAt > maxDate) {
                calendar.set(Calendar.DATE, 1);                             //当月第一天
                calendar.add(Calendar.MONTH, 1);                    //下个月
                maxDate = monthBeginAt - 1;
            } else {
                // Otherwise the cycle starts on monthBeginAt in this month, and its length comes
                // from MonthCycleUtil.getMonthDays for that start.
                calendar.set(Calendar.DATE, monthBeginAt);
                maxDate = MonthCycleUtil.INSTANCE.getMonthDays(calendar.getTimeInMillis(),monthBeginAt);
            }

            for (int i = 1; i <= maxDate; i++) {//i为第几天
                DateItem dateItem = new DateItem();
                String date = DateUtils2.formatDay(calendar);
                String month = DateUtils2.formatMonth(calendar);
                String year = DateUtils2.formatYear(calendar);
                dateItem.date = year + month + date;
                dateItem.year = year;
                dateItem.month = month;
                dateItem.day = date;
                dateItem.showDate = date;
                list.add(dateItem);
                calendar.add(Calendar.DATE, 1);
            }
        }
        return list;
    }

    /** The calendar month's label: a cycle starting on day 1. */
    public String monthString() {
        return monthString(1);
    }

    /**
     * Labels the bean's month relative to today when months begin on day beginAt: 本月 for the
     * current cycle, 上月 for the one before, the month plus 月 within the current year, and
     * year-month plus 月 otherwise.
     */
    public String monthString(int beginAt) {
        int day = Integer.parseInt(DateUtils2.formatDay(Long.valueOf(System.currentTimeMillis())));
        Calendar calendar = Calendar.getInstance();
        // Example: on the 5th with beginAt 10, today still lies in the cycle that began on the
        // 10th of last month, so that month counts as current.
        if (day < beginAt) {
            //如果今天没过月的起始,月份减1
            calendar.add(Calendar.MONTH, -1);
        }
        String currentYear = DateUtils2.formatYear(calendar.getTimeInMillis());
        String currentMonth = DateUtils2.formatMonth(calendar.getTimeInMillis());
        // One more month back gives the previous cycle; Calendar.add also moves the year, so in
        // January the previous month's year is last year.
        calendar.add(Calendar.MONTH, -1);
        String lastMonth = DateUtils2.formatMonth(calendar.getTimeInMillis());
        String lastMonthYear = DateUtils2.formatYear(calendar.getTimeInMillis());
        // Year is checked with month so the same month of another year falls through to the later
        // branches.
        if (currentMonth.equals(this.month()) && currentYear.equals(this.year())) {
            return "本月";
        } else if (lastMonth.equals(this.month()) && lastMonthYear.equals(this.year())) {
            return "上月";
        } else if (currentYear.equals(this.year())) {
            return this.month() + "月";
        } else {
            return this.year() + "-" + this.month() + "月";
        }
    }

    /**
     * Derived from this bean's own date, not the current time, as are prevWeek() and prevYear().
     * The month before January is "12", of the year that prevMonthYear() gives.
     */
    public String prevMonth() {
        return DateUtils2.formatMonth(prevMonthCalendar());
    }

    /** The year of prevMonth(): the year before for January. */
    public String prevMonthYear() {
        return DateUtils2.formatYear(prevMonthCalendar());
    }

    /**
     * Shared by prevMonth and prevMonthYear so both read the same shifted date; Calendar.add
     * clamps the day, e.g. March 31 becomes the last day of February, which leaves the month and
     * year read from it unchanged.
     */
    private Calendar prevMonthCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate());
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    public String prevWeek() {
        return DateUtils2.formatWeekOfYear(DateUtils2.parseDateParts(this.year(), this.month(), this.day()).getTime());
    }

    public String prevYear() {
        return DateUtils2.previousYearString(DateUtils2.parseDateParts(this.year(), this.month(), this.day()).getTime());
    }

    /**
     * Lists the seven days, Monday to Sunday, of the week holding the bean's date, with showDate
     * as month-day; empty when week() is null or empty.
     */
    public List<DateItem> weekList() {
        List<DateItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(this.week())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils2.parseDateParts(this.year(), this.month(), this.day()));

            calendar.setFirstDayOfWeek(Calendar.MONDAY);

            // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so adding MONDAY - weekday reaches
            // Monday (Wednesday 4 gives -2), while Sunday needs -6 to reach the Monday before it
            // rather than the one after.
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);

            //星期一
            calendar.add(Calendar.DATE, weekday == Calendar.SUNDAY ? -6 : Calendar.MONDAY - weekday);

            // The do-while adds the Monday before the first check and stops once a step wraps back
            // to Monday, giving seven entries.
            do {
                DateItem dateItem = new DateItem();
                String date = DateUtils2.formatDay(calendar);
                String month = DateUtils2.formatMonth(calendar);
                String year = DateUtils2.formatYear(calendar);
                dateItem.date = year + month + date;
                dateItem.year = year;
                dateItem.month = month;
                dateItem.day = date;
                dateItem.showDate = month + "-" + date;
                list.add(dateItem);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            } while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        }

        return list;
    }

    /**
     * 本周 when week() equals formatWeekOfYearCn of now, 上周 when it equals formatWeekOfYear of now;
     * otherwise week() as stored, with every current-year-and-dash prefix removed when year() is
     * the current year.
     */
    public String weekString() {
        if (DateUtils2.formatWeekOfYearCn(System.currentTimeMillis()).equals(this.week())) {
            return "本周";
        } else if (DateUtils2.formatWeekOfYear(System.currentTimeMillis()).equals(this.week())) {
            return "上周";
        } else {
            String currentYear = DateUtils2.formatYear(System.currentTimeMillis());
            if (currentYear.equals(this.year())) {
                return this.week().replace(currentYear + "-", "");
            } else {
                return this.week();
            }
        }
    }

    /**
     * Lists the twelve months of the bean's year, January first, with showDate as the unpadded
     * month number plus 月; empty when year() is null or empty.
     */
    public List<DateItem> yearList() {
        List<DateItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(this.year())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils2.parseDateParts(this.year(), this.month(), this.day()));

            // Only MONTH is reset, so the day of month comes from the bean's date and later month
            // steps can clamp it, e.g. 31 becomes 28 or 29 after February.
            calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH));
            do {
                DateItem dateItem = new DateItem();
                String day = DateUtils2.formatDay(calendar);
                // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3.
                String realMonth = (calendar.get(Calendar.MONTH) + 1) + "";
                String month = DateUtils2.formatMonth(calendar);
                String year = DateUtils2.formatYear(calendar);
                // Unlike the day lists, date here joins only year and month.
                dateItem.date = year + month;
                dateItem.year = year;
                dateItem.month = month;
                dateItem.day = day;
                dateItem.showDate = realMonth + "月";
                list.add(dateItem);
                // The loop ends when a step wraps back to January, after twelve entries.
                calendar.add(Calendar.MONTH, 1);
            } while (calendar.get(Calendar.MONTH) != calendar.getActualMinimum(Calendar.MONTH));
        }

        return list;
    }

    /**
     * 今年 for the current year, 去年 when year() equals DateUtils2.previousYearString of now, and the
     * year plus 年 otherwise.
     */
    public String yearString() {
        if (DateUtils2.formatYear(System.currentTimeMillis()).equals(this.year())) {
            return "今年";
        } else if (DateUtils2.previousYearString(System.currentTimeMillis()).equals(this.year())) {
            return "去年";
        } else {
            return this.year() + "年";
        }
    }

    /**
     * One list entry: date joins the parts into a single string, showDate is the label text, and
     * year, month and day keep the parts separately.
     */
    public static class DateItem {
        public String date;
        public String year;
        public String month;
        public String day;
        public String showDate;
    }
}
