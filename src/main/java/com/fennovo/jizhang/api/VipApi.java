/*
 * Declares Retrofit calls for VIP purchases: price lists, order creation through two payment
 * paths, purchase notifications, VIP details, trial info and code redemption. Order calls put uid
 * and a price id in the path and send an attend_path query. Notify calls name the trade in the
 * path. The price, detail, trial and activation calls carry tms and sign.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.common.pay.PayPreData;
import com.fennovo.jizhang.module.vip.VipPrice;
import com.fennovo.jizhang.net.resp.EVIPExchangeCheckBean;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.net.resp.VIPInfoBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VipApi {


    /**
     * 获取vip价格
     */
    @GET("vip_price/get/{appkey}/2/")
    Call<List<VipPrice>> getVipPriceList(@Path("appkey") String appkey,
                                         @Query("tms") String tms,
                                         @Query("sign") String sign
    );


    /**
     * Returns the same type as getVipPriceList but drops the fixed segment and adds the
     * activity_id and entry_id queries. A null for either query is left out of the URL.
     */
    @GET("vip_price/get/{appkey}/")
    Call<List<VipPrice>> getVipPriceListWithActivity(@Path("appkey") String appkey,
                                         @Query("tms") String tms,
                                         @Query("sign") String sign,
                                         @Query("activity_id") String act_id,
                                         @Query("entry_id")String entry_id
    );


   /**
     * 下单/vip后更新信息
     */
    @POST("account/grant/vip/detail/")
    @FormUrlEncoded
    Call<ResponseInfo<VIPInfoBean>> getVipDetail(
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    /**
     * 微信支付
     */
    @GET("vip_price/vip/buy_notify/{trade_id}/")
    Call<ResponseInfo<Object>> notifyBuyOrder(@Path("trade_id") String trade_id);

    /**
     * 订阅支付
     */
    @GET("vip_price/noad/buy_order/{uid}/{vid}/3/")
    Call<ResponseInfo<PayPreData>> getBuyOrderPreview(
            @Path("uid") String uid,
            @Path("vid") String vid,
            @Query("attend_path") String openId
    );

    /**
     * Order calls whose path ends in .html return a plain string inside ResponseInfo, while the
     * others return PayPreData. Each payment path therefore needs its own handling of the result.
     */
    @GET("vip_price/noad/alipay/buy_order/{uid}/{vid}/3.html")
    Call<ResponseInfo<String>> getAlipayBuyOrder(
            @Path("uid") String uid,
            @Path("vid") String vid,
            @Query("attend_path") String openId
    );

    @GET
    Call<ResponseInfo<String>> fetchRawByUrl(
            @Url String url,
            @Query("attend_path") String openId
    );

    @GET
    Call<ResponseInfo<PayPreData>> fetchPayPreByUrl(
            @Url String url,
            @Query("attend_path") String openId
    );

    @GET
    Call<ResponseInfo<PayPreData>> fetchPayDataByUrl(
            @Url String url,
            @Query("attend_path") String openId
    );

    @GET
    Call<ResponseInfo<String>> fetchStringByUrl(
            @Url String url,
            @Query("attend_path") String openId
    );


    @GET("vip_price/vip/buy_notify/{trade_id}/noad/3/")
    Call<ResponseInfo<Object>> notifyNoadBuyOrder(@Path("trade_id") String trade_id);
    /**
     * 微信支付
     */
    @GET("vip_price/vip/buy_order/{uid}/{vid}/")
    Call<ResponseInfo<PayPreData>> getVipBuyOrder(
            @Path("uid") String uid,
            @Path("vid") String vid,
            @Query("attend_path") String openId
    );

    /**
     * 阿里支付
     */
    @GET("vip_price/vip/alipay/buy_order/{uid}/{vid}.html")
    Call<ResponseInfo<String>> getVipAlipayOrder(
            @Path("uid") String uid,
            @Path("vid") String vid,
            @Query("attend_path") String openId
    );



    /**
     * Unlike the other notify calls, this one also puts the uid in the path, and the trade id
     * takes a .json suffix.
     */
    @GET("vip_price/vip/alipay/buy_notify/{uid}/{trade_id}.json")
    Call<ResponseInfo<Object>> notifyAlipayBuyOrder(
            @Path("uid") String uid,
            @Path("trade_id") String trade_id
    );

    /**
     * 获取试用信息
     */
    @POST("vip_price/grant/trial/info/")
    @FormUrlEncoded
    Call<ResponseInfo<EVIPExchangeCheckBean>> getTrialInfo(
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String time
    );

    /**
     * 兑换码兑换vip
     */
    @POST("vip_price/vip/active/{uid}/")
    @FormUrlEncoded
    Call<ResponseInfo<Object>> activateVip(
            @Path("uid") String uid,
            @Field("sign") String sign,
            @Field("tms") String tms,
            @Field("code") String code
    );

}
