/*
 * Holds one page of topics as a list of CommunityTopicData together with the int values
 * account_topic_tms, n_p and p_size, all read and written through plain getters and setters.
 */
package com.fennovo.jizhang.net.resp;

import java.util.List;

public class CommunityFavoriteTopicList {

    private int account_topic_tms;
    private int n_p;
    private int p_size;
    private List<CommunityTopicData> topic_list;

    public int getAccount_topic_tms() {
        return account_topic_tms;
    }

    public int getN_p() {
        return n_p;
    }

    public int getP_size() {
        return p_size;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes are seen by this object;
     * it is null until set.
     */
    public List<CommunityTopicData> getTopic_list() {
        return topic_list;
    }

    public void setAccount_topic_tms(int account_topic_tms) {
        this.account_topic_tms = account_topic_tms;
    }

    public void setN_p(int n_p) {
        this.n_p = n_p;
    }

    public void setP_size(int p_size) {
        this.p_size = p_size;
    }

    public void setTopic_list(List<CommunityTopicData> topic_list) {
        this.topic_list = topic_list;
    }
}
