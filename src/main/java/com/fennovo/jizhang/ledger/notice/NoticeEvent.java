/*
 * Event for the banner carrying an optional notice; the no-argument form leaves it null.
 */
package com.fennovo.jizhang.ledger.notice;

import com.fennovo.jizhang.module.notice.notice2.NoticePriorityBean;

public class NoticeEvent {
    NoticePriorityBean notice;

    public NoticeEvent(){}

    public NoticeEvent(NoticePriorityBean notice){
        this.notice = notice;
    }
}
