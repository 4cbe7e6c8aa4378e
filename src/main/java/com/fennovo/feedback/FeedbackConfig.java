package com.fennovo.feedback;

/**
 * Set by the host app: its feedback key, who is told about sends, and the device id shown to the
 * service.
 */
public class FeedbackConfig {
    public static String appKey = "";
    public static FeedbackSendListener deviceHeaders;
    public static String skid = "";
}
