/*
 * Discover response holding a sync_index string beside a list of discover groups.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.module.find.DiscoverG;

import java.util.List;

public class NetRespFind extends AppNetResp {

    public String sync_index;

    public List<DiscoverG> data;

    @Override
    public String toString() {
        // Prints sync_index in quotes and the data list through the list's own toString, for
        // logging.
        return "NetRespFind{"
                + "sync_index='" +
                sync_index
                + '\''
                + ", create_time=" +
                data
                + '}';
    }

}
