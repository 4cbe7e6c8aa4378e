/*
 * Binds the layout to SkAccountTemplateAddViewModel, which holds the form state and does the
 * saving. The activity turns picker results and EventBus events into view-model fields and reacts
 * to the view model's result strings. The category comes back through onActivityResult, and the
 * label and assets come back as LabelHolder and AssetsTypeHolder events. The EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.fennovo.jizhang.module.template.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkTemplateAddActivityBinding
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.event.AssetsTypeHolder
import com.fennovo.jizhang.event.LabelHolder
import com.fennovo.jizhang.module.addaccount.CategorySelectedActivity
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddView
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.module.selectlabel.SkSelectLabelActivity
import com.fennovo.jizhang.module.template.TemplateHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The form that adds an accounting template: category, label, assets, amount, remark and name.
 * TemplateModifyActivity reuses it for editing. Clicks of the form come in through the
 * AutoTallyAddView callbacks the layout binds.
 */
open class TemplateAddActivity : BaseAppJizhangActivity(), AutoTallyAddView {

    companion object {
        /**
         * onActivityResult accepts a category only when it comes back under this request code.
         */
        private const val REQUEST_CATEGORY = 123

        /**
         * A null activity starts nothing. The slide-up enter animation pairs with the slide-down
         * exit set in finish.
         */
        fun start(activity: Activity?) {
            if (activity != null) {
                activity.startActivity(Intent(activity, TemplateAddActivity::class.java))
            }
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }
    }

    lateinit var mBinding: SkTemplateAddActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_template_add_activity)
        mBinding.setAutoTallyPresenter(this)
        // The view model is scoped to this activity, so the form state survives configuration
        // changes.
        mBinding.setViewModel(ViewModelProviders.of(this).get(SkAccountTemplateAddViewModel::class.java))
        mBinding.toolBarTitle.text = "添加记账模板"
        mBinding.cancelBtn.setOnClickListener { finish() }
        mBinding.rightTitleBtn.visibility = View.VISIBLE
        mBinding.rightTitleBtn.setOnClickListener { saveTemplate() }
        // Sets up the assets state from the view model before any result arrives.
        mBinding.viewModel?.refreshAssetsState()
        // "load_success" closes the form after a save, update or delete; "update_assets" comes
        // when the template's assets have been looked up.
        mBinding.viewModel?.resultLive?.observe(this, Observer { result ->
            if (result == "load_success") {
                // Posted before finish, so subscribers learn that the templates changed while this
                // screen is still closing.
                EventBus.getDefault().post(TemplateHelper())
                finish()
            } else if (result == "update_assets") {
                mBinding.viewModel?.refreshAssetsState()
                mBinding.assetsIdView.text = mBinding.viewModel?.selectedAssets?.name
            }
        })
        mBinding.viewModel?.errorLive?.observe(this, Observer { showToast(it) })
        mBinding.viewModel?.observeMessage(this, Observer { showToast(it) })
        // Registered last, once the binding and view model exist, because the label and assets
        // handlers write to both.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Open so that a subclass can replace the submit call. Here an empty string and 0 go to
     * submitTemplate as they are.
     */
    open fun saveTemplate() {
        performFeedback(0)
        performFeedback(4)
        mBinding.viewModel?.submitTemplate("", 0)
    }

    private fun bindCategory(category: Category) {
        // Copies the picked category into the view-model fields that showRepeatPicker later passes
        // to SkSelectLabelActivity and that submitting reads.
        mBinding.viewModel?.selectedCategory = category
        mBinding.viewModel?.categoryId = category.ext_cid()
        mBinding.viewModel?.labelName = category.category_id()
        mBinding.viewModel?.labelId = category.category_type().toString()
        mBinding.viewModel?.categoryName = category.category_name()
        mBinding.viewModel?.setCategoryText(category.category_name())
        // A label of the previous category does not belong to the new one.
        mBinding.viewModel?.setTagName("")
        mBinding.panel.setCategory(category)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK) {
            // A result without a category extra is ignored, and the form stays unchanged.
            val category: Category? = data?.getParcelableExtra("category")
            if (category != null) {
                bindCategory(category)
            }
        }
    }

    override fun showAddForm() {
        performFeedback(0)
        performFeedback(4)
        // Passes the assets id already chosen, or 0 when the view model has none.
        SkAssetsDefaultListActivity.start(this, false, true, mBinding.viewModel?.assetsAid ?: 0)
    }

    override fun showAddSuccess() {
    }

    override fun showAddError() {
        // Puts the cursor after the amount text and opens the keyboard on that field.
        mBinding.amountEdit.setSelection(mBinding.amountEdit.text?.length ?: 0)
        KeyboardUtils.showSoftInput(mBinding.amountEdit)
    }

    override fun showCategoryPicker() {
        performFeedback(0)
        performFeedback(4)
        CategorySelectedActivity.start(this, mBinding.viewModel?.selectedCategory)
    }

    override fun showAccountPicker() {
    }

    override fun showRepeatPicker() {
        performFeedback(0)
        performFeedback(4)
        // The label depends on the category, so the label picker opens only once a category is
        // shown; a null flag counts as not shown.
        if (mBinding.viewModel?.categoryDisplayFlag?.get() != true) {
            showToast("请先选择“记账类别”")
            return
        }
        // The tag is stored with a leading "#", which is stripped before it goes to the picker.
        SkSelectLabelActivity.start(this, mBinding.viewModel?.labelName,
            mBinding.viewModel?.labelId?.toIntOrNull(), mBinding.viewModel?.categoryName,
            mBinding.viewModel?.tagName?.removePrefix("#"))
    }

    override fun showTimePicker() {
    }

    override fun hideAddForm() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        // Moves focus to the remark field: the cursor goes to the end of its text and the keyboard
        // opens.
        mBinding.remarkEdit.setSelection(mBinding.remarkEdit.text?.length ?: 0)
        KeyboardUtils.showSoftInput(mBinding.remarkEdit)
    }

    override fun finish() {
        super.finish()
        // Runs for the cancel button and after a successful save alike, so the form always slides
        // back down.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelHolder) {
        // An empty label clears the tag; any other label is stored with a "#" prefix, e.g. "food"
        // becomes "#food".
        mBinding.viewModel?.setTagName(if (event.label.isEmpty()) "" else "#" + event.label)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsTypeHolder) {
        // Stores the assets, refreshes the state the form derives from them, and then shows the
        // name. A null assets leaves the row text empty.
        mBinding.viewModel?.selectedAssets = event.assets
        mBinding.viewModel?.refreshAssetsState()
        mBinding.assetsIdView.text = event.assets?.name
    }
}
