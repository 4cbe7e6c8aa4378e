/*
 * Declares Retrofit calls for remark attachments. uploadRemark posts a RequestBody built by the
 * caller, unchanged. deleteRemarkImage posts a form that names the resource by res_id.
 * RemarkDefaults supplies default arguments for the delete call.
 */
package com.fennovo.jizhang.api;

import com.fennovo.jizhang.net.resp.RemarkUploadBean;
import com.fennovo.jizhang.net.resp.ResponseInfo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RemarkApi {

    @POST("rrs/grant/rrf/add/")
    Call<ResponseInfo<RemarkUploadBean>> uploadRemark(@Body RequestBody upload_body);


    @POST("rrs/grant/rrf/del/")
    @FormUrlEncoded
    Call<ResponseInfo<Object>> deleteRemarkImage(@Field("res_id") int image_id,
                                            @Field("uid") String uid,
                                            @Field("tms") String tms,
                                            @Field("sign") String sign,
                                            @Field("book_id") Integer book_id,
                                            @Field("owner_uid") String owner_uid);


    final class RemarkDefaults {
        /**
         * Each bit of mask stands for one parameter, as the power of two of its position counted
         * from one: 16 selects book_id and 32 selects owner_uid. A set bit replaces that argument
         * with null, which Retrofit leaves out of the form, so mask 48 sends neither field. A
         * non-null handler throws.
         */
        public static Call remarkImageDelete$default(RemarkApi this$0, int image_id, String uid, String tms, String sign,
                Integer book_id, String owner_uid, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: remarkImageDelete");
            }
            return this$0.deleteRemarkImage(image_id, uid, tms, sign,
                    (mask & 16) != 0 ? null : book_id,
                    (mask & 32) != 0 ? null : owner_uid);
        }
    }
}
