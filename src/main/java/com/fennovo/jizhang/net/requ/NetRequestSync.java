/*
 * Collects the records to create, the records to update and the ids to delete, turns them into
 * JSON with Gson, and compares by value. SyncDetail.to copies a local record and its category into
 * the sent fields. needSync and record_id are transient, so Gson leaves them out of the JSON.
 * syncSize counts the items in all three lists and treats a null list as empty.
 */
package com.fennovo.jizhang.net.requ;

import com.google.gson.Gson;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.utils.DateUtils2;

import java.util.List;
import java.util.Objects;

/**
 * The push of local changes (SyncManager.buildSyncRequest), sent as tally_data. Two requests with
 * the same lists and is_amend are equal, which is how SyncManager spots a repeated push.
 */
public class NetRequestSync {

    /** Local only: false when there is nothing to push. */
    public transient boolean needSync;
    /**
     * Sent as a string, "0" unless the builder changes it; equals includes it, so the same lists
     * with a different is_amend count as a different push.
     */
    public String is_amend = "0";
    public List<SyncDetail> create_list;
    public List<SyncDetail> update_list;
    public List<String> del_list;

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * For example, 2 creates, a null update list and 3 deletes give 5.
     */
    public int syncSize() {
        return (create_list == null ? 0 : create_list.size())
                + (update_list == null ? 0 : update_list.size())
                + (del_list == null ? 0 : del_list.size());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetRequestSync)) return false;
        NetRequestSync that = (NetRequestSync) o;
        // The lists compare element by element through SyncDetail.equals, so order matters, and
        // two null lists count as equal.
        return Objects.equals(is_amend, that.is_amend) && Objects.equals(create_list, that.create_list)
                && Objects.equals(update_list, that.update_list) && Objects.equals(del_list, that.del_list);
    }

    @Override
    public int hashCode() {
        return Objects.hash(is_amend, create_list, update_list, del_list);
    }

    /**
     * One record, in the fields of the pulled NetRespSync.DetailBean: date as "yyyy年MM月dd日" and
     * sort_time as "yyyy-MM-dd HH:mm:ss".
     */
    public static class SyncDetail {
        /** Local only: the row markDetailsSynced marks. */
        public transient Long record_id;
        public String uid;
        public String book_id;
        public String book_name;
        public Integer category_type;
        public String category_id;
        public String category_name;
        public String client_id;
        public String client_id_temp;
        public String server_id;
        public String remark;
        public Double amount;
        public String date;
        public String sort_time;
        public String year;
        public String month;
        public String week;
        public Integer is_auto;
        public Integer asset_id;

        /**
         * Reads the record and its category from the joined row; with no category, category_type
         * and category_name stay null. book_name is not set here, and setBook_name supplies it.
         */
        public static SyncDetail to(AccountCategoryDetail localDetail) {
            AccountDetail detail = localDetail.account_detail();
            Category category = localDetail.category();
            SyncDetail d = new SyncDetail();
            d.record_id = detail.record_id();
            d.uid = detail.uid();
            d.book_id = detail.bid();
            d.category_id = detail.cid();
            if (category != null) {
                d.category_type = category.category_type();
                d.category_name = category.category_name();
            }
            d.client_id = detail.client_id();
            d.server_id = detail.server_id();
            d.remark = detail.remark();
            d.amount = detail.account();
            // When the record has no written time, date and sort_time both stay null, but year,
            // month and week are still copied below.
            if (detail.date() != null) {
                // date is the record's own day (a back-dated record's); date() is when it was written.
                d.date = detail.year() + "年" + detail.month() + "月" + detail.day() + "日";
                d.sort_time = DateUtils2.formatDateTime(detail.date());
            }
            d.year = detail.year();
            d.month = detail.month();
            d.week = detail.week();
            d.is_auto = detail.auto_tally();
            d.asset_id = detail.asset_id();
            return d;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SyncDetail)) return false;
            SyncDetail that = (SyncDetail) o;
            // Compares the ids, amount, category id, remark, sort time and asset, but not uid,
            // book, category type or name, date or is_auto.
            return Objects.equals(client_id, that.client_id) && Objects.equals(client_id_temp, that.client_id_temp)
                    && Objects.equals(server_id, that.server_id) && Objects.equals(amount, that.amount)
                    && Objects.equals(category_id, that.category_id) && Objects.equals(remark, that.remark)
                    && Objects.equals(sort_time, that.sort_time) && Objects.equals(asset_id, that.asset_id);
        }

        @Override
        public int hashCode() {
            // Hashes only fields that equals also compares, so equal details always get the same
            // hash.
            return Objects.hash(client_id, server_id, amount, category_id, sort_time);
        }
    }
}
