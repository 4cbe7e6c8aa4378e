package com.fennovo.jizhang.common.login.api;

/**
 * The login service as the session check uses it (checkLoginInfo). Same host, interceptors and
 * API as LoginApiClient, with an instance of its own.
 */
public class LoginInfoNetService extends LoginApiClient {
    private static LoginInfoNetService instance = null;

    public static LoginInfoNetService getInstance() {
        if (instance == null) {
            instance = new LoginInfoNetService();
        }
        return instance;
    }
}
