/*
 * Declares Retrofit endpoints for the asset book: deleting and pushing asset info, reading and
 * changing asset settings, first and incremental pulls of transfer and history records, pushing
 * and deleting transfers, and pushing or pulling the account sort order. Every method sends uid,
 * tms and sign. Each returns a Call wrapped in ResponseInfo that must be enqueued or executed
 * before anything is sent. All of them except deleteAsset send a form-encoded POST body.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.net.resp.AssetPushInfo;
import com.fennovo.jizhang.net.resp.AssetsHistoryBean;
import com.fennovo.jizhang.net.resp.AssetsListBean;
import com.fennovo.jizhang.net.resp.AssetsSettingBean;
import com.fennovo.jizhang.net.resp.AssetsTransferBean;
import com.fennovo.jizhang.net.resp.AssetsTransferSyncBean;
import com.fennovo.jizhang.net.resp.ResponseInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Parameter order differs between methods: sign comes before tms in pushAssetInfo, pushTransfer
 * and deleteTransfer, and sync_tms comes first in pullAssetSort. Most values are Strings, so a
 * swapped positional argument still compiles and silently sends values under the wrong field
 * names. Related fields also change type: last_id is a String for transfers but an int for
 * history, and sync_tms is a long in pullTransferSync but a String in pullAssetSort.
 */
public interface ApiRequests {
    /**
     * rid is substituted into the URL path and the other values go into the query string, so every
     * value appears in the request URL. Retrofit URL-encodes the path value and throws while
     * building the request if rid is null.
     */
    @GET("asset/del/{rid}/")
    Call<ResponseInfo<Object>> deleteAsset(@Path("rid") String rid, @Query("uid") String uid,
                                           @Query("tms") String tms,
                                           @Query("sign") String sign);

    @FormUrlEncoded
    @POST("asset/push/info/")
    Call<ResponseInfo<AssetPushInfo>> pushAssetInfo(@Field("uid") String uid,
                                                    @Field("rid") String rid,
                                                    @Field("cid") String cid,
                                                    @Field("name") String name,
                                                    @Field("remark") String remark,
                                                    @Field("card_number") String cardNumber,
                                                    @Field("amount") String amount,
                                                    @Field("sign") String sign,
                                                    @Field("tms") String tms,
                                                    @Field("h_amount") String hAmount);

    //--------------------------------------------记账本相关------------------------------------------

    /**
     * 获取资产设置
     *
     * @return 资产设置数据
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/cf/")
    Call<ResponseInfo<AssetsSettingBean>> getAssetSetting(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * 资产设置
     *
     * @param utp  用户操作类型
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/cf/op/")
    Call<ResponseInfo<AssetsSettingBean>> operateAssetSetting(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("utp") int utp, @Field("value") int value);

    /**
     * 第一次同步资金转账记录
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/transfer/first/sync/pull/")
    Call<ResponseInfo<AssetsTransferSyncBean>> pullFirstTransferSync(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("last_id") String lastId);

    /**
     * 增量拉取资金转账记录
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/transfer/sync/pull/")
    Call<ResponseInfo<AssetsTransferSyncBean>> pullTransferSync(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("sync_tms") long sync_tms);

    /**
     * 推送已有的资金转账记录
     *
     * @param rin_id   资产账户
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/transfer/push/")
    Call<ResponseInfo<AssetsTransferBean>> pushTransfer(@Field("uid") String uid, @Field("tf_id") String tf_id, @Field("rout_id") int rout_id, @Field("rin_id") int rin_id, @Field("amount") String amount, @Field("sign") String sign, @Field("tms") String tms, @Field("record_date") String time, @Field("record_sort") String timezone);

    /**
     * 删除转账记录
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/transfer/del/")
    Call<ResponseInfo<Object>> deleteTransfer(@Field("uid") String uid, @Field("tf_id") String tf_id, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * 首次增量同步交易记录
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/history/first/sync/pull/")
    Call<ResponseInfo<AssetsHistoryBean>> pullFirstHistorySync(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("last_id") int lastId);

    /**
     * 按照时间-分页/增量拉取交易记录
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/history/sync/pull/")
    Call<ResponseInfo<AssetsHistoryBean>> pullHistorySync(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("sync_hid") int sync_hid);

    /**
     * 重新排序资金账户列表
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/sort/push/")
    Call<ResponseInfo<AssetsListBean>> pushAssetSort(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("sort_data") String sort_data);


    /**
     * 增量拉取排序
     *
     * @param sync_tms 上一次更新的时间
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/sort/pull/")
    Call<ResponseInfo<AssetsListBean>> pullAssetSort(@Field("sync_tms") String sync_tms, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * 新增交易记录
     */
    @FormUrlEncoded
    @POST("asset/grant/xapp/history/push/")
    Call<ResponseInfo<AssetsHistoryBean>> pushAssetHistory(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("sync_hid") int sync_hid, @Field("logs") String hlogs);
}
