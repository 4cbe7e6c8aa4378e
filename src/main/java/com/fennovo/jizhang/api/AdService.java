/*
 * Declares Retrofit endpoints for ad videos, dd reporting and lookup, and ad config. Each one
 * sends its arguments as a form-encoded POST body and returns an unexecuted Call that the caller
 * must enqueue or execute. A Call runs only once, so a retry needs clone(). Every method carries
 * tms and sign fields, so the caller has to produce sign before building the request.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.net.resp.AdVideoBean;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.tradesdk.bean.DdiDataBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdService {

    @FormUrlEncoded
    @POST("at/infos/video/")
    Call<ResponseInfo<AdVideoBean>> getAdVideo(@Field("uid") String uid,
                                               @Field("tms") String tms,
                                               @Field("dd") String dd,
                                               @Field("ut") int ut,
                                               @Field("rc") String rc,
                                               @Field("atms") String atms,
                                               @Field("video_type") int videoType,
                                               @Field("sign") String sign);

    /**
     * ut is a String here but an int in getAdVideo, so the same value needs converting before it
     * is passed to the other call.
     */
    @FormUrlEncoded
    @POST("at/infos/dd/rp/")
    Call<ResponseInfo<Object>> reportDd(@Field("tms") String tms,
                                        @Field("dd") String dd,
                                        @Field("ut") String ut,
                                        @Field("rc") String rc,
                                        @Field("atms") String atms,
                                        @Field("sign") String sign);

    @FormUrlEncoded
    @POST("at/infos/dd/info/")
    Call<ResponseInfo<DdiDataBean>> getDdInfo(@Field("tms") String tms, @Field("sign") String sign);

    /**
     * Unlike getDdInfo, this request also sends uid.
     */
    @FormUrlEncoded
    @POST("at/cfg/info/")
    Call<ResponseInfo<Object>> getAdConfig(@Field("uid") String uid,
                                           @Field("tms") String tms,
                                           @Field("sign") String sign);
}
