/*
 * Mutable holder for a daily lottery entry: activity name, image, integer link type and today's
 * prize text. Unlike the banner and bottom bar beans it has no link or title field. Unset strings
 * stay null and link_type stays 0.
 */
package com.fennovo.tradesdk.bean;

public class DailyLotteryBean {
    private String activity_name;
    private String image;
    private int link_type;
    private String today_prize;

    public String getActivity_name() {
        return activity_name;
    }

    public String getImage() {
        return image;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getToday_prize() {
        return today_prize;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setToday_prize(String today_prize) {
        this.today_prize = today_prize;
    }
}
