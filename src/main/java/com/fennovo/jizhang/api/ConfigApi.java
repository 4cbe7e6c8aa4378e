/*
 * Declares Retrofit calls for app-wide settings: a form POST for the global config, a GET for the
 * discover "more" page, and a GET for the server time. The first two put the app key and version
 * into the URL path and send a timestamp and signature supplied by the caller. getServerTms takes
 * no arguments, so it needs no timestamp or signature of its own.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.net.resp.MoreOperation;
import com.fennovo.jizhang.net.resp.NetRespCfgBean;
import com.fennovo.jizhang.net.resp.NetServerTms;
import com.fennovo.jizhang.net.resp.ResponseInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConfigApi {

    @POST("gain/global/cfg/{app_key}/{version}/")
    @FormUrlEncoded
    Call<ResponseInfo<NetRespCfgBean>> getGlobalCfg(@Path("app_key") String appKey,
                                                    @Path("version") String version,
                                                    @Field("sync_tms") String sync_tms,
                                                    @Field("uid") String uid,
                                                    @Field("tms") String tms,
                                                    @Field("sign") String sign
    );

    /**
     * 获取更多页
     *
     * @return 调用
     */
    @GET("discover/get/more/page/{app_key}/{version}/")
    Call<ResponseInfo<MoreOperation>> getMorePage(@Path("app_key") String appKey,
                                                  @Path("version") String version,
                                                  @Query("sync_index") String syncIndex,
                                                  @Query("tms") String time,
                                                  @Query("sign") String sign
    );


    @GET("news/get/tms/")
    Call<ResponseInfo<NetServerTms>> getServerTms();

}
