/*
 * Events for one login screen, reported with type "4" and each constant's value as loginFlag().
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginFastPwd implements LoginEvent {
    CLICK_LOGIN("1"),
    /**
     * Starts with an empty-string reason; the other constants start with null until setReason.
     */
    LOGIN_SUCCESS("2", LoginReasons.getEmptyReason()),
    LOGIN_FAIL("3"),
    CLICK_SMS_LOGIN("4"),
    CLICK_FIND_PWD("5"),
    CLICK_CHANGE_ACCOUNT("6"),
    CLICK_WX_LOGIN("7"),
    CLICK_SETUP("8"),
    LOGIN_WX_SUCCESS("9"),
    LOGIN_WX_FAIL("10"),
    ;

    String value;
    String reason;

    LoginFastPwd(String value) {
        this.value = value;
    }

    LoginFastPwd(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return "4";
    }

    @Override
    public String loginFlag() {
        return value;
    }

    @Override
    public String reason() {
        return reason;
    }

    /**
     * Writes onto the shared constant and returns it, so the call chains into a report and the
     * reason persists for later uses.
     */
    public LoginFastPwd setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
