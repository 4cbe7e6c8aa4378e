/*
 * Declares the Retrofit HTTP endpoints used for master-class content: class details and paged
 * class lists, bought classes, audio lists, wallet balance and VIP prices, class purchase, and
 * WeChat Pay orders with their payment callback. Every method returns a Retrofit Call that sends
 * nothing until the caller executes or enqueues it. Each method carries a tms and a sign value.
 * Relative paths resolve against the base URL of the Retrofit instance that builds this interface.
 * The price request names an absolute URL, so it goes to its own host.
 */
package com.fennovo.starclass.api;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.starclass.net.data.ClassDetailResp;
import com.fennovo.starclass.net.data.MasterClassListResp;
import com.fennovo.starclass.net.data.MyClassResp;
import com.fennovo.starclass.net.data.PayResp;
import com.fennovo.starclass.net.data.SoundListResp;
import com.fennovo.starclass.net.data.WalletPayResp;
import com.fennovo.starclass.net.data.WalletPriceResp;
import com.fennovo.starclass.net.data.WalletResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SharkApi {

    // 大师课内容
    @GET("zhishi/series/{corp}/detail.json")
    Call<ClassDetailResp> getClassDetail(@Path("corp") int corp,
                                         @Query("sid") String sid,
                                         @Query("uid") String userId,
                                         @Query("tms") String tms,
                                         @Query("sign") String sign,
                                         @Query("number") String number);

    // 大师课列表
    @GET("zhishi/series/{corp}-{nextPage}/list.json")
    Call<MasterClassListResp> getClassList(@Path("corp") int corp,
                                           @Path("nextPage") String nextPage,
                                           @Query("mid") String mid,
                                           @Query("uid") String uid,
                                           @Query("tms") String tms,
                                           @Query("sign") String sign,
                                           @Query("number") String number);

    // 购买/观看课程
    @GET("zhishi/series/buy/{uid}/{corp}/{platform}/{sid}")
    Call<WalletPayResp> buyClass(@Path("uid") String userId,
                                 @Path("corp") int corpId,
                                 @Path("platform") int platFormId,
                                 @Path("sid") String classId,
                                 @Query("sign") String signMed5,
                                 @Query("tms") String timestamp);

    // 我的课件
    @GET("zhishi/series/{uid}/{corp}/bought.json")
    Call<MyClassResp> getBoughtClasses(@Path("uid") String userId,
                                       @Path("corp") int corp,
                                       @Query("number") String number,
                                       @Query("tms") String tms,
                                       @Query("sign") String sign);

    // 支付成功后的通知
    @FormUrlEncoded
    @POST("zhishi/pay/wx/android/callback/{order_number}/")
    Call<NetResp> wxPayCallback(@Path("order_number") String orderNumber,
                                @Field("tms") String tms,
                                @Field("sign") String sign);

    // 课程微信支付订单
    @FormUrlEncoded
    @POST("zhishi/pay/wx/order/android/{sid}/{corp}/")
    Call<PayResp> createWxOrderAlt(@Path("sid") String orderNumber,
                                   @Path("corp") int corp,
                                   @Field("uid") String uid,
                                   @Field("tms") String tms,
                                   @Field("sign") String sign);

    // 价格
    @GET("http://api.vendor.example/vip_price/get/{appKey}/")
    Call<List<WalletPriceResp>> getVipPrices(@Path("appKey") String appKey,
                                             @Query("tms") String seconds,
                                             @Query("sign") String signMd5);

    // 钱包
    @GET("zhishi/wallet/{platform}/{corp}/")
    Call<WalletResp> getWallet(@Path("platform") int platformId,
                               @Path("corp") int corp,
                               @Query("uid") String userId,
                               @Query("tms") String tms,
                               @Query("sign") String sign);

    // 微信支付订单
    @FormUrlEncoded
    @POST("zhishi/pay/wx/order/android/1/{sid}/{corp}/")
    Call<PayResp> createWxOrder(@Path("sid") String sid,
                                @Path("corp") int corpId,
                                @Field("uid") String userId,
                                @Field("tms") String tms,
                                @Field("sign") String sign);

    // 音频列表
    @GET("zhishi/sp/{uuid}/{sign}/sp_{tms}.html")
    Call<SoundListResp> getSoundList(@Path("uuid") String uuid,
                                     @Path("sign") String sign,
                                     @Path("tms") String tms);
}
