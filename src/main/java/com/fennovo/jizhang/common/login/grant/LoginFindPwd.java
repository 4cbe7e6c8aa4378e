/*
 * Events for the password-reset steps, reported with type "5" and each constant's value as
 * loginFlag(); reasons start null.
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginFindPwd implements LoginEvent {
    INPUT_PHONE_DONE("1"),
    INPUT_SMS_DONE("2"),
    INPUT_PWD_DONE("3"),
    FIND_SUCCESS("4"),
    FIND_FAIL("5"),
    ;

    String value;
    String reason;

    LoginFindPwd(String value) {
        this.value = value;
    }

    LoginFindPwd(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return "5";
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
    public LoginFindPwd setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
