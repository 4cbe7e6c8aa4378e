/*
 * Declares the Retrofit calls used to sync account data with the server: pro config, recovery
 * records, reckon data per category, templates, contact binding, device and account info, data
 * export and labels. Every call carries uid, tms and sign, as form fields on POST or as query
 * parameters on GET. The caller must build these values, since the interface only binds them to
 * names. ProCfgDefaults gives pullProCfg a default value for its last argument.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.AppNetResp;
import com.fennovo.jizhang.net.resp.AffixBean;
import com.fennovo.jizhang.net.resp.CategoryLabelBean;
import com.fennovo.jizhang.net.resp.NetRecoveryBean;
import com.fennovo.jizhang.net.resp.ProCfgBean;
import com.fennovo.jizhang.net.resp.ReckonBean;
import com.fennovo.jizhang.net.resp.ReckonClassifyUpdate;
import com.fennovo.jizhang.net.resp.RecoveryBean;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.net.resp.SyncLabelBean;
import com.fennovo.jizhang.net.resp.TemplateListRespBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SyncApi {

    /***
     * 获取 版本控制 信息
     */
    @POST("gain/grant/pro/cfg/")
    @FormUrlEncoded
    Call<ResponseInfo<ProCfgBean>> pullProCfg(
            @Field("sync_tms") String sync_tms,
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign,
            @Field("adt") String adt,
            @Field("is_active") int is_active
    );



    /**
     * 获取 清账设备清单
     */
    @POST("record/grant/service/recover/list/")
    @FormUrlEncoded
    Call<ResponseInfo<NetRecoveryBean>> listRecovery(
            @Field("uid") String source_uid,
            @Field("tms") String tms,
            @Field("page") String page,
            @Field("rl_ids") String scid,
            @Field("sign") String sign
    );

    /**
     * 获取 清账设备详情
     */
    @POST("record/grant/service/recover/{server_id}/")
    @FormUrlEncoded
    Call<ResponseInfo<RecoveryBean>> recoverRecord(@Path("server_id") String server_id,
                                                   @Field("uid") String source_uid,
                                                   @Field("tms") String tms,
                                                   @Field("c_type") int c_type,
                                                   @Field("sign") String sign
    );

    /**
     * 清账更换 对账内容
     */
    @POST("record/grant/service/convert/")
    @FormUrlEncoded
    Call<ResponseInfo<RecoveryBean>> convertRecovery(
                             @Field("uid") String source_uid,
                             @Field("tms") String tms,
                             @Field("scid") String scid,
                             @Field("cid") String cid,
                             @Field("sids") String sids,
                             @Field("category_type") String category_type,
                             @Field("sign") String sign
    );


    /**
     * 获取 对账信息
     */
    @GET("account/grant/reckon/data/")
    Call<ResponseInfo<ReckonBean>> getReckonData(
            @Query("uid") String uid,
            @Query("tms") String tms,
            @Query("sign") String sign
    );

    /**
     * 删除单个对账数据
     */
    @POST("account/grant/reckon/classify/delete/")
    @FormUrlEncoded
    Call<ResponseInfo<Object>> deleteReckonClassify(
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign,
            @Field("categoryType") int categoryType,
            @Field("categoryId") String categoryId,
            @Field("year") Integer amount_year
    );

    /**
     * 更新单条类别对账数据
     */
    @POST("account/grant/reckon/classify/modify/")
    @FormUrlEncoded
    Call<ResponseInfo<ReckonClassifyUpdate>> modifyReckonClassify(
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign,
            @Field("categoryType") int categoryType,
            @Field("categoryId") String categoryId,
            @Field("categoryName") String categoryName,
            @Field("amount") String amount,
            @Field("amount_year") String amount_year
            );

    /**
     * 模版同步
     */
    @GET("record/grant/template/list/")
    Call<ResponseInfo<List<TemplateListRespBean>>> listTemplates(
            @Query("uid") String uid,
            @Query("tms") String tms,
            @Query("sign") String sign
    );


    /**
     * Category and account are sent by their remote ids. The labels travel as one string under
     * lid.
     */
    @POST("record/grant/template/add/")
    @FormUrlEncoded
    Call<ResponseInfo<Object>> addTemplate(
            @Field("uid") String uid,
            @Field("t_name") String t_name,
            @Field("cid") String remote_category_id,
            @Field("aid") String remote_account_id,
            @Field("lid") String labels,
            @Field("amount") String amount,
            @Field("remark") String remark,
            @Field("tms") String tms,
            @Field("sign") String sign
    );


    /**
     * Takes the same fields as addTemplate plus t_id, which names the template to change. Keep the
     * two field lists in step when either one changes.
     */
    @POST("record/grant/template/update/")
    @FormUrlEncoded
    Call<ResponseInfo<Object>> updateTemplate(
            @Field("uid") String uid,
            @Field("t_id") String t_id,
            @Field("t_name") String t_name,
            @Field("cid") String remote_category_id,
            @Field("aid") String remote_account_id,
            @Field("lid") String labels,
            @Field("amount") String amount,
            @Field("remark") String remark,
            @Field("tms") String tms,
            @Field("sign") String sign
    );


    /**
     * t_id is an int here but a String in updateTemplate, so callers convert between the two
     * types.
     */
    @POST("record/grant/template/delete/")
    @FormUrlEncoded
    Call<ResponseInfo<Object>> deleteTemplate(
            @Field("uid") String uid,
            @Field("t_id") int t_id,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    /**
     * 绑定邮箱
     */
    @POST("account/grant/affix/op/")
    @FormUrlEncoded
    Call<ResponseInfo<AffixBean>> getAffixOperation(
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("pf") String sign2);

    /**
     * Decodes into AppNetResp directly instead of a ResponseInfo wrapper, so its result is read
     * through a different type than most calls here.
     */
    @GET("account/grant/android/device/")
    Call<AppNetResp> getDeviceInfo(
            @Query("uid") String uid,
            @Query("tms") String tms,
            @Query("sign") String sign
    );

    /**
     * This call and getAccountInfo both decode into NetRespLogin instead of ResponseInfo.
     */
    @POST("account/grant/active/count/")
    @FormUrlEncoded
    Call<NetRespLogin> getActiveCount(
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    /**
     * The pf field here carries the argument named app_key, while getAffixOperation uses pf for
     * its sign2 argument.
     */
    @POST("account/grant/info/")
    @FormUrlEncoded
    Call<NetRespLogin> getAccountInfo(
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("pwd_id") int pwd_id,
            @Field("sign") String sign,
            @Field("pf") String app_key
    );

    /**
     * 导出 MyData
     */
    @POST("account/grant/personal/export/")
    @FormUrlEncoded
    Call<ResponseInfo<Object>> exportPersonal(@Field("uid") String uid,
                                              @Field("tms") String tms,
                                              @Field("sign") String sign,
                                              @Field("email") String email
    );

    /**
     * 新增标签
     */
    @POST("label/grant/add/")
    @FormUrlEncoded
    Call<ResponseInfo<CategoryLabelBean>> addLabel(
            @Field("category_id") String categoryId,
            @Field("book_id") String bookId,
            @Field("label") String label,
            @Field("is_system") int is_system,
            @Field("owner_uid") String owner_uid,
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    /**
     * 编辑标签
     */
    @POST("label/grant/edit/")
    @FormUrlEncoded
    Call<ResponseInfo<CategoryLabelBean>> editLabel(
            @Field("category_id") String categoryId,
            @Field("book_id") String bookId,
            @Field("label") String label,
            @Field("lid") int lid,
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    /**
     * 删除标签
     */
    @POST("label/grant/del/")
    @FormUrlEncoded
    Call<ResponseInfo<CategoryLabelBean>> deleteLabel(
            @Field("category_id") String categoryId,
            @Field("book_id") String bookId,
            @Field("lid") int lid,
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    /**
     * 更新标签排序
     */
    @POST("label/grant/sort/")
    @FormUrlEncoded
    Call<ResponseInfo<CategoryLabelBean>> sortLabels(
            @Field("category_id") String categoryId,
            @Field("book_id") String bookId,
            @Field("sort_data") String sort_data,
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    /**
     * 拉取标签
     */
    @POST("label/grant/pull/")
    @FormUrlEncoded
    Call<ResponseInfo<SyncLabelBean>> pullLabels(
            @Field("book_id") String bookId,
            @Field("sync_tms") long sync_tms,
            @Field("uid") String uid,
            @Field("tms") String tms,
            @Field("sign") String sign
    );

    final class ProCfgDefaults {
        /**
         * Bit 32 of mask stands for the sixth argument, is_active. When the bit is set, 1 is sent
         * in place of the passed value: mask 32 with is_active 0 still sends 1, while mask 0 sends
         * 0. A non-null handler throws.
         */
        public static Call pullProCfg$default(SyncApi this$0, String sync_tms, String uid, String tms, String sign, String adt,
                int is_active, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pullProCfg");
            }
            return this$0.pullProCfg(sync_tms, uid, tms, sign, adt, (mask & 32) != 0 ? 1 : is_active);
        }
    }
}
