package com.fennovo.jizhang.common.login;

import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.user.UserSession;

import java.util.regex.Pattern;

public class LoginHelper {

    /** 6-16 characters, digits and letters only, with at least one of each. */
    public static final Pattern passwordPattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    public static String encrypt(String password) {
        return PasswordCrypto.encrypt(password);
    }

    /** An 11-digit number as "138-1234-5678"; anything else is returned as it is. */
    public static String formatWithDashes(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7);
    }

    /**
     * Closes the previous session's token-analytics record once a new sign-in has succeeded, as
     * BaseLoginPresenter does after its sign-in.
     */
    public static void logout() {
        LoginReporter.clearAnalytics();
    }

    /** Signs the current account out on the server and here (the delayed sign-out). */
    public static void pingServer() {
        UserSession.logout();
    }
}
