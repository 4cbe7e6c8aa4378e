/*
 * Runs the form for a timed automatic bookkeeping entry: category, asset account, amount, remark,
 * label, start and end date, and repeat cycle, all kept in an AutoTallyAddViewModel attached
 * through data binding. The activity is handed to the layout as its actions object and implements
 * the AutoTallyAddView callbacks. Nearly every callback first calls beforeClick(0) and
 * beforeClick(4), then stops at a VIP dialog for non-VIP users and only otherwise opens its
 * picker. Picker output returns as activity results (category, end date, custom cycle), EventBus
 * events (label, asset, VIP change) or dialog callbacks, and each is written into the ViewModel.
 * ViewModel LiveData then drives toasts, the asset row refresh and finishing with RESULT_OK.
 */
package com.fennovo.jizhang.module.autotally.add

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.assets.manager.app.widget.DecimalDigitsFilter
import com.fennovo.jizhang.databinding.SkAutoTallyAddActivityBinding
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.RecommendMark
import com.fennovo.jizhang.event.AssetsTypeHolder
import com.fennovo.jizhang.event.LabelHolder
import com.fennovo.jizhang.module.addaccount.CategorySelectedActivity
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity
import com.fennovo.jizhang.module.autotally.AutoTallyListItem
import com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCycleActivity
import com.fennovo.jizhang.module.autotally.custom.CycleTextHelper
import com.fennovo.jizhang.module.autotally.repeat.AutoTallyEndRepeatActivity
import com.fennovo.jizhang.module.recommendremark.RecommendMarkListView
import com.fennovo.jizhang.module.selectlabel.SkSelectLabelActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils
import com.valtaza.datepicker.TimePickerDialog
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

open class AutoTallyAddActivity : BaseAppJizhangActivity(), AutoTallyAddView,
    RecommendMarkListView.OnRemarkSelectedListener {

    companion object {

        /**
         * Request codes that onActivityResult matches. The custom-cycle screen uses the literal
         * 126, which has no constant here.
         */
        private val REQUEST_CATEGORY = 123
        private val REQUEST_ASSETS = 124
        private val REQUEST_END_REPEAT = 125
        val categoryRequestCode: Int
            get() = REQUEST_CATEGORY

        val assetsRequestCode: Int
            get() = REQUEST_ASSETS

        /**
         * Values sent in the "viewType" extra so the screen can tell adding from modifying.
         */
        private val VIEW_TYPE_ADD = 0
        private val VIEW_TYPE_MODIFY = 1
        val addViewType: Int
            get() = VIEW_TYPE_ADD

        val modifyViewType: Int
            get() = VIEW_TYPE_MODIFY

        /**
         * Opens the add form for a result. The caller receives that result under
         * categoryRequestCode (123). Both calls are null-safe, so a null activity does nothing.
         */
        fun startAdd(activity: Activity?) {
            activity?.apply {
                val intent = Intent(this, AutoTallyAddActivity::class.java)
                intent.putExtra("viewType", addViewType)
                this.startActivityForResult(intent, categoryRequestCode)
            }
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }

        /**
         * Opens AutoTallyModifyActivity rather than this class, passing the list item as the
         * "item" extra. The caller receives the result under assetsRequestCode (124).
         */
        fun startModify(activity: Activity?, item: AutoTallyListItem?) {
            activity?.apply {
                val intent = Intent(this, AutoTallyModifyActivity::class.java)
                intent.putExtra("viewType", modifyViewType)
                intent.putExtra("item", item)
                this.startActivityForResult(intent, assetsRequestCode)
            }
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }
    }

    /**
     * Set in initBinding. Any access before onCreate has called it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SkAutoTallyAddActivityBinding

    /**
     * Users whose VIP has expired get the general VIP guide. Everyone else gets the first-time
     * guide dialog. Each path sends its own tracking tag, built by string concatenation.
     */
    private fun showVipDialog() {
        if (UserManager.isVipExpired()) {
            VipHelper.showVipGuide(
                this,
                supportFragmentManager,
                SharkVipPrivilegeTypeV2.TIME_TALLY
                , "VIPexpired_" + "setAutoRecord"
            )
        } else {
            SharkVipGuideDialogV2.show(
                supportFragmentManager,
                SharkVipPrivilegeTypeV2.TIME_TALLY, "功能入口",
                "VIP" + "dialog_" + "setAutoRecord"
            )
        }

    }

    /**
     * Called from onCreate and on every configuration change, so folding or unfolding the device
     * reapplies side padding. Fold screens get sk_fold_margin on the left and right, and all other
     * screens get zero. The top padding is the same in both branches.
     */
    private fun updatePaddingForFold() {
        val statusBarHeight: Int = DensityUtils.dp2px(0)
        // 这是计算左右边距的余量
        if (AppUtils.isFoldScreen(this)) {
            val margin: Int =
                this.resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.contentLayout.setPadding(margin, statusBarHeight, margin, 0)
        } else {
            binding.contentLayout.setPadding(0, statusBarHeight, 0, 0)
        }
    }

    /**
     * Asks the ViewModel to refresh its asset state first, then reads the asset back. If the asset
     * is null, the icon, title and flag views keep whatever they showed before.
     */
    private fun refreshAssetsView() {
        binding.viewModel?.refreshAssetsState()
        val assets: Assets? = binding.viewModel?.assets
        if (assets != null) {
            binding.assetsItemIcon.setActualImageResource(
                AssetTypeHelper.INSTANCE.iconForType(
                    assets
                        .cid
                )
            )
            // The card number is shown in parentheses only when present. An asset named "Cash"
            // with card number "1234" shows "Cash(1234)", and with an empty card number just
            // "Cash".
            val cardHint: String =
                if (assets.cardNum.length > 0) "(" + assets.cardNum + ")" else ""
            binding.assetsItemTitleTv.text = assets.name + cardHint
            val flagTxt: CharSequence = assets.flagTextSimple()
            // An empty flag text hides the credit-card badge entirely, so the badge never shows a
            // leftover value from an earlier asset.
            if (flagTxt.length == 0) {
                binding.assetsCreditCardTv.visibility = View.GONE
            } else {
                binding.assetsCreditCardTv.text = flagTxt
                binding.assetsCreditCardTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the chosen category into the ViewModel as strings, with null fields becoming "". The
     * category type is an Int turned into text, and showRepeatPicker converts it back with
     * toInt().
     */
    private fun bindCategory(category: Category) {
        // The remark suggestions depend on the category, so any earlier suggestion selection is
        // dropped.
        binding.recommendMarkView.setCategory(category)
        binding.recommendMarkView.clearSelection()
        binding.viewModel?.cid = category.ext_cid() ?: ""
        binding.viewModel?.categoryId = category.category_id() ?: ""
        binding.viewModel?.categoryName = category.category_name() ?: ""
        binding.viewModel?.categoryType = category.category_type().toString()

        binding.viewModel?.updateCategoryLabel(category.category_name())
        // Clears the label, because labels are picked for a specific category id in
        // showRepeatPicker and would no longer match.
        binding.viewModel?.applyLabelName("")
    }

    /**
     * Locks the remark and amount fields only when the user is not VIP and inputLock is true.
     * onCreate passes true. A VipModuleHolder event passes false, which unlocks the fields even
     * for a non-VIP user.
     */
    private fun updateInputLock(inputLock: Boolean) {
        if (!UserManager.isVip() && inputLock) {
            // The disabled edit cannot take taps, so a visible overlay view catches them and opens
            // the VIP dialog instead.
            binding.remarkEdit.isEnabled = false
            binding.remarkClickView.visibility = View.VISIBLE
            binding.remarkClickView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@AutoTallyAddActivity.showVipDialog()
                }
            })

            binding.amountEdit.isEnabled = false
            binding.amountClickView.visibility = View.VISIBLE
            binding.amountClickView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@AutoTallyAddActivity.showVipDialog()
                }
            })
        } else {
            // The unlock path removes the overlays and re-enables the edits. It leaves the old
            // click listeners in place, but they are unreachable while the overlays are gone.
            binding.remarkClickView.visibility = View.GONE
            binding.remarkEdit.isEnabled = true

            binding.amountClickView.visibility = View.GONE
            binding.amountEdit.isEnabled = true
        }
    }

    /**
     * Opens the default asset list, preselecting the ViewModel's assetsId, or 0 when there is
     * none. The chosen asset comes back through the AssetsTypeHolder event handler below.
     */
    override fun showAddForm() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            return
        }
        val assetsDef: Int? = binding.viewModel?.assetsId
        SkAssetsDefaultListActivity.start(
            this,
            false,
            true,
            assetsDef ?: 0
        )
    }


    open fun trackPageShow() {
        EventTracker.logEventValue(
            "TimingAccount" + "_Show",
            "曝光"
        )
    }


    /**
     * The ViewModel comes from ViewModelProviders scoped to this activity, so it is shared with
     * the binding and survives configuration changes. This must run after initBinding and before
     * any code that reads binding.viewModel. Until then every safe call on it is silently skipped.
     */
    open fun observeViewModel() {
        binding.setViewModel(ViewModelProviders.of(this).get(AutoTallyAddViewModel::class.java))
        binding.viewModel?.messageLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(message: String) {
                showToast(message)
            }
        })
        binding.viewModel?.actionEvent?.observe(this, object : Observer<String> {
            override fun onChanged(event: String) {
                // A "save_success" action returns RESULT_OK and closes the screen. An
                // "update_assets" action repaints the asset row. Any other string is ignored.
                if (event == "save_success") {
                    setResult(Activity.RESULT_OK)
                    this@AutoTallyAddActivity.finish()
                } else if (event == "update_assets") {
                    this@AutoTallyAddActivity.refreshAssetsView()
                }
            }
        })
    }

    /**
     * The base form saves with an empty label argument. It is open so other forms can submit
     * differently.
     */
    open fun submitRecord() {
        binding.viewModel?.saveWithLabel("")
    }


    /**
     * Shows the repeat-cycle chooser. The fixed choices map directly to ViewModel calls: first is
     * daily, second weekly, third monthly, fourth quarterly, plus never.
     */
    override fun showAddSuccess() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            return
        }
        binding.remarkEdit.clearFocus()

        AutoTallyRepeatCycleDialog.newInstance(object : AutoTallyRepeatCycleDialog.RepeatCycleListener {
            override fun onSelectFirst() {
                binding.viewModel?.applyDaily()
            }

            // Passes the current cycle values to the custom-cycle screen, using 0 or "" when the
            // ViewModel has none. The result returns under request code 126.
            override fun onSelectCustom() {
                AutoTallyCustomCycleActivity.start(
                    this@AutoTallyAddActivity,
                    binding.viewModel?.cycleStart ?: 0,
                    binding.viewModel?.cycleStep ?: 0,
                    binding.viewModel?.cycleDays ?: "",
                    binding.viewModel?.startDate,
                    126
                );
            }

            override fun onSelectSecond() {
                binding.viewModel?.applyWeekly()
            }

            override fun onSelectThird() {
                binding.viewModel?.applyMonthly()
            }

            override fun onSelectNever() {
                binding.viewModel?.applyNever()
            }

            override fun onSelectFourth() {
                binding.viewModel?.applyQuarterly()
            }

            // Cancelling leaves the current cycle unchanged.
            override fun onCancel() {
            }
        }).show(supportFragmentManager, "auto_tally_repeat_cycle_dialog")
    }

    open fun initBinding() {
        binding = DataBindingUtil.setContentView<SkAutoTallyAddActivityBinding>(
            this,
            R.layout.sk_auto_tally_add_activity
        )
        binding.setActions(this)
    }

    /**
     * Puts the cursor after the last character of the amount, or at 0 when the text is null, and
     * raises the keyboard on that field.
     */
    override fun showAddError() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            return
        }
        binding.amountEdit.setSelection(binding.amountEdit.text?.length ?: 0)
        KeyboardUtils.showSoftInput(binding.amountEdit)
    }

    /**
     * Clears remark focus so the keyboard and suggestion panel close, then opens the category
     * picker with the current category. onActivityResult reads its "category" extra.
     */
    override fun showCategoryPicker() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            return
        }
        binding.remarkEdit.clearFocus()
        CategorySelectedActivity.start(this, binding.viewModel?.category)
    }

    /**
     * Fills the remark with the chosen suggestion and moves the cursor to the end. A null mark
     * sets null text, which an EditText shows as empty.
     */
    override fun onRemarkSelected(mark: RecommendMark?) {
        binding.remarkEdit.setText(mark?.remark())
        binding.remarkEdit.setSelection(binding.remarkEdit.length())
    }

    override fun showTimePicker() {
    }

    /**
     * Despite its name, this opens a start-date picker. The range runs from now to 31 December two
     * years ahead; in year Y the last allowed day is 31 December of Y+2.
     */
    override fun showAccountPicker() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            return
        }
        binding.remarkEdit.clearFocus()
        val timePickerDialog: TimePickerDialog =
            TimePickerDialog()
        val now: DateTime = DateTime()
        val maxData: DateTime = now.plusYears(2)
        timePickerDialog.setTitle("开始日期")

        timePickerDialog.setMinTime(now)
        val maxDateTime: DateTime = maxData.withDate(
            maxData.getYear(),
            12,
            31
        )
        timePickerDialog.setMaxTime(maxDateTime)
        timePickerDialog.setOnTimeSelectedListener(object : TimePickerDialog.OnTimeSelectedListener {
            override fun onTimeSelected(dateTime: DateTime) {
                // Both dates are cut to midnight so only the calendar day counts. Because isAfter
                // is strict, a start on the same day as the end date is accepted. With no end
                // date, any allowed start is applied.
                val dt: DateTime = dateTime.withTime(0, 0, 0, 0)
                val endTime: DateTime? = binding.viewModel?.endDate?.withTime(0, 0, 0, 0)
                if (endTime != null && dt.isAfter(endTime)) {
                    showToast("开始时间不能晚于结束时间")
                } else {
                    binding.viewModel?.applyStartDate(dt)
                }
            }
        })
        timePickerDialog.show(supportFragmentManager, "picker_dialog")
    }

    /**
     * Opens the label picker, which needs a category. A null categorySelected falls back to true,
     * so the check passes when the field is absent. Only an explicit false shows the "choose a
     * category first" alert.
     */
    override fun showRepeatPicker() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            return
        }
        val isCategorySelected: Boolean = binding.viewModel?.categorySelected?.get() ?: true
        if (!isCategorySelected) {
            AlertDialog.Builder(this).setMessage("请先选择“记账类别”")
                .setPositiveButton("好的") { _, _ -> }.show()
            return
        }

        SkSelectLabelActivity.start(
            this,
            binding.viewModel?.categoryId,
            binding.viewModel?.categoryType?.toInt(),
            binding.viewModel?.categoryName,
            binding.viewModel?.labelName
        )
    }

    /**
     * Opens the end-repeat screen with the current start and end dates in milliseconds. Either may
     * be null when unset. The answer returns under REQUEST_END_REPEAT.
     */
    override fun showLoading() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            return
        }
        binding.remarkEdit.clearFocus()
        AutoTallyEndRepeatActivity.start(
            this,
            binding.viewModel?.startDate?.millis,
            binding.viewModel?.endDate?.millis,
            REQUEST_END_REPEAT
        );
    }

    /**
     * For VIP users, focuses the remark field with the cursor at the end and shows the keyboard.
     * Non-VIP users get the VIP dialog, and focus is also cleared so the suggestion panel closes.
     */
    override fun hideLoading() {
        beforeClick(0)
        beforeClick(4)
        if (!UserManager.isVip()) {
            showVipDialog()
            binding.remarkEdit.clearFocus()
            return
        }
        binding.remarkEdit.setSelection(binding.remarkEdit.text?.length ?: 0)
        KeyboardUtils.showSoftInput(binding.remarkEdit)
    }

    override fun hideAddForm() {
    }


    /**
     * Every close path, including back and a successful save, ends with the same slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CATEGORY) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra or missing intent makes category null, and then bindCategory is
                // skipped. In the null case the ViewModel's category ends up null either way.
                binding.viewModel?.category = data?.getParcelableExtra("category")
                if (binding.viewModel?.category != null) {
                    val category: Category =
                        binding.viewModel?.category!!
                    bindCategory(category)
                }
            }
        } else if (requestCode == REQUEST_END_REPEAT) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent counts as "never", which clears the end date. With an intent, a
                // missing "isNever" flag reads as false, so an end date is applied. That end date
                // falls back to the current time when "endTimeMillis" is absent.
                if (data?.getBooleanExtra("isNever", false) ?: true) {
                    binding.viewModel?.applyEndDate(null)
                } else {
                    val endTime: Long = data?.getLongExtra("endTimeMillis", System.currentTimeMillis())
                        ?: System.currentTimeMillis()
                    binding.viewModel?.applyEndDate(DateTime(endTime))
                }
            }
        } else if (requestCode == 126) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val ct: Int = data.getIntExtra("cycle_type", 0)
                val ce: Int = data.getIntExtra("cycle_every", 0)
                val cd: String = data.getStringExtra("cycle_days") ?: ""

                var tips = ""
                // A description is built only when both cycle type and interval are positive.
                // Otherwise an empty tips string is stored with the raw values.
                if (ct > 0 && ce > 0) {
                    tips = CycleTextHelper.describeCycleFromText(ct, ce, cd)
                }
                binding.viewModel?.applyCustomCycle(ct, ce, cd, tips);
                timber.log.Timber.tag("auto_custom").d("ct: $ct, ce: $ce, cd: $cd, tips: $tips")
            }
        }


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePaddingForFold()
    }

    /**
     * The order matters: the binding must exist before the ViewModel is attached, and both must
     * exist before padding and view setup. The EventBus registration here is paired with the
     * unregistration in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this, null)
        initBinding()
        observeViewModel()
        updatePaddingForFold()
        EventBus.getDefault().register(this)
        DensityUtils.adaptDensity(this)
        // Dark status-bar icons are only supported from API 23. Versions 22 and below get the
        // default status bar color instead of white, so the icons stay readable.
        if (Build.VERSION.SDK_INT <= 22) {
            StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.default_status_bar_color))
        } else {
            StatusUtils.setStatusBarColor(this, Color.WHITE)
        }
        StatusUtils.setStatusBarDarkFont(this, true)


        binding.toolBarTitle.text = "添加" + getString(R.string.sk_auto_tally)
        // The asset selection row is enabled only when the stored preference id equals 1. This
        // must run after observeViewModel, or the safe call does nothing.
        var selectionEnable: Boolean =
            AssetsSharePreference.instance.getOfId() == 1
        binding.viewModel?.hasAssets?.set(selectionEnable)

        binding.backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        val rightTitleBtn: TextView? = findViewById<TextView>(R.id.rightTitleBtn)
        rightTitleBtn?.visibility = View.VISIBLE
        rightTitleBtn?.text = "完成"
        // The "完成" button applies the same VIP gate as the other actions before submitting.
        rightTitleBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@AutoTallyAddActivity.beforeClick(0)
                this@AutoTallyAddActivity.beforeClick(4)
                if (!UserManager.isVip()) {
                    this@AutoTallyAddActivity.showVipDialog()
                } else {
                    this@AutoTallyAddActivity.submitRecord()
                }
            }
        })
        this.updateInputLock(true)
        binding.recommendMarkView.setupAdapter()
        binding.recommendMarkView.setRecommendTextColor(Color.BLACK)
        binding.recommendMarkView.setOnRemarkSelectedListener(this)
        // setFilters replaces the amount field's existing input filters with this single
        // DecimalDigitsFilter.
        binding.amountEdit.setFilters(arrayOf(DecimalDigitsFilter(8, 2)))

        // Remark suggestions are visible only while the remark field has focus. Losing focus hides
        // them and drops the selected suggestion.
        binding.remarkEdit.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                timber.log.Timber.d("amountEdit setOnFocusChangeListener " + hasFocus)
                if (hasFocus) {
                    binding.recommendMarkView.visibility = View.VISIBLE
                    binding.recommendMarkView.refresh(1)
                } else {
                    binding.recommendMarkView.visibility = View.GONE
                    binding.recommendMarkView.clearSelection()
                }
            }
        }
        // Watches the soft keyboard. For non-VIP users, any keyboard appearance brings up the VIP
        // dialog and removes remark focus. For VIP users it reopens suggestions if the remark is
        // focused. Hiding the keyboard always hides the suggestions.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(
            this,
            binding.panelRoot,
            object : cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener {
                override fun onKeyboardShowing(isShow: Boolean) {
                    if (isShow) {
                        timber.log.Timber.d("show keyboard true")
                        if (!UserManager.isVip()) {
                            this@AutoTallyAddActivity.showVipDialog()
                            binding.remarkEdit.clearFocus()
                        } else if (binding.remarkEdit.hasFocus()) {
                            binding.recommendMarkView.visibility = View.VISIBLE
                            binding.recommendMarkView.refresh(1)
                        }
                    } else {
                        binding.recommendMarkView.visibility = View.GONE
                        binding.recommendMarkView.clearSelection()
                        timber.log.Timber.d("show keyboard false")
                        timber.log.Timber.d("panel root " + (binding.panelRoot.visibility == View.VISIBLE))
                    }
                }
            })

        trackPageShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers these on the main thread, and only while the activity is registered,
     * between onCreate and onDestroy. A posted label replaces the current label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: LabelHolder) {
        binding.viewModel?.applyLabelName(event.label)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsTypeHolder) {
        // The new asset is stored first, because refreshAssetsView reads it back from the
        // ViewModel.
        binding.viewModel?.assets = event.assets
        this@AutoTallyAddActivity.refreshAssetsView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipModuleHolder) {
        this@AutoTallyAddActivity.updateInputLock(false)
    }
}
