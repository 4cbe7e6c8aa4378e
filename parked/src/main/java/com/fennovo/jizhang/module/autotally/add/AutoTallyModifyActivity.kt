package com.fennovo.jizhang.module.autotally.add

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.module.autotally.AutoTallyListItem
import org.joda.time.DateTime

/**
 * Edit screen built on the add screen. It prefills from the "item" extra, and its hideAddForm asks
 * to delete the record instead.
 */
class AutoTallyModifyActivity : AutoTallyAddActivity() {

    /**
     * Copies the AutoTallyListItem from the "item" extra into the view model. Nothing changes if
     * the extra is absent.
     */
    private fun populateFromItem() {
        val autoTallyListItem = intent.getParcelableExtra<AutoTallyListItem>("item")
        autoTallyListItem?.run {
            this@AutoTallyModifyActivity.binding.viewModel?.cid = cid
            // Null asset and label ids are passed as empty strings.
            this@AutoTallyModifyActivity.binding.viewModel?.setAssets(
                assetsId ?: "",
                labelId ?: ""
            )
            this@AutoTallyModifyActivity.binding.viewModel?.setCategoryId(categoryId)
            this@AutoTallyModifyActivity.binding.viewModel?.setCategoryType(categoryType)
            this@AutoTallyModifyActivity.binding.viewModel?.setCategoryName(categoryName)
            // Both flags are set to true whatever categoryType holds.
            this@AutoTallyModifyActivity.binding.viewModel?.incomeFlag?.set(true)
            this@AutoTallyModifyActivity.binding.viewModel?.expenseFlag?.set(true)
            this@AutoTallyModifyActivity.binding.viewModel?.categoryNameField?.set(categoryName)
            this@AutoTallyModifyActivity.binding.viewModel?.amountField?.set(amount)
            this@AutoTallyModifyActivity.binding.viewModel?.remarkField?.set(remark)
            // A missing categoryType is treated as 0.
            val type = categoryType?.toInt() ?: 0
            val category = Category.CREATOR.create(
                categoryId,
                categoryName,
                categoryIconName,
                "",
                type,
                0,
                Category.getCategoryType(type),
                extCid
            )
            binding.viewModel?.category = category
            // One Category instance is shared by the view model and the topic binding.
            binding.currentTopic.category = category
            // DateTime.parse throws on a malformed string, so only non-empty values are parsed.
            if (!TextUtils.isEmpty(beginTime)) {
                binding.viewModel?.apply {
                    setBeginTime(DateTime.parse(beginTime))
                }
            }
            // Never-repeat records always get a null end time, even if endTime is stored.
            if (!TextUtils.isEmpty(endTime) && !isNeverRepeat) {
                binding.viewModel?.apply {
                    setEndTime(DateTime.parse(endTime))
                }
            } else {
                binding.viewModel?.apply {
                    setEndTime(null)
                }
            }
            // Without a repeatCycle, the cycle and repeatFlag are left untouched. A null cycleDays
            // becomes "".
            if (!TextUtils.isEmpty(repeatCycle)) {
                binding.viewModel?.apply {
                    setRepeatCycle(repeatCycle, cycleTypeInt, cycleEveryInt, cycleDays ?: "")
                    repeatFlag?.set(true)
                }
            }
        }
    }

    override fun trackPageShow() {

    }

    /**
     * Applies input states 0 then 4, the same sequence as hideAddForm, then puts the record id
     * from the extra on the view model. That id is null if the extra is missing.
     */
    override fun submitRecord() {
        updateInputState(0)
        updateInputState(4)
        val autoTallyListItem = intent.getParcelableExtra<AutoTallyListItem>("item")
        binding.viewModel?.apply {
            recordId = autoTallyListItem?.recordId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBarTitle.text = "编辑${getString(2131821197)}"
        populateFromItem()
        // Any emission closes the screen with RESULT_OK. The emitted value is ignored.
        binding.viewModel?.finishLiveData?.observe(this, Observer<String?> {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    /**
     * The record is deleted only from the positive button. Cancelling leaves it untouched.
     */
    override fun hideAddForm() {
        updateInputState(0)
        updateInputState(4)
        AlertDialog.Builder(this)
            .setMessage("历史数据不会被删除，以后将不再定时记账。确定删除？")
            .setPositiveButton(
                "确定"
            ) { _, _ ->
                val autoTallyListItem =
                    intent.getParcelableExtra<AutoTallyListItem>("item")
                binding.viewModel?.apply {
                    deleteRecord(autoTallyListItem?.recordId)
                }
            }
            .setNegativeButton(
                "取消", NoOpClickListener
            )
            .show()
    }

    /**
     * Shared listener that does nothing, so the button only dismisses the dialog.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }
}
