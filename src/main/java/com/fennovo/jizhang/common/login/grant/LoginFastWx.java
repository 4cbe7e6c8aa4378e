/*
 * Events for one login screen, reported with type "2" and each constant's value as loginFlag().
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginFastWx implements LoginEvent {
    CLICK_LOGIN("1"),
    /**
     * Starts with an empty-string reason; the other constants start with null.
     */
    LOGIN_SUCCESS("2", LoginReasons.getEmptyReason()),
    LOGIN_FAIL("3"),
    CLICK_PHONE_LOGIN("4"),
    CLICK_SETUP("5"),
    ;

    String value;
    String reason;

    LoginFastWx(String value) {
        this.value = value;
    }

    LoginFastWx(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return "2";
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
     * Writes onto the shared constant and returns it, so the reason persists for later uses.
     */
    public LoginFastWx setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
