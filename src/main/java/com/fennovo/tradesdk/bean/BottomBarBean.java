/*
 * Mutable holder for a bottom bar entry. It has the banner bean's activity name, link, link type,
 * image and title, plus intro text, button text and two counters. The accessors only store and
 * return values, without checks.
 */
package com.fennovo.tradesdk.bean;

public class BottomBarBean {

    private String activity_name;
    private String link;
    private int link_type;
    private String intro;
    private String image;
    private String button_text;
    private String title;
    /**
     * total_count and day_count are plain ints that read 0 until set, and nothing in this class
     * changes them on its own.
     */
    private int total_count;
    private int day_count;

    public String getActivity_name() {
        return activity_name;
    }

    public String getLink() {
        return link;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getIntro() {
        return intro;
    }

    public String getImage() {
        return image;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getDay_count() {
        return day_count;
    }

    public void setDay_count(int day_count) {
        this.day_count = day_count;
    }
}
