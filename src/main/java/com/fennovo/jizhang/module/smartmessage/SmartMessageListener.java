package com.fennovo.jizhang.module.smartmessage;

import android.view.ViewGroup;

/**
 * 智能通知监听器
 */
public interface SmartMessageListener {

    /** 小红点状态发生了变化 */
    void onMessageStatusChanged(int source, int messageStatus);
    /** 消息文本个数发生了变化 */
    void onMessageCountChanged(int source, int count);
    /** 消息通知 View 显示发生了变化 */
    void onMessageViewCreated(int source, String text, ViewGroup parentView);
}
