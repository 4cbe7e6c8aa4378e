/*
 * Sync response for account records: RespData reports server-side changes as lists of created and
 * updated DetailBean records plus deleted ids, along with timestamps and a last_rid value. The
 * size helpers treat a missing list as empty, so callers can count or test for changes without
 * null checks. DetailBean.toAccountDetail turns a server record into a local AccountDetail row,
 * parsing its date strings through DateUtils2 and setting database status 3. The pull and push
 * responses reuse this shape through subclasses.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.utils.DateUtils2;

import java.util.List;

public class NetRespSync extends AppNetResp {

    public RespData data;

    @Override
    public String toString() {
        return "NetRespSync{" +
                "create_time=" + data +
                '}';
    }

    /**
     * RespData is a non-static inner class, so each instance is tied to an enclosing NetRespSync.
     */
    public class RespData {

        public String record_sync_time;
        public String account_id;
        /**
         * 与上次同步时间比较,新增或修改或删除记录时间的最小值
         */
        public Long after_tms;
        /**
         * 与此次同步时间比较,新增或修改或删除记录时间的最大值
         */
        public Long before_tms;
        public String last_rid;
        /**
         * Entries pair a client_id with a server_id.
         */
        public List<CurrentCreateListBean> current_create_list;

        public List<DetailBean> create_list;
        public List<DetailBean> update_list;
        public List<String> del_list;

        public int createListSize() {
            return null == create_list ? 0 : create_list.size();
        }

        public int updateListSize() {
            return null == update_list ? 0 : update_list.size();
        }

        public int delListSize() {
            return null == del_list ? 0 : del_list.size();
        }

        /**
         * Adds the three counts; for example 2 created, 1 updated and del_list null gives 2 + 1 +
         * 0 = 3.
         */
        public int size() {
            return createListSize() + updateListSize() + delListSize();
        }

        /**
         * True only when all three change lists are null or empty; current_create_list is not
         * consulted.
         */
        public boolean isEmpty() {
            return createListSize() == 0 && updateListSize() == 0 && delListSize() == 0;
        }

        public boolean isNotEmpty() {
            return !isEmpty();
        }

        @Override
        public String toString() {
            // Prints the lists, ids and timestamps but not last_rid.
            return "RespData{" +
                    "current_create_list=" + current_create_list +
                    ", create_list=" + create_list +
                    ", update_list=" + update_list +
                    ", del_list=" + del_list +
                    ", record_sync_time='" + record_sync_time + '\'' +
                    ", account_id='" + account_id + '\'' +
                    ", after_tms='" + after_tms + '\'' +
                    ", before_tms='" + before_tms + '\'' +
                    '}';
        }

    }

    public static class CurrentCreateListBean {

        public String client_id;
        public String server_id;

    }

    public static class  DetailBean {
        public String uid;
        public String book_id;
        public String book_name;
        public int category_type;
        public String category_id;
        public String category_name;
        public String client_id;
        public String server_id;
        public String remark;
        /**
         * amount is the value copied into the row's account field; amount_str is not used by the
         * conversion.
         */
        public double amount;
        public String amount_str;
        public String date;
        public String sort_time;
        public String format_date;
        public String icon_name;
        public String icon_url;
        public String year;
        public String month;
        public String week;
        public int is_auto;
        public int asset_id;

        public List<RemarkUploadBean> record_images;

        public AccountDetail toAccountDetail() {
            // Returns null instead of a row when uid, client_id, server_id, sort_time or date is
            // missing, so callers must handle null; other fields such as book_id and remark may
            // still be null.
            if (null == uid || null == client_id || null == server_id || null == sort_time || null == date) return null;

            // millis is unboxed at the division below, so a null result from the parser ends in a
            // NullPointerException rather than a null return.
            Long millis = DateUtils2.parseDateTimeToMillis(sort_time);
            String day = DateUtils2.formatDayFromString(date);
            String month = DateUtils2.formatMonthFromString(date);
            String year = DateUtils2.formatYearFromChinese(date);

            // date gets the sort_time milliseconds and date_s the same instant in whole seconds,
            // so 1700000000123 ms gives 1700000000; ctime is the local conversion time, not a
            // server value.
            return AccountDetail.builder()
                    .date(millis)
                    .date_s(millis / 1000L)
                    .remark(remark)
                    .client_id(client_id)
                    .server_id(server_id)
                    .account(amount)
                    .uid(uid)
                    .bid(book_id)
                    .cid(category_id)
                    // 3: record already synced with the server
                    .db_status(3)
                    .ctime(System.currentTimeMillis())
                    .auto_tally(is_auto)
                    .week(week)
                    .day(day)
                    .month(month)
                    .year(year)
                    .asset_id(asset_id)
                    .build();
        }

        @Override
        public String toString() {
            // Lists every field except record_images.
            return "DetailBean{" +
                    "uid=" + uid +
                    ", book_id='" + book_id + '\'' +
                    ", book_name='" + book_name + '\'' +
                    ", category_type=" + category_type +
                    ", category_id='" + category_id + '\'' +
                    ", category_name='" + category_name + '\'' +
                    ", client_id='" + client_id + '\'' +
                    ", server_id='" + server_id + '\'' +
                    ", remark='" + remark + '\'' +
                    ", amount=" + amount +
                    ", amount_str='" + amount_str + '\'' +
                    ", date='" + date + '\'' +
                    ", sort_time='" + sort_time + '\'' +
                    ", format_date='" + format_date + '\'' +
                    ", icon_name=" + icon_name +
                    ", icon_url=" + icon_url +
                    ", year=" + year +
                    ", month=" + month +
                    ", week=" + week +
                    ", is_auto=" + is_auto +
                    ", asset_id=" + asset_id +
                    '}';
        }
    }

}
