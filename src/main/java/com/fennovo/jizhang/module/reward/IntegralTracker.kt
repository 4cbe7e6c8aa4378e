/*
 * Sends the analytics events for the points feature. Each public track method hands a fixed event
 * key and a label to trackEvent, which forwards them to EventTracker.logEventWithLabel. The
 * context passed along is always the application instance, so callers need no Context of their
 * own. Some methods build or fix the label themselves, and the reserved methods have empty bodies
 * and send nothing. resolveTaskKey maps a server task type string to one of these event keys, and
 * returns "" for any type it does not list.
 */
package com.fennovo.jizhang.module.reward

import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker

/**
 * 积分埋点工具类
 */
object IntegralTracker {

    /**
     * Every track method goes through this one. The context comes from AccountApp.getInstance()
     * and not from the caller, so it can be called from any screen or helper.
     */
    fun trackEvent(key: String, value: String) {
        EventTracker.logEventWithLabel(AccountApp.getInstance(), key, value)
    }

    /** 观看视频埋点 */
    fun trackWatchAd(value: String) {
        trackEvent("integralG_WatchAD", value)
    }

    /** 视频播放埋点 */
    fun trackVideoPlay(value: String) {
        trackEvent("integral_VideoPlay", value)
    }

    /** 修改昵称头像埋点 */
    fun trackAvatarName(value: String) {
        trackEvent("integralG_AvatarName", value)
    }

    /** 点击兑换埋点 */
    fun trackExchangeClick() {
        // The label is fixed, so callers pass no value.
        trackEvent("integralE_FillClock", "点击兑换")
    }

    /** 点击立即兑换埋点 */
    fun trackGoodsDetail(productName: String) {
        // The product name is added to a fixed prefix. For example, "Gift card" gives the label
        // "点击立即兑换_Gift card".
        trackEvent("integralE_GoodsDetials", "点击立即兑换_$productName")
    }

    /** 暂不上报 */
    @Suppress("UNUSED_PARAMETER")
    fun trackReserved1(value: String) {
    }

    /** 加倍弹窗埋点 */
    fun trackDoublePup(value: String) {
        trackEvent("integral_DoublePup", value)
    }

    /**
     * Same pattern as the other popup events, but logged under the integral_MorePup key.
     */
    fun trackMorePup(value: String) {
        trackEvent("integral_MorePup", value)
    }

    /** 绑定手机埋点 */
    fun trackPhoneNumber(value: String) {
        trackEvent("integralG_PhoneNumber", value)
    }

    /** 暂不上报 */
    @Suppress("UNUSED_PARAMETER")
    fun trackReserved2(value: String) {
    }

    /** 暂不上报 */
    @Suppress("UNUSED_PARAMETER")
    fun trackReserved3(value: String) {
    }

    /** 我的积分页面埋点 */
    fun trackMyScore(value: String) {
        trackEvent("integral_MyScore", value)
    }

    fun trackForcePup(value: String) {
        trackEvent("integralE_ForCotionPup", value)
    }

    /** 积分不足弹窗埋点 */
    fun trackLackIntegralPup(value: String) {
        trackEvent("integralE_LackIntegralPup", value)
    }

    /**
     * This key has no "integral" prefix, unlike the other keys in this object.
     */
    fun trackSecContionPup(value: String) {
        trackEvent("SecContionPup", value)
    }

    /** 绑定微信埋点 */
    fun trackWeChat(value: String) {
        trackEvent("integralG_WeChat", value)
    }

    /**
     * 根据 taskType 获取对应的埋点 key
     */
    fun resolveTaskKey(taskType: String): String = when (taskType) {
        "change_nickname_header" -> "integralG_AvatarName"
        "view_video" -> "integralG_WatchAD"
        "record" -> "integralG_Bookkeeping"
        "publish" -> "integralG_OnCommunity"
        "bind_wx" -> "integralG_WeChat"
        "comment_on" -> "integralG_CommentPost"
        "bind_phone" -> "integralG_PhoneNumber"
        else -> ""
    }
}
