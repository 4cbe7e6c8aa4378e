package com.fennovo.jizhang.module.login;

import java.util.Map;

/**
 * Views and presenters of the sign-in screens (phone + password, WeChat, SMS code, phone
 * confirmation, new password, phone change). A view method that only some screens of a kind
 * need is a default no-op.
 */
public interface LoginContract {

    interface CaptchaView {
        /** Seconds left before another code may be sent; 0 ends the countdown. */
        void onCountdownTick(long tick);

        default void onCaptchaVerified(String phone, String smsCode) {
        }

        default void onBindSuccess(String token, String phone) {
        }
    }

    interface CaptchaPresenter {
        void start();

        void sendSmsCaptcha(String phone);

        void verifyCaptcha(String phone, String captchaCode);

        void detachView(CaptchaView view);
    }

    interface NewPasswordView {
        void onPasswordReset();
    }

    interface BindPhoneNewPasswordPresenter {
        void resetPassword(String phone, String code, String pwd);
    }

    interface FindPasswordNewPresenter {
        void resetPassword(String phone, String code, String pwd);
    }

    interface PhoneConfirmView {
        void showConfirmDialog();

        default void onPhoneConfirmed(String phone) {
        }

        default void onCodeVerified(String code) {
        }
    }

    interface PhoneConfirmPresenter {
        /** Checks the number with the server; the view is told through showConfirmDialog / onPhoneConfirmed. */
        void checkPhone(String phone);

        void confirmPhone(String phone);
    }

    interface PhoneLoginView {
        void showLoading();

        void hideLoading();

        void showPasswordErrorDialog();

        void showAccountLockedDialog();

        void finish();
    }

    interface PhoneLoginPresenter {
        void login(String phone, String password);

        void loginWithWx(Map<String, String> authData);
    }

    interface WxLoginView {
        void showLoading();

        void hideLoading();
    }

    interface WxLoginPresenter {
        void login(Map<String, String> authData);

        void startTrial();
    }

    interface ModifyPhoneView {
        void onPasswordVerified(String phone);
    }
}
