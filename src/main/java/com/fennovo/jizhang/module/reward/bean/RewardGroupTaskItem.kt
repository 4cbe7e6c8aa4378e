/*
 * Models one reward task row and works out how it is displayed from two fields: name picks the
 * icon pair and the prompt label, and status picks the label and the text color. Status is checked
 * before name, so a half or done task shows the same label whatever its name. Any status value
 * other than half or done is treated like STATUS_TBD. cloneItem gives a caller a separate copy to
 * edit.
 */
package com.fennovo.jizhang.module.reward.bean

import android.content.Context
import androidx.core.content.ContextCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.skin.SkinManager

class RewardGroupTaskItem(
    type: Int,
    var desc: String = "",
    var name: String = "",
    var status: Int = STATUS_TBD,
    var task_id: String = "0",
    var rule_id: Int = 0,
    var score: Int = 0,
    var detail: String = ""
) : RewardItem(type) {

    companion object {
        const val STATUS_TBD = 0 // 未完成
        const val STATUS_HALF = 1
        const val STATUS_DONE = 2 // 已完成

        const val TASK_TYPE_NEW_PROFILE = "change_nickname_header" // 更改头像昵称
        const val TASK_TYPE_NEW_BIND_VX = "bind_wx" // 绑定微信
        const val TASK_TYPE_NEW_BIND_PHONE = "bind_phone" // 绑定电话
        const val TASK_TYPE_NEW_FOLLOW = "follow" // 关注
        const val TASK_TYPE_DAILY_RECORD = "record" // 每日记账
        const val TASK_TYPE_DAILY_SNS_POST = "publish" // 发帖
        const val TASK_TYPE_DAILY_SNS_COMMENT = "comment_on" // 评论
        const val TASK_TYPE_DAILY_REWARD_VIDEO = "view_video" // 看广告视频
    }

    /**
     * Returns the enabled then the disabled mipmap id, at index 0 and 1, for the task name. The
     * publish and comment_on tasks get null, as does any unknown name, so callers must handle a
     * row with no icon.
     */
    fun getIconResId(): IntArray? {
        return when (name) {
            TASK_TYPE_DAILY_RECORD -> intArrayOf(R.mipmap.reward_task_icon_bookkeeping_enable,
                R.mipmap.reward_task_icon_bookkeeping_disable)
            TASK_TYPE_DAILY_REWARD_VIDEO -> intArrayOf(R.mipmap.reward_task_icon_play_enable,
                R.mipmap.reward_task_icon_play_disable)
            TASK_TYPE_NEW_FOLLOW -> intArrayOf(R.mipmap.reward_task_icon_follow_enable,
                R.mipmap.reward_task_icon_follow_disable)
            TASK_TYPE_NEW_PROFILE -> intArrayOf(R.mipmap.reward_task_icon_setting_enable,
                R.mipmap.reward_task_icon_setting_disable)
            TASK_TYPE_NEW_BIND_PHONE -> intArrayOf(R.mipmap.reward_task_icon_phone_bind_enable,
                R.mipmap.reward_task_icon_phone_bind_disable)
            TASK_TYPE_NEW_BIND_VX -> intArrayOf(R.mipmap.reward_task_icon_wx_bind_enable,
                R.mipmap.reward_task_icon_wx_bind_disable)
            else -> null
        }
    }

    /**
     * Status wins over name: STATUS_HALF and STATUS_DONE each return one fixed label. Only
     * STATUS_TBD or an unlisted status falls through to a per-name prompt. Here bind_phone and
     * bind_wx share one label, and an unknown name gets the generic label.
     */
    fun getStatusDesc(): String {
        return when (status) {
            STATUS_HALF -> "领取"
            STATUS_DONE -> "已完成"
            else -> {
                when (name) {
                    TASK_TYPE_DAILY_RECORD -> "去记账"
                    TASK_TYPE_DAILY_REWARD_VIDEO -> "去看看"
                    TASK_TYPE_NEW_FOLLOW -> "去关注"
                    TASK_TYPE_NEW_PROFILE -> "去设置"
                    TASK_TYPE_NEW_BIND_PHONE -> "去绑定"
                    TASK_TYPE_NEW_BIND_VX -> "去绑定"
                    TASK_TYPE_DAILY_SNS_POST -> "去发帖"
                    TASK_TYPE_DAILY_SNS_COMMENT -> "去评论"
                    else -> "去完成"
                }
            }
        }

    }

    fun isHalf(): Boolean = status == STATUS_HALF

    fun isDone(): Boolean = status == STATUS_DONE

    /**
     * Pending tasks and unknown status values resolve the skin attribute, so their color changes
     * with the current skin. Half and done tasks use fixed color resources.
     */
    fun getStatusTextColor(context: Context): Int {
        return when (status) {
            STATUS_TBD -> SkinManager
                .resolveContextAttr(context, R.attr.textNormalColor)
            STATUS_HALF -> ContextCompat.getColor(context, R.color.white)
            STATUS_DONE -> ContextCompat.getColor(context, R.color.rewardReceiveTextStatusColor)
            else -> SkinManager
                .resolveContextAttr(context, R.attr.textNormalColor)
        }
    }

    /**
     * The score text comes straight from detail. The numeric score field is not used to build it.
     */
    fun getScoreDesc(): String = detail

    /**
     * Passes every constructor field, including type, into a new instance. All of them are strings
     * or ints, so changing a field on the copy leaves this item unchanged.
     */
    fun cloneItem(): RewardGroupTaskItem {
        return RewardGroupTaskItem(this.type, desc, name, status, task_id, rule_id, score,
            detail)
    }

}
