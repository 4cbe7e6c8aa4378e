/*
 * Carries one lottery record through private fields with plain getters and setters, and adds
 * getStatusName to turn the numeric status into a display label.
 */
package com.fennovo.tradesdk.bean;

public class LotteryRecordBean {
    private int activity_id;
    private int period_id;
    private String period_date;
    private String name;
    private int status;
    private String image;
    private String release_time;
    private String text;
    private int item_type;

    public int getActivity_id() {
        return activity_id;
    }

    public String getImage() {
        return image;
    }

    public int getItem_type() {
        return item_type;
    }

    public String getName() {
        return name;
    }

    public String getPeriod_date() {
        return period_date;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public String getRelease_time() {
        return release_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Checks status against 1, 2 and 3 in that order: 1 gives 待开奖 (awaiting draw), 2 gives 已中奖
     * (won), 3 gives 未中奖 (not won). Any other value, such as 0 from an unset field or 4, falls
     * through and comes back as its decimal text, so 4 yields "4". Every branch returns a literal
     * or a concatenation, so the result is never null.
     */
    public String getStatusName() {
        if (status == 1) {
            return "待开奖";
        } else if (status == 2) {
            return "已中奖";
        } else if (status == 3) {
            return "未中奖";
        }
        return "" + status;
    }

    public String getText() {
        return text;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod_date(String period_date) {
        this.period_date = period_date;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
