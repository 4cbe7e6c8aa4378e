/*
 * Mutable holder for one banner entry: activity name, image, link, integer link type and title,
 * each with a getter and setter. Nothing is validated, so fields that are never set stay null, or
 * 0 for link_type.
 */
package com.fennovo.tradesdk.bean;

public class BannerListBean {
    private String activity_name;
    private String image;
    private String link;
    private int link_type;
    private String title;

    public String getActivity_name() {
        return activity_name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getTitle() {
        return title;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
