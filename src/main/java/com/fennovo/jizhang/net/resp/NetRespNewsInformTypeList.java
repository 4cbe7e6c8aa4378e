/*
 * Response envelope whose data is a list of inform type entries.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespNewsInformTypeList extends AppNetResp {

    public List<InformType> data;

}
