/*
 * Retrofit interface of form-encoded POST endpoints whose paths resolve against a base URL
 * configured where the Retrofit instance is built. Each method returns a Call that does nothing
 * until the caller executes or enqueues it, and its body is parsed into SkResponse wrapping the
 * declared payload type. Every method except bindWxAccount sends tms and sign fields next to uid,
 * and how sign is produced is left to the caller. List-shaped inputs such as question_list travel
 * as one pre-serialized String field.
 */
package com.fennovo.course.net;

import com.fennovo.course.data.bean.BoughtInfoBean;
import com.fennovo.course.data.bean.CaifuIndexBean;
import com.fennovo.course.data.bean.CourseBuyNotify;
import com.fennovo.course.data.bean.CourseBuyNotifyPlus;
import com.fennovo.course.data.bean.CourseDetailBean;
import com.fennovo.course.data.bean.CoursePlusBean;
import com.fennovo.course.data.bean.CourseValidBean;
import com.fennovo.course.data.bean.CourseVoiceDetail;
import com.fennovo.course.data.bean.MyOrderBean;
import com.fennovo.course.data.bean.QuestionSubBean;
import com.fennovo.course.data.bean.SkAchievementBean;
import com.fennovo.course.data.bean.SkBanBanInfoBean;
import com.fennovo.course.data.bean.SkCourseContentBean;
import com.fennovo.course.data.bean.SkCourseQuestionListBean;
import com.fennovo.course.data.bean.SkDiplomaBean;
import com.fennovo.course.data.bean.SkReadBookContentBean;
import com.fennovo.course.data.bean.SkScoreInfoBean;
import com.fennovo.course.data.bean.SkTokenBean;
import com.fennovo.course.data.bean.SkUserQuestionListBean;
import com.fennovo.course.data.bean.examination.SkExamAnalysisBean;
import com.fennovo.course.data.bean.examination.SkExamQuestionBean;
import com.fennovo.course.data.bean.exercises.SkExercisesPageBean;
import com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean;
import com.fennovo.course.data.bean.questionnaire.SkCourseRulesBean;
import com.fennovo.course.data.bean.questionnaire.SkQuestionnaireBean;
import com.fennovo.course.pay.PayPreData;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * createAlipayOrder and createAlipayOrderDiversion post to the same URL and differ only by the
 * is_diversion field, with {platform} filled from the first argument. getBuyNotify and
 * getBuyNotifyPlus also share a URL, send uid both in the path and as the uid form field, and
 * differ only in the response type used for parsing. course_id is declared as String in some
 * methods and int in others, and both are sent as text. Path values are URL-encoded by Retrofit
 * unless marked encoded.
 */
public interface ApiService {

    //微信下单
    @FormUrlEncoded
    @POST("xb/xcx/pay/wx/order/android/")
    Call<SkResponse<PayPreData>> createWxOrder(@Field("is_diversion") String is_diversion, @Field("uid") String uid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);
    //获取语音详情
    @FormUrlEncoded
    @POST("xb/xcx/course/voice/detail/")
    Call<SkResponse<CourseVoiceDetail>> getVoiceDetail(@Field("cha_id") String cha_id, @Field("voice_type") int voice_type, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //获取班班信息
    @FormUrlEncoded
    @POST("xb/xcx/course/banban/info/")
    Call<SkResponse<SkBanBanInfoBean>> getBanBanInfo(@Field("uid") String uid, @Field("course_id") int course_id, @Field("req_type") int req_type, @Field("tms") String tms, @Field("sign") String sign);
    //课程预创建
    @FormUrlEncoded
    @POST("xb/xcx/alipay/pre/order/{platform}/")
    Call<SkResponse<String>> createAlipayOrder(@Path("platform") String platform, @Field("course_id") String course_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //登录
    @FormUrlEncoded
    @POST("account/applet/login/")
    Call<SkResponse<SkTokenBean>> appletLogin(@Field("uid") String openid, @Field("tms") String tms, @Field("sign") String sign);
    //订阅课程
    @FormUrlEncoded
    @POST("xb/xcx/course/subscribe/")
    Call<SkResponse<Object>> subscribeCourse(@Field("uid") String openid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);
    //获取小白列表
    @FormUrlEncoded
    @POST("xb/xcx/xiaobai/list/")
    Call<SkResponse<CourseDetailBean>> getXiaobaiList(@Field("uid") String uid, @Field("course_id") int course_id, @Field("cal_status") int cal_status, @Field("convention_status") int convention_status, @Field("tms") String tms, @Field("sign") String sign);
    //用户问题列表
    @FormUrlEncoded
    @POST("xb/xcx/user/chapter/questions/")
    Call<SkResponse<SkCourseQuestionListBean>> getChapterQuestions(@Field("uid") String uid, @Field("course_id") int course_id, @Field("cha_id") int cha_id, @Field("tms") String tms, @Field("offset") int offset, @Field("sign") String sign);
    //发表评论
    @FormUrlEncoded
    @POST("xb/xcx/course/evaluate/")
    Call<SkResponse<Object>> submitEvaluate(@Field("course_id") int course_id, @Field("cha_id") int cha_id, @Field("uid") String uid, @Field("course_evaluate") int course_evaluate, @Field("banban_evaluate") int banban_evaluate, @Field("evaluate_text") String evaluate_text, @Field("tms") String tms, @Field("sign") String sign);
    //获取Plus课程详情
    @FormUrlEncoded
    @POST("xb/caifu/plus/detail/")
    Call<SkResponse<CoursePlusBean>> getPlusDetail(@Field("uid") String uid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);
    //获取Plus课程详情(t2)
    @FormUrlEncoded
    @POST("xb/caifu/plus/t2/detail/")
    Call<SkResponse<CoursePlusBean>> getPlusT2Detail(@Field("uid") String uid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);
    //课程预创建
    @FormUrlEncoded
    @POST("xb/xcx/alipay/pre/order/{platform}/")
    Call<SkResponse<String>> createAlipayOrderDiversion(@Path("platform") String platform, @Field("is_diversion") String is_diversion, @Field("course_id") String course_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //课程下单回调通知
    @FormUrlEncoded
    @POST("xb/xcx/alipay/buy_notify/{uid}/{order_number}.json")
    Call<SkResponse<CourseBuyNotify>> getBuyNotify(@Path("uid") String uid, @Path("order_number") String order_number, @Field("tms") String tms, @Field("sign") String sign, @Field("uid") String uid_num);
    //课程校验
    @FormUrlEncoded
    @POST("xb/caifu/course/valid/")
    Call<SkResponse<CourseValidBean>> getCourseValid(@Field("uid") String uid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);
    //课程详情
    @FormUrlEncoded
    @POST("xb/caifu/course/detail/")
    Call<SkResponse<CourseDetailBean>> getCaifuCourseDetail(@Field("uid") String uid, @Field("course_id") int course_id, @Field("tms") String tms, @Field("sign") String sign);
    //获取习题列表
    @FormUrlEncoded
    @POST("xb/xcx/course/qes/list/")
    Call<SkResponse<SkExercisesPageBean>> getExercises(@Field("cha_id") int cha_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //提交学习问题
    @FormUrlEncoded
    @POST("xb/xcx/course/qes/sub/")
    Call<SkResponse<Object>> submitCourseQuestions(@Field("uid") String uid, @Field("cha_id") int cha_id, @Field("question_list") String question_list, @Field("tms") String tms, @Field("sign") String sign);
    //课程下单回调通知
    @FormUrlEncoded
    @POST("xb/xcx/alipay/buy_notify/{uid}/{order_number}.json")
    Call<SkResponse<CourseBuyNotifyPlus>> getBuyNotifyPlus(@Path("uid") String uid, @Path("order_number") String order_number, @Field("tms") String tms, @Field("sign") String sign, @Field("uid") String uid_num);
    //章节详情
    @FormUrlEncoded
    @POST("xb/xcx/course/chapter/detail/")
    Call<SkResponse<SkCourseContentBean>> getChapterDetail(@Field("course_id") int course_id, @Field("cha_id") int cha_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("query_evaluate") int query_evaluate);
    //获取考试题（根据课程ID获取题目）
    @FormUrlEncoded
    @POST("xb/xcx/test/qes/list/")
    Call<SkResponse<List<SkExamQuestionBean>>> getExamQuestions(@Field("course_id") int course_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //读书详情
    @FormUrlEncoded
    @POST("xb/xcx/course/rb/detail/")
    Call<SkResponse<SkReadBookContentBean>> getReadBookDetail(@Field("cha_id") int cha_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //发送试卷问题答案
    @FormUrlEncoded
    @POST("xb/xcx/test/qes/sub/")
    Call<SkResponse<SkScoreInfoBean>> submitExamAnswers(@Field("course_id") int course_id, @Field("question_list") String question_list, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //获取用户成绩
    @FormUrlEncoded
    @POST("xb/xcx/user/score/info/")
    Call<SkResponse<SkScoreInfoBean>> getScoreInfo(@Field("uid") String uid, @Field("course_id") String course_id, @Field("tms") String tms, @Field("sign") String sign);
    //课程规则
    @FormUrlEncoded
    @POST("xb/xcx/course/rules/")
    Call<SkResponse<List<SkCourseRulesBean>>> getCourseRules(@Field("course_id") int course_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //获取我的订单列表
    @FormUrlEncoded
    @POST("xb/xcx/course/order/list/")
    Call<SkResponse<MyOrderBean>> getOrderList(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("offset") int offset);
    //获取考试解析
    @FormUrlEncoded
    @POST("xb/xcx/test/qes/aly/")
    Call<SkResponse<SkExamAnalysisBean>> getExamAnalysis(@Field("course_id") int course_id, @Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //用户提问列表
    @FormUrlEncoded
    @POST("xb/xcx/user/question/list/")
    Call<SkResponse<SkUserQuestionListBean>> getUserQuestionList(@Field("uid") String uid, @Field("offset") int offset, @Field("tms") String tms, @Field("sign") String sign);
    //已购信息
    @FormUrlEncoded
    @POST("xb/xcx/course/bought/info/")
    Call<SkResponse<BoughtInfoBean>> getBoughtInfo(@Field("uid") String uid, @Field("tms") String tms, @Field("offset") int offset, @Field("sign") String sign);
    //我的提问
    @FormUrlEncoded
    @POST("xb/xcx/user/question/sub/")
    Call<SkResponse<QuestionSubBean>> submitUserQuestion(@Field("uid") String uid, @Field("course_id") int course_id, @Field("cha_id") int cha_id, @Field("question_text") String question_text, @Field("tms") String tms, @Field("sign") String sign);
    //获取成就信息
    @FormUrlEncoded
    @POST("xb/xcx/user/achivement/info/")
    Call<SkResponse<SkAchievementBean>> getAchievementInfo(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("course_id") int course_id, @Field("cha_id") int cha_id);
    //获取证书详情
    @FormUrlEncoded
    @POST("xb/xcx/user/diploma/info/")
    Call<SkResponse<SkDiplomaBean>> getDiplomaInfo(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign, @Field("course_id") int course_id);
    //问题
    @FormUrlEncoded
    @POST("xb/xcx/question/list/")
    Call<SkResponse<SkQuestionnaireBean>> getQuestionnaire(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);
    //专属计划校验
    @FormUrlEncoded
    @POST("xb/xcx/course/cal/infos/")
    Call<SkResponse<List<SkCourseCalItemV2Bean>>> getCalInfos(@Field("uid") String uid, @Field("course_id") int course_id, @Field("tms") String tms, @Field("sign") String sign);
    //问卷提交
    @FormUrlEncoded
    @POST("xb/xcx/question/sub/")
    Call<SkResponse<Object>> submitQuestions(@Field("uid") String uid, @Field("tms") String tms, @Field("question_list") String question_list, @Field("is_auto") int is_auto, @Field("sign") String sign);
    //会员首页信息
    @FormUrlEncoded
    @POST("xb/caifu/index/")
    Call<SkResponse<CaifuIndexBean>> getCaifuIndex(@Field("uid") String uid, @Field("tms") String tms, @Field("sign") String sign);

    //绑定微信账号
    @FormUrlEncoded
    @POST("account/bind/wx/")
    Call<SkResponse<JiZhangUserInfo>> bindWxAccount(@Field("wx_usid") String code, @Field("wx_openid") String openid,
                                                    @Field("nickname") String nickname, @Field("gender") String gender,
                                                    @Field("uid") String uid);
}
