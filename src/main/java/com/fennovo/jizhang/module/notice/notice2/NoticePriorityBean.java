/*
 * Queue element for NoticeManager: ordering uses only priority, smaller first, while equality and
 * hashing use priority and notice but not count. Beans of types 1 to 3 are built without a notice,
 * so any two of the same type are equal, which lets enqueue keep one of each.
 */
package com.fennovo.jizhang.module.notice.notice2;

import androidx.annotation.NonNull;

import com.fennovo.jizhang.module.notice.NoticeBean;

public class NoticePriorityBean implements Comparable<NoticePriorityBean> {

    /**
     * Only meaningful for the unuploaded type, where it is the number of tally records shown in
     * the banner.
     */
    public long count;

    public NoticeBean notice;

    // 数字 priority, 越小优先级越高
    // 1 network
    // 2 login
    // 3 unuploaded
    // 4 operation
    public int priority;

    public NoticePriorityBean(int priority) {
        this.priority = priority;
    }

    public NoticePriorityBean(int priority, long count) {
        this.priority = priority;
        this.count = count;
    }

    public static NoticePriorityBean ofUnuploaded(long count) {
        return new NoticePriorityBean(3, count);
    }

    public static NoticePriorityBean ofNotLoggedIn() {
        return new NoticePriorityBean(2);
    }

    public static NoticePriorityBean ofNoNetwork() {
        return new NoticePriorityBean(1);
    }

    public static NoticePriorityBean ofOperation(NoticeBean bean) {
        NoticePriorityBean priorityBean = new NoticePriorityBean(4);
        priorityBean.setNotice(bean);
        return priorityBean;
    }

    @Override
    public int compareTo(@NonNull NoticePriorityBean o) {
        // Subtraction stays in range for priorities 1 to 4: network against operation gives 1 - 4
        // = -3, so network is polled first.
        return this.priority - o.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NoticePriorityBean.class != obj.getClass()) {
            return false;
        }
        NoticePriorityBean other = (NoticePriorityBean) obj;
        if (priority != other.priority) {
            return false;
        }
        // Equal priorities with both notices null are equal; otherwise NoticeBean.equals decides.
        return this.notice != null ? notice.equals(other.notice) : other.notice == null;
    }

    public boolean isOperation() {
        return priority == 4;
    }

    public NoticePriorityBean setNotice(NoticeBean noticeBean) {
        this.notice = noticeBean;
        return this;
    }

    @Override
    public int hashCode() {
        int result = priority;
        result = 31 * result + (notice != null ? notice.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoticePriorityBean{" +
                "priority=" + priority +
                ", count=" + count +
                ", noticeBean=" + notice +
                '}';
    }
}
