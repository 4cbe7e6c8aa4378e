/*
 * Common shape of a login report event: a type, a flag and a reason string.
 */
package com.fennovo.jizhang.common.login.grant;

public interface LoginEvent {
    String type();

    String loginFlag();

    String reason();
}
