/*
 * Carries an info id, a header and a nickname through getters and setters; info_id is a primitive
 * int, so it reads 0 until set, while the strings start null.
 */
package com.fennovo.jizhang.net.resp;

public class ModifyNickHeader {
    private int info_id;
    private String header;
    private String nickname;

    public String getHeader() {
        return header;
    }

    public int getInfo_id() {
        return info_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
