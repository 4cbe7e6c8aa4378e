/*
 * Gives the empty-string initial reason for several LOGIN_SUCCESS event constants.
 */
package com.fennovo.jizhang.common.login.grant;

public class LoginReasons {
    public static String getEmptyReason() {
        return "";
    }
}
