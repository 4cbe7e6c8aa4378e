/*
 * Binds one MessageListItem row, which is either a notice (type 0) or a message (type 1). bind
 * resets the shared preview views and fills avatar, name, relative time and badges. It then hands
 * off to bindNotice or bindMessage, which set clickability and fill the message text and content
 * preview; bindNotice also calls highlightLink to color a link phrase. Holders are recycled
 * between both types, so each path sets every view it relies on. Avatar and name taps report
 * layoutPosition to the ItemClickListener given at construction.
 */
package com.fennovo.jizhang.module.message.adapter.viewholder

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkItemMessageListBinding
import com.fennovo.jizhang.module.message.model.MessageListItem
import com.fennovo.jizhang.module.sns.TimeFormatter
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.JumpInfo
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.SpanUtils

class MessageListItemViewHolder(private val binding: SkItemMessageListBinding, private val listener: ItemClickListener?) : BaseRecycleViewHolder<MessageListItem>(binding.root) {
    init {
        binding.ivAvatar.setOnClickListener { view -> listener?.onItemClick(layoutPosition) }
        binding.tvName.setOnClickListener { view -> listener?.onItemClick(layoutPosition) }
    }

    override fun bind(item: MessageListItem?) {
        binding.message = item

        if (item != null) {
            // If the avatar load fails, the error is logged under shark_message and the rest of
            // the row still binds.
            try {
                val request: RequestBuilder<Drawable> = Glide.with(itemView).load(item.header)
                request.apply(RequestOptions().override(DensityUtils.dp(35)))
                request.into(binding.ivAvatar)
            } catch (e: Exception) {
                Log.e("shark_message", e.message.toString())
            }

            binding.tvName.text = item.nickname
            binding.tvTime.text = TimeFormatter.formatRelativeTime(SnsListItem.DATE_FORMAT.parse(item.time).time)

            // Both previews start INVISIBLE so a recycled row drops old previews. Type 0 collapses
            // them, type 1 may reveal one, and any other type leaves both invisible with their
            // space kept.
            binding.ivContent.visibility = View.INVISIBLE
            binding.tvContent.visibility = View.INVISIBLE
            binding.ivVip.visibility = if (item.isVIP()) View.VISIBLE else View.GONE
            when (item.type) {
                0 -> {
                    binding.ivContent.visibility = View.GONE
                    binding.tvContent.visibility = View.GONE
                    bindNotice(item)
                }
                1 -> bindMessage(item)
            }
            // ident_info must be non-null whenever isIdent() is true, or the !! throws.
            if (item.isIdent()) {
                binding.ivV.setImageResource(item.ident_info!!.identFlagIcSResId)
                binding.ivV.visibility = View.VISIBLE
            } else {
                binding.ivV.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Makes avatar and name clickable again, since a notice bound earlier on this holder may have
     * disabled them. When content is empty, tvMsgDel is shown in place of tvMsg.
     */
    private fun bindMessage(item: MessageListItem) {
        binding.ivAvatar.isClickable = true
        binding.tvName.isClickable = true
        binding.tvMsg.text = item.content

        if (TextUtils.isEmpty(item.content)) {
            binding.tvMsgDel.visibility = View.VISIBLE
            binding.tvMsg.visibility = View.GONE
        } else {
            binding.tvMsgDel.visibility = View.GONE
            binding.tvMsg.visibility = View.VISIBLE
        }

        // An image preview wins over text: if both t_resource_url and t_content are set, only
        // ivContent is shown.
        if (!item.t_resource_url.isNullOrBlank()) {
            binding.ivContent.visibility = View.VISIBLE
            binding.ivContent.setImageURI(item.t_resource_url)
        } else if (!item.t_content.isNullOrBlank()) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = item.t_content
        }
    }

    /**
     * Colors only the first occurrence of link_text in s and replaces tvMsg's text with the
     * result. For example, s = "Tap here now" with link_text "here" gives start 4 and end 8.
     * Nothing changes when info is null, link_text or s is empty, or the phrase isn't found.
     */
    private fun highlightLink(s: String?, info: JumpInfo?) {
        if (info != null && !TextUtils.isEmpty(info.link_text) && !TextUtils.isEmpty(s)) {
            val start = s!!.indexOf(info.link_text)
            if (start >= 0) {
                binding.tvMsg.text = SpanUtils.colorRange(s, start, start + info.link_text.length, "#488DD8")
            }
        }
    }

    /**
     * Notices take their text from notice_msg, never show tvMsgDel, and disable avatar and name
     * clicks. Non-blank content appears in tvContent.
     */
    private fun bindNotice(item: MessageListItem) {
        binding.ivAvatar.isClickable = false
        binding.tvName.isClickable = false
        binding.tvMsg.text = item.notice_msg
        binding.tvMsgDel.visibility = View.GONE
        binding.tvMsg.visibility = View.VISIBLE
        highlightLink(item.notice_msg, item.jump_info)
        if (!item.content.isNullOrBlank()) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = item.content
        }
    }
}
