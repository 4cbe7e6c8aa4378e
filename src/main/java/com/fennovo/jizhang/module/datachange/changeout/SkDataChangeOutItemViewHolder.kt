/*
 * Renders one bookkeeping entry row in the data-change-out list and reports taps on it by row
 * index. bind reads the account detail and category nested inside the ChangeOutItem and maps the
 * item's flags onto the layout: isExpanded picks which selection indicator shows, isVisible hides
 * the split line, and isChecked adds bottom padding. The companion create inflates the binding
 * without attaching it, and the RecyclerView attaches the view later.
 */
package com.fennovo.jizhang.module.datachange.changeout

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.databinding.SkDatachangeAccountDetailListItemBinding
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category

class SkDataChangeOutItemViewHolder constructor(private val dataBinding: SkDatachangeAccountDetailListItemBinding,
                                                private val listener: SkDataChangeOutAdapter.ItemActionListener?) :
    BaseRecycleViewHolder<ChangeOutItem>(dataBinding.root) {

    init {
        itemView.setOnClickListener {
            // layoutPosition is read at click time, so the index reported is the row's current
            // place in the laid-out list, not where it was bound.
            getListener()?.onItemClick(layoutPosition)
        }
    }

    fun getListener(): SkDataChangeOutAdapter.ItemActionListener? {
        return listener
    }

    override fun bind(item: ChangeOutItem?) {
        val detail = item?.detail?.detail
        if (item!=null && detail!=null){
            val accountDetail = detail!!.account_detail() as AccountDetail
            val category = detail!!.category() as Category
            // The first two values returned by getIconResId become view3's two images.
            val iconLevel = category.getIconResId()
            dataBinding.view3.setImageResources(iconLevel[0], iconLevel[1])
            // This is the same flag the view model counts as selection for entry rows. When it is
            // set, the alternate indicator with its two fixed image resources replaces the plain
            // one.
            if (item!!.isExpanded) {
                dataBinding.ivDatachangeSelect.visibility = View.GONE
                dataBinding.stcDatachangeSelect.visibility = View.VISIBLE
                dataBinding.stcDatachangeSelect.setImageResources(2131231800, 2131231799)
            } else {
                dataBinding.ivDatachangeSelect.visibility = View.VISIBLE
                dataBinding.stcDatachangeSelect.visibility = View.GONE
            }
            // The view model sets isVisible on the last row before each day header and on the
            // final row, so those rows drop their split line.
            if (item!!.isVisible) {
                dataBinding.splitLine.visibility = View.GONE
            } else {
                dataBinding.splitLine.visibility = View.VISIBLE
            }
            var paddingBottom: Int = 0
            // The view model sets isChecked only on the final row in the list, which gives that
            // row 20dp of bottom space.
            if (item!!.isChecked) {
                paddingBottom = DensityUtils.dp2px(20)
            } else {
                paddingBottom = 0
            }

            itemView.setPadding(0,0,0,paddingBottom)

            // Tags are joined without separators. For example, an auto-tally entry with an image
            // and remark label "X" shows "[定时记账][图片]X". If no tag applies, the label view is
            // hidden.
            var labelLevel = StringBuilder()
            if (accountDetail.isAutoTally()) {
                labelLevel.append("[定时记账]")
            }
            if (detail.remarkImage().hasImage()) {
                labelLevel.append("[图片]")
            }
            if (accountDetail.getRemarkLabel().isNotEmpty()) {
                labelLevel.append(accountDetail.getRemarkLabel())
            }
            if (TextUtils.isEmpty(labelLevel)) {
                dataBinding.autoTallyTv.visibility = View.GONE
            } else {
                dataBinding.autoTallyTv.text = labelLevel
                dataBinding.autoTallyTv.visibility = View.VISIBLE
            }
            // Shows the remark without its label and falls back to the category name when the
            // remark is empty.
            val remark = accountDetail.getNoLabelRemark()!!
            val text =
                remark.ifEmpty { category.category_name() }
            dataBinding.itemText.text = text
            // The account text is built from the category's main type.
            dataBinding.account.text = accountDetail.getAccountString(category.category_type_main())
        }
    }

    companion object ItemViewHolderFactory {
        fun create(layoutInflater: LayoutInflater,
                   parent: ViewGroup?,
                   listener: SkDataChangeOutAdapter.ItemActionListener?): SkDataChangeOutItemViewHolder {
            return SkDataChangeOutItemViewHolder(SkDatachangeAccountDetailListItemBinding.inflate(layoutInflater,
                                                                                                 parent,
                                                                                                 false), listener)
        }
    }
}
