/*
 * Response envelope whose data is a list of news list items.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespNews extends AppNetResp {

    public List<NetNewsListItem> data;

}
