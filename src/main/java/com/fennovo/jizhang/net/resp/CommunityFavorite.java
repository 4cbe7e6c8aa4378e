/*
 * Pairs a topic_id string with an int fav_status through plain getters and setters, with no checks
 * on either value.
 */
package com.fennovo.jizhang.net.resp;

public class CommunityFavorite {

    private String topic_id;
    private int fav_status;

    public int getFav_status() {
        return fav_status;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
