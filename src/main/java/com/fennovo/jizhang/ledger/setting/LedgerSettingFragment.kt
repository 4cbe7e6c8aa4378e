/*
 * Runs the settings screen of the current ledger as a RecyclerView list that
 * LedgerSettingViewModel builds, with row taps coming back through the SettingActionListener
 * callbacks. Each tap is routed by the item's action string to an analytics event, then to an
 * activity launch (often behind a VIP check), a dialog, or a view-model call. The fragment stays
 * registered with EventBus from attach to detach. FilterOption and SettingItem events ask the view
 * model to refresh single items, and the view model's updatedIndex LiveData tells the adapter
 * which row to redraw. A debug path picks an image, compresses it on an IO thread when it is over
 * a size limit, and stores the resulting path in the view model.
 */
package com.fennovo.jizhang.ledger.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.userprofile.EmojiFilter
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentSettingBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.add.LedgerCreateActivity
import com.fennovo.jizhang.ledger.add.LedgerDelConfirmActivity
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetHelpActivity
import com.fennovo.jizhang.ledger.categorysetting.LedgerCategorySettingActivity
import com.fennovo.jizhang.ledger.datachange.LedgerDataChangeSelectActivity
import com.fennovo.jizhang.ledger.datarecovery.LedgerDataRecoveryActivity
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.export.LedgerExportActivity
import com.fennovo.jizhang.ledger.label.LedgerLabelSettingActivity
import com.fennovo.jizhang.ledger.member.LedgerMemberActivity
import com.fennovo.jizhang.ledger.theme.LedgerThemeActivity
import com.fennovo.jizhang.module.addaccount.pictureselecter.AddPictureSelectorActivity
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.MonthlyDatePickerDialog
import com.fennovo.sound.SoundManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList

/**
 * The adapter is given this fragment as its listener, so row taps and switch toggles arrive at
 * onSelectTemplate, onSwitchChanged and onItemCheckedChanged.
 */
class LedgerSettingFragment : LedgerAppletBaseFragment(), SettingActionListener {
    /**
     * Holds the nickname dialog so NicknameClickListener can dismiss it after a successful change.
     * It is readable from outside but written only by showNicknameDialog.
     */
    var dialog: AlertDialog? = null
        private set
    private val viewModel: LedgerSettingViewModel by viewModels()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException,
     * including from the EventBus handlers below.
     */
    private lateinit var binding: LedgerFragmentSettingBinding

    companion object {
        fun newInstance(): LedgerSettingFragment {
            return LedgerSettingFragment()
        }
    }

    override
    fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration here pairs with unregister in onDetach, so events are received for the
        // whole attachment and not only while the view exists.
        EventBus.getDefault().register(this)
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // set toolbar title
        setToolbarTitle("设置", true)
        // observe model events
        viewModel.updatedIndex.observe(viewLifecycleOwner, Observer { index ->
            if (index >= 0) {
                binding.settingListView.adapter?.notifyItemChanged(index)
            }
        })
        // Each id the view model emits opens the delete-confirmation screen with the current book
        // name, that id and the current theme id.
        viewModel.ledgerIdLive.observe(viewLifecycleOwner, Observer {
            LedgerDelConfirmActivity.start(
                activity,
                LedgerBookManager.getBookName(),
                it,
                LedgerBookManager.getThemeId()
            )
        })
        // Runs after both observers are attached, so the list content is built once the screen is
        // ready to react to item updates.
        viewModel.buildItems()
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code that openPictureSelector passes to forResult, and -1 is
        // Activity.RESULT_OK; cancelled or unrelated results are ignored.
        if (188 == requestCode && resultCode == -1) {
            // result of picture selector
            val result = PictureSelector.obtainMultipleResult(data)
            if (result.isNotEmpty()) {
                // Only the first selected image is used, and an empty result list does nothing.
                val localMedia = result[0]
                // Uses compressPath rather than the original path, which depends on compress(true)
                // being set in openPictureSelector.
                onImageSelected(localMedia.compressPath)
            }
        }
    }

    override
    fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can switch between folded and unfolded layouts, so the list
        // padding is recomputed each time.
        updateListPadding()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LedgerFragmentSettingBinding.inflate(inflater, container, false)
        // Exposes the view model and this listener to the data-binding layout; binding.viewModel
        // is the same object as viewModel, so the handlers below can use either one.
        binding.viewModel = viewModel
        binding.setListener(this)
        return binding.root
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
    }

    override
    fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterOption) {
        // Type 5 refreshes the info item, 6 finishes the host activity, 7 refreshes the member
        // item and 8 refreshes the ledger-name item. Any other type is ignored.
        when (event.type) {
            5 -> {
                viewModel.updateInfoItem()
            }
            6 -> {
                activity?.finish()
            }
            7 -> {
                binding.viewModel?.updateMemberItem()
            }
            8 -> {
                binding.viewModel?.updateLedgerNameItem()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingItem) {
        // Only type 1 is handled; it refreshes the default-account-type row.
        if (event.type == 1) {
            binding.viewModel?.updateAddAccountItem()
        }
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are created fresh for each view, and the padding is
        // applied once the list exists.
        binding.settingListView.layoutManager = LinearLayoutManager(context)
        binding.settingListView.adapter = LedgerSettingListViewAdapter(context, this)
        updateListPadding()
    }

    override
    /**
     * Plays sounds 0 and 4 on every tap, then dispatches on the item's action. Each branch logs an
     * analytics event: the owner's via logEventWithLabel, and other members' via logEventVar under
     * the "otherMember" key. A null item or null action does nothing beyond the sounds, and an
     * unknown action only logs nothing.
     */
    fun onSelectTemplate(settingItem: LedgerSettingItem?) {
        playSound(0)
        playSound(4)
        // The option name passed to checkVipPrivilege depends on membership: current VIP users get
        // the "expired" variant and everyone else gets the upsell dialog variant.
        val showOption = if (UserManager.isVip()) {
            "VIPexpired_CooperationSetting"
        } else {
            "VIPdialog_CooperationSetting"
        }

        val isOwner = LedgerBookManager.isOwner()
        settingItem?.action?.let {
            when (it) {
                "ledgerName" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "昵称")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "昵称")
                    }
                    // nickname setting
                    showNicknameDialog()
                }
                "member" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "账本成员")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "账本成员")
                    }
                    // member setting
                    LedgerMemberActivity.start(activity)
                }
                "info" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "编辑账本")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "编辑账本")
                    }
                    // ledger edit
                    LedgerCreateActivity.startEdit(
                        activity, LedgerBookManager.getBookId(), LedgerBookManager.getBookName()
                    )
                }
                "addAccount" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "默认记账类型")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "默认记账类型")
                    }
                    // select default account type
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        LedgerSubSelectSettingActivity.launch(activity, "默认记账类型")
                    }
                }
                "label" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "标签设置")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "标签设置")
                    }
                    // settings of label
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        LedgerLabelSettingActivity.start(activity)
                    }
                }
                "cate" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "类别设置")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "类别设置")
                    }
                    // settings of category
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        LedgerCategorySettingActivity.startLedgerCategorySetting(activity)
                    }
                }
                "export" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "导出数据")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "导出数据")
                    }
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        // export ledger data
                        LedgerExportActivity.start(activity)
                    }
                }
                "monthStart" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "每月开始于")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "每月开始于")
                    }
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        // dialog to select start day of month
                        showMonthlyDatePicker()
                    }
                }
                "theme" -> {
                    // settings of ledger theme
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "个性装扮")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "个性装扮")
                    }
                    LedgerThemeActivity.start(activity)
                }
                "dataRecovery" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "数据恢复")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "数据恢复")
                    }
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        // data recovery of ledger
                        LedgerDataRecoveryActivity.start(activity)
                    }
                }
                "chartSet" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "图表页设置")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "图表页设置")
                    }
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        LedgerChartSettingsActivity.start(activity)
                    }
                }
                "widget" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "添加桌面入口")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "添加桌面入口")
                    }
                    // help for widget
                    LedgerWidgetHelpActivity.start(activity)
                }
                "help" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "使用帮助")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "使用帮助")
                    }
                    // Opens a help page in HelpActivity with a white title colour.
                    HelpActivity.start(
                        activity,
                        "使用帮助",
                        "#ffffff",
                        "http://www.app-help.example/about/multiPerLedger_help_android.html",
                        1
                    )
                }
                "dataChange" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "数据迁移")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "数据迁移")
                    }
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, showOption)) {
                        // data change of ledger
                        LedgerDataChangeSelectActivity.start(activity)
                    }
                }
                "debug_create_img_account" -> {
                    // test data of account_img
                    showAvatarDialog()
                }
                "debug_create_account" -> {
                    // Generates test records: 500 when memberNick is empty, otherwise 50.
                    val count = if (TextUtils.isEmpty(viewModel.memberNick)) {
                        500L
                    } else {
                        50L
                    }
                    // test data of account
                    viewModel.generateTestData(count)
                }
            }
        }
    }

    override
    /**
     * The switch value selects the flow: true leads to delete-ledger confirmation and false to
     * leave-ledger confirmation. Both flows play sounds 0 and 4 and vibrate first.
     */
    fun onSwitchChanged(checked: Boolean) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        TouchVibrator.vibrate()
        if (checked) {
            // Ledgers with multiple members get a longer warning that also says the members will
            // be dissolved.
            val message: String = if (LedgerBookManager.isMultiple()) {
                "此账本下的所有记账将会被删除、成员也将自动解散"
            } else {
                "此账本下的所有记账将会被删除"
            }
            EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "删除账本")
            // delete ledger
            androidx.appcompat.app.AlertDialog.Builder(requireContext(), 2131886472)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("删除", object : DialogInterface
                .OnClickListener {

                    override
                    fun onClick(dialog: DialogInterface?, which: Int) {
                        // Confirming delete calls createLedgerIfAbsent on the view model. The
                        // negative button has an empty listener because AlertDialog already
                        // dismisses itself on any button click.
                        viewModel.createLedgerIfAbsent()
                    }
                })
                .setNegativeButton("取消", object : DialogInterface.OnClickListener {

                    override
                    fun onClick(dialog: DialogInterface?, which: Int) {}
                })
                .show()
        } else {
            EventTracker.logEventVar("multiBook_setting", "otherMember", "从账本中退出")
            // quit ledger
            androidx.appcompat.app.AlertDialog.Builder(requireContext(), 2131886472)
                .setTitle("提示")
                .setMessage("确定要退出此账本吗？")
                .setPositiveButton("确定退出", object : DialogInterface
                .OnClickListener {

                    override
                    fun onClick(dialog: DialogInterface?, which: Int) {
                        // getBookId is read again inside the callback, so the posted FilterOption
                        // carries the book id current when exitBook completes and not when it was
                        // called.
                        viewModel.exitBook(LedgerBookManager.getBookId()) {
                            SoundManager.playSoundIfEnabled(2, activity)
                            EventBus.getDefault().post(
                                FilterOption.Factory.createWithValue(
                                    LedgerBookManager.getBookId()
                                )
                            )
                        }
                    }
                })
                .setNegativeButton("取消", object : DialogInterface.OnClickListener {

                    override
                    fun onClick(dialog: DialogInterface?, which: Int) {

                    }
                })
                .show()
        }
    }

    override
    /**
     * Handles the switch rows. A null item returns before anything is logged. Each branch first
     * copies the new state into the item's isEnabled.
     */
    fun onItemCheckedChanged(data: SwitchSettingItem?, button: CompoundButton, checked: Boolean) {
        val isOwner = LedgerBookManager.isOwner()
        if (data == null) {
            return
        }
        data.action?.let {
            when (it) {
                "calData" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "默认记账收入/支出")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "默认记账收入/支出")
                    }
                    // An empty option string is passed to checkVipPrivilege here, unlike the other
                    // gated actions.
                    if (LedgerBookManager.checkVipPrivilege(childFragmentManager, "")) {
                        playSound(5)
                        data.isEnabled = checked
                        val userId = UserManager.userId()
                        val shown = LedgerSharePreference.instance.getCalData(userId, LedgerBookManager.getBookId())
                        // The preference is written only when it differs from the stored value.
                        // For example, checked with stored false writes true; checked with stored
                        // true writes nothing.
                        when {
                            checked && !shown -> {
                            LedgerSharePreference.instance.setCalData(
                                UserManager.userId(), LedgerBookManager.getBookId(), true)
                            }
                            !checked && shown -> {
                            LedgerSharePreference.instance.setCalData(
                                UserManager.userId(), LedgerBookManager.getBookId(), false)
                            }
                        }
                    } else {
                        // When the VIP check fails, the switch, the item and the stored flag are
                        // all forced back to off.
                        button.isChecked = false
                        data.isEnabled = false
                        LedgerSharePreference.instance.setCalData(UserManager.userId(), LedgerBookManager.getBookId(), false)
                    }
                }
                "hideAccount" -> {
                    if (isOwner) {
                        EventTracker.logEventWithLabel(requireContext(), "multiBook_setting", "隐藏总金额")
                    } else {
                        EventTracker.logEventVar("multiBook_setting", "otherMember", "隐藏总金额")
                    }
                    SoundManager.playSoundIfEnabled(5, context)
                    data.isEnabled = checked
                    // Mirrors the calData logic against LedgerBookManager.isHideAccount(): 1 hides
                    // the total when it is newly checked, 0 shows it when it is newly unchecked,
                    // and a matching state makes no call.
                    when {
                        // checked && !condition -> set total amount hidden
                        checked && !LedgerBookManager.isHideAccount() -> {
                            viewModel.setHideAccount(1)
                        }
                        // !checked && condition -> set total amount shown
                        !checked && LedgerBookManager.isHideAccount() -> {
                            viewModel.setHideAccount(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Update padding of list.
     *
     */
    private fun updateListPadding() {
        // Bottom padding is always 28dp and top padding is always 0. On foldable displays
        // sk_fold_margin is added on both the left and the right.
        val bPadding = DensityUtils.dpToPx(28)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val hPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.settingListView.setPadding(hPadding, 0, hPadding, bPadding)
        } else {
            binding.settingListView.setPadding(0, 0, 0, bPadding)
        }
    }

    private fun showNicknameDialog() {
        val addView = View.inflate(context, 2131493861, null)
        val addEditText = addView.findViewById<EditText>(R.id.addEditText)
        // Input is limited to non-emoji text of at most 12 characters; the length filter counts
        // UTF-16 chars, not code points.
        addEditText.filters = arrayOf(EmojiFilter(context), InputFilter.LengthFilter(12))
        KeyboardUtils.showSoftInput(addEditText)

        // The positive listener is left empty on purpose. The real handler is attached to the
        // button after show(), because getButton returns null before then, and replacing the
        // button's listener stops the dialog from closing automatically when validation fails.
        val dialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setView(addView)
                .setPositiveButton("确定", object : DialogInterface.OnClickListener {

                    override
                    fun onClick(dialog: DialogInterface?, which: Int) {}
                })
                .setNegativeButton("取消", object : DialogInterface.OnClickListener {

                    override
                    fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog?.dismiss()
                    }
                })
                .create()
        // Stored in the field before showing, so NicknameClickListener can reach it through the
        // fragment later.
        this.dialog = dialog
        dialog.show()
        this.dialog?.let {
            val btnPositive = it.getButton(DialogInterface.BUTTON_POSITIVE)
            if (btnPositive != null) {
                // click confirm button
                btnPositive.setOnClickListener(NicknameClickListener(this, addEditText))
            }
        }
    }

    /**
     * Validates and submits the nickname. The trimmed text must be non-empty and at least 2 chars
     * long. For example, "  a " trims to "a" and is rejected, while "ab" is submitted. Combined
     * with the 12-char filter, accepted lengths are 2 to 12.
     */
    private class NicknameClickListener(
            private val fragment: LedgerSettingFragment,
            private val addEditText: EditText
    ) : View.OnClickListener {

        override
        fun onClick(v: View) {
            // check nick length
            val input = addEditText.text.toString().trim()
            if (TextUtils.isEmpty(input)) {
                fragment.viewModel.showMessage("昵称不能为空")
                return
            }

            // Disabling the button makes repeated taps have no effect while a request runs; every
            // path that does not submit turns it back on.
            v.isEnabled = false
            val nick = addEditText.text.toString().trim()
            when {
                nick.length < 2 -> {
                    v.isEnabled = true
                    fragment.viewModel.showMessage("昵称不能小于两个字符")
                    return
                }
                else -> fragment.showLoadingDialog()
            }
            // modify nickname of this ledger
            fragment.viewModel.modifyMemberNick(nick, {
                v.isEnabled = true
                fragment.dismissLoadingDialog()
            }) {
                fragment.dialog?.dismiss()
            }
        }
    }

    /**
     * Both the gallery choice and the camera choice open the same gallery selector, and cancel
     * only dismisses.
     */
    private fun showAvatarDialog() {
        UserAvatarBottomDialog.newInstance().display(
                fragmentManager,
                object : DialogInterface.OnClickListener {

                    override
                    fun onClick(dialog: DialogInterface?, which: Int) {
                        when (which) {
                            // The dialog is dismissed after openPictureSelector starts the
                            // selector, so the result still returns to this fragment.
                            R.id.pickFromGallery, R.id.choiceFromCamera -> {
                                // open picture selector
                                openPictureSelector()
                                dialog?.dismiss()
                            }
                            R.id.cancelBtn -> dialog?.dismiss()
                        }
                    }
                }
        )
    }

    /**
     * Configures a single-image gallery pick limited to PNG and JPEG, shown in 4 columns, with
     * compression on and no camera, cropping or video. The intent extras travel with forResult,
     * whose request code 188 is the one onActivityResult checks.
     */
    private fun openPictureSelector() {
        val intent = Intent(activity, AddPictureSelectorActivity::class.java)
        intent.putExtra("selected", true)
        intent.putExtra("isAdd", true)
        val list = ArrayList<String>()
        list.add("image/png")
        list.add("image/jpeg")
        list.add("image/jpg")
        val selectionModel = PictureSelector.create(this)
            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
        selectionModel.theme(R.style.picture_white_style)
        selectionModel.supportedMimeTypes(list)
        selectionModel.minSelectNum(1)
        selectionModel.imageSpanCount(4)
        selectionModel.selectionMode(1)
        selectionModel.previewImage(true)
        selectionModel.isCamera(false)
        selectionModel.enableCrop(false)
        selectionModel.compress(true)
        selectionModel.glideOverride(160, 160)
        selectionModel.minimumCompressSize(100)
        selectionModel.showCropGrid(false)
        selectionModel.hideBottomControls(true)
        selectionModel.cropCompressQuality(60)
        selectionModel.previewVideo(false)
        selectionModel.withAspectRatio(1, 1)
        selectionModel.forResult(188, intent)
    }

    /**
     * Files larger than 500 KB are compressed first. For example, a 600000-byte file is above
     * 512000 bytes and gets compressed, while a 300 KB file's path is stored as is.
     */
    private fun onImageSelected(path: String) {
        if (needsCompression(500, path)) {
            compressImage(File(path))
        } else {
            binding.viewModel?.memberNick = path
        }
    }

    @SuppressLint("CheckResult")
    private fun compressImage(source: File) {
        // The compressor is attached as the strategy and then configured. Because it is the same
        // object, the ARGB_8888 config and the 750x750 limits apply before asFlowable runs.
        val compressor = me.shouheng.compress.strategy.Strategies.compressor()
        me.shouheng.compress.Compress.with(requireContext(), source).strategy(compressor)
        compressor.setConfig(Bitmap.Config.ARGB_8888)
        compressor.setMaxWidth(750F)
        compressor.setMaxHeight(750F)
        compressor.setScaleMode(1)
        // Compression runs on the IO scheduler and the result is delivered on the main thread, so
        // the binding can be touched. The returned Disposable is not kept, which is why
        // CheckResult is suppressed.
        compressor.asFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { file ->
                binding.viewModel?.memberNick = file.path
            }, IgnoreErrorConsumer)
    }

    /**
     * maxSize is in kilobytes, and shl 10 multiplies it by 1024, so 500 becomes 512000 bytes. A
     * missing file returns false, and a maxSize of zero or less always returns true.
     */
    private fun needsCompression(maxSize: Int, sourcePath: String): Boolean {
        if (maxSize > 0) {
            val source = File(sourcePath)
            if (source.exists()) {
                if (source.length() > (maxSize shl 10)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Supplying an error consumer keeps RxJava from raising OnErrorNotImplementedException. A
     * failed compression is dropped and memberNick stays unchanged.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {

        @Throws(Exception::class)
        override
        fun accept(throwable: Throwable) {
        }
    }

    /**
     * Preselects the stored start day. The listener is set after show(), which still works because
     * it fires only on a later user action.
     */
    private fun showMonthlyDatePicker() {
        val datePickerDialog = MonthlyDatePickerDialog()
        datePickerDialog.setTitle("每月开始于")
        datePickerDialog.setSelectedDay(LedgerBookManager.getStartDay())
        datePickerDialog.show(childFragmentManager, "monthly_date")
        datePickerDialog.setDateSelectListener(object : MonthlyDatePickerDialog.DateSelectListener {

            override
            fun onDateSelected(selectDay: String) {
                // selectDay is parsed with toInt, so a non-numeric string would throw
                // NumberFormatException. The view model is called only on a change: with the
                // current day at 1, picking "15" saves 15, while picking "1" saves nothing. The
                // dialog closes in both cases.
                if (LedgerBookManager.getStartDay() != selectDay.toInt()) {
                    // save month start day
                    viewModel.setMonthStart(selectDay.toInt())
                }
                datePickerDialog.dismiss()
            }

            override
            fun onCancelClick() {
                datePickerDialog.dismiss()
            }
        })
    }
}
