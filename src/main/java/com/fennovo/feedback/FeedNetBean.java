package com.fennovo.feedback;

/**
 * One message of the feedback chat, sent by the user (role 0) or by the service.
 */
public class FeedNetBean {
    public static final int STATE_SENT = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_SENDING = 2;

    public String content;
    // "yyyy-MM-dd HH:mm"
    public String date;
    public int role;
    public ContentActionBean action;

    // Set by the screen, not sent by the server.
    public transient boolean isShowDate;
    public transient int state = STATE_SENT;
}
