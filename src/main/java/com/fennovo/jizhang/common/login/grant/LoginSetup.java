/*
 * Events for the setup steps, reported with type "7" and each constant's value as loginFlag();
 * reasons start null.
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginSetup implements LoginEvent {
    INPUT_PHONE_DONE("1"),
    INPUT_SMS_DONE("2"),
    INPUT_PWD_DONE("3"),
    SETUP_SUCCESS("4"),
    SETUP_FAIL("5"),
    ;

    String value;
    String reason;

    LoginSetup(String value) {
        this.value = value;
    }

    LoginSetup(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return "7";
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
    public LoginSetup setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
