/*
 * View contract that receives one MeituanDataBean, in addition to the inherited BaseView methods.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.MeituanDataBean;

public interface MeituanDataView extends BaseView {
    void showMeituanData(MeituanDataBean dataBean);
}
