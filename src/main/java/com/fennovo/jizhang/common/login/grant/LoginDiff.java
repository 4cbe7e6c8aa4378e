/*
 * Login report events for one dialog. type() is fixed at "9", each constant's value becomes
 * loginFlag(), and reason starts null.
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginDiff implements LoginEvent {
    DIFF_SHOW("1"),
    DIFF_CLOSE("2"),
    DIFF_LAST_CLICK("3"),
    DIFF_CUR_CLICK("4"),
    ;

    String value;
    String reason;

    LoginDiff(String value) {
        this.value = value;
    }

    LoginDiff(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return "9";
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
     * Mutates the shared enum constant, so the reason stays for later users of the same constant.
     */
    public LoginDiff setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
