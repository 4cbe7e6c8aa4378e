/*
 * Shows up to six recommended topic themes in fixed slots of one list row. Each `bind` call stores
 * the item's theme list in `themes`, clears all six slots, then fills slot i from list element i.
 * The click handlers are set once at construction and read `themes` only when tapped, so a tap
 * always uses the list from the most recent `bind`. Rows are built through the companion `create`,
 * which inflates the layout without attaching it to the parent.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsListItemTopicRecommendThemeBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.CommunityTopicTheme

class SnsListTopicRecommendThemesViewHolder(
    private val mBinding: SkSnsListItemTopicRecommendThemeBinding,
    listener: TopicThemeListener?
) : SnsListBaseItemViewHolder<SnsListItem>(mBinding.root) {

    /**
     * Only `bind` assigns this, because the setter is private; it is null until the first bind and
     * whenever the item carries no data.
     */
    var themes: List<CommunityTopicTheme>? = null
        private set
    val listener: TopicThemeListener? = listener

    init {
        // Each slot looks up its index when tapped, so a tap before any bind, or on a slot past
        // the end of the list, does nothing. For example, with two themes, taps on slots 3 to 6
        // are ignored.
        mBinding.themeLayout1.setOnClickListener {
            themes?.let {
                it.getOrNull(0)?.let { t -> listener?.onThemeClick(t) }
            }
        }
        mBinding.themeLayout2.setOnClickListener {
            themes?.let {
                it.getOrNull(1)?.let { t -> listener?.onThemeClick(t) }
            }
        }
        mBinding.themeLayout3.setOnClickListener {
            themes?.let {
                it.getOrNull(2)?.let { t -> listener?.onThemeClick(t) }
            }
        }
        mBinding.themeLayout4.setOnClickListener {
            themes?.let {
                it.getOrNull(3)?.let { t -> listener?.onThemeClick(t) }
            }
        }
        mBinding.themeLayout5.setOnClickListener {
            themes?.let {
                it.getOrNull(4)?.let { t -> listener?.onThemeClick(t) }
            }
        }
        mBinding.themeLayout6.setOnClickListener {
            themes?.let {
                it.getOrNull(5)?.let { t -> listener?.onThemeClick(t) }
            }
        }
    }

    /**
     * The theme name goes into the text. A non-empty `hot` string is loaded as the icon's image
     * URI and the icon is shown; otherwise the icon is hidden. Both branches set the same padding,
     * so 19dp stays reserved on the right either way.
     */
    private fun bindThemeItem(textView: TextView, imageView: SimpleDraweeView, theme: CommunityTopicTheme) {
        textView.text = theme.theme
        if (!TextUtils.isEmpty(theme.hot)) {
            imageView.visibility = View.VISIBLE
            imageView.setImageURI(theme.hot)
            textView.setPadding(0, DensityUtils.dp2px(5), DensityUtils.dp2px(19), DensityUtils.dp2px(5))
        } else {
            textView.setPadding(0, DensityUtils.dp2px(5), DensityUtils.dp2px(19), DensityUtils.dp2px(5))
            imageView.visibility = View.GONE
        }
    }

    /**
     * Resets a slot so a reused row does not keep text or an icon from an earlier item.
     */
    private fun clearThemeItem(textView: TextView, imageView: SimpleDraweeView) {
        textView.text = ""
        imageView.visibility = View.GONE
    }

    override fun bind(item: SnsListItem?) {
        // The first row gets no top gap and every other row gets 8dp.
        if (layoutPosition == 0) {
            (mBinding.recommendThemesLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        } else {
            (mBinding.recommendThemesLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dp2px(8)
        }
        // This is an unchecked cast, so `data` must be a list of `CommunityTopicTheme` or null.
        // All six slots are cleared before the loop, so a null or shorter list leaves the unused
        // slots blank.
        themes = item?.data as List<CommunityTopicTheme>?
        clearThemeItem(mBinding.theme1, mBinding.themeIcon1)
        clearThemeItem(mBinding.theme2, mBinding.themeIcon2)
        clearThemeItem(mBinding.theme3, mBinding.themeIcon3)
        clearThemeItem(mBinding.theme4, mBinding.themeIcon4)
        clearThemeItem(mBinding.theme5, mBinding.themeIcon5)
        clearThemeItem(mBinding.theme6, mBinding.themeIcon6)
        themes?.let {
            // Indices above 5 match no branch. A list of eight themes fills six slots and drops
            // the last two; a list of three fills slots 1 to 3.
            for (i in it.indices) {
                val theme = it[i]
                when (i) {
                    0 -> {
                        bindThemeItem(mBinding.theme1, mBinding.themeIcon1, theme)
                    }
                    1 -> {
                        bindThemeItem(mBinding.theme2, mBinding.themeIcon2, theme)
                    }
                    2 -> {
                        bindThemeItem(mBinding.theme3, mBinding.themeIcon3, theme)
                    }
                    3 -> {
                        bindThemeItem(mBinding.theme4, mBinding.themeIcon4, theme)
                    }
                    4 -> {
                        bindThemeItem(mBinding.theme5, mBinding.themeIcon5, theme)
                    }
                    5 -> {
                        bindThemeItem(mBinding.theme6, mBinding.themeIcon6, theme)
                    }
                }
            }
        }
    }

    companion object ThemesFactory {

        /**
         * The layout is inflated against `parent` with attach set to false, so the caller decides
         * when the view is added.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: TopicThemeListener?)
                : SnsListTopicRecommendThemesViewHolder {
            val binding: SkSnsListItemTopicRecommendThemeBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.sk_sns_list_item_topic_recommend_theme,
                    parent,
                    false
                )
            return SnsListTopicRecommendThemesViewHolder(binding, listener)
        }

    }
}
