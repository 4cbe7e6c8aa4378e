/*
 * Pairs a targetUid string with an int relation value through plain getters and setters; no value
 * is checked or converted.
 */
package com.fennovo.jizhang.net.resp;

public class CommunityFollow {

    private String targetUid;
    private int relation;

    public int getRelation() {
        return relation;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }
}
