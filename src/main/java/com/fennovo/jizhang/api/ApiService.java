/*
 * Declares the Retrofit endpoints of the main API. Each method's annotations give the HTTP verb, a
 * path relative to the base URL, and how each argument is sent: as a path segment, a query
 * parameter, a form field, a field map or a raw body. Methods returning Call run when the caller
 * executes or enqueues them. Methods returning Observable need an RxJava 2 call adapter on the
 * Retrofit instance and start the request on subscription. A path that begins with a slash
 * resolves against the host root rather than the base URL's path. Many endpoints take tms and
 * sign, and their position varies per method.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem;
import com.fennovo.jizhang.module.sns.tag.bean.SnsImageTag;
import com.fennovo.jizhang.net.resp.CommunityFavorite;
import com.fennovo.jizhang.net.resp.CommunityFavoriteTopicList;
import com.fennovo.jizhang.net.resp.CommunityFollow;
import com.fennovo.jizhang.net.resp.CommunityNotice;
import com.fennovo.jizhang.net.resp.CommunityNoticeFollowList;
import com.fennovo.jizhang.net.resp.CommunityNoticeList;
import com.fennovo.jizhang.net.resp.CommunityRelationList;
import com.fennovo.jizhang.net.resp.EVIPInviteList;
import com.fennovo.jizhang.net.resp.ModifyNickHeader;
import com.fennovo.jizhang.net.resp.MonthRoundBean;
import com.fennovo.jizhang.net.resp.NetRecordStatis;
import com.fennovo.jizhang.net.resp.NetRespActivate;
import com.fennovo.jizhang.net.resp.NetRespBadge;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;
import com.fennovo.jizhang.net.resp.NetRespBuyCourse;
import com.fennovo.jizhang.net.resp.NetRespCategory;
import com.fennovo.jizhang.net.resp.NetRespCategorySync;
import com.fennovo.jizhang.net.resp.NetRespCommunityAccountInfo;
import com.fennovo.jizhang.net.resp.NetRespCommunityBlack;
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentDel;
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentList;
import com.fennovo.jizhang.net.resp.NetRespCommunityCommentPublish;
import com.fennovo.jizhang.net.resp.NetRespCommunityFollow;
import com.fennovo.jizhang.net.resp.NetRespCommunityThemeInfo;
import com.fennovo.jizhang.net.resp.NetRespCommunityThemeList;
import com.fennovo.jizhang.net.resp.NetRespCommunityThemePromotion;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicList;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicPublish;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicRemdList;
import com.fennovo.jizhang.net.resp.NetRespCommunityTopicStickyList;
import com.fennovo.jizhang.net.resp.NetRespCourseBuyStatus;
import com.fennovo.jizhang.net.resp.NetRespCourseDetail;
import com.fennovo.jizhang.net.resp.NetRespCourseSubscribe;
import com.fennovo.jizhang.net.resp.NetRespCourseValid;
import com.fennovo.jizhang.net.resp.NetRespFeed;
import com.fennovo.jizhang.net.resp.NetRespFeedList;
import com.fennovo.jizhang.net.resp.NetRespFind;
import com.fennovo.jizhang.net.resp.NetRespId;
import com.fennovo.jizhang.net.resp.NetRespMoodTag;
import com.fennovo.jizhang.net.resp.NetRespNews;
import com.fennovo.jizhang.net.resp.NetRespNewsInformTypeList;
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPull;
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPush;
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPushDel;
import com.fennovo.jizhang.net.resp.NetRespSyncPull;
import com.fennovo.jizhang.net.resp.NetRespSyncPush;
import com.fennovo.jizhang.net.resp.NetRespUUID;
import com.fennovo.jizhang.net.resp.NetRespVipInviteList;
import com.fennovo.jizhang.net.resp.PraiseBean;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.net.resp.RewardTips;
import com.fennovo.jizhang.net.resp.SharkUnLockPwdResp;
import com.fennovo.jizhang.net.resp.StarClassResultInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The main API (api.ledger.example and the other hosts ApiServiceManager builds it for). The
 * endpoints are those of SettingActionListener in this package, under the names ApiServiceManager
 * calls and with its parameter types; the parameters keep their order.
 */
public interface ApiService {

    /**
     * The uid is a path segment, which Retrofit URL-encodes; a null value throws
     * IllegalArgumentException.
     */
    @GET("vipfriend/list/{uid}/")
    Call<NetRespVipInviteList> getVipFriendList(@Path("uid") String uid);

    /**
     * Only uid goes in the path. A null query value is left out of the URL rather than sent empty.
     */
    @GET("news/get/{uid}/list")
    Call<NetRespNews> getNewsList(@Path("uid") String uid, @Query("v") String version, @Query("ic") String iccid, @Query("lt") String lang, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * Each map entry becomes one form field. Retrofit throws on a null key or value, so callers
     * must drop nulls first.
     */
    @FormUrlEncoded
    @POST("record/grant/category/create/")
    Call<NetRespCategory> createCategory(@FieldMap  Map<String, String> fields);

    /**
     * The ResponseBody comes back unconverted, and the caller must read it and close it.
     */
    @GET("noticebar/{key}/{version}/")
    Call<ResponseBody> getNoticeBar(@Path("key") String key, @Path("version") String version);

    /**
     * The item segment is followed by ".json". For example uid "7", trade "T1" and item "3" give
     * vip_price/vip/alipay/buy_notify/7/T1/3.json.
     */
    @GET("vip_price/vip/alipay/buy_notify/{uid}/{trade_id}/{item_id}.json")
    Call<AppNetResp> notifyAlipayVipBuy(@Path("uid") String uid, @Path("trade_id") String tId, @Path("item_id") String goodsId);

    /**
     * Form fields go into the body in parameter order, and here sign comes before tms.
     */
    @FormUrlEncoded
    @POST("community/inform/account/report/")
    retrofit2.Call<AppNetResp> reportAccount(@Field("uid") String uid, @Field("be_rp_uid") String be_rp_uid, @Field("inform_id") String informId, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * client fills the path, and the other three arguments become query parameters.
     */
    @GET("community/theme/promotion/show/{client}/")
    io.reactivex.Observable<NetRespCommunityThemePromotion> getThemePromotion(@Path("client") String client, @Query("topic_type") String topic_type, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * The leading slash drops any base URL path. The record_sync_time field is filled from the
     * argument named last_sync_time.
     */
    @FormUrlEncoded
    @POST("/record/grant/service/sync/push/data/")
    Call<NetRespSyncPush> pushSyncData(@Field("tally_data") String tally_data, @Field("category_sort_sync_time") String category_sort_sync_time, @Field("record_sync_time") String last_sync_time, @Field("is_amend") String is_amend, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * account_topic_tms is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("community/topic/fav/list/")
    Observable<ResponseInfo<CommunityFavoriteTopicList>> getTopicFavoriteList(@Query("uid") String uid, @Query("topic_uid") String topic_uid, @Query("account_topic_tms") int account_topic_tms, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * The v_title segment takes the argument named goodsId, and the URL ends in "/c.json".
     */
    @GET("vip_price/vip/buy_notify/{trade_id}/{v_title}/{item_id}/c.json")
    Call<AppNetResp> notifyVipBuy(@Path("trade_id") String tId, @Path("v_title") String goodsId, @Path("item_id") String itemId);

    /**
     * course_id is an int and is always sent; the result arrives wrapped in ResponseInfo.
     */
    @FormUrlEncoded
    @POST("xb/sh/course/banban/info/")
    io.reactivex.Observable<ResponseInfo<StarClassResultInfo>> getBanbanCourseInfo(@Field("uid") String uid, @Field("course_id") int course_id, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * offset is an int and is always present; uid and queryUid are separate query parameters.
     */
    @GET("community/relation/list/")
    io.reactivex.Observable<ResponseInfo<CommunityRelationList>> getRelationList(@Query("uid") String uid, @Query("queryUid") String queryUid, @Query("offset") int offset, @Query("type") String type, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * This has the same path shape as getNoticeBar, but the body is converted into
     * ResponseInfo<NoticeBean>.
     */
    @GET("btmbar/{key}/{version}/")
    Call<ResponseInfo<NoticeBean>> getBtmBar(@Path("key") String key, @Path("version") String version);

    /**
     * is_add travels as a string form field, and a null value is omitted.
     */
    @FormUrlEncoded
    @POST("community/topic/like/add/")
    Call<AppNetResp> addTopicLike(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("is_add") String isAdd, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * A GET whose arguments all travel in the query string, with sign before tms.
     */
    @GET("record/grant/auto/push/del/")
    Call<NetRespRecordAutoPushDel> deleteAutoPush(@Query("uid") String uid, @Query("record_id") String record_id, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * channel is the last query parameter, and a null channel is left out.
     */
    @GET("top/{appkey}/{version}/")
    Call<PraiseBean> getTopPraise(@Path("appkey") String appkey, @Path("version") String version, @Query("tms") String tms, @Query("sign") String sign, @Query("channel") String channel);

    /**
     * This calls the same path as suggestionGet but without sid, and neither method sends tms or
     * sign.
     */
    @GET("suggestion/get/")
    Call<NetRespFeedList> getSuggestions(@Query("app_key") String appKey, @Query("client_uuid") String client_uuid);

    /**
     * sync_index is filled from syncIndex. All six query values are strings, so any null one is
     * dropped.
     */
    @GET("discover/get/{appkey}/{version}/")
    Call<NetRespFind> getDiscover(@Path("appkey") String appkey, @Path("version") String version, @Query("sync_index") String syncIndex, @Query("tms") String tms, @Query("uid") String uid, @Query("channel") String channel, @Query("sign") String sign);

    /**
     * Like createCategory, this takes a field map, and null keys or values throw.
     */
    @FormUrlEncoded
    @POST("record/grant/category/delete/")
    Call<NetRespCategory> deleteCategory(@FieldMap  Map<String, String> fields);

    /**
     * This sends only sign and tms, as query parameters.
     */
    @GET("community/theme/list/")
    Call<NetRespCommunityThemeList> getThemeList(@Query("sign") String sign, @Query("tms") String tms);

    /**
     * uid fills the path while the rest go as form fields. id is a boxed Long, so a null id omits
     * that field.
     */
    @FormUrlEncoded
    @POST("community/inform/{uid}/report/")
    Call<AppNetResp> reportTopic(@Path("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("id") Long id, @Field("inform_id") String informId, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * In this method tms comes before sign in the form body.
     */
    @FormUrlEncoded
    @POST("community/comment/like/add/")
    Call<AppNetResp> addCommentLike(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("id") String id, @Field("is_add") String isAdd, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * amount and amount_year are strings, so a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("account/grant/modify/reckon/")
    Call<ResponseInfo> modifyReckon(@Field("amount") String amount, @Field("uid") String uid, @Field("amount_year") String amount_year, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * getBadgeList takes the same three query parameters.
     */
    @GET("account/grant/badge/get/")
    Call<NetRespBadge> getBadge(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * action is an int and is always sent; topic_id is a string.
     */
    @FormUrlEncoded
    @POST("community/topic/fav/")
    io.reactivex.Observable<ResponseInfo<CommunityFavorite>> favoriteTopic(@Field("uid") String uid, @Field("action") int action, @Field("topic_id") String topic_id, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * This takes the same parameters as getBadge, on the list path.
     */
    @GET("account/grant/badge/list/")
    Call<NetRespBadgeList> getBadgeList(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * course_id is a string here, unlike the int it is in getBanbanCourseInfo.
     */
    @FormUrlEncoded
    @POST("xb/sh/course/subscribe/")
    Call<NetRespCourseSubscribe> subscribeCourse(@Field("uid") String uid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * A GET with sign before tms in the query.
     */
    @GET("record/grant/auto/pull/v1/")
    Call<NetRespRecordAutoPull> pullAutoRecord(@Query("uid") String uid, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * A form POST even though it only reads; the result arrives wrapped in ResponseInfo.
     */
    @FormUrlEncoded
    @POST("intergrate/check/wait/receive/")
    Call<ResponseInfo<RewardTips>> getRewardTips(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * This is notifyAlipayVipBuy without the item segment: buy_notify/{uid}/{trade_id}.json.
     */
    @GET("vip_price/vip/alipay/buy_notify/{uid}/{trade_id}.json")
    Call<AppNetResp> notifyAlipayBuyShort(@Path("uid") String uid, @Path("trade_id") String tId);

    /**
     * topic_type leads the query, and a null one is omitted.
     */
    @GET("community/topic/sticky/list/")
    io.reactivex.Observable<NetRespCommunityTopicStickyList> getStickyTopicList(@Query("topic_type") String topic_type, @Query("uid") String uid, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * This sends no tms or sign. content is form-encoded, so any text is percent-encoded in the
     * body.
     */
    @FormUrlEncoded
    @POST("suggestion/send/")
    Call<NetRespFeed> sendSuggestion(@Field("app_key") String appKey, @Field("client_uuid") String client_uuid, @Field("content") String content);

    /**
     * The leading slash resolves from the host root; muid and puid are sent alongside
     * record_sync_time.
     */
    @GET("/record/grant/service/sync/pull/")
    Call<NetRespSyncPull> pullSyncRecords(@Query("record_sync_time") String record_sync_time, @Query("muid") String muid, @Query("puid") String puid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * The course_id field takes courseId.
     */
    @FormUrlEncoded
    @POST("xb/sh/course/valid/")
    Call<NetRespCourseValid> checkCourseValid(@Field("uid") String uid, @Field("course_id") String courseId, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * sync_tms is a boxed Long filled from last_dt, and null drops the field.
     */
    @FormUrlEncoded
    @POST("record/section/dt/pull/")
    Call<ResponseInfo<MonthRoundBean>> pullMonthRound(@Field("uid") String uid, @Field("tms") String tms, @Field("sync_tms") Long last_dt, @Field("sign") String sign);

    /**
     * deviceType, imei and skid precede sign and tms in the form.
     */
    @FormUrlEncoded
    @POST("community/comment/delete/")
    Call<NetRespCommunityCommentDel> deleteComment(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("id") String id, @Field("deviceType") String deviceType, @Field("imei") String imei, @Field("skid") String skid, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * Only the topic and the user identify the forward.
     */
    @FormUrlEncoded
    @POST("community/topic/forward/add/")
    Call<AppNetResp> addTopicForward(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * Two path segments, topic_uid and action, are followed by form fields, so neither segment may
     * be null.
     */
    @FormUrlEncoded
    @POST("community/account/{topic_uid}/{action}/black/")
    Call<NetRespCommunityBlack> setAccountBlack(@Path("topic_uid") String topic_uid, @Path("action") String action, @Field("uid") String uid, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * This sends only tms and sign.
     */
    @GET("account/activate/")
    Call<NetRespActivate> activateAccount(@Query("tms") String tms, @Query("sign") String sign);

    /**
     * userId fills the {uid} segment, and the code field comes last.
     */
    @FormUrlEncoded
    @POST("vip_price/vip/active/{uid}/")
    Call<AppNetResp> activateVip(@Path("uid") String userId, @Field("sign") String sign, @Field("tms") String tms, @Field("code") String codeValue);

    /**
     * theme_id is a boxed Long, so null leaves it out. topic_tms is filled from page_tms.
     */
    @GET("community/topic/{flag}/list/")
    io.reactivex.Observable<NetRespCommunityTopicList> getTopicList(@Path("flag") String flag, @Query("topic_type") String topic_type, @Query("theme_id") Long theme_id, @Query("uid") String uid, @Query("topic_tms") String page_tms, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * The RequestBody is sent as is, with its own content type, so the caller builds the whole
     * body.
     */
    @POST("account/modify/nick/header/")
    io.reactivex.Observable<ResponseInfo<ModifyNickHeader>> modifyNickHeader(@Body RequestBody body);

    /**
     * comment_tms and vfy travel as query parameters next to the comment id.
     */
    @GET("community/comment/detail/")
    Call<NetRespCommunityCommentList> getCommentDetail(@Query("uid") String uid, @Query("topic_uuid") String topic_uuid, @Query("id") String id, @Query("vfy") String vfy, @Query("comment_tms") String comment_tms, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * This uses the same path as pullCategorySyncByMember, which adds muid and puid.
     */
    @GET("record/grant/category/pull/")
    Call<NetRespCategorySync> pullCategorySync(@Query("category_sort_sync_time") String category_sort_sync_time, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * sv is sent as a form field between tms and sign.
     */
    @FormUrlEncoded
    @POST("record/section/dt/push/")
    Call<ResponseInfo<MonthRoundBean>> pushMonthRound(@Field("uid") String uid, @Field("tms") String tms, @Field("sv") String sv, @Field("sign") String sign);

    /**
     * A form POST that pages with topic_tms (from page_tms), dt_id and last_p.
     */
    @FormUrlEncoded
    @POST("community/topic/remd/list/")
    io.reactivex.Observable<NetRespCommunityTopicRemdList> getRecommendedTopics(@Field("uid") String uid, @Field("topic_tms") String page_tms, @Field("dt_id") String dt_id, @Field("last_p") String last_p, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * theme is sent as a form field, so its text is percent-encoded.
     */
    @FormUrlEncoded
    @POST("community/theme/words/filter/")
    Call<AppNetResp> filterThemeWords(@Field("uid") String uid, @Field("theme") String theme, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * uid, tms and sign are the only form fields.
     */
    @FormUrlEncoded
    @POST("account/grant/record/statis/")
    Call<NetRecordStatis> getRecordStatis(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * tp_tp travels next to the device fields deviceType, imei and skid.
     */
    @FormUrlEncoded
    @POST("community/app/topic/act/")
    io.reactivex.Observable<ResponseInfo<NetRespUUID>> actOnTopic(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("tp_tp") String tp_tp, @Field("deviceType") String deviceType, @Field("imei") String imei, @Field("skid") String skid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * A null parent_id or reply_id is simply left out of the form.
     */
    @FormUrlEncoded
    @POST("community/comment/publish/")
    Call<NetRespCommunityCommentPublish> publishComment(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("content") String content, @Field("parent_id") String parent_id, @Field("reply_id") String reply_id, @Field("deviceType") String deviceType, @Field("imei") String imei, @Field("skid") String skid, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * The RequestBody is posted unchanged, like the one in modifyNickHeader.
     */
    @POST("community/topic/publish/")
    Call<NetRespCommunityTopicPublish> publishTopic(@Body RequestBody body);

    /**
     * A GET with nineteen string query parameters; any null one is dropped, and remark is
     * percent-encoded in the URL.
     */
    @GET("record/grant/auto/push/")
    Call<NetRespRecordAutoPush> pushAutoRecord(@Query("category_type") String category_type, @Query("category_id") String category_id, @Query("category_name") String category_name, @Query("record_flag") String record_flag, @Query("record_amount") String record_amount, @Query("start_time") String start_time, @Query("end_time") String end_time, @Query("book_id") String book_id, @Query("remark") String remark, @Query("record_id") String record_id, @Query("uid") String uid, @Query("sign") String sign, @Query("tms") String tms, @Query("asset_aid") String asset_aid, @Query("label_id") String label_id, @Query("cid") String cid, @Query("cr") String cr, @Query("every") String every, @Query("sv") String sv);

    /**
     * The result arrives wrapped in ResponseInfo.
     */
    @GET("xb/bought/status/")
    Call<ResponseInfo<NetRespCourseBuyStatus>> getCourseBuyStatus(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * The same path as pullCategorySync with muid and puid added; no leading slash here.
     */
    @GET("record/grant/category/pull/")
    Call<NetRespCategorySync> pullCategorySyncByMember(@Query("category_sort_sync_time") String category_sort_sync_time, @Query("muid") String muid, @Query("puid") String puid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * The comment id is a string here, unlike the Long it is in reportTopic.
     */
    @FormUrlEncoded
    @POST("community/app/comment/act/")
    io.reactivex.Observable<ResponseInfo<NetRespId>> actOnComment(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("id") String id, @Field("deviceType") String deviceType, @Field("imei") String imei, @Field("skid") String skid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * topic_uuid fills the path. p_count is an int and is always sent.
     */
    @GET("community/comment/{topic_uuid}/list/")
    io.reactivex.Observable<NetRespCommunityCommentList> getCommentList(@Path("topic_uuid") String topic_uuid, @Query("nd_topic") String nd_topic, @Query("uid") String uid, @Query("comment_tms") String comment_tms, @Query("sort") String sort, @Query("sign") String sign, @Query("tms") String tms, @Query("p_count") int p_count);

    /**
     * uid fills the path, while content_id and inform_id go as form fields.
     */
    @FormUrlEncoded
    @POST("news/inform/{uid}/report/")
    Call<AppNetResp> reportNews(@Path("uid") String uid, @Field("content_id") String content_id, @Field("inform_id") String informId, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * The leading slash resolves from the host root, and last_rid is sent with the sync time.
     */
    @GET("/record/grant/service/sync/pull/first_sync/")
    Call<NetRespSyncPull> pullFirstSync(@Query("record_sync_time") String record_sync_time, @Query("last_rid") String last_rid, @Query("muid") String muid, @Query("puid") String puid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * topic_uid fills the path, and account_topic_tms is a string here.
     */
    @GET("community/account/{topic_uid}/info/")
    Call<NetRespCommunityAccountInfo> getAccountInfo(@Path("topic_uid") String topic_uid, @Query("topic_type") String topic_type, @Query("uid") String uid, @Query("account_topic_tms") String account_topic_tms, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * The device fields precede sign and tms.
     */
    @FormUrlEncoded
    @POST("community/topic/delete/")
    Call<AppNetResp> deleteTopic(@Field("uid") String uid, @Field("topic_uuid") String topic_uuid, @Field("deviceType") String deviceType, @Field("imei") String imei, @Field("skid") String skid, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * The path has no "/list" suffix, unlike getTopicList, and there is no theme_id.
     */
    @GET("community/topic/{flag}/")
    io.reactivex.Observable<NetRespCommunityTopicList> getTopics(@Path("flag") String flag, @Query("topic_type") String topic_type, @Query("uid") String uid, @Query("topic_tms") String page_tms, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * This returns the same NetRespMoodTag type as getMonthlyKeywords.
     */
    @GET("smtass/mood_tag/")
    Observable<ResponseInfo<NetRespMoodTag>> getMoodTags(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * Three path values share one segment joined by underscores. For example "a", "1" and "9" give
     * a_1_9, followed by the is_wx segment.
     */
    @GET("xb/app/buy/course/{uid}/{platform}_{sourceType}_{courseId}/{is_wx}/")
    Call<NetRespBuyCourse> getBuyCourse(@Path("uid") String uid, @Path("platform") String platform, @Path("sourceType") String sourceType, @Path("courseId") String courseId, @Path("is_wx") String is_wx, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * This posts to the same path as updateFollow, but returns an Observable and orders the fields
     * differently.
     */
    @FormUrlEncoded
    @POST("community/follow/")
    io.reactivex.Observable<ResponseInfo<CommunityFollow>> followUser(@Field("uid") String uid, @Field("action") String action, @Field("targetUid") String targetUid, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * The converter must produce a List<SnsImageTag> inside ResponseInfo.
     */
    @GET("community/topic/{topic_uuid}/tags/")
    io.reactivex.Observable<ResponseInfo<List<SnsImageTag>>> getTopicTags(@Path("topic_uuid") String topic_uuid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * The form order here is targetUid, action, sign, tms, uid.
     */
    @FormUrlEncoded
    @POST("community/follow/")
    Call<NetRespCommunityFollow> updateFollow(@Field("targetUid") String targetUid, @Field("action") String action, @Field("sign") String sign, @Field("tms") String tms, @Field("uid") String uid);

    /**
     * This call takes no parameters.
     */
    @GET("news/get/inform_type/list/")
    Call<NetRespNewsInformTypeList> getNewsInformTypes();

    /**
     * tag_type is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("community/tag/create/")
    io.reactivex.Observable<ResponseInfo<SearchResultTagItem>> createTag(@Field("uid") String uid, @Field("tag_name") String tag_name, @Field("tag_type") int tag_type, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * last_id pages the list, and a null value omits it.
     */
    @GET("vipfriend/invite/list/{uid}/")
    Call<ResponseInfo<EVIPInviteList>> getVipInviteList(@Path("uid") String uid, @Query("last_id") String lastId, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * The leading slash applies here; this version sends the category sync time instead of muid
     * and puid.
     */
    @GET("/record/grant/service/sync/pull/")
    Call<NetRespSyncPull> pullSyncWithCategory(@Query("record_sync_time") String lastSyncTime, @Query("category_sort_sync_time") String categorySyncTime, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * offset is an int and is always sent, and it comes last.
     */
    @GET("community/follow/notification/")
    io.reactivex.Observable<ResponseInfo<CommunityNoticeFollowList>> getFollowNotifications(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign, @Query("offset") int offset);

    /**
     * This is getSuggestions with sid added.
     */
    @GET("suggestion/get/")
    Call<NetRespFeedList> suggestionGet(@Query("app_key") String appKey, @Query("client_uuid") String client_uuid, @Query("sid") String sid);

    /**
     * The course_id field is a string.
     */
    @FormUrlEncoded
    @POST("xb/sh/course/detail/")
    Call<NetRespCourseDetail> getCourseDetail(@Field("uid") String uid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * last_dt is filled from lastDt, and a null value is left out.
     */
    @GET("community/division/notice/")
    Call<ResponseInfo<CommunityNotice>> getDivisionNotice(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign, @Query("topic_type") String topicType, @Query("last_dt") String lastDt);

    /**
     * keyword takes searchKey. tag_type is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("community/tags/search/")
    io.reactivex.Observable<ResponseInfo<List<SearchResultTagItem>>> searchTags(@Field("keyword") String searchKey, @Field("tag_type") int tagType, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * query_date travels as a string query parameter.
     */
    @GET("smtass/monthly_keyword/")
    io.reactivex.Observable<ResponseInfo<NetRespMoodTag>> getMonthlyKeywords(@Query("uid") String uid, @Query("query_date") String query_date, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * Map-based like createCategory, and null entries throw.
     */
    @FormUrlEncoded
    @POST("record/grant/category/update/")
    Call<NetRespCategory> updateCategory(@FieldMap  Map<String, String> fields);

    /**
     * theme_id takes greadId; as a boxed Long, null omits it.
     */
    @GET("community/theme/info/")
    Call<NetRespCommunityThemeInfo> getThemeInfo(@Query("theme_id") Long greadId, @Query("sign") String sign, @Query("tms") String tms);

    /**
     * This returns the same NetRespNewsInformTypeList type as getNewsInformTypes.
     */
    @GET("community/get/inform_type/list/")
    Call<NetRespNewsInformTypeList> getCommunityInformTypes();

    /**
     * This is notifyVipBuy without the item segment.
     */
    @GET("vip_price/vip/buy_notify/{trade_id}/{v_title}/c.json")
    Call<AppNetResp> notifyVipBuyShort(@Path("trade_id") String tId, @Path("v_title") String goodsId);

    /**
     * A GET with uid, tms and sign.
     */
    @GET("account/grant/signin/send/")
    Call<AppNetResp> sendSignin(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * pf is the last form field, after tms and sign.
     */
    @FormUrlEncoded
    @POST("account/grantauth/unlock/pwd/")
    Call<SharkUnLockPwdResp> unlockPassword(@Field("phone") String phone, @Field("pwd") String pwd, @Field("tms") String tms, @Field("sign") String sign, @Field("pf") String pf);

    /**
     * keyword takes query and is form-encoded.
     */
    @FormUrlEncoded
    @POST("community/theme/search/")
    Call<NetRespCommunityThemeList> searchThemes(@Field("keyword") String query, @Field("sign") String sign, @Field("tms") String tms);

    /**
     * The leading slash applies here; this adds last_rid to pullSyncWithCategory's parameters.
     */
    @GET("/record/grant/service/sync/pull/first_sync/")
    Call<NetRespSyncPull> pullFirstSyncWithCategory(@Query("record_sync_time") String lastSyncTime, @Query("category_sort_sync_time") String categorySyncTime, @Query("last_rid") String last_rid, @Query("tms") String tms, @Query("sign") String sign);

    /**
     * The data field takes tally_categories, followed by delete_add_category_sync_time.
     */
    @FormUrlEncoded
    @POST("record/grant/category/push/")
    Call<NetRespCategory> pushCategory(@Field("data") String tally_categories, @Field("delete_add_category_sync_time") String delete_add_category_sync_time, @Field("tms") String tms, @Field("sign") String sign);

    /**
     * create_tms is filled from time and msg_type from msgType; null values are omitted.
     */
    @GET("community/notice/list/")
    io.reactivex.Observable<ResponseInfo<CommunityNoticeList>> getNoticeList(@Query("uid") String uid, @Query("tms") String tms, @Query("sign") String sign, @Query("create_tms") String time, @Query("msg_type") String msgType, @Query("topic_type") String topic_type);
}
