/*
 * Standalone response with its own msg and code fields instead of an envelope base, and a payload
 * holding only a uid.
 */
package com.fennovo.jizhang.net.resp;

public class NetRespTest {

    public String msg;

    public int code;

    public DataBean data;

    public static class DataBean {
        public String uid;

        @Override
        public String toString() {
            return "DataBean{" +
                    "uid='" + uid + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Nests DataBean's own toString, so msg ok, code 0 and uid u1 give NetRespTest{msg='ok',
        // code=0, create_time=DataBean{uid='u1'}}.
        return "NetRespTest{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", create_time=" + data +
                '}';
    }

}
