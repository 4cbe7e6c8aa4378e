/*
 * Server reply that adds ischange, ischange_pwd and uid beside the shared code and msg.
 */
package com.fennovo.jizhang.net.resp;

public class NetRespUserInfo extends NetResp {
    public int ischange;
    public int ischange_pwd;
    public String uid;
}
