/*
 * Read-only pair of strings, atms and dd; the class itself never assigns them.
 */
package com.fennovo.tradesdk.bean;

public class DdiDataBean {

    private String atms;
    private String dd;

    public String getAtms() {
        return atms;
    }

    public String getDD() {
        return dd;
    }
}
