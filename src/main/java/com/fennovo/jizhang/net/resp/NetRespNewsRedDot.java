/*
 * Red dot response whose payload carries the count as a string, not a number.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespNewsRedDot extends AppNetResp {

    public RedDot data;

    public class RedDot {

        public String count;

    }

}
