// Stand-in for the Alibaba Baichuan trade SDK (not served): a Taobao session.
package com.ali.auth.third.core.model;

public class Session {
    public String userid;
}
