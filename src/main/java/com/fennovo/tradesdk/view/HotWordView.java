/*
 * View contract that is fed hot words, a tab config and a rebate config. showHotWordAction passes
 * an action type, a package name and a list position.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.HotWordBean;
import com.fennovo.tradesdk.bean.NetRebateConfigBean;
import com.fennovo.tradesdk.bean.TabConfigBean;

import java.util.List;

public interface HotWordView extends BaseView {
    void showHotWords(List<HotWordBean> hotWordBeans);
    void showTabConfig(TabConfigBean tabConfigBean);
    void showRebateConfig(NetRebateConfigBean netRebateConfigBean);
    void showHotWordAction(String actionType, String packageName, int position);
}
