/*
 * Declares Retrofit endpoints for rewards: points pages and details, task rewards, questionnaires
 * and their prize draw, wheel and lotto draws, trial VIP activities, props, treasure-hunt rounds
 * and trade records. Every method sends uid, tms and sign. Methods that return Call must be
 * enqueued or executed by the caller. Observable methods need an RxJava 2 call adapter on the
 * Retrofit instance and send their request when subscribed. Five Call methods return a bare
 * response type instead of ResponseInfo, so their JSON is parsed straight into that class.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.module.reward.bean.BigTurntablePage;
import com.fennovo.jizhang.module.reward.bean.DrawResultItem;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeBuyResult;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetail;
import com.fennovo.jizhang.module.reward.bean.LuckyCodeHistory;
import com.fennovo.jizhang.module.reward.bean.LuckyCodePage;
import com.fennovo.jizhang.net.resp.AbWeekActive;
import com.fennovo.jizhang.net.resp.ExperienceVIPActivityBean;
import com.fennovo.jizhang.net.resp.ExperienceVIPLuckDrawBean;
import com.fennovo.jizhang.net.resp.NetRespCourseGuide;
import com.fennovo.jizhang.net.resp.NetRespPrizeDraw;
import com.fennovo.jizhang.net.resp.NetRespQuestionnaire;
import com.fennovo.jizhang.net.resp.NetRespSkin;
import com.fennovo.jizhang.net.resp.NetRespWinningRecord;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.net.resp.RewardAmount;
import com.fennovo.jizhang.net.resp.RewardDetail;
import com.fennovo.jizhang.net.resp.RewardPageInfo;
import com.fennovo.jizhang.net.resp.RewardTradeProduct;
import com.fennovo.jizhang.net.resp.TradeRecord;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 奖励中心相关接口
 */
public interface ApiService2 {

    /**
     * Returns a Call, unlike the Observable-based getRewardDetail below, so the two points
     * endpoints are consumed in different ways.
     */
    @FormUrlEncoded
    @POST("intergrate/user/integrates/")
    Call<ResponseInfo<RewardPageInfo>> getUserIntegrates(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign,@Field("req_type") String req_type);

    /**
     * offset is sent as an int form field. Each subscription to the returned Observable sends a
     * new request with the same offset.
     */
    @FormUrlEncoded
    @POST("intergrate/detail/")
    Observable<ResponseInfo<RewardDetail>> getRewardDetail(@Field("uid") String uid, @Field("tms") String tms, @Field("offset") int offset, @Field("sign") String sign);

    /**
     * task_id is a String here but a long in drawExperienceVipPrize, and score is an int here but
     * a String in drawGreatLotto.
     */
    @FormUrlEncoded
    @POST("intergrate/receive/")
    Call<ResponseInfo<RewardAmount>> receiveTaskReward(@Field("uid") String uid, @Field("task_id") String taskId, @Field("tms") String tms, @Field("score") int score, @Field("sign") String sign);

    /**
     * Shares the NetRespQuestionnaire payload type with commitQuestionnaire, so a change to that
     * class affects both responses.
     */
    @FormUrlEncoded
    @POST("intergrate/naire/list/")
    Observable<ResponseInfo<NetRespQuestionnaire>> getQuestionnaireList(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * naire_data is sent as a single String field, so the caller must serialize any structured
     * answers before passing them.
     */
    @FormUrlEncoded
    @POST("intergrate/naire/commit/")
    Observable<ResponseInfo<NetRespQuestionnaire>> commitQuestionnaire(@Field("uid") String uid, @Field("naire_data") String naireData, @Field("naire_status") int naireStatus, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * Takes the same three fields as drawPrize and differs only in path, so swapping the two
     * methods still compiles but calls the wrong endpoint.
     */
    @FormUrlEncoded
    @POST("intergrate/naire/prize/draw/data/")
    Call<NetRespPrizeDraw> getPrizeDrawData(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("intergrate/naire/prize/draw/")
    Call<NetRespPrizeDraw> drawPrize(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * ad_view and ct are int form fields. drawWheel and drawGreatLotto both yield DrawResultItem,
     * so one result handler can serve both draws.
     */
    @FormUrlEncoded
    @POST("intergrate/draw/wheel/")
    Observable<ResponseInfo<DrawResultItem>> drawWheel(@Field("uid") String uid, @Field("tms") String tms, @Field("ad_view") int ad_view, @Field("ct") int ct, @Field("sign") String sign);

    /**
     * offset is the last parameter here but comes before sign in getRewardDetail, so positional
     * calls must follow each signature exactly.
     */
    @FormUrlEncoded
    @POST("intergrate/winning/record/")
    Call<NetRespWinningRecord> getWinningRecord(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("offset") int offset);

    @FormUrlEncoded
    @POST("intergrate/great/lotto/")
    Observable<ResponseInfo<DrawResultItem>> drawGreatLotto(@Field("uid") String uid, @Field("tms") String tms, @Field("score") String score, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("intergrate/ta/detail/v1/")
    Call<ResponseInfo<ExperienceVIPActivityBean>> getExperienceVipActivity(@Field("uid") String uid,
                                                                           @Field("tms") String tms, @Field("sign") String sign,
                                                                           @Field("schedule") int schedule);

    @FormUrlEncoded
    @POST("intergrate/ta/detail/guide/")
    Call<ResponseInfo<AbWeekActive>> getAbWeekGuide(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /** Bind request of the mine page (MineViewModel.requestBind); code 13009 asks the caller to jump. Path inferred, not known. */
    @FormUrlEncoded
    @POST("intergrate/ta/bind/")
    Observable<ResponseInfo<Object>> bindAccount(@Field("code") String code, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * This is a GET, so uid, tms, sign and course_id travel in the URL query string, and Retrofit
     * drops any query parameter whose value is null.
     */
    @GET("intergrate/course/guide/")
    Call<NetRespCourseGuide> getCourseGuide(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign, @Query("course_id") String course_id);

    @FormUrlEncoded
    @POST("intergrate/ta/prize/")
    Call<ResponseInfo<ExperienceVIPLuckDrawBean>> drawExperienceVipPrize(@Field("uid") String uid, @Field("task_id") long task_id, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * 皮肤相关接口
     */
    @FormUrlEncoded
    @POST("intergrate/skin/list/")
    Call<NetRespSkin> getSkinList(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * prop_id is an int and comes before uid here and in convertProp. useProp instead takes a
     * String convert_prop_id.
     */
    @FormUrlEncoded
    @POST("intergrate/prop/detail/")
    Observable<ResponseInfo<RewardTradeProduct>> getPropDetail(@Field("prop_id") int propId, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * vip_c is a String form field sent with the prop id, and the response payload is read as an
     * untyped Object.
     */
    @FormUrlEncoded
    @POST("intergrate/prop/convert/")
    Observable<ResponseInfo<Object>> convertProp(@Field("prop_id") int propId, @Field("vip_c") String vipC, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * The payload type is Object, so no response class constrains what comes back.
     */
    @FormUrlEncoded
    @POST("intergrate/prop/use/")
    Observable<ResponseInfo<Object>> useProp(@Field("convert_prop_id") String convertPropId, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * 夺宝首页
     */
    @GET("intergrate/chase_treasure/home/")
    Observable<ResponseInfo<LuckyCodePage>> getChaseTreasureHome(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * activity_id and offset are int query parameters, and the same activity_id is also used by
     * the detail and pay requests.
     */
    @GET("intergrate/chase_treasure/history/")
    Observable<ResponseInfo<LuckyCodeHistory>> getChaseTreasureHistory(@Query("uid") String uid, @Query("tms") String tms, @Query("activity_id") int activity_id, @Query("offset") int offset, @Query("sign") String sign);

    /**
     * Needs both activity_id and period_id, the same pair that payChaseTreasure posts.
     */
    @GET("intergrate/chase_treasure/detail/")
    Observable<ResponseInfo<LuckyCodeDetail>> getChaseTreasureDetail(@Query("uid") String uid, @Query("tms") String tms, @Query("activity_id") int activity_id, @Query("period_id") int period_id, @Query("sign") String sign);

    /**
     * Unlike the other chase-treasure calls, this one is a form POST, so its fields go in the body
     * rather than the URL. num is an int.
     */
    @FormUrlEncoded
    @POST("intergrate/chase_treasure/pay/")
    Observable<ResponseInfo<LuckyCodeBuyResult>> payChaseTreasure(@Field("uid") String uid, @Field("tms") String tms, @Field("activity_id") int activity_id, @Field("period_id") int period_id, @Field("num") int num, @Field("sign") String sign);

    /**
     * 大转盘
     */
    @FormUrlEncoded
    @POST("intergrate/prize/wheel/")
    Observable<ResponseInfo<BigTurntablePage>> getBigTurntable(@Field("uid") String uid, @Field("tms") String tms, @Field("ct") int ct, @Field("sign") String sign);

    /**
     * 兑换的道具列表
     */
    @FormUrlEncoded
    @POST("intergrate/prop/convert/list/")
    Observable<ResponseInfo<TradeRecord>> getTradeRecords(@Field("uid") String uid, @Field("tms") String tms, @Field("type") int type, @Field("sign") String sign, @Field("offset") int offset);
}
