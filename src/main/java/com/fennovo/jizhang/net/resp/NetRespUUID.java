/*
 * Plain holder for one uuid string, with no response envelope.
 */
package com.fennovo.jizhang.net.resp;

public class NetRespUUID {

    public String  uuid;

}
