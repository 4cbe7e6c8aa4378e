/*
 * View contract that receives one DidiDataBean, in addition to the BaseView methods.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.DidiDataBean;

public interface DidiDataView extends BaseView {
    void showDidiData(DidiDataBean didiDataBean);
}
