package com.fennovo.jizhang.common.user;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.google.gson.Gson;

/**
 * The signed-in user as the account server sends it and as UserPrefs keeps it ("user_info" JSON).
 * Gson fills the fields by name, so field names are the JSON keys; keys absent from the JSON keep
 * the defaults below.
 */
public class JiZhangUserInfo {

    public String uid;
    /**
     * 微信昵称
     */
    public String wx_nick;
    public String wx_nickname;
    /**
     * 昵称
     */
    public String nick;
    public String nickname;
    public String email;
    /**
     * 手机，服务端保存的是 ModularIdCodec 编码后的号码，见 DecPhone()
     */
    public String phone;
    /**
     * 是否绑定微信
     */
    public int is_wx = -1;
    /**
     * Only the value 1 counts as bound; the -1 default reads as unbound.
     */
    public int email_isactive = -1;
    public int phone_isactive = -1;
    /**
     * 是否设置密码
     */
    public int pwd_id = 0;
    /**
     * 是否填写资料
     */
    public int info_id = 0;
    public int try_count = -1;
    /**
     * 性别 1=男 2=女
     */
    public int gender;
    /**
     * 编号
     */
    public String number_id;
    public String photo;
    /** Local only: the avatar just picked, shown until the uploaded photo comes back. */
    public transient Uri avatarUri;
    public String ctime;
    public String t;
    /**
     * 1 = the server asks the app to clear the local data of the previous account.
     */
    public int is_pre_clear;
    /** 1 = the password changed on another device: the session is over and the user signs in again. */
    public int logout;
    public int is_admin;
    public int active_count;
    /**
     * 预算金额
     */
    public String reckon_amount;

    public VIPDetailInfo vip;
    public VIPDetailInfo trial_vip;
    public VIPDetailInfo ad_vip;

    /**
     * 应急联系方式
     */
    public Affix affix;
    /**
     * 记账统计
     */
    public Statis statis;

    /**
     * Gson returns null for null or empty JSON, so callers get null rather than an empty user.
     */
    public static JiZhangUserInfo create(String json) {
        return new Gson().fromJson(json, JiZhangUserInfo.class);
    }

    /** The phone number in clear; "" when none is stored. */
    public String DecPhone() {
        return decodePhone(phone);
    }

    static String decodePhone(String phone) {
        return TextUtils.isEmpty(phone) ? "" : ModularIdCodec.decodeId(phone);
    }

    @NonNull
    public String defNickName() {
        return nickname == null ? "" : nickname;
    }

    public String email() {
        return isEmailBind() ? email : "未绑定";
    }

    public String gender() {
        return gender == 1 ? "男" : gender == 2 ? "女" : "";
    }

    public boolean isEmailBind() {
        return email_isactive == 1;
    }

    public boolean isPhoneBind() {
        return phone_isactive == 1;
    }

    public boolean isWxBind() {
        return is_wx == 1;
    }

    @NonNull
    public String nick() {
        return nick == null ? "" : nick;
    }

    /**
     * Display name fallback order: nick, then wx_nick, then nickname, then "".
     */
    public String nickname() {
        return TextUtils.isEmpty(nick) ? TextUtils.isEmpty(wx_nick()) ? defNickName() : wx_nick() : nick();
    }

    public String numberId() {
        return number_id == null ? "" : number_id;
    }

    public String phone() {
        return isPhoneBind() ? DecPhone() : "未绑定";
    }

    public String wx() {
        return isWxBind() ? wx_nick : "未绑定";
    }

    @NonNull
    public String wx_nick() {
        return wx_nick == null ? "" : wx_nick;
    }

    // ---- 记账统计与打卡，来自 statis；没有 statis 时按 0 计 ----

    private Statis stat() {
        return statis != null ? statis : new Statis();
    }

    /** 记账总笔数 */
    public long getTotalTallyLong() {
        return stat().number;
    }

    public String getTotalTally() {
        return String.valueOf(stat().number);
    }

    /** 记账总天数 */
    public String getTotalDays() {
        return String.valueOf(stat().days);
    }

    /** 连续打卡天数 */
    public long getSignDaysLong() {
        return stat().sign_days;
    }

    public String getSignDays() {
        return String.valueOf(stat().sign_days);
    }

    /** 漏打卡天数 */
    public int getMissedDays() {
        return stat().missed_days;
    }

    /** 可补卡的天数，如 "3天" */
    public String getAllMissedDays() {
        return stat().all_missed_days + "天";
    }

    /** 昨天是否打过卡 */
    public boolean IsYtdSignIn() {
        return stat().ytd_sign == 1;
    }

    /** 今天是否打过卡 */
    public boolean isSignInToday() {
        return stat().today_sign == 1;
    }

    /** 获得的勋章数 */
    public String getBadgeCount() {
        return String.valueOf(stat().badge);
    }

    /**
     * 应急手机和邮箱；phone 与用户的 phone 一样是编码后的号码。
     */
    public static class Affix {
        public String phone;
        public String email;

        public String DecPhone() {
            return decodePhone(phone);
        }
    }

    public static class Statis {
        /** 记账总笔数 */
        public int number;
        /** 最后一次记账的时间，服务端原样返回 */
        public String last_dt;
        public long days;
        public long sign_days;
        public int missed_days;
        public int all_missed_days;
        public int ytd_sign;
        public int today_sign;
        public int badge;
    }

    /**
     * 微信服务通知的一个开关；status 1 = 开, 0 = 关。
     */
    public static class WxServiceSwitch {
        public Integer switch_id;
        public int status;
    }
}
