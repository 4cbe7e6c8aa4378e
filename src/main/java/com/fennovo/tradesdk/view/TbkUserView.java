/*
 * View contract that receives one TbkUserBean, in addition to the inherited BaseView methods.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.TbkUserBean;

public interface TbkUserView extends BaseView {
    void showTbkUser(TbkUserBean tbkUserBean);
}
