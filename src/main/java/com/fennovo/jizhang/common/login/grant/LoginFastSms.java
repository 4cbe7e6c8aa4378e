/*
 * Events for one login screen, reported with type "3" and each constant's value as loginFlag().
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginFastSms implements LoginEvent {
    CLICK_SMS_BTN("1"),
    CLICK_LOGIN("2"),
    /**
     * Starts with an empty-string reason; the other constants start with null until setReason.
     */
    LOGIN_SUCCESS("3", LoginReasons.getEmptyReason()),
    LOGIN_FAIL("4"),
    CLICK_PASSWORD_LOGIN("5"),
    CLICK_CHANGE_ACCOUNT("6"),
    CLICK_WX_LOGIN("7"),
    CLICK_SETUP("8"),
    LOGIN_WX_SUCCESS("9"),
    LOGIN_WX_FAIL("10"),
    ;

    String value;
    String reason;

    LoginFastSms(String value) {
        this.value = value;
    }

    LoginFastSms(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return "3";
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
    public LoginFastSms setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
