/*
 * Describes the account_detail record table to the rest of the app and builds the queries that
 * read it and its joined views. Rows are read through RowMapper classes that feed a
 * caller-supplied Creator by column position. Rows are written through Marshal into ContentValues,
 * or through compiled insert and update statements that the caller binds and then runs. Factory
 * ties these together: it holds the record Creator, hands out Marshal instances and statements,
 * and supplies the mapper for each query. Most read queries skip rows whose db_status is 2, and
 * every statement Factory builds names account_detail as its table.
 */
package com.fennovo.jizhang.db.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Schema names, row accessors, query builders and cursor mappers for account_detail and the views
 * over it (account_category_detail joins category, account_f_category_detail joins f_category).
 * Mappers read by position in table order: the 18 account_detail columns first, then the joined
 * category columns. Query builders write a null value into the SQL as null and bind every other
 * value as text.
 */
public interface AccountDetailModel {
    /**
     * These column names are the keys Marshal writes into ContentValues, so each must match the
     * table column exactly.
     */
    String TABLE_NAME = "account_detail";

    String RECORD_ID = "record_id";

    String CLIENT_ID = "client_id";

    String SERVER_ID = "server_id";

    String ACCOUNT = "account";

    String YEAR = "year";

    String MONTH = "month";

    String DAY = "day";

    String WEEK = "week";

    String DATE = "date";

    String DATE_S = "date_s";

    String CTIME = "ctime";

    String REMARK = "remark";

    String AUTO_TALLY = "auto_tally";

    String DB_STATUS = "db_status";

    String UID = "uid";

    String CID = "cid";

    String BID = "bid";

    String ASSET_ID = "asset_id";

    /**
     * Every accessor may return null because each mapper checks isNull before reading. A caller
     * must test for null before unboxing a Long, Double or Integer.
     */
    @Nullable
    Long record_id();

    @Nullable
    String client_id();

    @Nullable
    String server_id();

    /**
     * account is what nearly every sum and max query below adds up. Those results come back as
     * Double through the factory's mappers.
     */
    @Nullable
    Double account();

    @Nullable
    String year();

    @Nullable
    String month();

    @Nullable
    String day();

    @Nullable
    String week();

    /**
     * date is the field that the since, start and end time filters compare against. date_s is
     * written by Marshal, SyncSave and UpdateAccountDetail but filtered by no query here. ctime is
     * used only by findRepeat's filter.
     */
    @Nullable
    Long date();

    @Nullable
    Long date_s();

    @Nullable
    Long ctime();

    @Nullable
    String remark();

    /**
     * findRepeat matches auto_tally equal to 1. For db_status, most queries exclude 2,
     * UpdateAccountDetailAccount sets 1, and the findNotSync queries take a list of codes.
     */
    @Nullable
    Integer auto_tally();

    @Nullable
    Integer db_status();

    @Nullable
    String uid();

    @Nullable
    String cid();

    @Nullable
    String bid();

    @Nullable
    Integer asset_id();

    /**
     * Called with the 18 columns in table order, any of which may be null. Mapper and
     * Account_category_detailMapper both call it with cursor positions 0 to 17.
     */
    interface Creator<T extends AccountDetailModel> {
        T create(@Nullable Long record_id, @Nullable String client_id, @Nullable String server_id, @Nullable Double account, @Nullable String year, @Nullable String month, @Nullable String day, @Nullable String week, @Nullable Long date, @Nullable Long date_s, @Nullable Long ctime, @Nullable String remark, @Nullable Integer auto_tally, @Nullable Integer db_status, @Nullable String uid, @Nullable String cid, @Nullable String bid, @Nullable Integer asset_id);
    }

    /**
     * Reads a row of account_detail, or of any select whose first 18 columns follow table order.
     * map reads only the row the cursor is on, so the caller moves the cursor.
     */
    final class Mapper<T extends AccountDetailModel> implements RowMapper<T> {
        private final Factory<T> accountDetailModelFactory;

        public Mapper(Factory<T> accountDetailModelFactory) {
            this.accountDetailModelFactory = accountDetailModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Each typed getter runs only after isNull has returned false, because Cursor getters
            // such as getLong cannot report a missing value. Without the check, a null column
            // would turn into a number and the model could not tell zero from absent.
            return accountDetailModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getDouble(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getLong(8),
                    cursor.isNull(9) ? null : cursor.getLong(9),
                    cursor.isNull(10) ? null : cursor.getLong(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getInt(12),
                    cursor.isNull(13) ? null : cursor.getInt(13),
                    cursor.isNull(14) ? null : cursor.getString(14),
                    cursor.isNull(15) ? null : cursor.getString(15),
                    cursor.isNull(16) ? null : cursor.getString(16),
                    cursor.isNull(17) ? null : cursor.getInt(17));
        }
    }

    /**
     * A joined row in three parts, none null: the record, its category and its remark image.
     */
    interface Account_category_detailModel<T1 extends AccountDetailModel, T2 extends CategoryModel> {
        @NonNull
        T1 account_detail();

        @NonNull
        T2 category();

        @NonNull
        RemarkImage remarkImage();
    }

    /**
     * Called once per row by Account_category_detailMapper after both parts have been built.
     */
    interface Account_category_detailCreator<T1 extends AccountDetailModel, T2 extends CategoryModel, T extends Account_category_detailModel<T1, T2>> {
        T create(@NonNull T1 account_detail, @NonNull T2 category, @NonNull RemarkImage remarkImage);
    }

    /**
     * Reads a joined row: columns 0 to 17 are the account_detail part, 18 to 25 the category part;
     * remark_image columns, where a query joins them, are read by name.
     */
    final class Account_category_detailMapper<T1 extends AccountDetailModel, T2 extends CategoryModel, T extends Account_category_detailModel<T1, T2>> implements RowMapper<T> {
        /**
         * creator builds the joined object. The two factories supply the creators for the record
         * part and the category part.
         */
        private final Account_category_detailCreator<T1, T2, T> creator;

        private final Factory<T1> accountDetailModelFactory;

        private final CategoryModel.Factory<T2> categoryModelFactory;

        public Account_category_detailMapper(Account_category_detailCreator<T1, T2, T> creator,
                Factory<T1> accountDetailModelFactory, CategoryModel.Factory<T2> categoryModelFactory) {
            this.creator = creator;
            this.accountDetailModelFactory = accountDetailModelFactory;
            this.categoryModelFactory = categoryModelFactory;
        }

        @Override
        @NonNull
        public T map(@NonNull Cursor cursor) {
            // Builds the record part from columns 0 to 17, then the category part from 18 to 25,
            // then the remark image. A select whose column list does not put the 18 record columns
            // before the 8 category columns fills the wrong fields here, which is why
            // getTopCategoryListByYear names its columns in this order.
            return creator.create(
                    accountDetailModelFactory.creator.create(
                            cursor.isNull(0) ? null : cursor.getLong(0),
                            cursor.isNull(1) ? null : cursor.getString(1),
                            cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.isNull(3) ? null : cursor.getDouble(3),
                            cursor.isNull(4) ? null : cursor.getString(4),
                            cursor.isNull(5) ? null : cursor.getString(5),
                            cursor.isNull(6) ? null : cursor.getString(6),
                            cursor.isNull(7) ? null : cursor.getString(7),
                            cursor.isNull(8) ? null : cursor.getLong(8),
                            cursor.isNull(9) ? null : cursor.getLong(9),
                            cursor.isNull(10) ? null : cursor.getLong(10),
                            cursor.isNull(11) ? null : cursor.getString(11),
                            cursor.isNull(12) ? null : cursor.getInt(12),
                            cursor.isNull(13) ? null : cursor.getInt(13),
                            cursor.isNull(14) ? null : cursor.getString(14),
                            cursor.isNull(15) ? null : cursor.getString(15),
                            cursor.isNull(16) ? null : cursor.getString(16),
                            cursor.isNull(17) ? null : cursor.getInt(17)),
                    categoryModelFactory.creator.create(
                            cursor.isNull(18) ? null : cursor.getString(18),
                            cursor.isNull(19) ? null : cursor.getString(19),
                            cursor.isNull(20) ? null : cursor.getString(20),
                            cursor.isNull(21) ? null : cursor.getString(21),
                            cursor.isNull(22) ? null : cursor.getInt(22),
                            cursor.isNull(23) ? null : cursor.getInt(23),
                            cursor.isNull(24) ? null : cursor.getString(24),
                            cursor.isNull(25) ? null : cursor.getString(25)),
                    RemarkImage.Companion.createFrom(cursor));
        }
    }

    /**
     * One row of the CATEGORY_TOTAL select: a category's summed total plus the other columns taken
     * from one record of that category. The 13 accessors follow that select's column order.
     */
    interface GetCategoryTotalDetailByWeekModel {
        @Nullable
        String client_id();

        @Nullable
        String day();

        @Nullable
        String week();

        @Nullable
        String month();

        @Nullable
        String year();

        @Nullable
        String remark();

        @Nullable
        String category_name();

        @Nullable
        String category_id();

        @Nullable
        Integer category_type();

        @Nullable
        String icon_name();

        @Nullable
        Double total();

        @Nullable
        String uid();

        @Nullable
        String ext_cid();
    }

    interface GetCategoryTotalDetailByWeekCreator<T extends GetCategoryTotalDetailByWeekModel> {
        T create(@Nullable String client_id, @Nullable String day, @Nullable String week, @Nullable String month, @Nullable String year, @Nullable String remark, @Nullable String category_name, @Nullable String category_id, @Nullable Integer category_type, @Nullable String icon_name, @Nullable Double total, @Nullable String uid, @Nullable String ext_cid);
    }

    final class GetCategoryTotalDetailByWeekMapper<T extends GetCategoryTotalDetailByWeekModel> implements RowMapper<T> {
        private final GetCategoryTotalDetailByWeekCreator<T> creator;

        public GetCategoryTotalDetailByWeekMapper(GetCategoryTotalDetailByWeekCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Positions 0 to 12 follow the CATEGORY_TOTAL column list. category_type at position 8
            // is read as an int and total at position 10 as a double; every other column is read
            // as text.
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getInt(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getDouble(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12));
        }
    }

    /**
     * Same 13 columns, in the same order, as the week form.
     */
    interface GetCategoryTotalDetailByMonthModel {
        @Nullable
        String client_id();

        @Nullable
        String day();

        @Nullable
        String week();

        @Nullable
        String month();

        @Nullable
        String year();

        @Nullable
        String remark();

        @Nullable
        String category_name();

        @Nullable
        String category_id();

        @Nullable
        Integer category_type();

        @Nullable
        String icon_name();

        @Nullable
        Double total();

        @Nullable
        String uid();

        @Nullable
        String ext_cid();
    }

    /**
     * Same 13 columns and order as the week form.
     */
    interface GetCategoryTotalDetailByYearModel {
        @Nullable
        String client_id();

        @Nullable
        String day();

        @Nullable
        String week();

        @Nullable
        String month();

        @Nullable
        String year();

        @Nullable
        String remark();

        @Nullable
        String category_name();

        @Nullable
        String category_id();

        @Nullable
        Integer category_type();

        @Nullable
        String icon_name();

        @Nullable
        Double total();

        @Nullable
        String uid();

        @Nullable
        String ext_cid();
    }

    /**
     * One row of a DAY_TOTAL select. sum_account is the summed amount of one day and type;
     * record_id, date, client_id and category_name come from one record in that group.
     */
    interface GetExpensesIncomeTotalEveryDayModel {
        @Nullable
        Long record_id();

        @Nullable
        Long date();

        @Nullable
        String client_id();

        @Nullable
        Double sum_account();

        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String day();

        @Nullable
        String category_name();

        @Nullable
        String category_type_main();

        @Nullable
        Integer category_type();
    }

    interface GetExpensesIncomeTotalEveryDayCreator<T extends GetExpensesIncomeTotalEveryDayModel> {
        T create(@Nullable Long record_id, @Nullable Long date, @Nullable String client_id, @Nullable Double sum_account, @Nullable String year, @Nullable String month, @Nullable String day, @Nullable String category_name, @Nullable String category_type_main, @Nullable Integer category_type);
    }

    final class GetExpensesIncomeTotalEveryDayMapper<T extends GetExpensesIncomeTotalEveryDayModel> implements RowMapper<T> {
        private final GetExpensesIncomeTotalEveryDayCreator<T> creator;

        public GetExpensesIncomeTotalEveryDayMapper(GetExpensesIncomeTotalEveryDayCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Positions follow DAY_TOTAL: record_id and date are longs, sum_account is a double at
            // 3, category_type is an int at 9, and the rest are text.
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getLong(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getDouble(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getInt(9));
        }
    }

    /**
     * Fits the three-column year, month and day selects of getDefDate, getFamilyDefDate and the
     * first and last date queries.
     */
    interface GetDefDateModel {
        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String day();
    }

    interface GetDefDateCreator<T extends GetDefDateModel> {
        T create(@Nullable String year, @Nullable String month, @Nullable String day);
    }

    final class GetDefDateMapper<T extends GetDefDateModel> implements RowMapper<T> {
        private final GetDefDateCreator<T> creator;

        public GetDefDateMapper(GetDefDateCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2));
        }
    }

    /**
     * category_category_type repeats category_type under another name, because YEAR_TOTAL and
     * getYearMonthExpensesIncomeTotal select category_type twice.
     */
    interface GetYearExpensesIncomeTotalByModel {
        @Nullable
        String year();

        @Nullable
        String category_type_main();

        @Nullable
        Integer category_type();

        @Nullable
        Double total();

        @Nullable
        Integer category_category_type();
    }

    interface GetYearExpensesIncomeTotalByCreator<T extends GetYearExpensesIncomeTotalByModel> {
        T create(@Nullable String year, @Nullable String category_type_main, @Nullable Integer category_type, @Nullable Double total, @Nullable Integer category_category_type);
    }

    final class GetYearExpensesIncomeTotalByMapper<T extends GetYearExpensesIncomeTotalByModel> implements RowMapper<T> {
        private final GetYearExpensesIncomeTotalByCreator<T> creator;

        public GetYearExpensesIncomeTotalByMapper(GetYearExpensesIncomeTotalByCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Position 4 is that second copy of category_type, read as an int like position 2.
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getInt(2),
                    cursor.isNull(3) ? null : cursor.getDouble(3),
                    cursor.isNull(4) ? null : cursor.getInt(4));
        }
    }

    /**
     * Fits the six columns of getYearMonthExpensesIncomeTotal: year, month, type, category_type,
     * total, and category_type again.
     */
    interface GetYearMonthExpensesIncomeTotalModel {
        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String category_type_main();

        @Nullable
        Integer category_type();

        @Nullable
        Double total();

        @Nullable
        Integer category_category_type();
    }

    interface GetYearMonthExpensesIncomeTotalCreator<T extends GetYearMonthExpensesIncomeTotalModel> {
        T create(@Nullable String year, @Nullable String month, @Nullable String category_type_main, @Nullable Integer category_type, @Nullable Double total, @Nullable Integer category_category_type);
    }

    final class GetYearMonthExpensesIncomeTotalMapper<T extends GetYearMonthExpensesIncomeTotalModel> implements RowMapper<T> {
        private final GetYearMonthExpensesIncomeTotalCreator<T> creator;

        public GetYearMonthExpensesIncomeTotalMapper(GetYearMonthExpensesIncomeTotalCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getInt(3),
                    cursor.isNull(4) ? null : cursor.getDouble(4),
                    cursor.isNull(5) ? null : cursor.getInt(5));
        }
    }

    /**
     * Fits getMonthListExpensesIncomeTotalBy and getYearListExpensesIncomeTotalBy. In the year
     * list, rows are grouped by month, so day comes from one record of that month.
     */
    interface GetMonthListExpensesIncomeTotalByModel {
        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String day();

        @Nullable
        String category_type_main();

        @Nullable
        Double total();
    }

    interface GetMonthListExpensesIncomeTotalByCreator<T extends GetMonthListExpensesIncomeTotalByModel> {
        T create(@Nullable String year, @Nullable String month, @Nullable String day, @Nullable String category_type_main, @Nullable Double total);
    }

    final class GetMonthListExpensesIncomeTotalByMapper<T extends GetMonthListExpensesIncomeTotalByModel> implements RowMapper<T> {
        private final GetMonthListExpensesIncomeTotalByCreator<T> creator;

        public GetMonthListExpensesIncomeTotalByMapper(GetMonthListExpensesIncomeTotalByCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getDouble(4));
        }
    }

    interface GetLastExpensesIncomeTotalByYearMonthModel {
        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String category_type_main();

        @Nullable
        Double total();
    }

    interface GetLastExpensesIncomeTotalByYearMonthCreator<T extends GetLastExpensesIncomeTotalByYearMonthModel> {
        T create(@Nullable String year, @Nullable String month, @Nullable String category_type_main, @Nullable Double total);
    }

    final class GetLastExpensesIncomeTotalByYearMonthMapper<T extends GetLastExpensesIncomeTotalByYearMonthModel> implements RowMapper<T> {
        private final GetLastExpensesIncomeTotalByYearMonthCreator<T> creator;

        public GetLastExpensesIncomeTotalByYearMonthMapper(GetLastExpensesIncomeTotalByYearMonthCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Four positions in the order year, month, type, total; only total is read as a
            // double.
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getDouble(3));
        }
    }

    /**
     * month_total comes first because getMonthTrend selects the sum before year, month and day.
     */
    interface GetMonthTrendModel {
        @Nullable
        Double month_total();

        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String day();
    }

    interface GetMonthTrendCreator<T extends GetMonthTrendModel> {
        T create(@Nullable Double month_total, @Nullable String year, @Nullable String month, @Nullable String day);
    }

    final class GetMonthTrendMapper<T extends GetMonthTrendModel> implements RowMapper<T> {
        private final GetMonthTrendCreator<T> creator;

        public GetMonthTrendMapper(GetMonthTrendCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getDouble(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3));
        }
    }

    /**
     * account here is a day's summed amount, since getOneDayTopByMonth aliases the sum as account.
     */
    interface GetOneDayTopByMonthModel {
        @Nullable
        Double account();

        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String day();

        @Nullable
        String category_name();
    }

    interface GetOneDayTopByMonthCreator<T extends GetOneDayTopByMonthModel> {
        T create(@Nullable Double account, @Nullable String year, @Nullable String month, @Nullable String day, @Nullable String category_name);
    }

    final class GetOneDayTopByMonthMapper<T extends GetOneDayTopByMonthModel> implements RowMapper<T> {
        private final GetOneDayTopByMonthCreator<T> creator;

        public GetOneDayTopByMonthMapper(GetOneDayTopByMonthCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getDouble(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4));
        }
    }

    /**
     * count is how many records of the category carry that exact remark, as counted by
     * getRecommendMarkList.
     */
    interface GetRecommendMarkListModel {
        @Nullable
        String remark();

        @Nullable
        String category_name();

        @Nullable
        Long count();
    }

    interface GetRecommendMarkListCreator<T extends GetRecommendMarkListModel> {
        T create(@Nullable String remark, @Nullable String category_name, @Nullable Long count);
    }

    final class GetRecommendMarkListMapper<T extends GetRecommendMarkListModel> implements RowMapper<T> {
        private final GetRecommendMarkListCreator<T> creator;

        public GetRecommendMarkListMapper(GetRecommendMarkListCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getLong(2));
        }
    }

    /**
     * One row per category_type_main, with its record count as a Long.
     */
    interface GetExpensesIncomeRecordCountByYearModel {
        @Nullable
        String category_type_main();

        @Nullable
        Long count();
    }

    interface GetExpensesIncomeRecordCountByYearCreator<T extends GetExpensesIncomeRecordCountByYearModel> {
        T create(@Nullable String category_type_main, @Nullable Long count);
    }

    final class GetExpensesIncomeRecordCountByYearMapper<T extends GetExpensesIncomeRecordCountByYearModel> implements RowMapper<T> {
        private final GetExpensesIncomeRecordCountByYearCreator<T> creator;

        public GetExpensesIncomeRecordCountByYearMapper(GetExpensesIncomeRecordCountByYearCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getLong(1));
        }
    }

    /**
     * Fits the PERIODS select: date is the earliest record time of the week, and the text columns
     * come from one record of that group.
     */
    interface GetAllWeeksFromFirstToNowModel {
        @Nullable
        Long date();

        @Nullable
        String day();

        @Nullable
        String month();

        @Nullable
        String year();

        @Nullable
        String week();
    }

    interface GetAllWeeksFromFirstToNowCreator<T extends GetAllWeeksFromFirstToNowModel> {
        T create(@Nullable Long date, @Nullable String day, @Nullable String month, @Nullable String year, @Nullable String week);
    }

    final class GetAllWeeksFromFirstToNowMapper<T extends GetAllWeeksFromFirstToNowModel> implements RowMapper<T> {
        private final GetAllWeeksFromFirstToNowCreator<T> creator;

        public GetAllWeeksFromFirstToNowMapper(GetAllWeeksFromFirstToNowCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4));
        }
    }

    /**
     * Same five PERIODS columns as the week form; week here comes from one record of the month.
     */
    interface GetAllMonthsFromFirstToNowModel {
        @Nullable
        Long date();

        @Nullable
        String day();

        @Nullable
        String month();

        @Nullable
        String year();

        @Nullable
        String week();
    }

    interface GetAllMonthsFromFirstToNowCreator<T extends GetAllMonthsFromFirstToNowModel> {
        T create(@Nullable Long date, @Nullable String day, @Nullable String month, @Nullable String year, @Nullable String week);
    }

    final class GetAllMonthsFromFirstToNowMapper<T extends GetAllMonthsFromFirstToNowModel> implements RowMapper<T> {
        private final GetAllMonthsFromFirstToNowCreator<T> creator;

        public GetAllMonthsFromFirstToNowMapper(GetAllMonthsFromFirstToNowCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4));
        }
    }

    /**
     * Same five PERIODS columns, grouped by year only, so day, month and week come from one record
     * of the year.
     */
    interface GetAllYearsFromFirstToNowModel {
        @Nullable
        Long date();

        @Nullable
        String day();

        @Nullable
        String month();

        @Nullable
        String year();

        @Nullable
        String week();
    }

    interface GetAllYearsFromFirstToNowCreator<T extends GetAllYearsFromFirstToNowModel> {
        T create(@Nullable Long date, @Nullable String day, @Nullable String month, @Nullable String year, @Nullable String week);
    }

    final class GetAllYearsFromFirstToNowMapper<T extends GetAllYearsFromFirstToNowModel> implements RowMapper<T> {
        private final GetAllYearsFromFirstToNowCreator<T> creator;

        public GetAllYearsFromFirstToNowMapper(GetAllYearsFromFirstToNowCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4));
        }
    }

    /**
     * Year, month and day of the oldest record, read as text in that order.
     */
    interface FirstDateModel {
        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String day();
    }

    interface FirstDateCreator<T extends FirstDateModel> {
        T create(@Nullable String year, @Nullable String month, @Nullable String day);
    }

    final class FirstDateMapper<T extends FirstDateModel> implements RowMapper<T> {
        private final FirstDateCreator<T> creator;

        public FirstDateMapper(FirstDateCreator<T> creator) {
            this.creator = creator;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2));
        }
    }

    /**
     * Year, month and day of the newest record, in the same order as FirstDateModel.
     */
    interface LastDateModel {
        @Nullable
        String year();

        @Nullable
        String month();

        @Nullable
        String day();
    }

    /**
     * Collects column values for an insert or update. Each setter overwrites its key, so the last
     * call for a column wins. Passing null stores an explicit null rather than leaving the column
     * out.
     */
    final class Marshal {
        /**
         * asContentValues returns this same instance, so setters called after that call still
         * change what the caller holds.
         */
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a model, copies all 18 columns, record_id included, so values built from a copy
         * write every column. With null, the values start empty and only columns set later are
         * written.
         */
        Marshal(@Nullable AccountDetailModel copy) {
            if (copy != null) {
                this.record_id(copy.record_id());
                this.client_id(copy.client_id());
                this.server_id(copy.server_id());
                this.account(copy.account());
                this.year(copy.year());
                this.month(copy.month());
                this.day(copy.day());
                this.week(copy.week());
                this.date(copy.date());
                this.date_s(copy.date_s());
                this.ctime(copy.ctime());
                this.remark(copy.remark());
                this.auto_tally(copy.auto_tally());
                this.db_status(copy.db_status());
                this.uid(copy.uid());
                this.cid(copy.cid());
                this.bid(copy.bid());
                this.asset_id(copy.asset_id());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal record_id(Long record_id) {
            // A null record_id is stored as an explicit null entry, not skipped.
            contentValues.put(RECORD_ID, record_id);
            return this;
        }

        public Marshal client_id(String client_id) {
            contentValues.put(CLIENT_ID, client_id);
            return this;
        }

        public Marshal server_id(String server_id) {
            contentValues.put(SERVER_ID, server_id);
            return this;
        }

        public Marshal account(Double account) {
            contentValues.put(ACCOUNT, account);
            return this;
        }

        public Marshal year(String year) {
            contentValues.put(YEAR, year);
            return this;
        }

        public Marshal month(String month) {
            contentValues.put(MONTH, month);
            return this;
        }

        public Marshal day(String day) {
            contentValues.put(DAY, day);
            return this;
        }

        public Marshal week(String week) {
            contentValues.put(WEEK, week);
            return this;
        }

        public Marshal date(Long date) {
            contentValues.put(DATE, date);
            return this;
        }

        public Marshal date_s(Long date_s) {
            contentValues.put(DATE_S, date_s);
            return this;
        }

        public Marshal ctime(Long ctime) {
            contentValues.put(CTIME, ctime);
            return this;
        }

        public Marshal remark(String remark) {
            contentValues.put(REMARK, remark);
            return this;
        }

        public Marshal auto_tally(Integer auto_tally) {
            contentValues.put(AUTO_TALLY, auto_tally);
            return this;
        }

        public Marshal db_status(Integer db_status) {
            contentValues.put(DB_STATUS, db_status);
            return this;
        }

        public Marshal uid(String uid) {
            contentValues.put(UID, uid);
            return this;
        }

        public Marshal cid(String cid) {
            contentValues.put(CID, cid);
            return this;
        }

        public Marshal bid(String bid) {
            contentValues.put(BID, bid);
            return this;
        }

        public Marshal asset_id(Integer asset_id) {
            contentValues.put(ASSET_ID, asset_id);
            return this;
        }
    }

    /**
     * Holds the record Creator that the record mappers call. Builds every read, sum and delete
     * statement as a SqlDelightStatement for the caller to run against the database.
     */
    final class Factory<T extends AccountDetailModel> {
        /** Two owners of a shared book: each one's rows count from its own start time on. */
        private static final String TWO_OWNERS = "((uid = ? and date >= ?) or (uid = ? and date >= ?))";

        /**
         * Rebuilds a calendar day from the three text columns. SQLite's date() returns null unless
         * the joined text is in YYYY-MM-DD form, so a row whose month or day lacks a leading zero
         * fails every range test that uses DAY.
         */
        private static final String DAY = "date(year||'-'||month||'-'||day)";

        /**
         * Ends with a from clause and a space, so callers append only the where part. sum(account)
         * is aliased total, which the caller's order by uses.
         */
        private static final String CATEGORY_TOTAL = "select client_id, day, week, month, year, remark, category_name, category_id, category_type, icon_name, sum(account) as total, uid, ext_cid from account_category_detail ";

        /**
         * Ends with from and a space; callers append the view name (account_category_detail or
         * account_f_category_detail) and then the where part.
         */
        private static final String DAY_TOTAL = "select record_id, date, client_id, sum(account) as sum_account, year, month, day, category_name, category_type_main, category_type from ";

        /**
         * Like DAY_TOTAL, the caller appends the view name, then the where and group by clauses.
         */
        private static final String YEAR_TOTAL = "select year, category_type_main, category_type, sum(account) as total, category_type as category_category_type from ";

        /**
         * Ends with where, so callers append conditions directly. min(date) gives the earliest
         * record time of each group.
         */
        private static final String PERIODS = "select min(date) as date, day, month, year, week from account_category_detail where ";

        /**
         * The leading space lets it follow a condition directly. date desc orders records within
         * the same day.
         */
        private static final String NEWEST_FIRST = " order by year desc, month desc, day desc, date desc";

        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * Starts from empty values, so only columns the caller sets are written.
         */
        public Marshal marshal() {
            return new Marshal(null);
        }

        public Marshal marshal(AccountDetailModel copy) {
            return new Marshal(copy);
        }

        /**
         * A null value is written into the SQL as null and takes no argument, as in the generated
         * builders; every other value is bound as text in placeholder order.
         */
        private static SqlDelightStatement statement(String sql, Object... values) {
            // Walks the SQL one character at a time and takes one value for each '?'. The SQL must
            // hold exactly as many '?' as there are values, and no '?' inside a quoted literal,
            // because every one is counted. Example: getTotalByMonthById with day null turns "(?
            // is null or day = ?)" into "(null is null or day = null)", which holds for every row.
            // That call then binds seven arguments instead of nine.
            StringBuilder query = new StringBuilder();
            List<String> args = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < sql.length(); i++) {
                char c = sql.charAt(i);
                if (c != '?') {
                    query.append(c);
                } else if (values[index] == null) {
                    query.append("null");
                    index++;
                } else {
                    query.append('?');
                    // String.valueOf also turns int and long values such as limit, page offsets
                    // and ctime into decimal text. For example, page 2 with size 20 becomes the
                    // offset text "40".
                    args.add(String.valueOf(values[index++]));
                }
            }
            // The table set is account_detail for every statement, whatever view or table the SQL
            // actually reads.
            return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Writes the integers straight into the SQL as a list: {3, 5} gives "(3,5)". An empty
         * array gives "()", and a null element throws NullPointerException at intValue.
         */
        private static String in(Integer[] values) {
            StringBuilder list = new StringBuilder("(");
            for (int i = 0; i < values.length; i++) {
                list.append(i == 0 ? "" : ",").append(values[i].intValue());
            }
            return list.append(')').toString();
        }

        // ---- sums

        public SqlDelightStatement getTotalByYearById(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String category_type_main) {
            // A null uid or bid becomes "= null", which matches no row. sum() gives null rather
            // than 0 when nothing matches, and the Double mapper passes that null on.
            return statement("select sum(account) from account_category_detail where uid = ? and bid = ? and year = ? and category_type_main = ? and db_status <> 2", uid, bid, year, category_type_main);
        }

        /** The day is optional; each of the two owners is matched in its own book. */
        public SqlDelightStatement getTotalByMonthById(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String month, @Nullable String day, @Nullable String uid2, @Nullable String bid2, @Nullable String category_type_main) {
            // The nine values follow placeholder order, not parameter order: year and month come
            // first even though uid is the first parameter, and day is passed twice.
            return statement("select sum(account) from account_f_category_detail where year = ? and month = ? and (? is null or day = ?) and category_type_main = ? and ((uid = ? and bid = ?) or (uid = ? and bid = ?)) and db_status <> 2",
                    year, month, day, day, category_type_main, uid, bid, uid2, bid2);
        }

        public SqlDelightStatement getTotalByYear(@Nullable String year, @Nullable String category_type_main, @Nullable String uid, @Nullable String bid) {
            // Same filter as getTotalByYearById, with the parameters already in placeholder order.
            return statement("select sum(account) from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2", year, category_type_main, uid, bid);
        }

        /** Rows of share_uid count only when show_type is given, and only from since_time on. */
        public SqlDelightStatement getTotalByMonth(@Nullable String year, @Nullable String month, @Nullable String category_type_main, @Nullable String uid, @Nullable String show_type, @Nullable String share_uid, @Nullable String since_time, @Nullable String bid) {
            // With show_type null, the second branch starts with "null is not null", which is
            // false, so only uid's rows count whatever share_uid holds.
            return statement("select sum(account) from account_f_category_detail where year = ? and month = ? and category_type_main = ? and (uid = ? or (? is not null and uid = ? and date >= ?)) and bid = ? and db_status <> 2",
                    year, month, category_type_main, uid, show_type, share_uid, since_time, bid);
        }

        public SqlDelightStatement getTotalByWeek(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String week) {
            // No type filter, so the amounts of every category type go into one sum.
            return statement("select sum(account) from account_category_detail where uid = ? and bid = ? and year = ? and week = ? and db_status <> 2", uid, bid, year, week);
        }

        public SqlDelightStatement getTotalByWeekById(@Nullable String week, @Nullable String category_id, @Nullable String uid, @Nullable String bid) {
            return statement("select sum(account) from account_category_detail where week = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2", week, category_id, uid, bid);
        }

        public SqlDelightStatement getTotalTallyCount(@Nullable String uid, @Nullable String bid) {
            // count() gives 0, not null, when no row matches; the result is read as a Long.
            return statement("select count(record_id) from account_detail where uid = ? and bid = ? and db_status <> 2", uid, bid);
        }

        public SqlDelightStatement getTotalTallyCountAllData() {
            // No filter at all: counts every row of every owner and book, including rows with
            // db_status 2.
            return statement("select count(record_id) from account_detail");
        }

        public SqlDelightStatement hasDataInTheCategory(@Nullable String uid, @Nullable String bid, @Nullable String cid) {
            // The count is the only column. A value above 0 means at least one record of the
            // category whose db_status is not 2.
            return statement("select count(record_id) as count from account_detail where uid = ? and bid = ? and cid = ? and db_status <> 2", uid, bid, cid);
        }

        public SqlDelightStatement hasAssetsDataInTheCategory(@Nullable String uid, @Nullable String bid, @Nullable String cid) {
            // The same count, limited to records with asset_id above 0; a null asset_id fails that
            // test.
            return statement("select count(record_id) as count from account_detail where uid = ? and bid = ? and cid = ? and asset_id > 0 and db_status <> 2", uid, bid, cid);
        }

        // ---- largest totals (the top of a chart)

        /** The largest month total between two times. */
        public SqlDelightStatement getMaxByYear(@Nullable String uid, @Nullable String start_time, @Nullable String end_time, @Nullable String category_type_main) {
            // Sums each year-month inside the time range and keeps the largest. The outer max is
            // null when nothing matches. No bid is taken, so all of uid's books are summed.
            return statement("select max(total) from (select sum(account) as total from account_category_detail where uid = ? and date >= ? and date <= ? and category_type_main = ? and db_status <> 2 group by year, month)",
                    uid, start_time, end_time, category_type_main);
        }

        public SqlDelightStatement getMaxByYearById(@Nullable String category_id, @Nullable String category_type_main, @Nullable String uid, @Nullable String bid) {
            // No year is given, so every year-month in the category's history competes for the
            // maximum.
            return statement("select max(total) from (select sum(account) as total from account_category_detail where category_id = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by year, month)",
                    category_id, category_type_main, uid, bid);
        }

        /** The largest day total of a month over two owners. */
        public SqlDelightStatement getMaxByMonth(@Nullable String year, @Nullable String month, @Nullable String category_type_main, @Nullable String uid, @Nullable String uid_since, @Nullable String uid2, @Nullable String uid2_since, @Nullable String bid) {
            // Values are year, month and type, then the four TWO_OWNERS values, then bid. Year and
            // month are fixed, so grouping by day alone is enough.
            return statement("select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and " + TWO_OWNERS + " and bid = ? and db_status <> 2 group by day)",
                    year, month, category_type_main, uid, uid_since, uid2, uid2_since, bid);
        }

        /** The largest day total of one category from start_day of a month to start_day of the next. */
        public SqlDelightStatement getMaxByMonthById(@Nullable String category_id, @Nullable String year, @Nullable String month, @Nullable String next_year, @Nullable String next_month, @Nullable String start_day, @Nullable String uid, @Nullable String bid) {
            // Example: month 03, next month 04 of the same year, start_day 05 covers the 5th of
            // month 03 up to, but not including, the 5th of month 04. start_day fills both bounds
            // and must be two digits for date() to accept it.
            return statement("select max(total) from (select sum(account) as total from account_category_detail where category_id = ? and " + DAY + " >= date(?||'-'||?||'-'||?) and " + DAY + " < date(?||'-'||?||'-'||?) and uid = ? and bid = ? and db_status <> 2 group by year, month, day)",
                    category_id, year, month, start_day, next_year, next_month, start_day, uid, bid);
        }

        /** The largest week total of a month. */
        public SqlDelightStatement getMaxByWeek(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String month) {
            // There is no type filter, so every type is summed into each week. A week that crosses
            // into another month counts only its days in this month.
            return statement("select max(total) from (select sum(account) as total from account_category_detail where uid = ? and bid = ? and year = ? and month = ? and db_status <> 2 group by week)", uid, bid, year, month);
        }

        /** The largest day total of a week. */
        public SqlDelightStatement getMaxByWeekById(@Nullable String category_type_main, @Nullable String uid, @Nullable String bid, @Nullable String week) {
            // Values follow placeholder order: type, uid, bid, week.
            return statement("select max(total) from (select sum(account) as total from account_category_detail where category_type_main = ? and uid = ? and bid = ? and week = ? and db_status <> 2 group by year, month, day)",
                    category_type_main, uid, bid, week);
        }

        // ---- top three (month and day may be null for a whole year or month)

        public SqlDelightStatement getTop3TotalByCategoryType(@Nullable String year, @Nullable String month, @Nullable String day, @Nullable String uid, @Nullable String bid, @Nullable String category_type_main) {
            // With month and day both null, both optional tests hold and the sum covers the year.
            // With month given and day null, it covers that month.
            return statement("select sum(account) from account_category_detail where year = ? and (? is null or month = ?) and (? is null or day = ?) and uid = ? and bid = ? and category_type_main = ? and db_status <> 2",
                    year, month, month, day, day, uid, bid, category_type_main);
        }

        public SqlDelightStatement getTop3TotalByCategoryId(@Nullable String uid, @Nullable String bid, @Nullable String category_id, @Nullable String uid_since, @Nullable String uid2, @Nullable String uid2_since) {
            // No date range besides the two since times, so the category is summed over all time
            // for both owners.
            return statement("select sum(account) from account_f_category_detail where category_id = ? and " + TWO_OWNERS + " and bid = ? and db_status <> 2",
                    category_id, uid, uid_since, uid2, uid2_since, bid);
        }

        public SqlDelightStatement getTop3MonthTotalByCategoryId(@Nullable String category_id, @Nullable String year, @Nullable String month, @Nullable String uid, @Nullable String bid) {
            // month is passed twice; null makes the sum cover the whole year.
            return statement("select sum(account) from account_category_detail where category_id = ? and year = ? and (? is null or month = ?) and uid = ? and bid = ? and db_status <> 2",
                    category_id, year, month, month, uid, bid);
        }

        public SqlDelightStatement getTop3MonthTotalByCategoryType(@Nullable String category_type_main, @Nullable String year, @Nullable String month, @Nullable String uid, @Nullable String bid) {
            return statement("select sum(account) from account_category_detail where category_type_main = ? and year = ? and (? is null or month = ?) and uid = ? and bid = ? and db_status <> 2",
                    category_type_main, year, month, month, uid, bid);
        }

        public SqlDelightStatement getTop3DetailListByCategoryId(@Nullable String category_id, @Nullable String year, @Nullable String month, @Nullable String since, @Nullable String uid, @Nullable String bid) {
            // Returns the three largest single records, not sums; since null removes the lower
            // time bound. select * depends on the view listing the 18 record columns before the
            // category columns, the layout that Account_category_detailMapper reads.
            return statement("select * from account_category_detail where category_id = ? and year = ? and (? is null or month = ?) and (? is null or date >= ?) and uid = ? and bid = ? and db_status <> 2 order by account desc limit 3",
                    category_id, year, month, month, since, since, uid, bid);
        }

        public SqlDelightStatement getTop3DetailListByCategoryType(@Nullable String year, @Nullable String month, @Nullable String day, @Nullable String uid, @Nullable String bid, @Nullable String category_type_main) {
            // When amounts tie, SQLite decides which records fill the last places.
            return statement("select * from account_category_detail where year = ? and (? is null or month = ?) and (? is null or day = ?) and uid = ? and bid = ? and category_type_main = ? and db_status <> 2 order by account desc limit 3",
                    year, month, month, day, day, uid, bid, category_type_main);
        }

        public SqlDelightStatement getTop3MonthDetailListByCategoryId(@Nullable String uid, @Nullable String bid, @Nullable String category_id, @Nullable String uid2, @Nullable String uid2_since) {
            // uid counts in full and uid2 only from uid2_since. A null uid2 makes its branch "uid
            // = null", leaving only uid's rows.
            return statement("select * from account_f_category_detail where category_id = ? and (uid = ? or (uid = ? and date >= ?)) and bid = ? and db_status <> 2 order by account desc limit 3",
                    category_id, uid, uid2, uid2_since, bid);
        }

        public SqlDelightStatement getTop3MonthDetailListByCategoryType(@Nullable String uid, @Nullable String bid, @Nullable String category_type_main, @Nullable String uid2, @Nullable String uid2_since) {
            return statement("select * from account_f_category_detail where category_type_main = ? and (uid = ? or (uid = ? and date >= ?)) and bid = ? and db_status <> 2 order by account desc limit 3",
                    category_type_main, uid, uid2, uid2_since, bid);
        }

        /** The year's largest categories of a type: one row per category, laid out as a record's, its account the category's sum. */
        public SqlDelightStatement getTopCategoryListByYear(@Nullable String uid, @Nullable String bid, @Nullable String category_type_main, @Nullable String year, int limit) {
            // The column list follows the Account_category_detailMapper layout (18 record columns,
            // then 8 category columns), so each category row can be read as a joined record. Every
            // record column except account comes from one record of the category. limit is bound
            // as text like every other value.
            return statement("select record_id, client_id, server_id, sum(account) as account, year, month, day, week, date, date_s, ctime, remark, auto_tally, db_status, uid, cid, bid, asset_id, "
                    + "category_id, category_name, icon_name, icon_url, category_type, category_order, category_type_main, ext_cid from account_category_detail "
                    + "where uid = ? and bid = ? and category_type_main = ? and year = ? and db_status <> 2 group by category_id order by account desc limit ?",
                    uid, bid, category_type_main, year, limit);
        }

        public SqlDelightStatement getTopDetailListByYear(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String uid2, int limit) {
            // Largest single records of the year across both owners; a null uid2 leaves only uid's
            // records.
            return statement("select * from account_f_category_detail where year = ? and (uid = ? or uid = ?) and bid = ? and db_status <> 2 order by account desc limit ?",
                    year, uid, uid2, bid, limit);
        }

        public SqlDelightStatement getTopDetailListByMonthCategoryType(@Nullable String share_uid, @Nullable String uid, @Nullable String bid, @Nullable String start_time, @Nullable String end_time, @Nullable String share_since,
                @Nullable String category_type_main, @Nullable String year_month, int category_id) {
            // Values follow placeholder order, so uid comes before share_uid even though share_uid
            // is the first parameter. category_id is an int, bound as its text. A null year_month
            // drops the month test, and the result has no row limit.
            return statement("select * from account_f_category_detail where (uid = ? or (uid = ? and date >= ?)) and bid = ? and date >= ? and date <= ? and category_type_main = ? and (? is null or year||'-'||month = ?) and category_id = ? and db_status <> 2 order by account desc",
                    uid, share_uid, share_since, bid, start_time, end_time, category_type_main, year_month, year_month, category_id);
        }

        // ---- category, type and day totals

        public SqlDelightStatement getCategoryTotalDetailByWeek(@Nullable String week, @Nullable String category_type_main, @Nullable String uid, @Nullable String bid) {
            // Groups by category_id and sorts by the summed total, largest first. The other
            // columns come from one record per category, in the order
            // GetCategoryTotalDetailByWeekMapper reads.
            return statement(CATEGORY_TOTAL + "where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc", week, category_type_main, uid, bid);
        }

        public SqlDelightStatement getYearExpensesIncomeTotalBy(@Nullable String uid, @Nullable String bid) {
            // One row per year and type, newest year first, with no year filter.
            return statement(YEAR_TOTAL + "account_category_detail where uid = ? and bid = ? and db_status <> 2 group by year, category_type_main order by year desc", uid, bid);
        }

        public SqlDelightStatement getYearExpensesIncomeTotalBy(@Nullable String uid, @Nullable String bid, @Nullable String year) {
            // The same columns for one year, giving one row per type.
            return statement(YEAR_TOTAL + "account_category_detail where uid = ? and bid = ? and year = ? and db_status <> 2 group by category_type_main", uid, bid, year);
        }

        /** Family form: uid counts from start_year-start_month on, uid2 fully, both up to end_time. */
        public SqlDelightStatement getYearExpensesIncomeTotalBy(@Nullable String year, @Nullable String uid, @Nullable String bid, @Nullable String start_year, @Nullable String uid2, @Nullable String end_time, @Nullable String start_month) {
            // The start bound compares text: year||'-'||month against
            // start_year||'-'||start_month. Both sides must be written with the same padding for
            // text order to match calendar order.
            return statement(YEAR_TOTAL + "account_f_category_detail where year = ? and bid = ? and ((uid = ? and year||'-'||month >= ?||'-'||?) or uid = ?) and date <= ? and db_status <> 2 group by category_type_main",
                    year, bid, uid, start_year, start_month, uid2, end_time);
        }

        /**
         * Values in order: start year, month and day; end year and month; start day again; then
         * start year and month for the whole-month case; then uid and bid.
         */
        public SqlDelightStatement getYearMonthExpensesIncomeTotal(@Nullable String start_year, @Nullable String start_month, @Nullable String end_year, @Nullable String end_month, @Nullable String start_day, @Nullable String uid, @Nullable String bid) {
            // From the start day up to the end month's start day (a month's cycle, or a year's from
            // January to the next January); start day 1 passes the same month twice, which then
            // covers that whole month. One row per type, the window summed as a whole.
            return statement("select year, month, category_type_main, category_type, sum(account) as total, category_type as category_category_type from account_category_detail where " + DAY + " >= date(?||'-'||?||'-'||?) and (" + DAY + " < date(?||'-'||?||'-'||?) or (year = ? and month = ?)) and uid = ? and bid = ? and db_status <> 2 group by category_type_main order by year, month",
                    start_year, start_month, start_day, end_year, end_month, start_day, start_year, start_month, uid, bid);
        }

        public SqlDelightStatement getMonthListExpensesIncomeTotalBy(@Nullable String year, @Nullable String uid, @Nullable String uid_since, @Nullable String uid2, @Nullable String uid2_since, @Nullable String bid, @Nullable String year_month) {
            // Rows match either the whole year or one year_month. With year_month null, only the
            // year test can hold, since "= null" is never true. Totals are per day and type.
            return statement("select year, month, day, category_type_main, sum(account) as total from account_f_category_detail where (year = ? or year||'-'||month = ?) and " + TWO_OWNERS + " and bid = ? and db_status <> 2 group by year, month, day, category_type_main order by year, month, day",
                    year, year_month, uid, uid_since, uid2, uid2_since, bid);
        }

        public SqlDelightStatement getYearListExpensesIncomeTotalBy(@Nullable String uid, @Nullable String bid) {
            // Groups by month but selects day, so each row's day comes from one record of that
            // month. Years run newest first, with months ascending inside each year.
            return statement("select year, month, day, category_type_main, sum(account) as total from account_category_detail where uid = ? and bid = ? and db_status <> 2 group by year, month, category_type_main order by year desc, month", uid, bid);
        }

        public SqlDelightStatement getExpensesIncomeRecordCountByYear(@Nullable String year, @Nullable String uid, @Nullable String bid) {
            // A type with no records gives no row rather than a zero.
            return statement("select category_type_main, count(record_id) as count from account_category_detail where year = ? and uid = ? and bid = ? and db_status <> 2 group by category_type_main", year, uid, bid);
        }

        /** Column 1 is the category type, column 2 its sum. */
        public SqlDelightStatement getExpensesIncomeTotalByYearMonth(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String month) {
            // Grouped by category_type, so each row's category_type_main comes from one record of
            // that group.
            return statement("select category_type_main, category_type, sum(account) as total from account_category_detail where uid = ? and bid = ? and year = ? and month = ? and db_status <> 2 group by category_type", uid, bid, year, month);
        }

        /** Column 1 is the category type, column 2 its sum, from start_day of one month to start_day of another. */
        public SqlDelightStatement getExpensesIncomeTotalByYearMonth(@Nullable String year, @Nullable String month, @Nullable String end_year, @Nullable String end_month, @Nullable String uid, @Nullable String bid, @Nullable String start_day) {
            // Half-open window: from the start day of the first month up to, but not including,
            // the start day of the end month; start_day fills both bounds.
            return statement("select category_type_main, category_type, sum(account) as total from account_category_detail where " + DAY + " >= date(?||'-'||?||'-'||?) and " + DAY + " < date(?||'-'||?||'-'||?) and uid = ? and bid = ? and db_status <> 2 group by category_type",
                    year, month, start_day, end_year, end_month, start_day, uid, bid);
        }

        public SqlDelightStatement getExpensesIncomeTotalEveryDay(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String category_type_main) {
            // Daily totals per type for a whole year, newest day first.
            return statement(DAY_TOTAL + "account_category_detail where uid = ? and bid = ? and year = ? and category_type_main = ? and db_status <> 2 group by year, month, day, category_type_main order by year desc, month desc, day desc",
                    uid, bid, year, category_type_main);
        }

        public SqlDelightStatement getExpensesIncomeTotalEveryDay(@Nullable String start_year, @Nullable String start_month, @Nullable String end_year, @Nullable String end_month, @Nullable String start_day, @Nullable String uid, @Nullable String bid) {
            // The same daily rows over a start-day window. Passing the same month as start and end
            // makes the two bounds equal and matches no day.
            return statement(DAY_TOTAL + "account_category_detail where " + DAY + " >= date(?||'-'||?||'-'||?) and " + DAY + " < date(?||'-'||?||'-'||?) and uid = ? and bid = ? and db_status <> 2 group by year, month, day, category_type_main order by year desc, month desc, day desc",
                    start_year, start_month, start_day, end_year, end_month, start_day, uid, bid);
        }

        public SqlDelightStatement getExpensesIncomeTotalEveryDayByDay(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String month, @Nullable String category_type_main) {
            // A null category_type_main matches every type. Days run newest first within the
            // month.
            return statement(DAY_TOTAL + "account_category_detail where uid = ? and bid = ? and year = ? and month = ? and (? is null or category_type_main = ?) and db_status <> 2 group by year, month, day, category_type_main order by day desc",
                    uid, bid, year, month, category_type_main, category_type_main);
        }

        public SqlDelightStatement getFamilyEITotalEveryDay(@Nullable String year, @Nullable String month, @Nullable String uid, @Nullable String uid2, @Nullable String bid) {
            // Both owners' records count in full here, with no since time.
            return statement(DAY_TOTAL + "account_f_category_detail where year = ? and month = ? and (uid = ? or uid = ?) and bid = ? and db_status <> 2 group by year, month, day, category_type_main order by day desc",
                    year, month, uid, uid2, bid);
        }

        public SqlDelightStatement getMonthTrend(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String month, @Nullable String category_type_main, @Nullable String exclude_category,
                @Nullable String end_year, @Nullable String end_month, @Nullable String category_name) {
            // Compares the first day of each record's month with the first day of the start and
            // end months, so both end months are included whole. Each category_name test is
            // skipped when its value is null: exclude_category null with category_name given keeps
            // just that category.
            return statement("select sum(account) as month_total, year, month, day from account_category_detail where uid = ? and bid = ? and date(year||'-'||month||'-01') >= date(?||'-'||?||'-01') and category_type_main = ? and (? is null or category_name <> ?) and date(year||'-'||month||'-01') <= date(?||'-'||?||'-01') and (? is null or category_name = ?) and db_status <> 2 group by year, month order by year, month",
                    uid, bid, year, month, category_type_main, exclude_category, exclude_category, end_year, end_month, category_name, category_name);
        }

        /** The day with the largest total from start_day of a month up to start_day of the end month (the whole month when the two are the same). */
        public SqlDelightStatement getOneDayTopByMonth(@Nullable String year, @Nullable String month, @Nullable String next_year, @Nullable String next_month, @Nullable String start_day, @Nullable String category_type_main, @Nullable String uid, @Nullable String bid) {
            // Only the largest day is returned. When no record matches, the group by yields no row
            // at all rather than a row of nulls.
            return statement("select sum(account) as account, year, month, day, category_name from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by year, month, day order by account desc limit 1",
                    year, month, start_day, next_year, next_month, start_day, category_type_main, uid, bid);
        }

        public SqlDelightStatement getRecommendMarkList(@Nullable String category_name, @Nullable String uid, @Nullable String bid) {
            // Ranks the distinct remarks of one category by how often they were used; empty and
            // null remarks are left out. Rows give remark, category_name and count, in the order
            // GetRecommendMarkListMapper reads.
            return statement("select remark, category_name, count(remark) as count from account_category_detail where category_name = ? and remark <> '' and remark is not null and uid = ? and bid = ? group by remark order by count desc, year desc,month desc,day desc, date desc;",
                    category_name, uid, bid);
        }

        // ---- dates and periods

        /** The latest month with records, up to year-month-day unless enable_limit is "0". */
        public SqlDelightStatement getDefDate(@Nullable String enable_limit, @Nullable String month, @Nullable String day, @Nullable String year, @Nullable String uid) {
            // Values go uid, enable_limit, year, month, day, which is not parameter order. A null
            // enable_limit gives "null = '0'", which is not true, so the date limit applies.
            return statement("select year, month, day from account_category_detail where uid = ? and (? = '0' or " + DAY + " <= date(?||'-'||?||'-'||?)) and db_status <> 2 order by year desc, month desc, day desc limit 1",
                    uid, enable_limit, year, month, day);
        }

        public SqlDelightStatement getFamilyDefDate(@Nullable String uid, @Nullable String bid, @Nullable String uid2, @Nullable String uid2_since, @Nullable String now) {
            // Latest day across both owners up to now, with uid2's records counting only from
            // uid2_since.
            return statement("select year, month, day from account_f_category_detail where bid = ? and (uid = ? or (uid = ? and date >= ?)) and date <= ? and db_status <> 2 order by year desc, month desc, day desc limit 1",
                    bid, uid, uid2, uid2_since, now);
        }

        public SqlDelightStatement firstDate(@Nullable String uid, @Nullable String bid) {
            // Finds the oldest day by sorting the three text columns ascending. Text order matches
            // calendar order only while the values share one width.
            return statement("select year, month, day from account_category_detail where uid = ? and bid = ? and db_status <> 2 order by year asc, month asc, day asc limit 1", uid, bid);
        }

        public SqlDelightStatement lastDate(@Nullable String uid, @Nullable String bid) {
            return statement("select year, month, day from account_category_detail where uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc limit 1", uid, bid);
        }

        public SqlDelightStatement familyFirstDate(@Nullable String uid, @Nullable String bid) {
            // Same as firstDate, but read from account_f_category_detail.
            return statement("select year, month, day from account_f_category_detail where uid = ? and bid = ? and db_status <> 2 order by year asc, month asc, day asc limit 1", uid, bid);
        }

        public SqlDelightStatement familyLastDate(@Nullable String uid, @Nullable String bid) {
            // Same as lastDate, but read from account_f_category_detail.
            return statement("select year, month, day from account_f_category_detail where uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc limit 1", uid, bid);
        }

        /** Each month with records between two times, as year-month. */
        public SqlDelightStatement getMonthHasData(@Nullable String uid, @Nullable String bid, @Nullable String from, @Nullable String to) {
            // The single column has no alias, so it is read by position, which is how
            // getMonthHasDataMapper reads it.
            return statement("select year||'-'||month from account_detail where uid = ? and bid = ? and date >= ? and date <= ? and db_status <> 2 group by year, month order by year, month", uid, bid, from, to);
        }

        public SqlDelightStatement getAllWeeksFromFirstToNow(@Nullable String uid, @Nullable String bid) {
            // Groups by year and week, so a week number is distinct only within its year.
            return statement(PERIODS + "uid = ? and bid = ? and db_status <> 2 group by year, week order by year, week", uid, bid);
        }

        public SqlDelightStatement getAllMonthsFromFirstToNow(@Nullable String uid, @Nullable String bid) {
            // One row per year-month that has records, oldest first.
            return statement(PERIODS + "uid = ? and bid = ? and db_status <> 2 group by year, month order by year, month", uid, bid);
        }

        public SqlDelightStatement getAllYearsFromFirstToNow(@Nullable String uid, @Nullable String bid) {
            // One row per year that has records, oldest first.
            return statement(PERIODS + "uid = ? and bid = ? and db_status <> 2 group by year order by year", uid, bid);
        }

        public SqlDelightStatement getAllWeeksFromFirstToNowByCategoryId(@Nullable String category_id, @Nullable String uid, @Nullable String bid) {
            // Same weekly periods, limited to one category; category_id is the first placeholder.
            return statement(PERIODS + "category_id = ? and uid = ? and bid = ? and db_status <> 2 group by year, week order by year, week", category_id, uid, bid);
        }

        public SqlDelightStatement getAllMonthsFromFirstToNowByCategoryId(@Nullable String uid, @Nullable String bid, @Nullable String category_id) {
            return statement(PERIODS + "uid = ? and bid = ? and category_id = ? and db_status <> 2 group by year, month order by year, month", uid, bid, category_id);
        }

        public SqlDelightStatement getAllYearsFromFirstToNowByCategoryId(@Nullable String uid, @Nullable String category_id, @Nullable String bid) {
            return statement(PERIODS + "uid = ? and category_id = ? and bid = ? and db_status <> 2 group by year order by year", uid, category_id, bid);
        }

        // ---- records

        public SqlDelightStatement getDetailBy(@Nullable String uid, @Nullable String client_id) {
            // No db_status test, so a record with status 2 is still returned. limit 1 gives at
            // most one row.
            return statement("select * from account_category_detail where uid = ? and client_id = ? limit 1", uid, client_id);
        }

        public SqlDelightStatement getAccountDetailByYearMonth(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String category_type_main) {
            // Filters by year and type only, newest first, despite the month in its name.
            return statement("select * from account_category_detail where uid = ? and bid = ? and year = ? and category_type_main = ? and db_status <> 2" + NEWEST_FIRST, uid, bid, year, category_type_main);
        }

        public SqlDelightStatement getAccountDetailByYearMonth(@Nullable String start_year, @Nullable String start_month, @Nullable String end_year, @Nullable String end_month, @Nullable String start_day, @Nullable String uid, @Nullable String bid) {
            // The same half-open start-day window as getExpensesIncomeTotalByYearMonth.
            return statement("select * from account_category_detail where " + DAY + " >= date(?||'-'||?||'-'||?) and " + DAY + " < date(?||'-'||?||'-'||?) and uid = ? and bid = ? and db_status <> 2" + NEWEST_FIRST,
                    start_year, start_month, start_day, end_year, end_month, start_day, uid, bid);
        }

        public SqlDelightStatement getAccountDetailByYearMonthDay(@Nullable String uid, @Nullable String bid, @Nullable String year, @Nullable String month, @Nullable String category_type_main) {
            // A null category_type_main lets every type through.
            return statement("select * from account_category_detail where uid = ? and bid = ? and year = ? and month = ? and (? is null or category_type_main = ?) and db_status <> 2" + NEWEST_FIRST, uid, bid, year, month, category_type_main, category_type_main);
        }

        public SqlDelightStatement getFamilyAccountDetail(@Nullable String year, @Nullable String month, @Nullable String uid, @Nullable String uid2, @Nullable String bid) {
            return statement("select * from account_f_category_detail where year = ? and month = ? and (uid = ? or uid = ?) and bid = ? and db_status <> 2" + NEWEST_FIRST, year, month, uid, uid2, bid);
        }

        /** One page of records; rows of share_uid count only when show_type is given. Null filters match all. */
        public SqlDelightStatement getAccountDetailDescByMonth(@Nullable String show_type, @Nullable String share_uid, @Nullable String share_since, @Nullable String category_name, @Nullable String category_type_main,
                @Nullable String category_type, @Nullable String uid, @Nullable String bid, int page, int size) {
            // Values: uid, show_type, share_uid, share_since, bid, each optional filter twice,
            // then size and page * size. Pages count from 0, so page 0 with size 20 starts at
            // offset 0 and page 3 at offset 60.
            return statement("select * from account_f_category_detail where (uid = ? or (? is not null and uid = ? and date >= ?)) and bid = ? and (? is null or category_name = ?) and (? is null or category_type_main = ?) and (? is null or category_type = ?) and db_status <> 2" + NEWEST_FIRST + " limit ? offset ?",
                    uid, show_type, share_uid, share_since, bid, category_name, category_name, category_type_main, category_type_main, category_type, category_type, size, page * size);
        }

        public SqlDelightStatement searchAccountDetail(@Nullable String keyword, @Nullable String uid, @Nullable String bid, int offset, int count) {
            // The left join keeps records with no remark_image row; their remark_image columns
            // come back null. The keyword sits inside like patterns, so % and _ in it act as
            // wildcards. A null keyword makes both like tests null, and no row matches.
            return statement("select * from account_category_detail left join remark_image on (account_category_detail.client_id = remark_image.client_id) where (category_name like '%' || ? || '%' or remark like '%' || ? || '%') and db_status <> 2 and account_category_detail.uid = ? and account_category_detail.bid = ? order by " + DAY + " desc, date desc limit ? offset ?",
                    keyword, keyword, uid, bid, count, offset);
        }

        public SqlDelightStatement searchExpensesIncomeTotalEveryDay(@Nullable String keyword, @Nullable String uid, @Nullable String bid, int offset, int count) {
            // The inner select picks one page of matching record ids, newest first. The outer
            // query then sums only those records per day and type, so a day split across two pages
            // shows up on both with partial totals.
            return statement("select a.record_id, a.date, a.client_id, sum(a.account) as sum_account, a.year, a.month, a.day, a.category_name, a.category_type_main, a.category_type from account_category_detail as a inner join (select record_id from account_category_detail where (category_name like '%' || ? || '%' or remark like '%' || ? || '%') and db_status <> 2 and uid = ? and bid = ? order by " + DAY + " desc, date desc limit ? offset ?) b on b.record_id = a.record_id group by a.year, a.month, a.day, a.category_type_main order by date(a.year||'-'||a.month||'-'||a.day) desc",
                    keyword, keyword, uid, bid, count, offset);
        }

        public SqlDelightStatement searchAccountDetailByCategory(@Nullable String category_id, @Nullable String uid, @Nullable String bid, int count, int offset) {
            // Takes count before offset, while searchAccountDetail takes offset first.
            return statement("select * from account_category_detail where category_id = ? and uid = ? and bid = ? and db_status <> 2" + NEWEST_FIRST + " limit ? offset ?", category_id, uid, bid, count, offset);
        }

        public SqlDelightStatement searchExpensesIncomeTotalEveryDayByCategory(@Nullable String category_id, @Nullable String uid, @Nullable String bid, int count, int offset) {
            // Pages the same way as the keyword form: the sums per day cover only the records
            // inside the page.
            return statement("select a.record_id, a.date, a.client_id, sum(a.account) as sum_account, a.year, a.month, a.day, a.category_name, a.category_type_main, a.category_type from account_category_detail as a inner join (select record_id from account_category_detail where category_id = ? and uid = ? and bid = ? and db_status <> 2" + NEWEST_FIRST + " limit ? offset ?) b on b.record_id = a.record_id group by a.year, a.month, a.day, a.category_type_main order by date(a.year||'-'||a.month||'-'||a.day) desc",
                    category_id, uid, bid, count, offset);
        }

        /** Records kept by automatic tallying since ctime. */
        public SqlDelightStatement findRepeat(@Nullable String uid, @Nullable String bid, long ctime) {
            // ctime is bound as its decimal text; auto_tally must equal 1 exactly.
            return statement("select * from account_category_detail where uid = ? and bid = ? and auto_tally = 1 and ctime >= ? and db_status <> 2", uid, bid, ctime);
        }

        // ---- sync

        public SqlDelightStatement findNotSync(Integer[] db_status, @Nullable String uid, @Nullable String bid) {
            // The db_status codes are written into the SQL by in(), not bound; uid and bid are
            // bound. The list alone decides which statuses appear.
            return statement("select * from account_category_detail where db_status in " + in(db_status) + " and uid = ? and bid = ?", uid, bid);
        }

        public SqlDelightStatement findNotSyncLimit(Integer[] db_status, @Nullable String uid, @Nullable String bid, int limit) {
            // The same selection, capped at limit rows.
            return statement("select * from account_category_detail where db_status in " + in(db_status) + " and uid = ? and bid = ? limit ?", uid, bid, limit);
        }

        public SqlDelightStatement findNotSyncCount(Integer[] db_status, @Nullable String uid, @Nullable String bid) {
            // Counts on the table itself, with the same status list.
            return statement("select count(record_id) from account_detail where db_status in " + in(db_status) + " and uid = ? and bid = ?", uid, bid);
        }

        public SqlDelightStatement findDeleteNotSync(@Nullable String uid, @Nullable String bid) {
            return statement("select * from account_category_detail_delete where uid = ? and bid = ?", uid, bid);
        }

        public SqlDelightStatement findDeleteNotSyncLimit(@Nullable String uid, @Nullable String bid, int limit) {
            return statement("select * from account_category_detail_delete where uid = ? and bid = ? limit ?", uid, bid, limit);
        }

        public SqlDelightStatement findDeleteNotSyncCount(@Nullable String uid, @Nullable String bid) {
            // count(*) counts every row of account_detail_delete for the owner and book.
            return statement("select count(*) from account_detail_delete where uid = ? and bid = ?", uid, bid);
        }

        public SqlDelightStatement deleteOne(@Nullable Long record_id, @Nullable String uid, @Nullable String bid) {
            // Removes the row outright instead of changing its db_status. A null record_id matches
            // nothing.
            return statement("delete from account_detail where record_id = ? and uid = ? and bid = ?", record_id, uid, bid);
        }

        public SqlDelightStatement deleteOneDay(@Nullable String year, @Nullable String month, @Nullable String day, @Nullable String uid, @Nullable String bid) {
            // Removes every record of one day for the owner and book, whatever its type or status.
            return statement("delete from account_detail where year = ? and month = ? and day = ? and uid = ? and bid = ?", year, month, day, uid, bid);
        }

        // ---- mappers

        private static final RowMapper<Double> DOUBLE = new RowMapper<Double>() {
            // Shared by every single-value sum and max query. It reads column 0 and keeps the null
            // that a sum or max over no rows gives.
            @Override
            public Double map(@NonNull Cursor cursor) {
                return cursor.isNull(0) ? null : cursor.getDouble(0);
            }
        };

        /**
         * Shared by the count queries; it reads column 0 as a Long.
         */
        private static final RowMapper<Long> LONG = new RowMapper<Long>() {
            @Override
            public Long map(@NonNull Cursor cursor) {
                return cursor.isNull(0) ? null : cursor.getLong(0);
            }
        };

        /**
         * The getters below all return the same shared DOUBLE; it holds no state, so one instance
         * serves every call.
         */
        public RowMapper<Double> getTotalByYearMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getTotalByMonthMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getTotalByWeekMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getMaxByYearMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getMaxByMonthMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getMaxByWeekMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getTop3TotalByCategoryTypeMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getTop3TotalByCategoryIdMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getTop3MonthTotalByCategoryTypeMapper() {
            return DOUBLE;
        }

        public RowMapper<Double> getTop3MonthTotalByCategoryIdMapper() {
            return DOUBLE;
        }

        /**
         * These return the shared LONG mapper.
         */
        public RowMapper<Long> getTotalTallyCountMapper() {
            return LONG;
        }

        public RowMapper<Long> getTotalTallyCountAllDataMapper() {
            return LONG;
        }

        public RowMapper<Long> findNotSyncCountMapper() {
            return LONG;
        }

        public RowMapper<Long> findDeleteNotSyncCountMapper() {
            return LONG;
        }

        /**
         * Builds a new mapper on each call, unlike the shared ones; it reads the year-month text
         * in column 0.
         */
        public RowMapper<String> getMonthHasDataMapper() {
            return new RowMapper<String>() {
                @Override
                public String map(@NonNull Cursor cursor) {
                    return cursor.isNull(0) ? null : cursor.getString(0);
                }
            };
        }

        /**
         * Passes this factory as the record part's factory, so the record Creator held here builds
         * the first 18 columns of each joined row.
         */
        public <T2 extends CategoryModel, R extends Account_category_detailModel<T, T2>> Account_category_detailMapper<T, T2, R> findNotSyncMapper(Account_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Account_category_detailMapper<>(creator, this, categoryModelFactory);
        }

        public <T2 extends CategoryModel, R extends Account_category_detailModel<T, T2>> Account_category_detailMapper<T, T2, R> findNotSyncLimitMapper(Account_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Account_category_detailMapper<>(creator, this, categoryModelFactory);
        }

        /**
         * The same joined mapper as findNotSyncMapper; the separate methods only pair a mapper
         * with its query by name.
         */
        public <T2 extends CategoryModel, R extends Account_category_detailModel<T, T2>> Account_category_detailMapper<T, T2, R> getAccountDetailDescByMonthMapper(Account_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Account_category_detailMapper<>(creator, this, categoryModelFactory);
        }

        public <T2 extends CategoryModel, R extends Account_category_detailModel<T, T2>> Account_category_detailMapper<T, T2, R> getTop3DetailListByCategoryIdMapper(Account_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Account_category_detailMapper<>(creator, this, categoryModelFactory);
        }

        public <T2 extends CategoryModel, R extends Account_category_detailModel<T, T2>> Account_category_detailMapper<T, T2, R> getTop3DetailListByCategoryTypeMapper(Account_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Account_category_detailMapper<>(creator, this, categoryModelFactory);
        }

        public <T2 extends CategoryModel, R extends Account_category_detailModel<T, T2>> Account_category_detailMapper<T, T2, R> getTop3MonthDetailListByCategoryIdMapper(Account_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Account_category_detailMapper<>(creator, this, categoryModelFactory);
        }

        public <T2 extends CategoryModel, R extends Account_category_detailModel<T, T2>> Account_category_detailMapper<T, T2, R> getTop3MonthDetailListByCategoryTypeMapper(Account_category_detailCreator<T, T2, R> creator, CategoryModel.Factory<T2> categoryModelFactory) {
            return new Account_category_detailMapper<>(creator, this, categoryModelFactory);
        }
    }

    /**
     * Saves a record received from the server; a row with the same unique key is replaced.
     */
    final class SyncSave extends SqlDelightCompiledStatement.Insert {
        /**
         * Compiles the insert once per instance. record_id is not among the 17 columns written.
         */
        public SyncSave(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("insert or replace into account_detail (client_id,server_id,account,year,month,day,week,date,date_s,ctime,remark,auto_tally,db_status,uid,cid,bid,asset_id) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"));
        }

        /**
         * Placeholders 1 to 17 follow the column list. Every call sets all of them, so no value
         * from an earlier bind stays on the reused program.
         */
        public void bind(@Nullable String client_id, @Nullable String server_id, @Nullable Double account, @Nullable String year, @Nullable String month, @Nullable String day, @Nullable String week, @Nullable Long date, @Nullable Long date_s, @Nullable Long ctime, @Nullable String remark, @Nullable Integer auto_tally, @Nullable Integer db_status, @Nullable String uid, @Nullable String cid, @Nullable String bid, @Nullable Integer asset_id) {
            if (client_id == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, client_id);
            }
            if (server_id == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, server_id);
            }
            if (account == null) {
                program.bindNull(3);
            } else {
                program.bindDouble(3, account);
            }
            if (year == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, year);
            }
            if (month == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, month);
            }
            if (day == null) {
                program.bindNull(6);
            } else {
                program.bindString(6, day);
            }
            if (week == null) {
                program.bindNull(7);
            } else {
                program.bindString(7, week);
            }
            if (date == null) {
                program.bindNull(8);
            } else {
                program.bindLong(8, date);
            }
            if (date_s == null) {
                program.bindNull(9);
            } else {
                program.bindLong(9, date_s);
            }
            if (ctime == null) {
                program.bindNull(10);
            } else {
                program.bindLong(10, ctime);
            }
            if (remark == null) {
                program.bindNull(11);
            } else {
                program.bindString(11, remark);
            }
            if (auto_tally == null) {
                program.bindNull(12);
            } else {
                // auto_tally and db_status are Integers, widened to long by bindLong.
                program.bindLong(12, auto_tally);
            }
            if (db_status == null) {
                program.bindNull(13);
            } else {
                program.bindLong(13, db_status);
            }
            if (uid == null) {
                program.bindNull(14);
            } else {
                program.bindString(14, uid);
            }
            if (cid == null) {
                program.bindNull(15);
            } else {
                program.bindString(15, cid);
            }
            if (bid == null) {
                program.bindNull(16);
            } else {
                program.bindString(16, bid);
            }
            if (asset_id == null) {
                program.bindNull(17);
            } else {
                program.bindLong(17, asset_id);
            }
        }
    }

    final class SyncUpdateServerIdAndDBStatus extends SqlDelightCompiledStatement.Update {
        public SyncUpdateServerIdAndDBStatus(SQLiteDatabase database) {
            // Finds the row by client_id; a null client_id binds null, and "client_id = null"
            // matches no row.
            super(TABLE_NAME, database.compileStatement("update account_detail set server_id = ?, db_status = ? where client_id = ?"));
        }

        public void bind(@Nullable String server_id, @Nullable Integer db_status, @Nullable String client_id) {
            if (server_id == null) {
                program.bindNull(1);
            } else {
                program.bindString(1, server_id);
            }
            if (db_status == null) {
                program.bindNull(2);
            } else {
                program.bindLong(2, db_status);
            }
            if (client_id == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, client_id);
            }
        }
    }

    /**
     * Sets the sort time (date_s) of one record, found by client_id and record_id.
     */
    final class UpdateAccountDetail extends SqlDelightCompiledStatement.Update {
        public UpdateAccountDetail(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("update account_detail set date_s = ? where client_id = ? and record_id = ?"));
        }

        /**
         * Parameter order differs from placeholder order: client_id is first here but binds to
         * slot 2, while date_s binds to slot 1.
         */
        public void bind(@Nullable String client_id, @Nullable Long date_s, @Nullable Long record_id) {
            if (date_s == null) {
                program.bindNull(1);
            } else {
                program.bindLong(1, date_s);
            }
            if (client_id == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, client_id);
            }
            if (record_id == null) {
                program.bindNull(3);
            } else {
                program.bindLong(3, record_id);
            }
        }
    }

    final class UpdateAccountDetailAccount extends SqlDelightCompiledStatement.Update {
        public UpdateAccountDetailAccount(SQLiteDatabase database) {
            // The SQL itself sets db_status to 1 on the updated row, whatever it was before; it is
            // not a bound value.
            super(TABLE_NAME, database.compileStatement("update account_detail set account = ?, year = ?, month = ?, day = ?, week = ?, date = ?, asset_id = ?, db_status = 1 where record_id = ?"));
        }

        /**
         * Slots 1 to 8 follow the set list, with record_id last for the where clause.
         */
        public void bind(@Nullable Double account, @Nullable String year, @Nullable String month, @Nullable String day, @Nullable String week, @Nullable Long date, @Nullable Integer asset_id, @Nullable Long record_id) {
            if (account == null) {
                program.bindNull(1);
            } else {
                program.bindDouble(1, account);
            }
            if (year == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, year);
            }
            if (month == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, month);
            }
            if (day == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, day);
            }
            if (week == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, week);
            }
            if (date == null) {
                program.bindNull(6);
            } else {
                program.bindLong(6, date);
            }
            if (asset_id == null) {
                program.bindNull(7);
            } else {
                program.bindLong(7, asset_id);
            }
            if (record_id == null) {
                program.bindNull(8);
            } else {
                program.bindLong(8, record_id);
            }
        }
    }
}
