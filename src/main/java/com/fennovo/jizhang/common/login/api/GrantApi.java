/*
 * Declares the Retrofit endpoints for signed-in account work: profile edits, avatar upload, detail
 * lookup, record sync and third-party binding. GrantApiClient builds the implementation, so every
 * call here passes through that client's cookie jar and interceptor chain.
 */
package com.fennovo.jizhang.common.login.api;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.login.net.data.NetRespHeader;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.login.net.data.NetRespUserWxInfo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GrantApi {
    @POST("account/grant/modify/info/")
    @FormUrlEncoded
    Call<NetResp> modifyInfo(@Field("uid") String userId,
                             @Field("nickname") String nickname,
                             @Field("gender") String gender);

    /**
     * The body is sent as given, so the caller builds the RequestBody, including any multipart
     * layout and content type.
     */
    @POST("account/grant/modify/header/")
    Call<NetRespHeader> modifyHeader(@Body RequestBody requestBody);

    @POST("account/unlock/pwd/")
    @FormUrlEncoded
    Call<NetResp> unlockPwd(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/account/grant/detail/info/")
    Call<NetRespLogin> getDetailInfo(@Query("uid") String userId, @Query("info_id") int infoId, @Query("pwd_id") int pwdId);

    @POST("record/grant/service/sync/g2a/")
    @FormUrlEncoded
    Call<NetResp> syncRecord(@Field("tms") String tms, @Field("sign") String sign);

    /**
     * serverTms fills the {v_tms} segment of the URL, while tmsSecond travels separately as the
     * tms form field.
     */
    @POST("account/third/wx/{v_tms}/")
    @FormUrlEncoded
    Call<NetRespUserWxInfo> bindThirdWx(@Field("sign") String sign,
                                        @Field("tms") String tmsSecond,
                                        @Field("wx_unionid") String wxUnionId,
                                        @Path("v_tms") String serverTms);
}
