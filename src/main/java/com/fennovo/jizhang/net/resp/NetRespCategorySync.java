/*
 * Category sync response. Its data holds two sync-time strings and a list of per-book entries,
 * each split into expenditure and income. Both sides carry a delete list and a show list of
 * ShowBean category items, so one entry can list removals and visible categories for both sides of
 * a book. All nested classes are static. The toString chain stops at IncomeBean and
 * ExpenditureBean, which print in Object's default class-and-hash form.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

/**
 * category sync返回
 */

public class NetRespCategorySync extends AppNetResp {

    public DataBean data;


    /**
     * Prints only data; msg and code from the parent class are left out.
     */
    @Override
    public String toString() {
        return "NetRespCategorySync{" +
                "create_time=" + data +
                '}';
    }

    public static class DataBean {

        public String category_sort_sync_time;
        public String delete_add_category_sync_time;

        @Override
        public String toString() {
            return "DataBean{" +
                    "category_sort_sync_time='" + category_sort_sync_time + '\'' +
                    ", delete_add_category_sync_time='" + delete_add_category_sync_time + '\'' +
                    ", sync_data=" + sync_data +
                    '}';
        }

        /**
         * May be null, which toString prints as "null".
         */
        public List<SyncDataBean> sync_data;

        public static class SyncDataBean {

            public ExpenditureBean expenditure;
            public String book_id;             //账本ID
            public IncomeBean income;

            @Override
            public String toString() {
                return "SyncDataBean{" +
                        "expenditure=" + expenditure +
                        ", book_id='" + book_id + '\'' +
                        ", income=" + income +
                        '}';
            }

            /**
             * IncomeBean and ExpenditureBean have an identical shape; neither overrides toString,
             * so SyncDataBean's string shows them only by class name and hash.
             */
            public static class IncomeBean {
                public List<ShowBean> delete;
                public List<ShowBean> show;

            }

            public static class ExpenditureBean {
                public List<ShowBean> delete;
                public List<ShowBean> show;

            }

            public static class ShowBean {

                public String typeID;
                public int type;
                public String iconName;
                public String typeName;
                public String cid;

                /**
                 * Leaves cid out, so two items that differ only in cid print the same.
                 */
                @Override
                public String toString() {
                    return "ShowBean{" +
                            "typeID='" + typeID + '\'' +
                            ", type=" + type +
                            ", iconName='" + iconName + '\'' +
                            ", typeName='" + typeName + '\'' +
                            '}';
                }
            }
        }
    }
}
