/*
 * Holds one message of the feedback thread as public fields that the presenter fills and the
 * adapter renders.
 */
package com.fennovo.jizhang.module.feedback;

public class FeedbackItem {

    public int role; // 0=自己发送 其他=收到的回复
    public String content;
    public String time;
    public boolean showTime;
    public long timestamp;

    /**
     * 0=发送成功
     * 1=发送失败
     * 2=发送中
     */
    public int status;
}
