/*
 * Plain holder for a single id string; it extends no response envelope.
 */
package com.fennovo.jizhang.net.resp;

public class NetRespId {

    public String id;

}
