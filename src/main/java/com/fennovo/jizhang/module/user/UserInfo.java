/*
 * A profile model filled from JSON by Gson. The raw fields keep the JSON key names, and the
 * accessor methods turn them into display strings with fallbacks. Binding flags count as bound
 * only at value 1; the defaults of -1 and 0 read as unbound. nickname resolves a display name from
 * three possible sources.
 */
package com.fennovo.jizhang.module.user;

import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;

public class UserInfo {

    public String uid;
    /**
     * 微信昵称
     */
    public String wx_nick;
    /**
     * 昵称
     */
    public String nick;
    public String nickname;
    /**
     * 邮箱
     */
    public String email;
    /**
     * 手机
     */
    public String phone;
    /**
     * 是否绑定微信
     */
    public int is_wx = -1;
    /**
     * Only 1 counts as bound, in isEmailBind and isPhoneBind; the default of -1 covers JSON that
     * omits the key.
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
    /**
     * 是否VIP
     */
    public int is_buy;
    /**
     * 试用时间
     */
    public int try_count = -1;
    /**
     * 性别 1=男 2=女
     */
    public int gender;
    /**
     * 编号
     */
    public String number_id;

    public Uri avatarUri ;

    public String photo;
    /**
     * 是否去广告
     */
    public int is_noad;


    public UserInfo() {
    }

    public UserInfo(String uid) {
        this.uid = uid;
    }

    /**
     * Gson maps JSON keys to the field names exactly as written. Because a no-argument constructor
     * exists, missing keys keep their initializer defaults, such as -1.
     */
    public static UserInfo create(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    @NonNull
    public String defNickName(){
        return nickname==null?"":nickname;
    }

    public String email() {
        // Bound returns the raw field, which may be null; unbound returns the fixed label.
        return isEmailBind()?email: "未绑定";
    }

    public String gender(){
        // 1 and 2 map to the two labels; any other value, including the default 0, gives "".
        return gender==1? "男":gender==2? "女":"";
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
        return nick==null?"":nick;
    }

    public String nickname(){
        // Fallback order: nick if it is non-empty, then wx_nick if it is non-empty, then nickname
        // or "". For example, nick=null and wx_nick="abc" gives "abc".
        return TextUtils.isEmpty(nick)?TextUtils.isEmpty(wx_nick())?defNickName():wx_nick():nick();
    }

    public String numberId(){
        return number_id==null?"":number_id ;
    }

    public String phone() {
        return isPhoneBind()? phone : "未绑定";
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String uid() {
        return uid== null?"":uid;
    }

    /**
     * The bound case returns wx_nick as stored and may be null, unlike the null-safe wx_nick().
     */
    public String wx() {
        return isWxBind()? wx_nick : "未绑定";
    }

    @NonNull
    public String wx_nick() {
        return wx_nick==null?"":wx_nick;
    }
}
