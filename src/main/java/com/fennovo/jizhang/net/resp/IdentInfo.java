/*
 * Carries an identity flag string and its display text, parcels both, and maps the flag to one of
 * three sizes of badge drawable. The instance getters pick the safe drawable only when ident_flag
 * equals "1" and the danger drawable otherwise, and the static getters return the same danger
 * drawables for callers that have no IdentInfo.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.fennovo.jizhang.R;

public class IdentInfo implements Parcelable {

    public String ident_flag;
    public String ident_show;

    protected IdentInfo(Parcel in) {
        ident_flag = in.readString();
        ident_show = in.readString();
    }

    public static final Creator<IdentInfo> CREATOR = new Creator<IdentInfo>() {
        @Override
        public IdentInfo createFromParcel(Parcel in) {
            return new IdentInfo(in);
        }

        @Override
        public IdentInfo[] newArray(int size) {
            return new IdentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Matches the fallback of getIdentFlagIcBigResId, which also uses ic_user_identify_s_danger.
     */
    public static int getIdentFlagDefaultIcBigResId() {
        return R.drawable.ic_user_identify_s_danger;
    }

    /**
     * Matches the fallback of getIdentFlagIcSResId.
     */
    public static int getIdentFlagDefaultIcSResId() {
        return R.drawable.ic_user_identify_danger;
    }

    /**
     * Comparing with "1".equals keeps a null ident_flag from throwing; null falls through to the
     * s_danger drawable.
     */
    @DrawableRes
    public int getIdentFlagIcBigResId() {
        // 1: 安全，其他直接当做危险类型
        if ("1".equals(ident_flag)) {
            return R.drawable.ic_user_identify_s_safe;
        }
        if ("2".equals(ident_flag)) {
        }
        return R.drawable.ic_user_identify_s_danger;
    }

    @DrawableRes
    public int getIdentFlagIcMResId() {
        // 1: 安全，其他直接当做危险类型
        if ("1".equals(ident_flag)) {
            return R.drawable.ic_user_identify_m_safe;
        }
        if ("2".equals(ident_flag)) {
        }
        return R.drawable.ic_user_identify_m_danger;
    }

    @DrawableRes
    public int getIdentFlagIcSResId() {
        // 1: 安全，其他直接当做危险类型
        if ("1".equals(ident_flag)) {
            return R.drawable.ic_user_identify_safe;
        }
        if ("2".equals(ident_flag)) {
        }
        return R.drawable.ic_user_identify_danger;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ident_flag);
        dest.writeString(ident_show);
    }
}
