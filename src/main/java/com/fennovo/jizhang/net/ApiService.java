package com.fennovo.jizhang.net;

import com.fennovo.jizhang.net.resp.NetResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Requests of the app's own service (ApiClient).
 */
public interface ApiService {

    /**
     * 修改密码
     * @param token  登录 token (header t)
     * @param oldPwd 旧密码（已加密）
     * @param newPwd 新密码（已加密）
     */
    @FormUrlEncoded
    @POST("account/grant/modify/pwd/")
    Call<NetResp> modifyPassword(@Header("t") String token,
                                 @Field("phone") String phone,
                                 @Field("old_pwd") String oldPwd,
                                 @Field("new_pwd") String newPwd);
}
