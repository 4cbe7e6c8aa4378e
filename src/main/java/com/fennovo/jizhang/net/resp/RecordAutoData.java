/*
 * Flat record of string fields plus an int status, with no methods; amounts, ids and times stay as
 * strings, so no number or date checks happen here.
 */
package com.fennovo.jizhang.net.resp;

public class RecordAutoData {

    public String record_id;

    public String record_date_flag;
    public String record_category_id;
    public String record_amount;
    public String remark;
    public String cr;
    public String sv;
    public String cid;
    public String label_id;
    public String record_type;
    public String book_id;
    public String account_id;
    public String asset_id;
    public String category_name;
    public String ext_cid;
    public String category_icon;
    public int status;
    public String every;
    public String repeat_val;
    public String start_time;
    public String end_time;
    public String is_finish;
    public String update_time;
    public String create_date;

}
