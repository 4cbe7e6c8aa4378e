/*
 * Declares the Retrofit endpoints for sign-in, registration, SMS codes, password reset and change,
 * WeChat and phone binding, logout, cloud-data clearing and login-state checks; LoginApiClient
 * supplies the implementation. Most form calls carry tms and sign fields computed by the caller,
 * and many also carry pf. The submit endpoints take the sms_code the user received alongside the
 * phone number. loginWxByMap and loginWxWithLuid post to the same path; the latter adds a luid
 * field beside the map.
 */
package com.fennovo.jizhang.common.login.api;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 用户相关Api
 */
public interface LoginApi {

    /**
     * 向服务器发送登出请求
     * @param t 请求头t
     * @param uid uid
     */
    @FormUrlEncoded
    @POST("account/grant/logout/")
    Call<NetResp> logout(@Header("t") String t,
                         @Field("uid") String uid,
                         @Field("tms") String tms,
                         @Field("sign") String sign);

    /**
     * 手机号注册接口
     * @param phone  手机号码
     * @param tms    当前时间
     * @param sign   签名
     * @param pf     平台
     */
    @FormUrlEncoded
    @POST("account/regist/mobile/")
    Call<NetResp> registerMobile(@Field("phone") String phone,
                                 @Field("tms") String tms,
                                 @Field("sign") String sign,
                                 @Field("pf") String pf);

    /**
     * Completes phone registration with the SMS code and chosen password, using the same tms, sign
     * and pf fields as registerMobile. Unlike registerMobile, it posts under the grantauth path
     * and returns NetRespLogin.
     */
    @FormUrlEncoded
    @POST("account/grantauth/regist/mobile/submit/")
    Call<NetRespLogin> registerMobileSubmit(@Field("phone") String phone,
                                            @Field("sms_code") String smsCode,
                                            @Field("pwd") String pwd,
                                            @Field("tms") String tms,
                                            @Field("sign") String sign,
                                            @Field("pf") String pf);

    /**
     * 手机号登陆接口
     * @param phone  手机号码
     * @param pwd    密码
     * @param tms    当前时间
     * @param sign   签名
     * @param luid   luid
     * @param pf     平台
     */
    @FormUrlEncoded
    @POST("account/grantauth/login/phone/")
    Call<NetRespLogin> loginPhone(@Field("phone") String phone,
                                  @Field("pwd") String pwd,
                                  @Field("tms") String tms,
                                  @Field("sign") String sign,
                                  @Field("luid") String luid,
                                  @Field("pf") String pf);
    /**
     * 手机快捷登陆
     * @param phoneNumber  手机号码
     * @param tms    当前时间
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("account/grantauth/login/msg/")
    Call<NetRespLogin> loginMsg(@Field("phone") String phoneNumber,
                                @Field("sms_code") String smsCode,
                                @Field("android_id") String androidId,
                                @Field("tms") String tms,
                                @Field("sign") String sign,
                                @Field("luid") String luid,
                                @Field("pf") String pf
                                );
    /**
     * 校验短信验证码接口
     * @param phoneNumber  手机号码
     * @param tms    当前时间
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("account/sms/verify/")
    Call<NetResp> verifySms(@Field("phone") String phoneNumber,
                            @Field("sms_code") String smsCode,
                            @Field("tms") String tms,
                            @Field("sign") String sign,
                                @Field("pf") String pf
                            );

    /**
     * 修改密码接口
     * @param uid          uid
     * @param oldPW        旧密码
     * @param newPW        新密码
     * @param tms    当前时间
     * @param sign   签名
     * @return 登陆信息
     */
    @FormUrlEncoded
    @POST("account/grant/modify/pwd/")
    Call<NetRespLogin> modifyPwd(@Field("uid") String uid,
                                 @Field("phone") String phone,
                                 @Field("old_pwd") String oldPW,
                                 @Field("new_pwd") String newPW,
                                 @Field("tms") String tms,
                                 @Field("sign") String sign,
                                 @Field("pf") String pf
                            );

    /**
     * 发送重置密码请求接口
     * @param phoneNumber  手机号码
     * @param scflag       业务标识
     * @param tms    当前时间
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("account/find/pwd/")
    Call<NetResp> findPwd(@Field("phone") String phoneNumber,
                            @Field("scflag") int scflag,
                            @Field("tms") String tms,
                            @Field("sign") String sign,
                                @Field("pf") String pf
                            );

    /**
     * 提交重置密码接口
     * @param phone  手机号码
     * @param pwd       新密码
     * @param tms    当前时间
     * @param sign   签名
     */
    @FormUrlEncoded
    @POST("account/grantauth/find/password/submit/")
    Call<NetRespLogin> findPwdSubmit(@Field("phone") String phone,
                               @Field("sms_code") String smsCode,
                               @Field("pwd") String pwd,
                               @Field("tms") String tms,
                               @Field("sign") String sign,
                               @Field("pf") String pf
    );

    /**
     * 绑定微信
     * @param nickname 昵称
     * @param gender 性别
     * @param wx_usid wx_usid
     */
    @FormUrlEncoded
    @POST("account/grant/bind/wx/")
    Call<NetRespLogin> bindWx(@Field("wx_usid") String wx_usid,
                              @Field("wx_openid") String wx_openid,
                              @Field("nickname") String nickname,
                              @Field("gender") String gender,
                              @Field("uid") String uid,
                              @Field("is_rebind") String force,
                              @Field("pf") String pf);
    /**
     * Posts to the same path as bindWx but adds is_sign, tms and sign form fields that bindWx
     * omits. Every parameter is a String, so flags such as is_rebind are sent as whatever text the
     * caller passes.
     */
    @FormUrlEncoded
    @POST("account/grant/bind/wx/")
    Call<NetRespLogin> bindWxFull(@Field("wx_usid") String wx_usid,
                                  @Field("wx_openid") String wx_openid,
                                  @Field("nickname") String nickname,
                                  @Field("gender") String gender,
                                  @Field("uid") String uid,
                                  @Field("is_rebind") String force,
                                  @Field("is_sign") String is_sign,
                                  @Field("tms") String tms,
                                  @Field("sign") String sign,
                                  @Field("pf") String pf);

    /**
     * 解绑微信
     */
    @FormUrlEncoded
    @POST("account/grant/unbind/wx/")
    Call<NetRespLogin> unbindWx(
            @Field("uid") String uids
            , @Field("tms") String tms
            , @Field("sign") String sign
    );


    /**
     * 绑定手机号
     * @param phone 手机号
     * @param scflag 绑定标识
     * @param tms 当前时间
     * @param sign 签名
     */
    @FormUrlEncoded
    @POST("account/grant/bind/phone/")
    Call<NetResp> bindPhone(@Field("uid") String uid,
                            @Field("phone") String phone,
                            @Field("scflag") int scflag,
                            @Field("tms") String tms,
                            @Field("sign") String sign,
                            @Field("pf") String pf);

    /**
     * 绑定手机号
     * @param phone 手机号
     * @param smsCode 短信验证码
     * @param pwd pwd
     * @param tms 当前时间
     * @param sign 签名
     * @param pf pf
     * @return 登陆信息
     */
    @FormUrlEncoded
    @POST("account/grant/bind/phone/submit/")
    Call<NetRespLogin> bindPhoneSubmit(@Field("uid") String uid,
                                       @Field("phone") String phone,
                                       @Field("sms_code") String smsCode,
                                       @Field("pwd") String pwd,
                                       @Field("tms") String tms,
                                       @Field("sign") String sign,
                                       @Field("pf") String pf);

    /**
     * 修改绑定手机号
     * @param phone 手机号
     * @param smsCode 短信验证码
     * @param tms 当前时间
     * @param sign 签名
     * @param pf pf
     */
    @FormUrlEncoded
    @POST("account/grant/bind/phone/modify/submit/")
    Call<NetResp> modifyBindPhoneSubmit(@Field("uid") String uid, @Field("phone") String phone,
                                        @Field("sms_code") String smsCode, @Field("tms") String tms,
                                        @Field("sign") String sign, @Field("pf") String pf);
    /**
     * 清除云端数据
     * @param uid  uid
     * @param isClear  是否执行清除
     * @param tms 当前时间
     * @param sign 签名
     */
    @FormUrlEncoded
    @POST("account/grant/pre/clear_d/")
    Call<NetResp> clearDataPre(@Field("uid") String uid, @Field("is_clear") int isClear, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * 恢复已清除的云端数据
     */
    @FormUrlEncoded
    @POST("account/grant/recover/clear_d/")
    Call<NetResp> recoverClearData(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);


    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("account/grantauth/login/wx/")
    Call<NetRespLogin> loginWxByMap(@FieldMap Map<String, String> param);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("account/grantauth/login/wx/")
    Call<NetRespLogin> loginWxWithLuid(@FieldMap Map<String, String> param, @Field("luid") String luid);

    /**
     * 发送短信验证码
     * @param phone 手机号码
     * @param type  验证码用途
     */
    @FormUrlEncoded
    @POST("account/sms/send/")
    Call<NetResp> sendSmsCode(@Field("phone") String phone,
                              @Field("type") int type,
                              @Field("tms") String tms,
                              @Field("sign") String sign,
                              @Field("pf") String pf);

    /**
     * 向已登录用户的手机号发送短信验证码
     */
    @FormUrlEncoded
    @POST("account/grant/sms/send/")
    Call<NetResp> sendUserSmsCode(@Field("uid") String uid,
                                  @Field("phone") String phone,
                                  @Field("type") int type,
                                  @Field("tms") String tms,
                                  @Field("sign") String sign,
                                  @Field("pf") String pf);

    /**
     * 校验已登录用户收到的短信验证码
     */
    @FormUrlEncoded
    @POST("account/grant/sms/verify/")
    Call<NetResp> verifyUserSmsCode(@Field("uid") String uid,
                                    @Field("phone") String phone,
                                    @Field("sms_code") String smsCode,
                                    @Field("tms") String tms,
                                    @Field("sign") String sign,
                                    @Field("pf") String pf);

    /**
     * 检查登录状态；密码在别处修改后 data.logout 为 1
     */
    @FormUrlEncoded
    @POST("account/grant/check/login/")
    Call<NetRespLogin> checkLoginInfo(@Field("token") String token,
                                      @Field("service") String service,
                                      @Field("scene") String scene);
}
