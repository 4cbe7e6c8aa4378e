/*
 * View contract that receives one ElemeBeanV2, in addition to the BaseView methods.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.ElemeBeanV2;

public interface ElemeView extends BaseView {
    void showElemeData(ElemeBeanV2 elemeBeanV2);
}
