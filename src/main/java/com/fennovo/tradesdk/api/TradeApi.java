/*
 * Declares the trade backend's HTTP endpoints as a Retrofit interface. Each method maps to one GET
 * with query parameters or one form-encoded POST, and returns an unexecuted Call whose response
 * body Gson turns into the named bean. Retrofit builds the implementation in TradeApiClient.getApi
 * and resolves each relative path against the base URL. Every method except getSearchSuggestion
 * takes tms and sign strings, which callers must compute and pass in, since nothing here derives
 * them. Parameters are bound by their annotation names, not by Java names or declaration position.
 */
package com.fennovo.tradesdk.api;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.tradesdk.bean.NetAlipayResultBean;
import com.fennovo.tradesdk.bean.NetAuthorizeUrlBean;
import com.fennovo.tradesdk.bean.NetCashConfigBean;
import com.fennovo.tradesdk.bean.NetCommand;
import com.fennovo.tradesdk.bean.NetDidiDataBean;
import com.fennovo.tradesdk.bean.NetElemeBeanV2;
import com.fennovo.tradesdk.bean.NetHotWordBean;
import com.fennovo.tradesdk.bean.NetIncomeListBean;
import com.fennovo.tradesdk.bean.NetJdTransUrlBean;
import com.fennovo.tradesdk.bean.NetLotteryDrawRecordDetailBean;
import com.fennovo.tradesdk.bean.NetLotteryDrawResultBean;
import com.fennovo.tradesdk.bean.NetLotteryRecordBean;
import com.fennovo.tradesdk.bean.NetMeituanDataBean;
import com.fennovo.tradesdk.bean.NetPddTradeGoods;
import com.fennovo.tradesdk.bean.NetPddTransUrlGoods;
import com.fennovo.tradesdk.bean.NetProductGoods;
import com.fennovo.tradesdk.bean.NetRebateConfigBean;
import com.fennovo.tradesdk.bean.NetRebateLotteryAttendBean;
import com.fennovo.tradesdk.bean.NetRebateLotteryPageBean;
import com.fennovo.tradesdk.bean.NetRebateResourceBean;
import com.fennovo.tradesdk.bean.NetRedPacketBean;
import com.fennovo.tradesdk.bean.NetRedPacketReceiveBean;
import com.fennovo.tradesdk.bean.NetShopName;
import com.fennovo.tradesdk.bean.NetTabConfigBean;
import com.fennovo.tradesdk.bean.NetTbkUserBean;
import com.fennovo.tradesdk.bean.NetTradeGoods;
import com.fennovo.tradesdk.bean.NetTradeSearchSuggestion;
import com.fennovo.tradesdk.bean.NetUserOrderListBean;
import com.fennovo.tradesdk.bean.NetVopTransUrlGoods;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TradeApi {

    /**
     * Sends uid, clientType, appName, two version strings, tms and sign as query parameters. The
     * snake_case names platform_version and entrance_version sit beside camelCase ones and are
     * sent exactly as written.
     */
    @GET("company/tbk/tab/config/")
    Call<NetTabConfigBean> getTabConfig(@Query("uid") String uid,
                                        @Query("clientType") String clientType,
                                        @Query("appName") String appName,
                                        @Query("platform_version") String platformVersion,
                                        @Query("entrance_version") String entranceVersion,
                                        @Query("tms") String tms,
                                        @Query("sign") String sign);

    /**
     * Takes no uid; only appName, clientType, tms and sign are sent.
     */
    @GET("company/tbk/authorize/url/")
    Call<NetAuthorizeUrlBean> getAuthorizeUrl(@Query("appName") String appName,
                                              @Query("clientType") String clientType,
                                              @Query("tms") String tms,
                                              @Query("sign") String sign);

    /**
     * Form POST, so access_token travels in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("company/tbk/sc_info/save/")
    Call<NetResp> saveScInfo(@Field("uid") String uid,
                             @Field("clientType") String clientType,
                             @Field("appName") String appName,
                             @Field("access_token") String accessToken,
                             @Field("tms") String tms,
                             @Field("sign") String sign);

    /**
     * Form POST carrying alp_username and alp_account alongside the common uid, clientType and
     * appName fields. A null value drops that field from the body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("company/tbk/alp_account/save/")
    Call<NetResp> saveAlpAccount(@Field("uid") String uid,
                                 @Field("clientType") String clientType,
                                 @Field("appName") String appName,
                                 @Field("alp_username") String alpUsername,
                                 @Field("alp_account") String alpAccount,
                                 @Field("tms") String tms,
                                 @Field("sign") String sign);

    /**
     * pageNo is a String while hasCoupon is an int, so hasCoupon is always present. This search
     * sends clientIp and, unlike the pdd, jd, sn and vop searches, no appName.
     */
    @GET("company/tbk/search/")
    Call<NetTradeGoods> searchTbkGoods(@Query("uid") String uid,
                                       @Query("keyWord") String keyWord,
                                       @Query("clientType") String clientType,
                                       @Query("clientIp") String clientIp,
                                       @Query("pageNo") String pageNo,
                                       @Query("hasCoupon") int hasCoupon,
                                       @Query("sort") String sort,
                                       @Query("tms") String tms,
                                       @Query("sign") String sign);

    /**
     * Sends only uid with tms and sign, with no clientType or appName.
     */
    @GET("company/tbk/search/hotword/v2/")
    Call<NetHotWordBean> getHotWords(@Query("uid") String uid,
                                     @Query("tms") String tms,
                                     @Query("sign") String sign);

    /**
     * Besides keyWord and pageNo it sends search_type and list_id. The result is NetPddTradeGoods,
     * the same bean used by searchSnGoods, searchVopGoods and getPddHotGoodsList, so a field
     * change in that bean affects all four calls.
     */
    @GET("company/pdd/search/")
    Call<NetPddTradeGoods> searchPddGoods(@Query("uid") String uid,
                                          @Query("keyWord") String keyWord,
                                          @Query("clientType") String clientType,
                                          @Query("appName") String appName,
                                          @Query("pageNo") String pageNo,
                                          @Query("search_type") String searchType,
                                          @Query("list_id") String listId,
                                          @Query("tms") String tms,
                                          @Query("sign") String sign);

    /**
     * Parsed into NetTradeGoods, the bean searchTbkGoods also uses. It sends search_type like the
     * pdd search but no list_id.
     */
    @GET("company/jd/search/")
    Call<NetTradeGoods> searchJdGoods(@Query("uid") String uid,
                                      @Query("keyWord") String keyWord,
                                      @Query("clientType") String clientType,
                                      @Query("appName") String appName,
                                      @Query("pageNo") String pageNo,
                                      @Query("search_type") String searchType,
                                      @Query("tms") String tms,
                                      @Query("sign") String sign);

    /**
     * Paging goes in a query parameter named page rather than pageNo as in the tbk, pdd and jd
     * searches. This call also adds order alongside search_type.
     */
    @GET("company/sn/search/")
    Call<NetPddTradeGoods> searchSnGoods(@Query("uid") String uid,
                                      @Query("keyWord") String keyWord,
                                      @Query("clientType") String clientType,
                                      @Query("appName") String appName,
                                      @Query("page") String page,
                                      @Query("search_type") String search_type,
                                      @Query("order") String order,
                                      @Query("tms") String tms,
                                      @Query("sign") String sign);

    /**
     * Also pages with page, and sends sort_field together with order. It takes no search_type.
     */
    @GET("company/vop/search/v2/")
    Call<NetPddTradeGoods> searchVopGoods(@Query("uid") String uid,
                                          @Query("keyWord") String keyWord,
                                          @Query("clientType") String clientType,
                                          @Query("appName") String appName,
                                          @Query("page") String page,
                                          @Query("sort_field") String sort_field,
                                          @Query("order") String order,
                                          @Query("tms") String tms,
                                          @Query("sign") String sign);

    /**
     * Searches by shopName, sends no appName, and is parsed into NetShopName.
     */
    @GET("company/tbk/shop/search/")
    Call<NetShopName> searchShopName(@Query("uid") String uid,
                                     @Query("shopName") String shopName,
                                     @Query("clientType") String clientType,
                                     @Query("tms") String tms,
                                     @Query("sign") String sign);

    /**
     * Lists products for a tab and pages with pageNo. It is the only method here that sends utdid,
     * which is passed through as given.
     */
    @GET("company/tbk/product/list/")
    Call<NetProductGoods> getTbkProductList(@Query("uid") String uid,
                                            @Query("clientType") String clientType,
                                            @Query("appName") String appName,
                                            @Query("pageNo") String pageNo,
                                            @Query("tab") String tab,
                                            @Query("utdid") String utdid,
                                            @Query("tms") String tms,
                                            @Query("sign") String sign);

    /**
     * pageSize is an int and pageNo a String, so a caller pairs a numeric size with a page string,
     * for example pageSize 20 and pageNo "2". No appName is sent.
     */
    @GET("company/first_order/products/")
    Call<NetProductGoods> getFirstOrderProducts(@Query("uid") String uid,
                                                @Query("clientType") String clientType,
                                                @Query("pageSize") int pageSize,
                                                @Query("pageNo") String pageNo,
                                                @Query("tms") String tms,
                                                @Query("sign") String sign);

    /**
     * Pages with pageNo and carries list_id, as searchPddGoods does.
     */
    @GET("company/pdd/hot/goods_list/")
    Call<NetPddTradeGoods> getPddHotGoodsList(@Query("uid") String uid,
                                              @Query("clientType") String clientType,
                                              @Query("appName") String appName,
                                              @Query("pageNo") String pageNo,
                                              @Query("list_id") String listId,
                                              @Query("tms") String tms,
                                              @Query("sign") String sign);

    /**
     * Pages with page like searchSnGoods, but is parsed into NetProductGoods rather than
     * NetPddTradeGoods.
     */
    @GET("company/sn/goods_list/")
    Call<NetProductGoods> getSnGoodsList(@Query("uid") String uid,
                                              @Query("clientType") String clientType,
                                              @Query("appName") String appName,
                                              @Query("page") String page,
                                              @Query("tms") String tms,
                                              @Query("sign") String sign);

    /**
     * Has the same parameter set as getSnGoodsList under a v2 path, and both return
     * NetProductGoods.
     */
    @GET("company/vop/goods_list/v2/")
    Call<NetProductGoods> getVopGoodsList(@Query("uid") String uid,
                                              @Query("clientType") String clientType,
                                              @Query("appName") String appName,
                                              @Query("page") String page,
                                              @Query("tms") String tms,
                                              @Query("sign") String sign);

    /**
     * Sends a single free-form param string together with pageNo. Its content is passed through
     * unchanged apart from Retrofit's URL encoding of query values.
     */
    @GET("company/tb/promotion/list/")
    Call<NetProductGoods> getPromotionList(@Query("uid") String uid,
                                           @Query("clientType") String clientType,
                                           @Query("appName") String appName,
                                           @Query("pageNo") String pageNo,
                                           @Query("param") String param,
                                           @Query("tms") String tms,
                                           @Query("sign") String sign);

    /**
     * Selects a list by elite_id and pages with pageNo.
     */
    @GET("company/jd/goods/")
    Call<NetProductGoods> getJdGoods(@Query("uid") String uid,
                                     @Query("clientType") String clientType,
                                     @Query("appName") String appName,
                                     @Query("pageNo") String pageNo,
                                     @Query("elite_id") String eliteId,
                                     @Query("tms") String tms,
                                     @Query("sign") String sign);

    /**
     * text, url and logo are query parameters, so Retrofit URL-encodes them into the request line,
     * and long texts or URLs lengthen the whole GET URL. has_coupon is an int and always sent.
     * Prices go as strings, so their formatting is up to the caller.
     */
    @GET("company/tbk/command/v2/")
    Call<NetCommand> createCommand(@Query("uid") String uid,
                                   @Query("clientType") String clientType,
                                   @Query("text") String text,
                                   @Query("url") String url,
                                   @Query("logo") String logo,
                                   @Query("has_coupon") int hasCoupon,
                                   @Query("origin_price") String originPrice,
                                   @Query("discount_price") String discountPrice,
                                   @Query("tms") String tms,
                                   @Query("sign") String sign);

    /**
     * The one method without uid, tms or sign: only keyWord is sent, so nothing else has to be
     * computed before the call.
     */
    @GET("company/tbk/search/suggestion/")
    Call<NetTradeSearchSuggestion> getSearchSuggestion(@Query("keyWord") String keyWord);

    /**
     * Sends goods_id, source_url and adCode. source_url is a URL passed as a query value, so
     * Retrofit encodes it.
     */
    @GET("company/vop/trans_url/v2/")
    Call<NetVopTransUrlGoods> getVopTransUrl(@Query("uid") String uid,
                                             @Query("clientType") String clientType,
                                             @Query("appName") String appName,
                                             @Query("goods_id") String goodsId,
                                             @Query("source_url") String sourceUrl,
                                             @Query("adCode") String adCode,
                                             @Query("tms") String tms,
                                             @Query("sign") String sign);

    /**
     * Identifies the item by goods_sign plus search_id.
     */
    @GET("company/pdd/trans_url/")
    Call<NetPddTransUrlGoods> getPddTransUrl(@Query("uid") String uid,
                                             @Query("clientType") String clientType,
                                             @Query("appName") String appName,
                                             @Query("goods_sign") String goodsSign,
                                             @Query("search_id") String searchId,
                                             @Query("tms") String tms,
                                             @Query("sign") String sign);

    /**
     * trans_type is an int and so always sent. The body is parsed into NetJdTransUrlBean, shared
     * with getJdTransUrl, so both endpoints depend on that bean's fields.
     */
    @GET("company/sn/trans_url/")
    Call<NetJdTransUrlBean> getSnTransUrl(@Query("uid") String uid,
                                          @Query("clientType") String clientType,
                                          @Query("appName") String appName,
                                          @Query("goods_url") String goodsUrl,
                                          @Query("trans_type") int transType,
                                          @Query("tms") String tms,
                                          @Query("sign") String sign);

    /**
     * Paged with an int pageSize and a String pageNo, like getFirstOrderProducts and
     * getLotteryAttendRecord.
     */
    @GET("company/red_envelope/list/v2/")
    Call<NetRedPacketBean> getRedPacketList(@Query("uid") String uid,
                                            @Query("clientType") String clientType,
                                            @Query("appName") String appName,
                                            @Query("pageSize") int pageSize,
                                            @Query("pageNo") String pageNo,
                                            @Query("tms") String tms,
                                            @Query("sign") String sign);

    /**
     * Form POST whose only item-specific field is envelope_id.
     */
    @FormUrlEncoded
    @POST("company/receive/red_envelope/")
    Call<NetRedPacketReceiveBean> receiveRedPacket(@Field("uid") String uid,
                                                   @Field("clientType") String clientType,
                                                   @Field("appName") String appName,
                                                   @Field("envelope_id") String envelopeId,
                                                   @Field("tms") String tms,
                                                   @Field("sign") String sign);

    /**
     * appName comes before clientType in the argument list here. Because all arguments are
     * Strings, a caller using the order of most other methods would compile and send the two
     * values swapped.
     */
    @GET("company/rebate_lottery/page/")
    Call<NetRebateLotteryPageBean> getRebateLotteryPage(@Query("uid") String uid,
                                                        @Query("appName") String appName,
                                                        @Query("clientType") String clientType,
                                                        @Query("tms") String tms,
                                                        @Query("sign") String sign);

    /**
     * The int parameter named reward_id is sent as the form field config_id; the annotation, not
     * the Java name, decides what is sent. operate_type and business_number are passed through as
     * given.
     */
    @POST("universal/alipay/withdraw/rebate/")
    @FormUrlEncoded
    Call<NetAlipayResultBean> withdrawAlipayRebate(@Field("uid") String uid,
                                                   @Field("clientType") String clientType,
                                                   @Field("appName") String appName,
                                                   @Field("config_id") int reward_id,
                                                   @Field("operate_type") String operate_type,
                                                   @Field("business_number") String business_number,
                                                   @Field("tms") String tms,
                                                   @Field("sign") String sign);

    /**
     * Filters by record_type and pages with an int pageSize and a String pageNo.
     */
    @GET("company/rebate_lottery/attend_record/")
    Call<NetLotteryRecordBean> getLotteryAttendRecord(@Query("uid") String uid,
                                                      @Query("clientType") String clientType,
                                                      @Query("appName") String appName,
                                                      @Query("record_type") String recordType,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageNo") String pageNo,
                                                      @Query("tms") String tms,
                                                      @Query("sign") String sign);

    /**
     * Arguments run appName, clientType, sign, tms, uid, an order different from most calls, with
     * sign before tms. A caller copying the usual order compiles but sends the values under the
     * wrong names. activity_id and period_id are ints and always sent.
     */
    @GET("company/rebate_lottery/code/")
    Call<NetLotteryDrawRecordDetailBean> getLotteryDrawRecordDetail(@Query("appName") String appName,
            @Query("clientType") String clientType,
            @Query("sign") String sign,
            @Query("tms") String tms,
            @Query("uid") String uid,
            @Query("activity_id") int activityId,
            @Query("period_id") int periodId
    );

    /**
     * Shares the parameter order of getLotteryDrawRecordDetail, so the same care with the leading
     * strings applies. Only the path and the result bean differ.
     */
    @GET("company/rebate_lottery/code_page/")
    Call<NetLotteryDrawResultBean> getLotteryDrawResult(@Query("appName") String appName,
                                                   @Query("clientType") String clientType,
                                                   @Query("sign") String sign,
                                                   @Query("tms") String tms,
                                                   @Query("uid") String uid,
                                                   @Query("activity_id") int activityId,
                                                   @Query("period_id") int periodId
    );

    //京东转链
    @FormUrlEncoded
    @POST("company/jd/trans_url/")
    Call<NetJdTransUrlBean> getJdTransUrl(@Field("uid") String uid,
                                          @Field("clientType") String clientType,
                                          @Field("appName") String appName,
                                          @Field("materialId") String materialId,
                                          @Field("couponUrl") String couponUrl,
                                          @Field("tms") String tms,
                                          @Field("sign") String sign);


    /**
     * Takes only the common uid, clientType and appName together with tms and sign.
     */
    @GET("company/didi/activity/get/")
    Call<NetDidiDataBean> getDidiActivity(@Query("uid") String uid,
                                          @Query("clientType") String clientType,
                                          @Query("appName") String appName,
                                          @Query("tms") String tms,
                                          @Query("sign") String sign);


    /**
     * Sends no appName, only uid, clientType, tms and sign.
     */
    @GET("company/eleme/activity/get/")
    Call<NetElemeBeanV2> getElemeActivity(@Query("uid") String uid,
                                          @Query("clientType") String clientType,
                                          @Query("tms") String tms,
                                          @Query("sign") String sign);

    /**
     * source and push_period_id are passed through as given; the same two names also appear among
     * reportWaimaiCoupon's form fields.
     */
    @GET("company/rebate/meituan/page/")
    Call<NetMeituanDataBean> getMeituanPage(@Query("uid") String uid,
                                            @Query("clientType") String clientType,
                                            @Query("appName") String appName,
                                            @Query("source") String source,
                                            @Query("push_period_id") String pushPeriodId,
                                            @Query("tms") String tms,
                                            @Query("sign") String sign);

    /**
     * The Java parameter platform is sent as waimai_platform, and target_url goes in the form
     * body. appName comes before clientType in the argument list, unlike most methods.
     */
    @POST("company/waimai/coupon/report/")
    @FormUrlEncoded
    Call<NetResp> reportWaimaiCoupon(@Field("uid") String uid,
                                     @Field("appName") String appName,
                                     @Field("clientType") String clientType,
                                     @Field("waimai_platform") String platform,
                                     @Field("action_type") String actionType,
                                     @Field("source") String source,
                                     @Field("target_url") String targetUrl,
                                     @Field("push_period_id") String pushPeriodId,
                                     @Field("tms") String tms,
                                     @Field("sign") String sign);

    /**
     * item_param is a single string, so any structure inside it is built and encoded by the
     * caller. No appName is sent.
     */
    @POST("company/tbk/jump/record/")
    @FormUrlEncoded
    Call<NetResp> reportJumpRecord(@Field("uid") String uid,
                                   @Field("clientType") String clientType,
                                   @Field("source") String source,
                                   @Field("item_param") String itemParam,
                                   @Field("tms") String tms,
                                   @Field("sign") String sign);

    /**
     * Sends scene, open_id and temp_id with the common fields; open_id and temp_id are the
     * annotation names, not the Java ones.
     */
    @POST("company/sub/message/")
    @FormUrlEncoded
    Call<NetResp> sendSubMessage(@Field("uid") String uid,
                                 @Field("clientType") String clientType,
                                 @Field("appName") String appName,
                                 @Field("scene") String scene,
                                 @Field("open_id") String openId,
                                 @Field("temp_id") String tempId,
                                 @Field("tms") String tms,
                                 @Field("sign") String sign);

    /**
     * Pages by an int offset rather than a page number. search_type here is an int, unlike the
     * String search_type of the search calls.
     */
    @POST("company/tbk/user/order/list/")
    @FormUrlEncoded
    Call<NetUserOrderListBean> getUserOrderList(@Field("uid") String uid,
                                                @Field("clientType") String clientType,
                                                @Field("appName") String appName,
                                                @Field("search_type") int searchType,
                                                @Field("offset") int offset,
                                                @Field("tms") String tms,
                                                @Field("sign") String sign);

    /**
     * A form POST that sends only the common fields plus tms and sign.
     */
    @POST("company/tbk/user/detail/")
    @FormUrlEncoded
    Call<NetTbkUserBean> getTbkUserDetail(@Field("uid") String uid,
                                          @Field("clientType") String clientType,
                                          @Field("appName") String appName,
                                          @Field("tms") String tms,
                                          @Field("sign") String sign);

    /**
     * The Java parameter fitFunc is sent under the plural query name fit_funcs.
     */
    @GET("company/rebate/activity/config/")
    Call<NetRebateConfigBean> getRebateConfig(@Query("uid") String uid,
                                              @Query("clientType") String clientType,
                                              @Query("appName") String appName,
                                              @Query("fit_funcs") String fitFunc,
                                              @Query("tms") String tms,
                                              @Query("sign") String sign);

    /**
     * Form POST with int activity_id and period_id, the same pair sent by the two lottery draw
     * queries. appName comes before clientType in the argument list.
     */
    @FormUrlEncoded()
    @POST("company/rebate_lottery/attend/")
    Call<NetRebateLotteryAttendBean> attendRebateLottery(@Field("uid") String uid,
                                                         @Field("appName") String appName,
                                                         @Field("clientType") String clientType,
                                                         @Field("activity_id") int activity_id,
                                                         @Field("period_id") int period_id,
                                                         @Field("tms") String tms,
                                                         @Field("sign") String sign);

    /**
     * action and extra_data are single strings passed through as given. appName comes before
     * clientType in the argument list.
     */
    @FormUrlEncoded()
    @POST("company/rebate/uni/report/")
    Call<NetResp> reportRebateUni(@Field("uid") String uid,
                                  @Field("appName") String appName,
                                  @Field("clientType") String clientType,
                                  @Field("action") String action,
                                  @Field("extra_data") String extraData,
                                  @Field("tms") String tms,
                                  @Field("sign") String sign);

    /**
     * Picks the resource by resource_name under a v1 path.
     */
    @GET("company/rebate/resource/v1/")
    Call<NetRebateResourceBean> getRebateResource(@Query("uid") String uid,
                                                 @Query("clientType") String clientType,
                                                 @Query("appName") String appName,
                                                 @Query("resource_name") String resourceName,
                                                 @Query("tms") String tms,
                                                 @Query("sign") String sign);

    /**
     * Pages by an int offset like getUserOrderList, sent as a form POST.
     */
    @FormUrlEncoded
    @POST("company/tbk/cash_detail/list/")
    Call<NetIncomeListBean> getCashDetailList(@Field("uid") String uid,
                                              @Field("clientType") String clientType,
                                              @Field("appName") String appName,
                                              @Field("offset") int offset,
                                              @Field("tms") String tms,
                                              @Field("sign") String sign);


    /**
     * Form POST with only the common fields plus tms and sign. A null clientType or appName would
     * be dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("company/tbk/cash_config/list/")
    Call<NetCashConfigBean> getCashConfigList(@Field("uid") String uid,
                                              @Field("clientType") String clientType,
                                              @Field("appName") String appName,
                                              @Field("tms") String tms,
                                              @Field("sign") String sign);

    /**
     * Reports that a goods item was shown in the search results.
     */
    @FormUrlEncoded
    @POST("company/tbk/goods/exposure/")
    Call<NetResp> reportGoodsExposure(@Field("uid") String uid,
                                      @Field("clientType") String clientType,
                                      @Field("goods_id") String goodsId,
                                      @Field("appName") String appName,
                                      @Field("tms") String tms,
                                      @Field("sign") String sign);

    /**
     * Reports a share from the trade home; data is passed through as given.
     */
    @FormUrlEncoded
    @POST("company/share/report/")
    Call<NetResp> reportShare(@Field("uid") String uid,
                              @Field("clientType") String clientType,
                              @Field("appName") String appName,
                              @Field("brand_id") String brandId,
                              @Field("data") String data,
                              @Field("app_key") String appKey,
                              @Field("tms") String tms,
                              @Field("sign") String sign);

}
