/*
 * Category response whose data gives a category id, a cid and a delete/add sync time; NetCategory
 * is a non-static inner class.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespCategory extends AppNetResp{

    public NetCategory data;
    public class NetCategory{

        public String category_id;
        public String cid;
        public String delete_add_category_sync_time;
    }

}
