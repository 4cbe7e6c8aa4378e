/*
 * Skin list response whose items are Parcelable, so they can be passed between Android components.
 * Each SkinItem counts as owned when status is 1 or it is the default, and its tone lives in
 * skin_color, which the setters and checks handle as the exact strings light and dark. Parceling
 * writes and reads the fields in one fixed order that both sides must share.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespSkin extends AppNetResp {

    public List<SkinItem> data;

    public static class SkinItem implements Parcelable {

        /**
         * 是否是默认主题
         */
        public boolean isDefault = false;

        public boolean isSelected = false;
        /**
         * 查询是否拥有此道具
         * 1、已获得
         * others、不显示也表示未获得
         */
        public int status = 0;

        public String img;
        public String img_new;

        /** 道具描述 */
        public String prop_desc;
        public int prop_id;

        /**
         * 皮肤色调(light/dark)
         */
        public String skin_color;

        /**
         * Builds a locally made item: prop_id -1 and a dark tone are set, and status stays 0, so
         * has() is true only if isDefault was passed as true.
         */
        public SkinItem(boolean isDefault) {
            this.isDefault = isDefault;

            this.prop_id = -1;
            this.skin_color = "dark";
        }

        public boolean has() {
            return 1 == status || isDefault();
        }

        public boolean isDefault() {
            return isDefault;
        }

        public SkinItem setLight() {
            skin_color = "light";
            return this;
        }

        public SkinItem setDark() {
            skin_color = "dark";
            return this;
        }

        public boolean isLight() {
            // Calling equals on the constant returns false rather than throwing when skin_color is
            // null, so such an item is neither light nor dark.
            return "light".equals(skin_color);
        }

        public boolean isDark() {
            return "dark".equals(skin_color);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans go out as single bytes; this order must match the Parcel constructor field
            // for field, or values land in the wrong fields.
            dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeString(this.img);
            dest.writeString(this.img_new);
            dest.writeInt(this.status);
            dest.writeString(this.prop_desc);
            dest.writeInt(this.prop_id);
            dest.writeString(this.skin_color);
        }

        protected SkinItem(Parcel in) {
            this.isDefault = in.readByte() != 0;
            this.isSelected = in.readByte() != 0;
            this.img = in.readString();
            this.img_new = in.readString();
            this.status = in.readInt();
            this.prop_desc = in.readString();
            this.prop_id = in.readInt();
            this.skin_color = in.readString();
        }

        public static final Creator<SkinItem> CREATOR = new Creator<SkinItem>() {
            @Override
            public SkinItem createFromParcel(Parcel source) {
                return new SkinItem(source);
            }

            @Override
            public SkinItem[] newArray(int size) {
                return new SkinItem[size];
            }
        };
    }


}
