package com.fennovo.jizhang.net.requ;

import com.google.gson.Gson;

import java.util.List;

/**
 * The category order pushed by CategorySyncHelper: per book, the expense and income categories
 * shown and those moved to "more".
 */
public class NetRequestCategoryPush {

    public String book_id;
    public String book_name;
    public ExpenditureBean expenditure;
    public IncomeBean income;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static class ExpenditureBean {
        public List<SortBean> show;
        public List<SortBean> delete;
    }

    public static class IncomeBean {
        public List<SortBean> show;
        public List<SortBean> delete;
    }

    public static class SortBean {
        public String category_id;
        public long cid;
        public String category_name;
        public Integer category_type;
        public String icon_name;
    }
}
