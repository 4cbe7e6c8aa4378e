/*
 * Response envelope whose data is a single DakaCalendarItem rather than a list.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.module.reward.bean.DakaCalendarItem;

public class NetRespVipCalendar extends AppNetResp {

    public DakaCalendarItem data;

}
