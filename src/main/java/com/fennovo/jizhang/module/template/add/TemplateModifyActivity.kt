/*
 * Reuses the template-add screen to edit an existing template. The launcher puts the template item
 * under KEY_ITEM and starts this screen. fillFromIntent then copies that item into the inherited
 * view model and the category panel. Saving and deleting each read the same extra again to get the
 * template id, so all three paths depend on the item the launcher passed in.
 */
package com.fennovo.jizhang.module.template.add

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.module.template.SkAccountTemplateListItem
import androidx.appcompat.app.AlertDialog

class TemplateModifyActivity : TemplateAddActivity() {
    
    companion object {
        val launcher = TemplateModifyLauncher()
    }
    
    /**
     * The title and the prefill run after the inherited onCreate, so the add-screen setup is in
     * place before it is relabelled as an edit screen and filled from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.toolBarTitle.text = "编辑记账模板"
        fillFromIntent()
    }
    
    /**
     * Copies the item's fields into the view model's setters and observable fields. If the extra
     * is absent nothing is set, and the screen keeps the add form's empty state.
     */
    private fun fillFromIntent() {
        val intent = intent
        val item = intent.getParcelableExtra<SkAccountTemplateListItem>(TemplateModifyLauncher.KEY_ITEM)
        if (item != null) {
            mBinding.viewModel?.categoryId = "" + item.cid
            mBinding.viewModel?.loadLabelAndAssets(""+item.aid, ""+item.labelId)
            mBinding.viewModel?.labelName = item.cateId
            mBinding.viewModel?.labelId = ""+item.cateType
            mBinding.viewModel?.categoryName = item.cateName
            mBinding.viewModel?.loadingFlag?.set(true)
            mBinding.viewModel?.categoryDisplayFlag?.set(true)
            mBinding.viewModel?.categoryText?.set(item.cateName)
            // An amount of exactly "0.00" is shown as an empty field rather than as zero. Any
            // other value is passed through as its string form.
            val amount = if ("0.00" == item.`amount`) "" else ("" + item.`amount`)
            mBinding.viewModel?.amount?.set(amount)
            mBinding.viewModel?.remark?.set(item.remark)
            mBinding.viewModel?.templateName?.set(item.name)
            // The cursor move is posted 100 ms later so it runs after the bound templateName text
            // has reached the edit field. A null text falls back to position 0.
            mBinding.templateNameEdit.postDelayed({mBinding.templateNameEdit.setSelection(mBinding.templateNameEdit.text?.length ?: 0)}, 100)
            // Rebuilds a Category from the item's flattened fields so the view model and the panel
            // hold the same object. A null cateType is treated as 0 when deriving the category
            // type.
            val category = Category.CREATOR.create(item.cateId, item.cateName, item.iconName, "", item.cateType, 0,
                Category.getCategoryType(item.cateType ?: 0), ""+item.cid
            ) as Category
            mBinding.viewModel?.selectedCategory = category
            mBinding.panel.setCategory(category)
        }
    }
    
    /**
     * Overrides the parent's save so the submission carries the existing template's id, read back
     * from the intent extra.
     */
    override fun saveTemplate() {
        performFeedback(0)
        performFeedback(4)
        val item = intent.getParcelableExtra<SkAccountTemplateListItem>(TemplateModifyLauncher.KEY_ITEM)
        mBinding.viewModel?.submitTemplate(""+item?.id, 1)
    }
    
    /**
     * The parent's hideAddForm hook is used here as delete. It asks for confirmation, and on
     * confirm deletes by the intent item's id, passing 0 when the extra is absent. The message
     * tells the user that existing records are kept.
     */
    override fun hideAddForm() {
        performFeedback(0)
        performFeedback(4)
        AlertDialog.Builder(this).apply {
            setMessage("历史记账数据不会被删除。确定删除模板？")
            setPositiveButton("确定", DialogInterface.OnClickListener { di, i ->
                val item = intent.getParcelableExtra<SkAccountTemplateListItem>(TemplateModifyLauncher.KEY_ITEM)
                mBinding.viewModel?.deleteTemplate(item?.id ?: 0)
            })
            setNegativeButton("取消", NoOpClickListener)
        }.show()
    }
    
    /**
     * Cancel-button listener that does nothing itself and leaves dismissal to the dialog.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        
        }
    }
    
    class TemplateModifyLauncher {
        companion object {
            const val KEY_ITEM = "item"
        }
        
        /**
         * A null activity starts nothing, and the safe call also skips the transition. A null item
         * still opens the screen, with an empty form.
         */
        fun start(activity: Activity?, item: SkAccountTemplateListItem?) {
            if (activity != null) {
                val intent = Intent(activity, TemplateModifyActivity::class.java)
                intent.putExtra(KEY_ITEM, item)
                activity.startActivity(intent)
            }
            activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in, com.fennovo.invoice.helper.R.anim.fade_out);
        }
    }
}
