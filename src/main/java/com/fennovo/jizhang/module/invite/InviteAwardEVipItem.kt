/*
 * Models one row of the invite award list as an integer type code plus an untyped payload, with
 * nested payload classes and factory methods that pair each code with its payload. The factory
 * fixes the mapping: 1 is Top, 2 is TitleItem, 3 is FriendItem, 4 is a plain String, 5 is
 * Privilege and 6 has no payload. Callers read the payload back through getPayload and cast it by
 * type, and resolveKey gives each row an id.
 */
package com.fennovo.jizhang.module.invite

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2

/**
 * 主页-E会员奖励
 */

class InviteAwardEVipItem(
    val type: Int,
    private val payload: Any? = null
) {



    class Top(
        private val btnText: String = "",
        private val content: String = ""
    ) {
        /**
         * True only when there is no button text but there is content; when both are empty it is
         * false.
         */
        fun isContentOnly(): Boolean = !hasBtnText() && content.isNotEmpty()
        fun hasBtnText(): Boolean = btnText.isNotEmpty()
        fun getBtnText(): String {
            return btnText
        }

        fun getContent(): String {
            return content
        }

        /**
         * Key is the hash of the button text joined to the content, so two Tops with equal text
         * share a key.
         */
        fun getHash(): Long {
            return (this.btnText + this.content).hashCode().toLong()
        }
    }

    class TitleItem(
        private val title: String = "",
        private val flag: Boolean = false
    ) {
        fun getTitle(): String {
            return title
        }

        fun isChecked(): Boolean {
            return flag
        }

    }

    class FriendItem(
        private val name: String,
        private val status: Int, // 0 未激活,1 激活成功
        avatar: String = ""
    ) {

        fun getActionText(): String {
            return if (isInvited()) "+30天" else "提醒Ta"
        }

        fun getStatusText(): String {
            return if (isInvited()) "邀请成功" else "未激活"
        }

        @ColorRes
        fun getStatusColor(): Int {
            return if (isInvited()) R.color.ai_primary_red else R.color.ai_text_t2
        }

        @ColorRes
        fun getTextColor(): Int {
            return if (isInvited()) R.color.ai_primary_red else R.color.ai_text_t1
        }

        @DrawableRes
        fun getIconRes(): Int {
            return if (isInvited()) R.drawable.ic_invite_check else R.drawable.shark_ic_remind_awards
        }

        /**
         * Only status 1 counts as invited; any other value, including unknown codes, takes the
         * not-activated branch in every getter above.
         */
        fun isInvited(): Boolean {
            return status == 1
        }

        fun getName(): String {
            return name
        }
    }

    class Privilege(
        title: String,
        private val privileges: List<SharkVipPrivilegeTypeV2>,
    ) {
        /**
         * Hashes the literal "title" plus the list size, so the key changes only with the count:
         * three privileges hash the string title3.
         */
        fun getKey(): Long {
            return ("title" + this.privileges.size).hashCode().toLong()
        }

        fun getPrivileges(): List<SharkVipPrivilegeTypeV2> {
            return this.privileges
        }
    }

    companion object Factory {
        fun newTop(btnText: String, content: String): InviteAwardEVipItem {
            return InviteAwardEVipItem(1, Top(btnText, content))
        }

        fun newTitle(title: String, isShowAnim: Boolean): InviteAwardEVipItem {
            return InviteAwardEVipItem(2, TitleItem(title, isShowAnim))
        }

        fun newFriend(name: String, status: Int): InviteAwardEVipItem {
            return InviteAwardEVipItem(3, FriendItem(name, status))
        }

        fun newMore(more: String): InviteAwardEVipItem {
            return InviteAwardEVipItem(4, more)
        }

        fun newPrivileges(list: List<SharkVipPrivilegeTypeV2>): InviteAwardEVipItem {
            return InviteAwardEVipItem(5, Privilege("", list))
        }

        fun newPlaceholder(): InviteAwardEVipItem{
            return InviteAwardEVipItem(6,null)
        }
    }


    fun getPayload(): Any? {
        return payload
    }

    // 类型1为顶部、5为特权列表时使用内容生成key，其余类型按位置
    fun resolveKey(position: Int): Long {
        // The payload must match the type code set by the factory, or these casts throw; for type
        // 3 at position 4 the key is simply 4.
        if (type == 5) {
            return (payload as Privilege).getKey()
        }
        if (type == 1) {
            return (payload as Top).getHash()
        }
        return position.toLong()
    }


}
