/*
 * Edits an existing auto-tally record by reusing the add screen. onCreate sets the title, copies
 * the "item" extra into the view model, and watches deleteLiveData so the screen can close with
 * RESULT_OK. Saving and deleting both read the same extra again for its recordId, and both first
 * apply input states 0 then 4. hideAddForm becomes the delete path: it asks for confirmation
 * before deleteRecord runs.
 */
package com.fennovo.jizhang.module.autotally.add

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.module.autotally.AutoTallyListItem
import org.joda.time.DateTime

class AutoTallyModifyActivity : AutoTallyAddActivity() {

    private fun populateFromItem() {
        // Without the extra, run is skipped and the form keeps its add-screen defaults.
        val autoTallyListItem = intent.getParcelableExtra<AutoTallyListItem>("item")
        autoTallyListItem?.run {
            // Each view-model access is null-safe, so if no viewModel is bound, every assignment
            // is dropped silently. Null fields from the item become empty strings.
            this@AutoTallyModifyActivity.binding.viewModel?.cid = cid ?: ""
            this@AutoTallyModifyActivity.binding.viewModel?.loadAssetAndLabel(
                assetsId ?: "",
                labelId ?: ""
            )
            this@AutoTallyModifyActivity.binding.viewModel?.categoryId = categoryId ?: ""
            this@AutoTallyModifyActivity.binding.viewModel?.categoryType = categoryType ?: ""
            this@AutoTallyModifyActivity.binding.viewModel?.categoryName = categoryName ?: ""
            // The category counts as chosen and the delete button shows, whatever categoryType holds.
            this@AutoTallyModifyActivity.binding.viewModel?.categorySelected?.set(true)
            this@AutoTallyModifyActivity.binding.viewModel?.deleteVisible?.set(true)
            this@AutoTallyModifyActivity.binding.viewModel?.categoryText?.set(categoryName)
            this@AutoTallyModifyActivity.binding.viewModel?.amountText?.set(amount)
            this@AutoTallyModifyActivity.binding.viewModel?.remark?.set(remark)
            // A null categoryType gives 0. A non-numeric one makes toInt throw
            // NumberFormatException before the Category is built.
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
            // One Category instance is shared by the view model and the remark suggestions.
            binding.recommendMarkView.setCategory(category)
            // Joda's DateTime.parse expects ISO-8601 text and throws on anything else.
            if (!TextUtils.isEmpty(beginTime)) {
                binding.viewModel?.apply {
                    applyStartDate(DateTime.parse(beginTime))
                }
            }
            // The end date is cleared whenever endTime is empty or isNeverRepeat() holds, so a
            // never-repeating record shows no end date.
            if (!TextUtils.isEmpty(endTime) && !isNeverRepeat()) {
                binding.viewModel?.apply {
                    applyEndDate(DateTime.parse(endTime))
                }
            } else {
                binding.viewModel?.apply {
                    applyEndDate(null)
                }
            }
            // Without a repeatCycle, the cycle and cycleChecked are left untouched. A null cycleDays
            // becomes "".
            if (!TextUtils.isEmpty(repeatCycle)) {
                binding.viewModel?.apply {
                    // this@run reads cycleDays from the list item, not from the view model that
                    // apply makes the receiver.
                    applyCycle(repeatCycle, getCycleTypeInt(), getCycleEveryInt(), this@run.cycleDays ?: "")
                    cycleChecked.set(true)
                }
            }
        }
    }

    override fun trackPageShow() {

    }

    /**
     * Applies input states 0 then 4, the same sequence as hideAddForm, then saves under the record
     * id from the extra. That id is null if the extra is missing.
     */
    override fun submitRecord() {
        beforeClick(0)
        beforeClick(4)
        val autoTallyListItem = intent.getParcelableExtra<AutoTallyListItem>("item")
        binding.viewModel?.apply {
            saveWithLabel(autoTallyListItem?.recordId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is a fixed edit prefix joined to the auto-tally string resource.
        binding.toolBarTitle.text = "编辑${getString(R.string.sk_auto_tally)}"
        populateFromItem()
        // Any emission ends the screen, whatever its string. The observer is tied to this
        // activity's lifecycle.
        binding.viewModel?.deleteLiveData?.observe(this, Observer<String?> {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    /**
     * Instead of hiding the form, this asks before deleting. Only the positive button calls
     * deleteRecord, with a recordId that is null if the extra is missing.
     */
    override fun hideAddForm() {
        beforeClick(0)
        beforeClick(4)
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
     * Shared listener for the negative button. It does nothing, so the alert dialog just dismisses
     * itself.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }
}
