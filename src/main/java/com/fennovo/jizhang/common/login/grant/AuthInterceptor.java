package com.fennovo.jizhang.common.login.grant;

import android.text.TextUtils;

import com.fennovo.jizhang.common.user.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token (UserSession.getToken) with every request in the "token"
 * header; requests made while signed out go as they are.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserSession.isLoggedIn() ? UserSession.getToken() : null;
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}
