/*
 * Carries a NoticeBean in a public field that stays null until assigned.
 */
package com.fennovo.jizhang.event;

import com.fennovo.jizhang.module.notice.NoticeBean;

public class NoticeHolder {
    public NoticeBean notice;
}
