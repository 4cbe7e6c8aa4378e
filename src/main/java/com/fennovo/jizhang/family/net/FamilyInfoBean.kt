/*
 * Models the shared family ledger as sent by the server and stores it as JSON text. The budget
 * getters turn the string totals into doubles, falling back to 0.0, and the status checks combine
 * status, both members' ids and dates, the vip flag and the invite expiry. toJson and toBean form
 * a pair: toJson writes each field under its own name, and toBean reads back only keys that are
 * present, so absent ones keep the constructor defaults.
 */
package com.fennovo.jizhang.family.net

import org.json.JSONException
import org.json.JSONObject

/**
 * 家人账本信息
 */
class FamilyInfoBean(

    // 状态
    var status: Int? = null,
    // 受邀请人 uid
    var invitee: String? = "",
    var invitee_nick: String? = "",
    var invitee_header: String? = "",
    // 受邀请人开始月
    var invitee_date: String? = "",
    // 邀请码
    var invite_code: String? = "",
    // 有效期
    var remaining_time: Long? = 0,
    // 邀请id
    var inviter: String? = "",
    // 邀请头像id
    var inviter_header: String? = "",
    // 邀请月
    var inviter_date: String? = "",
    // 邀请nick
    var inviter_nick: String? = "",
    // 邀请人nid
    var inviter_nid: String? = "",
    // 受邀请人nid
    var invitee_nid: String? = "",
    // 家庭总预算
    var reckon: String? = "0.00",
    // 家庭年总预算
    var reckon_year: String? = "0.0",
    // 会员过期 1 过期
    var vip_expired: Int? = -1,
    // 绑定次数
    var br_count:Int? = 0,
    // 邀請結束時間
    var end_time: Long? = null,
) {
    fun getBudget(): Double{
        return try {
            reckon?.toDouble()
        } catch (e: java.lang.Exception) {
            0.0
        }?: 0.0

    }

    /**
     * Null or empty text returns early here; any other parse failure falls back to 0.0 as in
     * getBudget.
     */
    fun getYearBudget(): Double{
        if (reckon_year.isNullOrEmpty()) return 0.0
        return try {
            reckon_year?.toDouble()
        } catch (e: java.lang.Exception) {
            0.0
        }?: 0.0

    }

    /**
     * 已被加入账本
     */
    fun hasCreated(): Boolean{
        // Needs status 1 and non-empty invitee, invitee_date, inviter and inviter_date; one empty
        // field makes it false even when status is 1.
        return status != null && status == 1 && !invitee.isNullOrEmpty()
                && !invitee_date.isNullOrEmpty() && !inviter.isNullOrEmpty() && !inviter_date.isNullOrEmpty()
    }

    /**
     * Only vip_expired 1 means expired; the default -1 and null count as not expired.
     */
    fun isExpired(): Boolean {
        return vip_expired != null && vip_expired == 1
    }

    /**
     * 已创建家人账本
     */
    fun isValid(): Boolean{
        return hasCreated() && !isExpired()
    }

    /**
     * 已创建邀请码，等待受邀人
     */
    fun hasInvited(): Boolean{
        // Without an invite code there is no pending invite, whatever the times say.
        if (invite_code.isNullOrEmpty()) return false
        // With no end_time, the remaining_time counter decides, and a null counter counts as 0,
        // giving false.
        if (end_time == null) {
            return (remaining_time?:0) > 0
        } else {
            // end_time is compared in seconds: with end_time 1000 the invite is live while the
            // clock reads 999 seconds or less.
            return System.currentTimeMillis()/1000 < end_time!!
        }
    }

    fun toJson(): String{
        val json = JSONObject()
        try {
            // JSONObject.put with a null value removes the key, so null fields such as end_time
            // are absent from the text.
            json.put("status", status)
            json.put("invitee", invitee)
            json.put("invitee_nick", invitee_nick)
            json.put("invitee_header", invitee_header)
            json.put("invitee_date", invitee_date)
            json.put("invite_code", invite_code)
            json.put("remaining_time", remaining_time)
            json.put("inviter", inviter)
            json.put("inviter_header", inviter_header)
            json.put("inviter_date", inviter_date)
            json.put("inviter_nick", inviter_nick)
            json.put("inviter_nid", inviter_nid)
            json.put("invitee_nid", invitee_nid)
            json.put("reckon", reckon)
            json.put("reckon_year", reckon_year)
            json.put("vip_expired", vip_expired)
            json.put("br_count", br_count)
            json.put("end_time", end_time)
        } catch (e: JSONException) {
            // A failure is only printed, and whatever was put so far is still returned as text.
            e.printStackTrace()
        }
        return json.toString()
    }
    companion object{
        /**
         * Empty input gives null before any parsing.
         */
        fun toBean(json: String): FamilyInfoBean?{
            if (json.isEmpty()) return null
            try {
                // Starting from defaults means a missing key keeps the constructor value, for
                // example vip_expired stays -1 and reckon stays "0.00".
                val res = FamilyInfoBean()
                val reader = JSONObject(json)
                if (reader.has("status")) {
                    // getInt and getLong throw JSONException when a value is not numeric, and the
                    // catch then turns the whole result into null.
                    res.status = reader.getInt("status")
                }
                if (reader.has("invitee")) {
                    res.invitee = reader.getString("invitee")
                }
                if (reader.has("invitee_nick")) {
                    res.invitee_nick = reader.getString("invitee_nick")
                }
                if (reader.has("invitee_header")) {
                    res.invitee_header = reader.getString("invitee_header")
                }
                if (reader.has("invitee_date")) {
                    res.invitee_date = reader.getString("invitee_date")
                }
                if (reader.has("invite_code")) {
                    res.invite_code = reader.getString("invite_code")
                }
                if (reader.has("remaining_time")) {
                    res.remaining_time = reader.getLong("remaining_time")
                }
                if (reader.has("inviter")) {
                    res.inviter = reader.getString("inviter")
                }
                if (reader.has("inviter_header")) {
                    res.inviter_header = reader.getString("inviter_header")
                }
                if (reader.has("inviter_date")) {
                    res.inviter_date = reader.getString("inviter_date")
                }
                if (reader.has("inviter_nick")) {
                    res.inviter_nick = reader.getString("inviter_nick")
                }
                if (reader.has("inviter_nid")) {
                    res.inviter_nid = reader.getString("inviter_nid")
                }
                if (reader.has("invitee_nid")) {
                    res.invitee_nid = reader.getString("invitee_nid")
                }
                if (reader.has("reckon")) {
                    res.reckon = reader.getString("reckon")
                }
                if (reader.has("reckon_year")) {
                    res.reckon_year = reader.getString("reckon_year")
                }
                if (reader.has("vip_expired")) {
                    res.vip_expired = reader.getInt("vip_expired")
                }
                if (reader.has("br_count")) {
                    res.br_count = reader.getInt("br_count")
                }
                if (reader.has("end_time")) {
                    res.end_time = reader.getLong("end_time")
                }
                return res
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
