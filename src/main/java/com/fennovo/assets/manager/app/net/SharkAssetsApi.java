/*
 * Declares the Retrofit endpoints for asset records: default and full category lists, one record's
 * history, per-month statistics, deleting a record, posting a record as form fields, and fetching
 * a praise payload from any absolute URL. Each method only builds a retrofit2 Call, and nothing is
 * sent until the caller executes or enqueues it. Most methods carry the same appName, appVersion,
 * client and channel values. Those that take a sign also take tms and a uid, as a query, path or
 * form value, and all of these are passed through exactly as the caller gives them.
 */
package com.fennovo.assets.manager.app.net;

import com.fennovo.assets.manager.app.net.data.PraiseBean;
import com.fennovo.assets.manager.app.net.data.SharkAssetsCategoryResp;
import com.fennovo.assets.manager.app.net.data.SharkAssetsDefaultCategoryResp;
import com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp;
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp;
import com.fennovo.assets.manager.app.net.data.SharkAssetsStatisResp;
import com.fennovo.common.net.resp.NetResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SharkAssetsApi {

    /**
     * 获取资产分类默认数据
     * @param uid
     * @param tms
     * @return
     */
    @GET("asset/default/category/")
    public Call<SharkAssetsDefaultCategoryResp> getDefaultCategory(
            @Query("uid") String uid,
            @Query("tms") String tms,
            @Query("number") String number,
            @Query("sign") String sign,
            @Query("appName") String appName,
            @Query("appVersion") String appVersion,
            @Query("client") String client,
            @Query("channel") String channel
    );

    /**
     * 获取资产收支数据
     * @param uid
     * @param tms
     * @return
     */
    @GET("asset/history/{rid}/")
    public Call<SharkAssetsHistoryResp> getHistory(
            @Path("rid") String rid,
            @Query("uid") String uid,
            @Query("tms") String tms,
            @Query("sign") String sign,
            @Query("lid") Long lid,
            @Query("appName") String appName,
            @Query("appVersion") String appVersion,
            @Query("client") String client,
            @Query("channel") String channel
    );

    /**
     * 获取资产收支统计数据
     * @param uid
     * @param year
     * @param tms
     * @param sign
     * @param month
     * @return
     */
    @GET("asset/statis/{uid}/{year}-{type}/")
    public Call<SharkAssetsStatisResp> getStatis(
            @Path("uid") String uid,
            @Path("year") String year,
            @Path("type") int month,
            @Query("tms") String tms,
            @Query("sign") String sign,
            @Query("appName") String appName,
            @Query("appVersion") String appVersion,
            @Query("client") String client,
            @Query("channel") String channel
    );

    /**
     * 请求完整地址
     * @param url
     * @return
     */
    @GET
    Call<PraiseBean> getPraise(@Url String url);

    /**
     * 推送信息记录
     * @param uid
     * @param rid
     * @param cid
     * @param name
     * @param remark
     * @param cardNumber
     * @param amount
     * @param sign
     * @param tms
     * @param avgAmount
     * @param appName
     * @param appVersion
     * @param client
     * @param channel
     * @return
     */
    @POST("asset/push/info/")
    @FormUrlEncoded
    Call<SharkAssetsPusInfoResp> pushInfo(
            @Field("uid") String uid,
            @Field("rid") String rid,
            @Field("cid") String cid,
            @Field("name") String name,
            @Field("remark") String remark,
            @Field("card_number") String cardNumber,
            @Field("amount") String amount,
            @Field("sign") String sign,
            @Field("tms") String tms,
            @Field("h_amount") String avgAmount,
            @Field("appName") String appName,
            @Field("appVersion") String appVersion,
            @Field("client") String client,
            @Field("channel") String channel
    );

    /**
     * 获取资产分类默认数据
     * @return
     */
    @GET("asset/d/category/")
    public Call<SharkAssetsDefaultCategoryResp> getGuestDefaultCategory(
            @Query("appName") String appName,
            @Query("appVersion") String appVersion,
            @Query("client") String client,
            @Query("channel") String channel
    );

    /**
     * 删除资产数据
     * @param rid
     * @param uid
     * @param tms
     * @param sign
     * @return
     */
    @GET("asset/del/{rid}/")
    public Call<NetResp> deleteAsset(
            @Path("rid") String rid,
            @Query("uid") String uid,
            @Query("tms") String tms,
            @Query("sign") String sign,
            @Query("appName") String appName,
            @Query("appVersion") String appVersion,
            @Query("client") String client,
            @Query("channel") String channel
    );

    /**
     * 获取资产分类
     * @return
     */
    @GET("asset/category/")
    public Call<SharkAssetsCategoryResp> getCategory(
            @Query("appName") String appName,
            @Query("appVersion") String appVersion,
            @Query("client") String client,
            @Query("channel") String channel
    );

}
