/*
 * Renders the safety-centre list. Each TitleBarConfig's type picks one of four holder kinds, and
 * any unknown type falls back to an empty holder. The top holder turns the item's style into a
 * risk card. The normal holder shows a row either as done (grey, disabled, bound icon) or as
 * actionable (skin accent colour, tappable). The listener from setClickListener is captured when a
 * normal holder is created, so it must be set before rows are first inflated; holders made earlier
 * keep the old value. Items arrive through setItems, which the safeItems binding adapter calls.
 */
package com.fennovo.jizhang.module.safe

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.databinding.SkSafeListItemBottomGapBinding
import com.fennovo.jizhang.databinding.SkSafeListItemDividerBinding
import com.fennovo.jizhang.databinding.SkSafeListItemNormalBinding
import com.fennovo.jizhang.databinding.SkSafeListItemTopBinding
import com.fennovo.jizhang.module.safe.TitleBarConfig.TitleBarListener
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper

class SafeListViewAdapter(context: Context?) :
    BaseRecycleViewAdapter<TitleBarConfig>(context) {
    /**
     * Handed to each normal holder when it is created; if it is null, rows stay tappable but
     * nothing reacts to a tap.
     */
    private var clickListener: TitleBarListener? = null
    /**
     * The id is just the position, so with stable ids switched on, an item keeps its id only while
     * it keeps its index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    init {
        setHasStableIds(true)
    }

    /**
     * The type stored on each config drives createHolder: 0 is a divider, 1 a bottom gap, 2 the
     * top card and 3 a normal row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun createHolder(
        parent: ViewGroup,
        type: Int
    ): BaseRecycleViewHolder<TitleBarConfig> {
        return when (type) {
            0 -> {
                val dividerBinding = SkSafeListItemDividerBinding.inflate(
                    inflater, parent, false
                )
                dividerViewHolder(dividerBinding)
            }
            1 -> {
                val bottomBinding = SkSafeListItemBottomGapBinding.inflate(
                    inflater, parent, false
                )
                bottomGapViewHolder(bottomBinding)
            }
            2 -> {
                val topBinding = SkSafeListItemTopBinding.inflate(
                    inflater, parent, false
                )
                topViewHolder(topBinding)
            }
            3 -> {
                val binding = SkSafeListItemNormalBinding.inflate(inflater, parent, false)
                normalViewHolder(binding, clickListener)
            }
            else -> {
                // Any other type gets a holder with no content instead of failing.
                BaseRecycleViewEmptyHolder.create(inflater, parent)
            }
        }
    }

    fun setClickListener(clickListener: TitleBarListener?) {
        this.clickListener = clickListener
    }

    /**
     * Binds one setting row. Here showDivider means the setting is already done, which greys out
     * and disables the row.
     */
    class normalViewHolder(
        private val binding: SkSafeListItemNormalBinding,
        val listener: TitleBarListener?
    ) : BaseRecycleViewHolder<TitleBarConfig>(
        binding.root
    ) {
        override fun bind(item: TitleBarConfig?) {
            if (item != null) {
                binding.item = item

                // Done state: tapping is switched off and the title is grey and disabled, unless
                // the emergency-contact exception below applies.
                if (item.showDivider) {
                    itemView.isClickable = false
                    binding.icon.setImageResource(R.drawable.sk_ic_safe_bind)
                    binding.titleText.setTextColor(Color.parseColor("#868D93"))
                    binding.titleText.isEnabled = false

                    // The emergency-contact row counts as set when either a phone or an email
                    // exists, yet it is made actionable again when either one is missing. So a
                    // user with only a phone still gets a tappable, accent-coloured row.
                    if (item.title == "应急联系方式") {
                        val cui = UserSession.userInfo
                        // Missing values become empty strings, so the emptiness check below treats
                        // them as unset.
                        val localPhone =
                            if (cui.affix?.phone == null) "" else cui.affix?.phone
                        val localEmail =
                            if (cui.affix?.email == null) "" else cui.affix?.email

                        if (localPhone!!.isEmpty() || localEmail!!.isEmpty()) {
                            itemView.isClickable = true
                            binding.titleText.isEnabled = true
                            // A fresh theme with the current skin's style applied (force true)
                            // yields that skin's accent colour rather than whatever the context
                            // theme holds.
                            val theme = resources.newTheme()
                            theme.applyStyle(
                                ThemeResourceMapper
                                    .instance.getThemeStyle(
                                        SkinManager.getEffectiveSkinId()
                                    ), true
                            )
                            // Below API 23 the colour comes from resolving the accentPrimary
                            // attribute; from API 23 on it comes from the sk_primary colour state
                            // list, resolved against the same theme.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                binding.titleText.setTextColor(
                                    SkinManager.resolveThemeAttr(theme, R.attr.accentPrimary)
                                )
                            } else {
                                binding.titleText.setTextColor(
                                    ResourcesCompat.getColorStateList(
                                        resources,
                                        R.color.sk_primary,
                                        theme
                                    )
                                )
                            }

                            // Both the row and its title forward taps, so a tap on either one
                            // reaches onTitleBarChanged with this item.
                            itemView.setOnClickListener {
                                if (listener != null) {
                                    listener.onTitleBarChanged(item)
                                }
                            }
                            binding.titleText.setOnClickListener {
                                if (listener != null) {
                                    listener.onTitleBarChanged(item)
                                }
                            }
                        }
                    }
                } else {
                    // Not done: the same themed colour path as above, with the not-bound icon and
                    // both views tappable.
                    itemView.isClickable = true
                    binding.icon.setImageResource(R.drawable.sk_ic_safe_not_bind)
                    val theme = resources.newTheme()
                    theme.applyStyle(
                        ThemeResourceMapper
                            .instance.getThemeStyle(
                                SkinManager.getEffectiveSkinId()
                            ), true
                    )
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        binding.titleText.setTextColor(
                            SkinManager.resolveThemeAttr(theme, R.attr.accentPrimary)
                        )
                    } else {
                        binding.titleText.setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources,
                                R.color.sk_primary,
                                theme
                            )
                        )
                    }
                    binding.titleText.isEnabled = true
                    binding.titleText.setOnClickListener {
                        if (listener != null) {
                            listener.onTitleBarChanged(item)
                        }
                    }
                    itemView.setOnClickListener {
                        if (listener != null) {
                            listener.onTitleBarChanged(item)
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows the header card, whose look is chosen by the item's style, the level that
     * SafeViewModel computes.
     */
    class topViewHolder(private val binding: SkSafeListItemTopBinding) :
        BaseRecycleViewHolder<TitleBarConfig>(
            binding.root
        ) {
        override fun bind(item: TitleBarConfig?) {
            if (item != null) {
                showSafeLevel(item.style)
            }
        }

        /**
         * 0 is safe, with the error label hidden (INVISIBLE keeps its space); 1 is medium and 2 is
         * high risk. Any other value leaves the views as they were last bound.
         */
        private fun showSafeLevel(style: Int) {
            when (style) {
                0 -> {
                    binding.iconView.setImageResource(R.drawable.sk_ic_safe_level_safe)
                    binding.safeTopTitleIv.text = "非常安全"
                    binding.safeTopTitleIv.setTextColor(Color.parseColor("#41CB55"))
                    binding.safeTopErrorIv.visibility = View.INVISIBLE
                    binding.safeTopTipIv.text = "你的帐号非常安全，请放心使用"
                }
                1 -> {
                    binding.iconView.setImageResource(R.drawable.sk_ic_safe_level_danger)
                    binding.safeTopTitleIv.text = "中风险"
                    binding.safeTopTitleIv.setTextColor(Color.parseColor("#FE802D"))
                    binding.safeTopErrorIv.visibility = View.VISIBLE
                    // At medium risk the message depends on the session. With both phone and
                    // WeChat bound, level 1 can only come from a missing emergency contact;
                    // otherwise too few login methods are bound.
                    val cui = UserSession.userInfo
                    if (cui.isPhoneBind && cui.isWxBind) {
                        binding.safeTopErrorIv.text = "未设置应急联系方式"
                        binding.safeTopTipIv.text = "应急联系方式可用于紧急情况下找回账号"
                    } else {
                        binding.safeTopErrorIv.text = "绑定的登录方式过少"
                        binding.safeTopTipIv.text = "绑定的登录方式越多，越不容易遗失账号"
                    }

                    binding.safeTopErrorIv.setTextColor(Color.parseColor("#FE802D"))
                    binding.safeTopErrorIv.setBackgroundResource(R.drawable.sk_bg_shape_account_up_level_medium)
                }
                2 -> {
                    binding.iconView.setImageResource(R.drawable.sk_ic_safe_level_very_danger)
                    binding.safeTopTitleIv.text = "高风险"
                    binding.safeTopTitleIv.setTextColor(Color.parseColor("#FF5757"))

                    binding.safeTopErrorIv.visibility = View.VISIBLE
                    binding.safeTopErrorIv.text = "绑定的登录方式过少"
                    binding.safeTopErrorIv.setTextColor(Color.parseColor("#FF5757"))
                    binding.safeTopErrorIv.setBackgroundResource(R.drawable.sk_bg_shape_account_up_level)
                    binding.safeTopTipIv.text = "绑定的登录方式越多，越不容易遗失账号"
                }
            }
        }
    }

    /**
     * Static spacer row; bind has nothing to set.
     */
    class bottomGapViewHolder(binding: SkSafeListItemBottomGapBinding) :
        BaseRecycleViewHolder<TitleBarConfig>(
            binding.root
        ) {
        override fun bind(item: TitleBarConfig?) {
        }
    }

    /**
     * Static divider row; bind has nothing to set.
     */
    class dividerViewHolder(binding: SkSafeListItemDividerBinding) :
        BaseRecycleViewHolder<TitleBarConfig>(
            binding.root
        ) {
        override fun bind(item: TitleBarConfig?) {
        }
    }
}
