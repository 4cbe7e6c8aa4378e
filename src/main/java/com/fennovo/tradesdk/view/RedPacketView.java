/*
 * View contract that receives pages of red packets with an append flag and an int hasNext, a
 * single packet by position, and the TbkUserBean with a load flag.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.RedPacketBean;
import com.fennovo.tradesdk.bean.TbkUserBean;

import java.util.List;

public interface RedPacketView extends BaseView {
    void showRedPackets(List<RedPacketBean> redPacketBeans, boolean append, int hasNext);
    void showRedPacketDetail(int position, RedPacketBean redPacketBean);
    void showRedPacketUser(TbkUserBean tbkUserBean, boolean load);
}
