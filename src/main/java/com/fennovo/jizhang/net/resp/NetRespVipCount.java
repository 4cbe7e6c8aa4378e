/*
 * VIP count response whose count is a string; toString also prints the code and msg fields
 * inherited from AppNetResp.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespVipCount extends AppNetResp {

    public CountData data;

    public static class CountData {
        public String count;
    }

    @Override
    public String toString() {
        return "NetRespVipCount{" +
                "create_time=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

}
