/*
 * Unlike the other LoginEvent enums, type() returns each constant's own value while loginFlag() is
 * fixed at "2". reason is null until setReason stores one on the shared constant.
 */
package com.fennovo.jizhang.common.login.grant;

public enum LoginDiffAccount implements LoginEvent {
    CLICK_LAST("1"),
    CLICK_CONTINUE("2"),
    ;

    String value;
    String reason;

    LoginDiffAccount(String value) {
        this.value = value;
    }

    LoginDiffAccount(String value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    @Override
    public String type() {
        return value;
    }

    @Override
    public String loginFlag() {
        return "2";
    }

    @Override
    public String reason() {
        return reason;
    }

    public LoginDiffAccount setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
