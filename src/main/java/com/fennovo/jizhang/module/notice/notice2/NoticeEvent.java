/*
 * EventBus message for NoticeBanner; a null bean just asks it to reload.
 */
package com.fennovo.jizhang.module.notice.notice2;

public class NoticeEvent {

    public NoticeEvent() {
    }

    public NoticeEvent(NoticePriorityBean bean) {
        this.priorityBean = bean;
    }

    NoticePriorityBean priorityBean;
}
