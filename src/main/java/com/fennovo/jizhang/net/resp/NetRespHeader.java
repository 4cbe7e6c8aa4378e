/*
 * Server reply whose data holds an info_id and a header string, beside the shared code and msg.
 */
package com.fennovo.jizhang.net.resp;

public class NetRespHeader extends NetResp {

    public Header data;
    public static class Header{
        public int info_id;
        public String header;
    }
}
