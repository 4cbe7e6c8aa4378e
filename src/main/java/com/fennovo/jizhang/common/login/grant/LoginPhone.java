/*
 * Events for one login screen, reported with type "6" and each constant's value as loginFlag();
 * every constant's reason starts null.
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginPhone implements LoginEvent {
    LOGIN_SUCCESS("1"),
    LOGIN_FAIL("2"),
    DIFF_ACCOUNT("3"),
    CLICK_FIND_PWD("4"),
    CLICK_SETUP("5"),
    CLICK_WX_LOGIN("6"),
    LOGIN_WX_SUCCESS("7"),
    LOGIN_WX_FAIL("8"),
    ;

    String value;
    String reason;

    LoginPhone(String value) {
        this.value = value;
    }

    LoginPhone(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return "6";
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
     * Writes onto the shared constant and returns it, so the reason persists for later uses of the
     * same constant.
     */
    public LoginPhone setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
