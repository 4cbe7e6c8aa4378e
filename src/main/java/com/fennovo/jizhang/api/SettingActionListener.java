/*
 * Declares the Retrofit HTTP endpoints the app calls for account settings, community posts and
 * comments, courses, bookkeeping record and category sync, notices, feedback and membership
 * purchase checks. Retrofit builds the implementation from the annotations, so the interface holds
 * no state and imposes no call order of its own. Most methods take a tms and a sign value that the
 * caller must compute before calling, and a user id travels as a form field, a query parameter or
 * a path segment depending on the endpoint. Methods returning Call run through execute or enqueue,
 * while those returning Observable need an RxJava 2 call adapter registered on the Retrofit
 * builder. Relative paths resolve against the base URL, but the record sync paths that begin with
 * a slash resolve from the host root and drop any path the base URL carries. Retrofit leaves null
 * values passed to Query or Field parameters out of the request, while a null Path value makes it
 * throw when it builds the request.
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
 * Instances come from Retrofit.create, which checks each method's annotations when that method is
 * first invoked. A bad combination therefore fails at call time and not at startup, for example a
 * FormUrlEncoded method with no Field or FieldMap parameter. Each Call returned here can be
 * executed or enqueued only once, so a retry needs call.clone(). A non-2xx reply does not throw
 * for a Call; instead, response.body() is null and the error body holds the payload. With the
 * standard RxJava 2 adapter, each Observable sends a fresh request on every subscription and
 * signals an HttpException for non-2xx replies.
 */
public interface SettingActionListener {

    /**
     * Sends the five values as an application/x-www-form-urlencoded body, with fields written in
     * parameter order. The sign must therefore be produced by the caller from the same values sent
     * here, since nothing in this declaration computes or checks it. Passing null for any of them
     * omits that key entirely rather than sending an empty value. This can change what the server
     * sees and what the sign was computed over. The reply is converted straight into
     * SharkUnLockPwdResp, with no ResponseInfo wrapper.
     */
    @FormUrlEncoded
    @POST("account/grantauth/unlock/pwd/")
    Call<SharkUnLockPwdResp> unLockPwd(
            @Field("phone") String phone,
            @Field("pwd") String pwd,
            @Field("tms") String tms,
            @Field("sign") String sign,
            @Field("pf") String pf
    );

    /**
     * Unlike the form posts around it, this sends the caller-built RequestBody unchanged. The
     * caller must build the whole payload, including the content type and any tms or sign parts,
     * before calling. This is how a multipart upload of a header image alongside a nickname would
     * be carried, since Field parameters cannot hold binary data. The result is wrapped in
     * ResponseInfo, so the caller unwraps the ModifyNickHeader payload from it.
     */
    @POST("account/modify/nick/header/")
    Observable<ResponseInfo<ModifyNickHeader>> modifyNickHeader(
        @Body RequestBody body
    );


    /**
     * 搜索社区主题图标
     * @param query
     * @param tms
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("community/theme/search/")
    Call<NetRespCommunityThemeList> getCommunityThemeSearch(@Field("keyword") String query,
                                        @Field("sign") String sign, @Field("tms") String tms);

    /**
     * 社区主题列表
     * @param sign
     * @param tms
     * @return
     */
    @GET("community/theme/list/")
    Call<NetRespCommunityThemeList> getCommunityThemeList(@Query("sign") String sign, @Query("tms") String tms);

    /**
     * 提交搜到的
     * @param tms
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("community/theme/words/filter/")
    Call<AppNetResp> getcommunityThemeFilterwords(@Field("uid") String uid,
                                                        @Field("theme") String theme,
                                         @Field("tms") String tms, @Field("sign") String sign);

    /**
     * Only tms and sign go out, so the endpoint identifies the client without any uid parameter
     * here. Both values are query parameters, and a null one is simply left off the URL.
     */
    @GET("account/activate/")
    Call<NetRespActivate> getAccountActivate(@Query("tms") String tms, @Query("sign") String sign);

    /**
     * Every filter is a query parameter, so a caller loading the newest page can pass null for
     * create_tms and Retrofit will omit it from the URL. Later pages pass back a time taken from
     * the previous result. Because this returns an Observable, nothing is sent until a subscriber
     * attaches. Two subscriptions to the same Observable send two requests.
     */
    @GET("community/notice/list/")
    Observable<ResponseInfo<CommunityNoticeList>> getCommunityNotice(
            @Query("uid") String uid,
            @Query("tms") String tms,
            @Query("sign") String sign,
            @Query("create_tms") String time,
            @Query("msg_type") String msgType,
            @Query("topic_type") String topic_type
    );


    /**
     * kz 取得对象成就列表
     * @param uid
     * @param tms
     * @param sign
     * @return
     */
    @GET("account/grant/badge/list/")
    Call<NetRespBadgeList> getbadgeList(@Query("uid") String uid, @Query("tms") String tms,
                                        @Query("sign") String sign);

    /**
     * 推文的 点赞和感谢
     * @param uid
     * @param topic_uuid
     * @param tp_tp
     * @param deviceType
     * @param imei
     * @param skid
     * @param tms
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("community/app/topic/act/")
    Observable<ResponseInfo<NetRespUUID>> postCommunityAppTopicAct(@Field("uid") String uid,
                                                                      @Field("topic_uuid") String topic_uuid,
                                                                      @Field("tp_tp") String tp_tp,
                                                                      @Field("deviceType") String deviceType,
                                                                      @Field("imei") String imei,
                                                                      @Field("skid") String skid,
                                                                      @Field("tms") String tms,
                                                                      @Field("sign") String sign);

    /**
     * 推文的删除
     * @param uid
     * @param topic_uuid
     * @param deviceType
     * @param imei
     * @param skid
     * @param sign
     * @param tms
     * @return
     */
    @FormUrlEncoded
    @POST("community/topic/delete/")
    Call<AppNetResp> postCommunityTopicDel(@Field("uid") String uid,
                                                 @Field("topic_uuid") String topic_uuid,
                                                 @Field("deviceType") String deviceType,
                                                 @Field("imei") String imei,
                                                 @Field("skid") String skid,
                                                 @Field("sign") String sign,
                                                 @Field("tms") String tms);

    /**
     * 推文的评论
     * @param uid
     * @param topic_uuid
     * @param id
     * @param deviceType
     * @param imei
     * @param skid
     * @param tms
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("community/app/comment/act/")
    Observable<ResponseInfo<NetRespId>> postCommunityAppCommentAct(@Field("uid") String uid,
                                                                         @Field("topic_uuid") String topic_uuid,
                                                                         @Field("id") String id,
                                                                         @Field("deviceType") String deviceType,
                                                                         @Field("imei") String imei,
                                                                         @Field("skid") String skid,
                                                                         @Field("tms") String tms,
                                                                         @Field("sign") String sign);


    /**
     * 评论的删除
     * @param uid
     * @param topic_uuid
     * @param id
     * @param deviceType
     * @param imei
     * @param skid
     * @param sign
     * @param tms
     * @return
     */
    @FormUrlEncoded
    @POST("community/comment/delete/")
    Call<NetRespCommunityCommentDel> postCommunityCommentDel(@Field("uid") String uid,
                                                               @Field("topic_uuid") String topic_uuid,
                                                               @Field("id") String id,
                                                               @Field("deviceType") String deviceType,
                                                               @Field("imei") String imei,
                                                               @Field("skid") String skid,
                                                               @Field("sign") String sign,
                                                               @Field("tms") String tms);

    /**
     * 发布评论
     * @param uid
     * @param topic_uuid
     * @param content
     * @param parent_id
     * @param reply_id
     * @param deviceType
     * @param imei
     * @param skid
     * @param sign
     * @param tms
     * @return
     */
    @FormUrlEncoded
    @POST("community/comment/publish/")
    Call<NetRespCommunityCommentPublish> postCommunityCommentPublish(@Field("uid") String uid,
                                                               @Field("topic_uuid") String topic_uuid,
                                                               @Field("content") String content,
                                                               @Field("parent_id") String parent_id,
                                                               @Field("reply_id") String reply_id,
                                                               @Field("deviceType") String deviceType,
                                                               @Field("imei") String imei,
                                                               @Field("skid") String skid,
                                                               @Field("sign") String sign,
                                                               @Field("tms") String tms);


    /**
     * 是否签到
     * @param uid
     * @param tms 时间戳
     * @param sign
     * @return
     */
    @GET("account/grant/signin/send/")
    Call<AppNetResp> getSigninSend(@Query("uid") String uid,
                                         @Query("tms") String tms, @Query("sign") String sign);

    /**
     * 社区通知
     * @param uid
     * @param sign
     * @return
     */
    @GET("community/division/notice/")
    Call<ResponseInfo<CommunityNotice>> getDivisionNotice(@Query("uid") String uid,
                                         @Query("tms") String tms,
                                         @Query("sign") String sign,
                                         @Query("topic_type") String topicType,
                                         @Query("last_dt") String lastDt);

    /**
     * The same endpoint serves both liking and unliking, with the direction carried only in the
     * is_add string. The topic is named by its uuid, not a numeric id. Fields are encoded in
     * parameter order, with sign before tms here. This differs from several neighbouring methods,
     * which matters only if the server or a logging layer reads the raw form in order.
     */
    @FormUrlEncoded
    @POST("community/topic/like/add/")
    Call<AppNetResp> postTopicLike(@Field("uid") String uid,
                                         @Field("topic_uuid") String topic_uuid,
                                         @Field("is_add") String isAdd,
                                         @Field("sign") String sign,
                                         @Field("tms") String tms);

    /**
     * The reporting user's uid is placed in the URL path, while the reported content goes in the
     * form body. Retrofit URL-encodes the path value, so a uid containing a slash becomes %2F
     * rather than a new path segment. A null uid throws before any request is made. The id is a
     * boxed Long: a null id is left out of the form, which lets a topic be reported without naming
     * a comment. A non-null id is written with its toString value, for example 42 becomes "42".
     */
    @FormUrlEncoded
    @POST("community/inform/{uid}/report/")
    Call<AppNetResp> getInform(@Path("uid") String uid,
                         @Field("topic_uuid") String topic_uuid,
                         @Field("id") Long id,
                         @Field("inform_id") String informId,
                         @Field("sign") String sign,
                         @Field("tms") String tms);

    /**
     * Reports an account rather than a post. Unlike the content report above, the reporter's uid
     * travels as a form field and the reported account as be_rp_uid, so a null uid here only drops
     * the field instead of throwing. The inform_id is expected to be one of the reason ids a
     * client obtains from an inform-type list call.
     */
    @FormUrlEncoded
    @POST("community/inform/account/report/")
    Call<AppNetResp> getAccountInform(@Field("uid") String uid,
                               @Field("be_rp_uid") String be_rp_uid,
                               @Field("inform_id") String informId,
                               @Field("sign") String sign,
                               @Field("tms") String tms);

    /**
     * Follows the same shape as the community content report: the reporter uid sits in the path,
     * and the news item is named by content_id in the form. A null uid therefore throws before
     * sending, while null content_id or inform_id values are silently omitted.
     */
    @FormUrlEncoded
    @POST("news/inform/{uid}/report/")
    Call<AppNetResp> getNewsInform(@Path("uid") String uid,
                               @Field("content_id") String content_id,
                               @Field("inform_id") String informId,
                               @Field("sign") String sign,
                               @Field("tms") String tms);

    /**
     * Takes no tms or sign, so it can be called before any signing data is ready. Its reply uses
     * the same NetRespNewsInformTypeList type as the community list below, so both report flows
     * can share one parser and adapter for their reason lists.
     */
    @GET("news/get/inform_type/list/")
    Call<NetRespNewsInformTypeList> getNewsInformTypeList();

    /**
     * Community counterpart of the news reason list. It is unsigned and has no parameters, so
     * repeating the call always sends an identical URL. Its result feeds the inform_id of the
     * community and account report calls.
     */
    @GET("community/get/inform_type/list/")
    Call<NetRespNewsInformTypeList> getCommunityInformTypeList();


    /**
     * Like or unlike a single comment, with direction carried by is_add. A comment is addressed by
     * both its topic_uuid and its own id, so the caller must keep the parent topic's uuid
     * alongside each comment it shows. Here tms precedes sign in the form, the reverse of
     * postTopicLike.
     */
    @FormUrlEncoded
    @POST("community/comment/like/add/")
    Call<AppNetResp> postCommentLikeAdd(@Field("uid") String uid,
                                         @Field("topic_uuid") String topic_uuid,
                                         @Field("id") String id,
                                         @Field("is_add") String isAdd,
                                         @Field("tms") String tms,
                                         @Field("sign") String sign);

    /**
     * The return type is the raw ResponseInfo with no type argument, so the converter has no
     * declared payload type. Callers can rely on the envelope fields only and must not cast the
     * payload to a specific bean. amount and amount_year are strings, so any number formatting,
     * such as decimal places, is decided by the caller before sending.
     */
    @FormUrlEncoded
    @POST("account/grant/modify/reckon/")
    Call<ResponseInfo> getModifyReckon(@Field("amount") String amount,
                         @Field("uid") String uid,
                         @Field("amount_year") String amount_year,
                         @Field("tms") String tms,
                         @Field("sign") String sign);

    /**
     * action is a primitive int, so it is always written to the form; unlike the String fields, it
     * can never be dropped by passing null. The same endpoint is used both to add and to remove a
     * favourite, with the choice carried by action. The reply arrives as a CommunityFavorite
     * inside ResponseInfo through an Observable.
     */
    @FormUrlEncoded
    @POST("community/topic/fav/")
    Observable<ResponseInfo<CommunityFavorite>> getTopicFav(@Field("uid") String uid,
                                                     @Field("action") int action,
                                                     @Field("topic_id") String topic_id,
                                                     @Field("tms") String tms,
                                                     @Field("sign") String sign);

    /**
     * 收藏推文列表
     * @param uid
     * @param topic_uid
     * @param account_topic_tms
     * @param tms
     * @param sign
     * @return
     */
    @GET("community/topic/fav/list/")
    Observable<ResponseInfo<CommunityFavoriteTopicList>> getTopicFavList(@Query("uid") String uid,
                                                     @Query("topic_uid") String topic_uid,
                                                     @Query("account_topic_tms") int account_topic_tms,
                                                     @Query("tms") String tms,
                                                     @Query("sign") String sign);

    /**
     * 课程购买状态获取
     * @param uid
     * @param tms
     * @param sign
     * @return
     */
    @GET("xb/bought/status/")
    Call<ResponseInfo<NetRespCourseBuyStatus>>
    getBoughtStatus(@Query("uid") String uid,
                        @Query("tms") String tms,
                        @Query("sign") String sign);

    /**
     * 多时段同步 数据拉取
     * @param uid
     * @param tms
     * @param last_dt
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("record/section/dt/pull/")
    Call<ResponseInfo<MonthRoundBean>>
    getBillPeriod(@Field("uid") String uid,
                        @Field("tms") String tms,
                        @Field("sync_tms") Long last_dt,
                        @Field("sign") String sign);


    /**
     * 多时段同步 数据上报
     * @param uid
     * @param sign
     * @param tms
     * @param sv
     * @return
     */
    @FormUrlEncoded
    @POST("record/section/dt/push/")
    Call<ResponseInfo<MonthRoundBean>>
    pushBillPeriod(@Field("uid") String uid,
                     @Field("tms") String tms,
                   @Field("sv") String sv,
                     @Field("sign") String sign);




    /**
     * 检查待领取奖励
     * @param uid
     * @param sign
     * @param tms
     * @return
     */
    @FormUrlEncoded
    @POST("intergrate/check/wait/receive/")
    Call<ResponseInfo<RewardTips>>
    intergrateCheckWaitReceive(@Field("uid") String uid,
                   @Field("tms") String tms,
                   @Field("sign") String sign);


    /**
     * 取得对象成就
     * @param uid
     * @param tms
     * @param sign
     * @return
     */
    @GET("account/grant/badge/get/")
    Call<NetRespBadge> getbadge(@Query("uid") String uid, @Query("tms") String tms,
                                @Query("sign") String sign);

    /**
     * appkey and version are path segments, so each must be non-null, and each is URL-encoded. A
     * version such as 1.2.3 passes through unchanged because dots are not escaped in a path, while
     * a slash would become %2F. channel is a query parameter and is omitted when null.
     */
    @GET("top/{appkey}/{version}/")
    Call<PraiseBean> getTopPrise(@Path("appkey") String appkey,
                        @Path("version") String version,
                        @Query("tms") String tms,
                        @Query("sign") String sign,
                        @Query("channel") String channel);

    /**
     * Three path values share one segment joined by underscores; for example platform "a",
     * sourceType "b" and courseId "7" produce the segment a_b_7. Any of the five path values being
     * null throws before sending. The is_wx value occupies its own segment after that, and only
     * tms and sign travel as query parameters.
     */
    @GET("xb/app/buy/course/{uid}/{platform}_{sourceType}_{courseId}/{is_wx}/")
    Call<NetRespBuyCourse> getCoursePayInfo(
        @Path("uid") String uid,
        @Path("platform") String platform,
        @Path("sourceType") String sourceType,
        @Path("courseId") String courseId,
        @Path("is_wx") String is_wx,
        @Query("tms") String tms,
        @Query("sign") String sign
    );

    /**
     * 问题反馈 post
     * @param appKey
     * @param client_uuid
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("suggestion/send/")
    Call<NetRespFeed> feedBack(@Field("app_key") String appKey,
                                        @Field("client_uuid") String client_uuid,
                                     @Field("content") String content);

    /**
     * 获取反馈列表
     * @param appKey
     * @param client_uuid
     * @return
     */
    @GET("suggestion/get/")
    Call<NetRespFeedList> getFeedBackList(@Query("app_key") String appKey,
                     @Query("client_uuid") String client_uuid);

    /**
     * 获取反馈列表
     * @param appKey
     * @param client_uuid
     * @param sid
     * @return
     */
    @GET("suggestion/get/")
    Call<NetRespFeedList> suggestionGet(@Query("app_key") String appKey,
                     @Query("client_uuid") String client_uuid,
                     @Query("sid") String sid);

    /**
     *
     * @param uid
     * @param tms
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("account/grant/record/statis/")
    Call<NetRecordStatis> getRecordStatisi(@Field("uid") String uid,
                                         @Field("tms") String tms,
                                         @Field("sign") String sign);

    /**
     *
     * @param uid
     * @param tms
     * @param sign
     * @param offset
     * @return
     */
    @GET("community/follow/notification/")
    Observable<ResponseInfo<CommunityNoticeFollowList>> getCommunityFollowListof(@Query("uid") String uid,
                                           @Query("tms") String tms,
                                         @Query("sign") String sign,
                                         @Query("offset") int offset);


    /**
     * course_id is an int here, while fetchCourseDetail and checkCourseValidStatus take the course
     * id as a String. A caller holding a String id must parse it before calling this method, and a
     * non-numeric id fails at that parse rather than on the server. The reply is
     * StarClassResultInfo wrapped in ResponseInfo and delivered through an Observable.
     */
    @FormUrlEncoded
    @POST("xb/sh/course/banban/info/")
    Observable<ResponseInfo<StarClassResultInfo>> getBanbanRightCourseDetail(@Field("uid") String uid,
                                                                             @Field("course_id") int course_id,
                                                                             @Field("tms") String tms,
                                                                             @Field("sign") String sign);


    /**
     * Returns a Call<NetRespCourseDetail> directly, not an Observable, so the caller decides
     * between blocking execute and enqueue. The course id is a String, so a null id drops the
     * course_id field instead of failing locally.
     */
    @FormUrlEncoded
    @POST("xb/sh/course/detail/")
    Call<NetRespCourseDetail> fetchCourseDetail(@Field("uid") String uid,
                                            @Field("course_id") String course_id,
                                            @Field("tms") String tms,
                                            @Field("sign") String sign);

    /**
     * 取得对象详情信息
     * @param topic_uid
     * @param uid
     * @param account_topic_tms
     * @param sign
     * @param tms
     * @return
     */
    @GET("community/account/{topic_uid}/info/")
    Call<NetRespCommunityAccountInfo>
            account_info(@Path("topic_uid") String topic_uid,
            @Query("topic_type") String topic_type,
            @Query("uid") String uid,
            @Query("account_topic_tms") String account_topic_tms,
            @Query("sign") String sign,
            @Query("tms") String tms);

    /**
     * 拉黑或取消拉黑
     * @param topic_uid
     * @param action
     * @param uid
     * @param sign
     * @param tms
     * @return
     */
    @FormUrlEncoded
    @POST("community/account/{topic_uid}/{action}/black/")
    Call<NetRespCommunityBlack> postCommunityBlack(@Path("topic_uid") String topic_uid,
            @Path("action") String action,
            @Field("uid") String uid,
            @Field("sign") String sign,
            @Field("tms") String tms);

    /**
     * 推文列表
     * @param flag
     * @param topic_type
     * @param uid
     * @param page_tms
     * @param sign
     * @param tms
     * @return
     */
    @GET("community/topic/{flag}/")
    Observable<NetRespCommunityTopicList>
                            getCommunicataTopic(@Path("flag") String flag,
                                @Query("topic_type") String topic_type,
                                @Query("uid") String uid,
                                @Query("topic_tms") String page_tms,
                                @Query("sign") String sign,
                                @Query("tms") String tms);

    /**
     * 主题下的推文列表
     * @param flag
     * @param topic_type
     * @param theme_id
     * @param uid
     * @param page_tms
     * @param sign
     * @param tms
     * @return
     */
    @GET("community/topic/{flag}/list/")
    Observable<NetRespCommunityTopicList>
                            getThemeTopicList(@Path("flag") String flag,
                                @Query("topic_type") String topic_type,
                                @Query("theme_id") Long theme_id,
                                @Query("uid") String uid,
                                @Query("topic_tms") String page_tms,
                                @Query("sign") String sign,
                                @Query("tms") String tms);

    /**
     * Returns the pinned topics for a topic_type in one request. Unlike the topic list calls, it
     * has no topic_tms paging parameter, so each call fetches the whole sticky set. The Observable
     * emits the bare NetRespCommunityTopicStickyList, with no ResponseInfo wrapper.
     */
    @GET("community/topic/sticky/list/")
    Observable<NetRespCommunityTopicStickyList>getCommunicataTopicSticky(@Query("topic_type") String topic_type,
                                                                         @Query("uid") String uid,
                                                                         @Query("sign") String sign,
                                                                         @Query("tms") String tms);


    /**
     * 推荐推文列表
     * @param uid
     * @param page_tms
     * @param dt_id
     * @param sign
     * @param tms
     * @return
     */

    @FormUrlEncoded
    @POST("community/topic/remd/list/")
    Observable<NetRespCommunityTopicRemdList> getCommunicataTopicRemdList(@Field("uid") String uid,
                                              @Field("topic_tms") String page_tms,
                                                 @Field("dt_id") String dt_id,
                                                 @Field("last_p") String last_p,
                                              @Field("sign") String sign,
                                              @Field("tms") String tms);

    /**
     * 评论列表
     * @param uid
     * @param topic_uuid
     * @param nd_topic
     * @param comment_tms
     * @param sort
     * @param sign
     * @param tms
     * @return
     */
    @GET("community/comment/{topic_uuid}/list/")
    Observable<NetRespCommunityCommentList>
    getCommunicataComment(@Path("topic_uuid") String topic_uuid,
                          @Query("nd_topic") String nd_topic,
                          @Query("uid") String uid,
                          @Query("comment_tms") String comment_tms,
                          @Query("sort") String sort,
                          @Query("sign") String sign,
                          @Query("tms") String tms,
                          @Query("p_count") int p_count);

    /**
     * 评论详情
     * @param uid
     * @param topic_uuid
     * @param id
     * @param vfy
     * @param comment_tms
     * @param sign
     * @param tms
     * @return
     */
    @GET("community/comment/detail/")
    Call<NetRespCommunityCommentList> getCommunicataCommentSign(@Query("uid") String uid,
                                                              @Query("topic_uuid") String topic_uuid,
                                                              @Query("id")  String id,
                                                              @Query("vfy")  String vfy,
                                                              @Query("comment_tms") String comment_tms,
                                                              @Query("tms") String tms,
                                                              @Query("sign") String sign);


    /**
     * 订阅
     * @param uid
     * @param course_id
     * @param tms
     * @param sign
     * @return
     */

    @FormUrlEncoded
    @POST("xb/sh/course/subscribe/")
    Call<NetRespCourseSubscribe> subscribleCourse(
        @Field("uid") String uid,
        @Field("course_id") String course_id,
        @Field("tms") String tms,
        @Field("sign") String sign
    );

    /**
     * 好友的列表
     * @param uid
     * @param tms
     * @param sign
     * @return
     */
    @GET("community/relation/list/")
    Observable<ResponseInfo<CommunityRelationList>> getRelationList(@Query("uid") String uid,
                                                    @Query("queryUid") String queryUid,
                                                    @Query("offset") int offset,
                                                    @Query("type") String type,
                                                    @Query("tms") String tms,
                                                    @Query("sign") String sign);

    /**
     * 添加关注
     * @param uid
     * @param tms
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("community/follow/")
    Observable<ResponseInfo<CommunityFollow>> getCommunityFollow(
                                @Field("uid") String uid,
                                @Field("action") String action,
                                @Field("targetUid") String targetUid,
                                @Field("tms") String tms,
                                @Field("sign") String sign);


    /**
     * 取消关注
     * @param targetUid
     * @param action
     * @param sign
     * @param tms
     * @return
     */
    @FormUrlEncoded
    @POST("community/follow/")
    Call<NetRespCommunityFollow> getFollow(@Field("targetUid") String targetUid,
                                                 @Field("action") String action,
                                                 @Field("sign") String sign,
                                                 @Field("tms") String tms,
                                                @Field("uid") String uid);

    /**
     * 发布推文
     * @param body
     * @return
     */
    @POST("community/topic/publish/")
    Call<NetRespCommunityTopicPublish> postCommunityTopicPublish(
        @Body RequestBody body
    );

    /**
     * 推文图片标签获取
     * @param topic_uuid
     * @param tms
     * @param sign
     * @return
     */
    @GET("community/topic/{topic_uuid}/tags/")
    Observable<ResponseInfo<List<SnsImageTag>>> getTopicImageTags(
        @Path("topic_uuid") String topic_uuid,
        @Query("tms") String tms,
        @Query("sign") String sign
    );


    /**
     * tag_type is an int and is therefore always sent, even when the caller has no type in mind.
     * The created tag comes back as a single SearchResultTagItem, the same type searchTags returns
     * in its list. A freshly created tag can therefore be inserted straight into a search result
     * list without conversion.
     */
    @FormUrlEncoded
    @POST("community/tag/create/")
    Observable<ResponseInfo<SearchResultTagItem>> createTag(
        @Field("uid") String uid,
        @Field("tag_name") String tag_name,
        @Field("tag_type") int tag_type,
        @Field("tms") String tms,
        @Field("sign") String sign
    );

    /**
     * 标签搜索
     * @param searchKey
     * @param tagType
     * @param tms
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("community/tags/search/")
    Observable<ResponseInfo<List<SearchResultTagItem>>> searchTags(
        @Field("keyword") String searchKey,
        @Field("tag_type") int tagType,
        @Field("tms") String tms,
        @Field("sign") String sign
    );

    /**
     * 月记心情标签
     * @param sign
     * @param tms
     * @param uid
     * @return
     */
    @GET("smtass/mood_tag/")
    Observable<ResponseInfo<NetRespMoodTag>> getMoodTags(
        @Query("uid") String uid,
        @Query("tms") String tms,
        @Query("sign") String sign
    );


    /**
     * 月度关键词
     * @param sign
     * @param tms
     * @param uid
     * @param query_date
     * @return
     */
    @GET("smtass/monthly_keyword/")
    Observable<ResponseInfo<NetRespMoodTag>> getMonthyKeywords(
            @Query("uid") String uid,
            @Query("query_date") String query_date,
            @Query("tms") String tms,
            @Query("sign") String sign
    );


    /**
     * The Java parameter is named greadId, but it is sent as theme_id. As a boxed Long, a null
     * value drops theme_id from the URL entirely rather than sending an empty value. Unlike
     * getThemeTopicList, which takes the same theme_id, this call sends no uid.
     */
    @GET("community/theme/info/")
    Call<NetRespCommunityThemeInfo> getCommunityThemeInfoDetail(
            @Query("theme_id") Long greadId,
            @Query("sign") String sign,
            @Query("tms") String tms);


    /**
     * Counts a forward of a topic, addressed by topic_uuid on behalf of uid. There is no is_add
     * flag here, so unlike the like calls, this endpoint only adds. The reply is the plain
     * AppNetResp status envelope.
     */
    @FormUrlEncoded
    @POST("community/topic/forward/add/")
    Call<AppNetResp> getTopicForward(@Field("uid") String uid,
                         @Field("topic_uuid") String topic_uuid,
                         @Field("sign") String sign,
                         @Field("tms") String tms);


    /**
     * 第一次同步接口 record_sync_time
     * @param record_sync_time
     * @param last_rid
     * @param muid
     * @param puid
     * @param tms
     * @param sign
     * @return
     */
    @GET("/record/grant/service/sync/pull/first_sync/")
    Call<NetRespSyncPull> getRecordSyncTime(@Query("record_sync_time") String record_sync_time,
                                            @Query("last_rid") String last_rid,
                                            @Query("muid") String muid,
                                            @Query("puid") String puid,
                                            @Query("tms") String tms,
                                            @Query("sign") String sign);

    /**
     * 增量同步 record_sync_time
     * @param record_sync_time
     * @param muid
     * @param puid
     * @param tms
     * @param sign
     * @return
     */
    @GET("/record/grant/service/sync/pull/")
    Call<NetRespSyncPull> getIncreaseRecordTime(@Query("record_sync_time") String record_sync_time,
                                                @Query("muid") String muid,
                                                @Query("puid") String puid,
                                                @Query("tms") String tms,
                                                @Query("sign") String sign);

    /**
     * 增量同步
     * @param lastSyncTime
     * @param categorySyncTime
     * @param tms
     * @param sign
     * @return
     */
    @GET("/record/grant/service/sync/pull/")
    Call<NetRespSyncPull> getIncreaseRecordSyncTime(@Query("record_sync_time") String lastSyncTime,
                                                @Query("category_sort_sync_time") String categorySyncTime,
                                                @Query("tms") String tms,
                                                @Query("sign") String sign);

    /**
     * 第一次同步
     * @param lastSyncTime
     * @param categorySyncTime
     * @param last_rid
     * @param tms
     * @param sign
     * @return
     */
    @GET("/record/grant/service/sync/pull/first_sync/")
    Call<NetRespSyncPull> getFirstRecordSyncTime(@Query("record_sync_time") String lastSyncTime,
                                                @Query("category_sort_sync_time") String categorySyncTime,
                                            @Query("last_rid") String last_rid,
                                                @Query("tms") String tms,
                                                @Query("sign") String sign);

    /**
     * 同步push数据
     * @param tally_data
     * @param category_sort_sync_time
     * @param last_sync_time
     * @param is_amend
     * @param tms
     * @param sign
     * @return
     */

    @FormUrlEncoded
    @POST("/record/grant/service/sync/push/data/")
    Call<NetRespSyncPush> postSyncPush(@Field("tally_data") String tally_data,
                                       @Field("category_sort_sync_time") String category_sort_sync_time,
                                       @Field("record_sync_time") String last_sync_time,
                                       @Field("is_amend") String is_amend,
                                       @Field("tms") String tms,
                                       @Field("sign") String sign);



    /**
     * 插入自动入账拉取
     * @param sign
     * @param tms
     * @return
     */
    @GET("record/grant/auto/pull/v1/")
    Call<NetRespRecordAutoPull>  getRecordAutoPull(
                                                    @Query("uid") String uid,
                                               @Query("sign") String sign,
                                               @Query("tms") String tms);


    /**
     * /记账自动服务删除
     * @param tms
     * @param sign
     * @param record_id
     * @param uid
     * @return
     */
    @GET("record/grant/auto/push/del/")
    Call<NetRespRecordAutoPushDel>  getRecordAutoPushDel(
                                                     @Query("uid") String uid,
                                              @Query("record_id") String record_id,
                                                   @Query("sign") String sign,
                                               @Query("tms") String tms);


    /**
     * /记账自动服务添加
     * @param tms
     * @param sign
     * @return
     */
    @GET("record/grant/auto/push/")
    Call<NetRespRecordAutoPush> getRecordAutoPush(
                    @Query("category_type") String category_type,
                    @Query("category_id") String category_id,
                    @Query("category_name") String category_name,
                    @Query("record_flag") String record_flag,
                    @Query("record_amount") String record_amount,
                    @Query("start_time") String start_time,
                    @Query("end_time") String end_time,
                    @Query("book_id") String book_id,
                    @Query("remark") String remark,
                    @Query("record_id") String record_id,
                    @Query("uid") String uid,
                    @Query("sign") String sign,
                    @Query("tms") String tms,
                    @Query("asset_aid") String asset_aid,
                    @Query("label_id") String label_id,
                    @Query("cid") String cid,
                    @Query("cr") String cr,
                    @Query("every") String every,
                    @Query("sv") String sv
                                              );


    /**
     * 网络数据对账
     * @param tms
     * @param sign
     * @param category_sort_sync_time
     * @return
     */
    @GET("record/grant/category/pull/")
    Call<NetRespCategorySync> getCategoryList(@Query("category_sort_sync_time") String category_sort_sync_time,
                                                  @Query("tms") String tms,
                                                  @Query("sign") String sign);

    /**
     * 网络数据对账
     * @param tms
     * @param sign
     * @param category_sort_sync_time
     * @return
     */
    @GET("record/grant/category/pull/")
    Call<NetRespCategorySync> requestCategoryList(@Query("category_sort_sync_time") String category_sort_sync_time,
                                              @Query("muid") String muid,
                                              @Query("puid") String puid,
                                              @Query("tms") String tms,
                                              @Query("sign") String sign);

    /**
     * 热门话题推广
     * @return
     */
    @GET("community/theme/promotion/show/{client}/")
    Observable<NetRespCommunityThemePromotion>
            getCommunityThemePromotion(
                @Path("client") String client,
                @Query("topic_type") String topic_type,
                @Query("sign") String sign,
                @Query("tms") String tms);


    /**
     * 网络数据同步
     * @param tally_categories
     * @param delete_add_category_sync_time
     * @return
     */
    @FormUrlEncoded
    @POST("record/grant/category/push/")
    Call<NetRespCategory> postRecordNew(@Field("data") String tally_categories,
                                             @Field("delete_add_category_sync_time") String delete_add_category_sync_time,
                                                @Field("tms") String tms,
                                              @Field("sign") String sign);




    /**
     * 取新闻（资讯）列表
     *
     * @return
     */
    @GET("news/get/{uid}/list")
    Call<NetRespNews> getNewsList(
            @Path("uid") String uid,
            @Query("v") String version,
            @Query("ic") String iccid,
            @Query("lt") String lang,
            @Query("sign") String sign,
            @Query("tms") String tms
    );


    /**
     * 某个连接的公告列表
     * @param key
     * @param version
     * @return
     */
    @GET("noticebar/{key}/{version}/")
    Call<ResponseBody>
        getBreakNotice(@Path("key") String key,
                       @Path("version") String version);

    /**
     * 底部栏公告
     * @param key
     * @param version
     * @return
     */
    @GET("btmbar/{key}/{version}/")
    Call<ResponseInfo<NoticeBean>>
        getBottomBarNotice(@Path("key") String key,
                       @Path("version") String version);

    /**
     * 管理类别列表
     *
     * @param fields
     * @return
     */
    @FormUrlEncoded
    @POST("record/grant/category/delete/")
    Call<NetRespCategory> postRecordCategoryList(@FieldMap Map<String, String> fields);

    /**
     * 管理类别列表
     *
     * @param fields
     * @return
     */
    @FormUrlEncoded
    @POST("record/grant/category/update/")
    Call<NetRespCategory> putRecordCategoryList(@FieldMap Map<String, String> fields);


    /**
     * 管理类别列表
     *
     * @param fields
     * @return
     */

    @FormUrlEncoded
    @POST("record/grant/category/create/")
    Call<NetRespCategory> postRecordnew(@FieldMap Map<String, String> fields);


    /**
     * 取插屏公告数据
     *
     * @return
     */
    @GET("discover/get/{appkey}/{version}/")
    Call<NetRespFind> getDiscover(
            @Path("appkey") String appkey,
            @Path("version") String version,
            @Query("sync_index") String syncIndex,
            @Query("tms") String tms,
            @Query("uid") String uid,
            @Query("channel") String channel,
            @Query("sign") String sign
    );



    /**
     * Checks a course by String course_id for the given uid, returning NetRespCourseValid. A
     * caller that needs the course to be valid before opening its detail or subscribing must
     * finish this call first. None of these methods chain to each other, so enforcing that order
     * is left to the caller.
     */
    @FormUrlEncoded
    @POST("xb/sh/course/valid/")
    Call<NetRespCourseValid> checkCourseValidStatus(@Field("uid") String uid,
                                                  @Field("course_id") String courseId,
                                                  @Field("tms") String tms,
                                                  @Field("sign") String sign);


    /**
     * 会员购买结果查询
     * @param tId 查询单号
     * @param goodsId 商品id
     * @return
     */
    @GET("vip_price/vip/buy_notify/{trade_id}/{v_title}/c.json")
    Call<AppNetResp>  getBuyResult(@Path("trade_id") String tId, @Path("v_title") String goodsId);

    /**
     * 会员购买结果查询
     * @param tId 查询单号
     * @param goodsId 商品id
     * @param itemId
     * @return
     */
    @GET("vip_price/vip/buy_notify/{trade_id}/{v_title}/{item_id}/c.json")
    Call<AppNetResp>  getBuyResultByItem(@Path("trade_id") String tId, @Path("v_title") String goodsId,
                                         @Path("item_id") String itemId);

    /**
     * 会员购买结果查询 alipay
     * @param tId 查询单号
     * @return
     */
    @GET("vip_price/vip/alipay/buy_notify/{uid}/{trade_id}.json")
    Call<AppNetResp>  getAlibuyResultShort(@Path("uid") String uid, @Path("trade_id") String tId);
    /**
     * 会员购买结果查询
     * @param tId 查询单号
     * @param goodsId 商品id
     * @return
     */
    @GET("vip_price/vip/alipay/buy_notify/{uid}/{trade_id}/{item_id}.json")
    Call<AppNetResp>  getAlibuyResult(@Path("uid") String uid, @Path("trade_id") String tId, @Path("item_id") String goodsId);

    /**
     * get好友列表
     * @param uid
     * @return
     */
    @GET("vipfriend/list/{uid}/")
    Call<NetRespVipInviteList>  getVipfrand(@Path("uid") String uid);

    /**
     * 好友邀请列表
     * @param uid
     * @param lastId
     * @param tms
     * @param sign
     * @return
     */
    @GET("vipfriend/invite/list/{uid}/")
    Call<ResponseInfo<EVIPInviteList>>  getVipInviteList(@Path("uid") String uid,
                                                         @Query("last_id") String lastId,
                                                         @Query("tms") String tms,
                                                         @Query("sign") String sign);




    /**
     * 发送绑定激活码
     * uid  用户id
     * codeValue 激活码
     * sign tms 校验
     * @return
     */
    @FormUrlEncoded
    @POST("vip_price/vip/active/{uid}/")
    Call<AppNetResp> activateCode(@Path("uid") String userId,
                                   @Field("sign") String sign,
                                   @Field("tms") String tms,
                                   @Field("code") String codeValue);


}
