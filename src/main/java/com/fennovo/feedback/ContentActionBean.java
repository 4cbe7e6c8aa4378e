package com.fennovo.feedback;

/**
 * An action attached to a service reply, e.g. "add our WeChat" with the QR picture to show.
 */
public class ContentActionBean {
    public String title;
    public String imageUrl;
}
