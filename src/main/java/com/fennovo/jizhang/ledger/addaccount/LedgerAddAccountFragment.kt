/*
 * Runs the screen for entering one ledger record. The screen holds a pager with an expense grid
 * and an income grid of categories, a label strip, a remark and amount bar, a calculator keypad
 * with a date picker, and an optional picture. The arguments written by newInstance choose the
 * mode, and onActivityCreated reads them to pre-fill an edit, set a date, or restore the last used
 * expense or income page. Picking a category stores its ids in shared fields and reloads its
 * labels through LedgerLabelManagerViewModel, and the loadState observer then rebuilds the label
 * strip. saveRecord reads the bar, the calculator date and the category on the current page,
 * passes them to LedgerAddAccountViewModel and finishes the activity, while EventBus label and
 * picture events can arrive between onAttach and onDestroy.
 */
package com.fennovo.jizhang.ledger.addaccount

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.ImmersiveUtils
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.databinding.LedgerFragmentAddAccountBinding
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.RecommendMark
import com.fennovo.jizhang.event.AccountDetailHolder
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.categorysetting.LedgerCategorySettingActivity
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.label.LedgerAddLabelActivity
import com.fennovo.jizhang.ledger.label.LedgerLabelManagerActivity
import com.fennovo.jizhang.ledger.label.LedgerLabelManagerViewModel
import com.fennovo.jizhang.ledger.template.LedgerTemplateItem.Companion.typeName
import com.fennovo.jizhang.module.addaccount.AddAccountPagerAdapter
import com.fennovo.jizhang.module.addaccount.pictureselecter.AddPictureSelectorActivity
import com.fennovo.jizhang.module.appwidget.WidgetHelper
import com.fennovo.jizhang.module.detail.QuickEditPrefs
import com.fennovo.jizhang.module.label.LabelEvent
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.subviews.RemarkAndAccountInputBar
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.CameraHelper
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.NavigationBarUtils
import com.fennovo.jizhang.widget.LabelView
import com.fennovo.jizhang.widget.calc.CalcView
import com.fennovo.jizhang.widget.guideview.GuideMaskHelper
import com.fennovo.provider.FileProviderHelper
import com.fennovo.sound.SoundManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * State is split between the view binding and a few fields. categoryExtId, categoryType and
 * categoryName describe the category whose labels are loaded, and selectedLabelIndex mirrors the
 * highlighted label, with -1 for none. selectedCategory is reapplied to the pager whenever the
 * input mode resets and on every resume, so the highlight survives page switches.
 */
class LedgerAddAccountFragment : BaseAppJizhangFragment() {

    /**
     * Request code handed to PermissionUtil for the camera permission; onRequestPermissionsResult
     * matches on it to call openCamera again or show the denied dialog.
     */
    private val cameraPermissionRequestCode = 102
    /**
     * Request code for the photo capture; onActivityResult matches on it and compresses the file
     * at cameraImagePath, while the gallery result uses the literal code 188.
     */
    private val captureRequestCode = 2

    /**
     * Assigned in onCreateView. Almost every other member reads it, so none of them may run before
     * the view is inflated.
     */
    lateinit var mBinding: LedgerFragmentAddAccountBinding
    /**
     * The remark EditText taken from the input bar in initViews; the keyboard switching helpers
     * move focus to and from it.
     */
    var remarkEdit: EditText? = null
        private set
    private var guideView: View? = null
    /**
     * Holds the expense and income grids and stays null until initViews, so currentPageKey yields
     * null before then.
     */
    var pagerAdapter: AddAccountPagerAdapter? = null
        private set
    /**
     * Set after a picture is attached, or copied from the haveImg argument in edit mode, and
     * cleared by an AccountDetailHolder event. In type 1 it decides whether tapping the picture
     * slot previews or picks a picture.
     */
    var hasImage: Boolean = false

    var labelViewModel: LedgerLabelManagerViewModel? = null
        private set

    /**
     * Shared by the label panel's add button and the keyboard Done action, so a second save within
     * 600 ms of the last accepted one is ignored. Example: a tap at 1000 ms and Done at 1400 ms
     * differ by 400, which is below 600, so Done returns early.
     */
    var lastClickTime: Long = 0L
    val debounceInterval = 600L

    /**
     * The category whose labels are shown, filled when a category is picked or when an edit is
     * pre-filled. The label management screens receive categoryExtId parsed as a Long.
     */
    private var categoryExtId: String = ""
    private var categoryType: Int = 0
    private var categoryName: String = ""

    private var cameraImagePath: String = ""

    /**
     * Position of the highlighted label in labelView, or -1 when none is highlighted; tapping the
     * same position again resets it to -1.
     */
    private var selectedLabelIndex: Int = -1
    /**
     * Last picked category, or the edited record's category. syncCategoryToModel pushes it back
     * into the pager.
     */
    private var selectedCategory: Category? = null
    /**
     * Set by a LabelEvent of type 0. The next successful label load selects the first label and
     * clears this flag.
     */
    private var labelPending: Boolean = false
    /**
     * Keyboard state as reported by KeyboardUtil. hidePanel and the label button swap the panel
     * and keyboard only while it is true.
     */
    var keyboardVisible = false

    /**
     * Category passed through newInstance, read again from the arguments on each access; null when
     * none was given.
     */
    private val categoryArgument: Category?
        get() = arguments?.getParcelable("category")

    /**
     * Mode passed through newInstance. It is compared with the LedgerAddAccountActivity factory
     * values to choose between edit, dated add and plain add.
     */
    private val type: Int?
        get() = arguments?.getInt("type")

    /**
     * Wires every widget once the binding exists. onActivityCreated calls it before
     * observeViewModels, because the observers read the labelViewModel created here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Label loading runs through this fragment-scoped view model; its ledgerId must be set
        // before loadLabels is called.
        labelViewModel = ViewModelProviders.of(this).get(LedgerLabelManagerViewModel::class.java)

        mBinding.remarkAndAccountInputBar.initView()
        mBinding.remarkAndAccountInputBar.initAdapter()
        // The expense grid sits at page 0 and the income grid at page 1, which matches the
        // currentItem values chosen in onActivityCreated and applyCategoryArguments.
        pagerAdapter = AddAccountPagerAdapter(createCategoryLayouts())
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Switching between expense and income collapses the input area and reloads the
            // categories for the newly shown page.
            override fun onPageSelected(position: Int) {
                resetInputMode()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // A tab tap only plays a sound; setupWithViewPager does the page switching.
        mBinding.tabLayout.setItemClickCallback {
            playSoundEffect(0)
        }

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.labelView.setScrollable(true)

        // Only owners and admins get write permission on the label strip, which lets them manage
        // and add labels.
        if (LedgerBookManager.isOwnerOrAdmin()) {
            mBinding.labelView.setPermission(true)
        } else {
            mBinding.labelView.setPermission(false)
        }

        // Handles the label strip. Management, adding, saving, clearing and selecting all pass
        // through here and keep selectedLabelIndex in step with the chip in the input bar.
        mBinding.labelView.callback = object : LabelView.Callback2 {
            override fun onManageClick() {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                // The source string reported to the VIP check depends on whether the membership
                // has expired. A false result from checkVipPrivilege stops the navigation.
                val type = if (UserManager.isVipExpired()) "VIPexpired_CooperationSetting" else "VIPdialog_CooperationSetting"
                val checkWriter = LedgerBookManager.checkVipPrivilege(childFragmentManager, type)
                if (!checkWriter) {
                    return
                }
                // Requires categoryExtId to hold a numeric id, which it does after a category pick
                // or an edit pre-fill.
                LedgerLabelManagerActivity.start(
                        selfActivity,
                        categoryExtId.toLong(),
                        categoryName,
                        categoryType
                )
            }

            override fun onAddClick() {
                // Same VIP gate as management; it then opens the add-label screen for the category
                // recorded in the shared fields.
                val type = if (UserManager.isVipExpired()) "VIPexpired_CooperationSetting" else "VIPdialog_CooperationSetting"
                val checkWriter = LedgerBookManager.checkVipPrivilege(childFragmentManager, type)
                if (!checkWriter) {
                    return
                }
                LedgerAddLabelActivity.startAdd(
                        selfActivity,
                        categoryExtId.toLong(),
                        categoryType
                )
            }

            // Debounced save from the label panel. It saves only when both a remark and a nonzero
            // amount are present, and it closes the panel whenever the debounce passes.
            override fun onAddButtonClick() {
                if (System.currentTimeMillis() - lastClickTime >= debounceInterval) {
                    lastClickTime = System.currentTimeMillis()

                    if (!TextUtils.isEmpty(mBinding.remarkAndAccountInputBar.remarkName) && 0.0 != mBinding.remarkAndAccountInputBar.accountCount) {
                        saveRecord()
                    }

                    // remarkEdit is assigned later in initViews, before any user tap can reach
                    // this callback.
                    remarkEdit!!.clearFocus()
                    hidePanel()
                }
            }

            // Tapping the empty hint drops the label chip and the strip's highlight together.
            override fun onEmptyHintClick() {
                if (mBinding.remarkAndAccountInputBar.isRemarkLabelShown) {
                    selectedLabelIndex = -1
                    mBinding.remarkAndAccountInputBar.setSelectLabel("")
                    mBinding.labelView.clearSelection()
                }
            }

            // For owners and admins the loadState observer appends an add-label entry as the last
            // item. With three labels plus that entry, count is 4, so position 3 opens the add
            // screen instead of selecting.
            override fun onLabelClick(position: Int) {
                if (position + 1 == mBinding.labelView.count && LedgerBookManager.isOwnerOrAdmin()) {
                    val adapter = pagerAdapter!!
                    // With no category on the current page there is nothing to attach a new label
                    // to, so the tap is ignored.
                    val bookCategoryDetail = adapter.getCategoryAt(mBinding.viewPager.currentItem) ?: return
                    val type = if (UserManager.isVipExpired()) "VIPexpired_CooperationSetting" else "VIPdialog_CooperationSetting"
                    val checkWriter = LedgerBookManager.checkVipPrivilege(childFragmentManager, type)
                    if (!checkWriter) {
                        return
                    }
                    LedgerAddLabelActivity.startAdd(
                            selfActivity,
                            bookCategoryDetail.category().ext_cid()!!.toLong(),
                            bookCategoryDetail.category().category_type()!!
                    )
                } else if (position == selectedLabelIndex) {
                    // Tapping the label that is already selected toggles it off.
                    selectedLabelIndex = -1
                    mBinding.remarkAndAccountInputBar.setSelectLabel("")
                    mBinding.labelView.clearSelection()
                } else {
                    // Any other position becomes the selection and its text is mirrored into the
                    // input bar's chip.
                    selectedLabelIndex = position
                    mBinding.remarkAndAccountInputBar.setSelectLabel(mBinding.labelView.getLabel(position))
                }
            }
        }

        // Start with no label and the strip hidden, so the calculator fills the panel until the
        // label button is tapped.
        mBinding.remarkAndAccountInputBar.setSelectLabel("")
        mBinding.labelView.visibility = View.GONE

        // The label button swaps the panel content from calculator to labels. If the keyboard is
        // up, it hands the space back to the panel.
        mBinding.remarkAndAccountInputBar.labelSelectCiv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                TouchVibrator.vibrate()
                mBinding.labelView.visibility = View.VISIBLE
                mBinding.calcView.visibility = View.GONE
                if (keyboardVisible) {
                    cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.switchPanelAndKeyboard(mBinding.keyboardPanel, remarkEdit)
                }
            }
        })

        mBinding.recommendMarkView.initAdapter()
        // Tapping the divider above the recommendations closes the remark panel.
        mBinding.dividerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hidePanel()
            }
        })

        // A recommended remark starting with '#' is a label: it selects the matching label entry
        // instead of filling the remark text. Example: '#taxi' becomes the chip, while 'lunch'
        // becomes the remark.
        mBinding.recommendMarkView.setOnRemarkSelectedListener(object : LedgerRecommendMarkView.OnRemarkSelectedListener {
            override fun onRemarkSelected(recommendMark: RecommendMark) {
                val remark = recommendMark.remark() ?: ""
                if (remark.startsWith("#")) {
                    selectedLabelIndex = mBinding.labelView.selectLabel(remark)
                    mBinding.remarkAndAccountInputBar.setSelectLabel(remark)
                } else {
                    mBinding.remarkAndAccountInputBar.remarkName = remark
                }
            }
        })

        mBinding.remarkAndAccountInputBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hidePanel()
            }
        })

        // No picture is shown as selected until handleSelectedImage, compressImage or the edit
        // pre-fill marks one.
        mBinding.remarkAndAccountInputBar.setImageSelected(false)
        mBinding.remarkAndAccountInputBar.imageSelectFl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Attaching a picture is a VIP privilege checked under the REMARK_IMG type. When
                // the check fails and no picture exists, only an analytics event is logged.
                val canAddImg = LedgerBookManager.checkVipPrivilege(
                        childFragmentManager,
                        "成员从图片备注入口购买",
                        SharkVipPrivilegeTypeV2.REMARK_IMG
                )
                if (canAddImg) {
                    TouchVibrator.vibrate()
                    val type = type
                    // Outside type 1, whether a picture exists is judged by the view model's path.
                    // In type 1 hasImage decides, and its preview also receives the edited record.
                    if (type == null || type != 1) {
                        val url: String = mBinding.viewModel?.imagePath ?: ""
                        // An empty path means no picture yet, so the source dialog opens;
                        // otherwise the current picture is previewed.
                        if ("" == url) {
                            EventTracker.logEventWithLabel(getActivity(), "multibook_clickPicNoto", "无图时_点击_是VIP")
                            showImageSourceDialog()
                        } else {
                            EventTracker.logEventWithLabel(getActivity(), "multibook_clickPicNoto", "有图时_点击")
                            PreviewPicActivity.start(
                                    selfActivity, mBinding.viewModel?.imagePath ?: "", null, null, true
                            )
                        }
                    } else {
                        if (hasImage) {
                            EventTracker.logEventWithLabel(getActivity(), "multibook_clickPicNoto", "有图时_点击")
                            val accountDetail = detailArgument
                            PreviewPicActivity.start(
                                    selfActivity, mBinding.viewModel?.imagePath ?: "", null, accountDetail, true
                            )
                        } else {
                            EventTracker.logEventWithLabel(getActivity(), "multibook_clickPicNoto", "无图时_点击_是VIP")
                            showImageSourceDialog()
                        }
                    }
                } else {
                    val url: String = mBinding.viewModel?.imagePath ?: ""
                    if ("" == url) {
                        EventTracker.logEventWithLabel(getActivity(), "multibook_clickPicNoto", "无图时_点击_非VIP")
                    }
                }
            }
        })

        mBinding.remarkAndAccountInputBar.setOnRemarkTextChangeListener(object : RemarkAndAccountInputBar.RemarkTextChangeListener {
            // A backspace at the very start of the remark removes the label chip that sits in
            // front of it.
            override fun onDeleteAtStart() {
                if (mBinding.remarkAndAccountInputBar.isRemarkLabelShown) {
                    selectedLabelIndex = -1
                    mBinding.remarkAndAccountInputBar.setSelectLabel("")
                    mBinding.labelView.clearSelection()
                }
            }

            // Once typed text differs from the chosen recommendation's remark, the recommendation
            // list is refreshed; empty text leaves it alone.
            override fun onTextChanged(s: String) {
                val selectedMark = mBinding.recommendMarkView.selectedRecommendMark
                if (selectedMark != null &&
                        !TextUtils.isEmpty(s) &&
                        s != selectedMark.remark()) {
                    mBinding.recommendMarkView.refresh()
                }
            }
        })

        // Tapping the bar's top strip gives a vibration and closes the remark panel.
        mBinding.remarkAndAccountInputBar.barTopView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                TouchVibrator.vibrate()
                hidePanel()
            }
        })

        // The same EditText is handed to KPSwitchConflictUtil below, so it must be set before
        // those attach calls.
        remarkEdit = mBinding.remarkAndAccountInputBar.remarkNameView
        remarkEdit?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard Done action repeats the add button's logic under the same 600 ms
                // debounce. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val elapsed = System.currentTimeMillis() - lastClickTime
                    val compare = elapsed.compareTo(debounceInterval)
                    if (compare < 0) return false
                    lastClickTime = System.currentTimeMillis()

                    if (!TextUtils.isEmpty(mBinding.remarkAndAccountInputBar.remarkName) && 0.0 != mBinding.remarkAndAccountInputBar.accountCount) {
                        saveRecord()
                    }

                    remarkEdit?.clearFocus()
                    hidePanel()
                }
                return false
            }
        })

        // A positive navigation bar height clears the calculator's padding.
        NavigationBarUtils.addHeightChangeListener(
                requireActivity(),
                object : NavigationBarUtils.OnHeightChangeListener {
                    override fun onHeightChanged(isKeyboardVisible: Boolean, height: Int) {
                        if (height > 0) {
                            mBinding.calcView.setPadding(0, 0, 0, 0)
                        }
                    }
                }
        )

        // KeyboardUtil reports keyboard visibility changes, which update keyboardVisible and
        // restore the panel when the keyboard closes.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(
                activity,
                mBinding.keyboardPanel,
                object : cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener {
                    override fun onKeyboardShowing(visible: Boolean) {
                        keyboardVisible = visible
                        if (!visible) {
                            // Runs 50 ms after the keyboard hides. It shows the keypad panel again
                            // and removes the recommendation list, the divider and the guide mask.
                            mBinding.keyboardPanel.postDelayed(object : Runnable {
                                override fun run() {
                                    remarkEdit?.clearFocus()
                                    mBinding.keyboardPanel.visibility = View.VISIBLE
                                    mBinding.recommendMarkView.visibility = View.GONE
                                    mBinding.dividerView.visibility = View.GONE
                                    dismissGuide()
                                }
                            }, 50)
                        }
                    }
                }
        )

        // Recommendation height is ignored when the panel sizes itself.
        mBinding.keyboardPanel.setIgnoreRecommendHeight(true)
        // The switch button toggles between the keypad panel and the keyboard. visible true means
        // the panel is now showing, so remark focus and the recommendation UI go away; false means
        // the keyboard returns along with them.
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.attach(
                mBinding.keyboardPanel,
                mBinding.remarkAndAccountInputBar.switchBtn,
                remarkEdit,
                object : cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.SwitchClickListener {
                    override fun onClickSwitch(v: View?, visible: Boolean) {
                        if (visible) {
                            remarkEdit?.clearFocus()
                            mBinding.recommendMarkView.visibility = View.GONE
                            mBinding.dividerView.visibility = View.GONE
                            dismissGuide()
                        } else {
                            remarkEdit?.requestFocus()
                            mBinding.recommendMarkView.visibility = View.VISIBLE
                            mBinding.dividerView.visibility = View.VISIBLE
                            showGuide()
                        }
                    }
                }
        )

        // Touching the remark field hides the panel without removing its space, shows the
        // recommendations and mask, and opens the keyboard. Returning false lets the EditText
        // still handle the touch.
        remarkEdit?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    playSoundEffect(5)
                    mBinding.keyboardPanel.visibility = View.INVISIBLE
                    mBinding.recommendMarkView.visibility = View.VISIBLE
                    mBinding.dividerView.visibility = View.VISIBLE
                    showGuide()
                    cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(remarkEdit)
                }
                return false
            }
        })

        // The calculator's confirm key saves. Each expression change is copied into the bar's
        // amount, and a sound plays only for non-empty input.
        mBinding.calcView.setCallback(object : CalcView.CalcCallback {
            override fun onConfirm() {
                saveRecord()
            }

            override fun onExpressionChanged(input: String) {
                if ("" != input) {
                    SoundManager.playSoundIfEnabled(0, activity)
                }
                mBinding.remarkAndAccountInputBar.setAccountCount(input)
            }
        })

        mBinding.calcView.setSelectDateListener(object : CalcView.DateSelectListener {
            override fun onDateSelect(selectedDate: Date?) {
                // Skipped while the fragment reports being stopped.
                if (isStopped) return
                SoundManager.playSoundIfEnabled(0, activity)
                SoundManager.playSoundIfEnabled(4, activity)
                val dialog = DatePickerDialog().apply {
                    // Dates before the first of January 2010 cannot be picked, and the dialog
                    // opens on the date the calculator passes in.
                    minDate = DateTime().withDate(2010, 1, 1).toDate()
                    soundEnabled = false
                    hideYear = false
                    title = "选择日期"
                    this.selectedDate = selectedDate
                }
                dialog.show(childFragmentManager, "date")
                // Picking a date writes it back into the calculator, which saveRecord later reads
                // as the record time. Cancel just dismisses.
                dialog.onDateSelectListener = object : DatePickerDialog.OnDateSelectListener {
                    override fun onDateSelected(date: Date) {
                        SoundManager.playSoundIfEnabled(0, activity)
                        SoundManager.playSoundIfEnabled(4, activity)
                        mBinding.calcView.setDate(date)
                        dialog.dismiss()
                    }

                    override fun onCancelClick() {
                        SoundManager.playSoundIfEnabled(0, activity)
                        SoundManager.playSoundIfEnabled(4, activity)
                        dialog.dismiss()
                    }
                }
            }
        })

        mBinding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val type = type
                // The cancel button plays a different sound in edit mode; both modes then finish
                // the activity.
                if (type == null || type != LedgerAddAccountActivity.newIntentForEdit()) {
                    SoundManager.playSoundIfEnabled(3, activity)
                } else {
                    SoundManager.playSoundIfEnabled(0, activity)
                }
                finishWithResult()
            }
        })
    }

    /**
     * Builds the two pages in a fixed order, expenses then income. Each grid gets its own listener
     * instances from the factories below.
     */
    private fun createCategoryLayouts(): List<CategoryGridLayout> {
        val list = ArrayList<CategoryGridLayout>()

        val expenseLayout = CategoryGridLayout(context)
        expenseLayout.setType("expenses")
        expenseLayout.setOnCategorySelectedListener(createCategorySelectedListener())
        expenseLayout.setOnCategorySettingListener(createCategorySettingListener())
        expenseLayout.initAdapter()
        list.add(expenseLayout)

        val incomeLayout = CategoryGridLayout(context)
        incomeLayout.setType("income")
        incomeLayout.setOnCategorySelectedListener(createCategorySelectedListener())
        incomeLayout.setOnCategorySettingListener(createCategorySettingListener())
        incomeLayout.initAdapter()
        list.add(incomeLayout)

        return list
    }

    /**
     * Both grids share this behaviour. Choosing a category records it, resets any label selection,
     * reloads that category's labels, and reveals the input bar and keypad.
     */
    private fun createCategorySelectedListener(): CategoryGridLayout.CategorySelectedListener {
        return object : CategoryGridLayout.CategorySelectedListener {
            override fun onCategorySelected(detail: BookCategoryDetail) {
                SoundManager.playSoundIfEnabled(0, activity)
                SoundManager.playSoundIfEnabled(5, activity)
                selectedCategory = detail.category()

                // The label setup runs only when labelViewModel exists; initViews creates it
                // before the grids are built.
                labelViewModel?.let {
                    // Labels are keyed by the category's ext id, which the same block also stores
                    // in categoryExtId for the management screens.
                    it.ledgerId = detail.category().ext_cid()!!.toLong()
                    selectedLabelIndex = -1
                    categoryExtId = detail.category().ext_cid()!!
                    categoryType = detail.category().category_type()!!
                    categoryName = detail.category().category_name()!!
                    mBinding.remarkAndAccountInputBar.setSelectLabel("")
                    mBinding.labelView.clearSelection()
                    // The loaded labels come back through the loadState observer in
                    // observeViewModels.
                    it.loadLabels(true)
                }

                mBinding.remarkAndAccountInputBar.visibility = View.VISIBLE
                mBinding.keyboardPanel.visibility = View.VISIBLE
                mBinding.recommendMarkView.setCategory(detail.category())
                // Recommendations restart from empty for the new category.
                mBinding.recommendMarkView.clearRecommendMarks()
            }
        }
    }

    private fun createCategorySettingListener(): CategoryGridLayout.CategorySettingListener {
        return object : CategoryGridLayout.CategorySettingListener {
            /**
             * Opening category settings passes the same VIP gate as label management.
             */
            override fun onSettingClick() {
                SoundManager.playSoundIfEnabled(0, activity)
                SoundManager.playSoundIfEnabled(4, activity)
                val source = if (UserManager.isVipExpired()) "VIPexpired_CooperationSetting" else "VIPdialog_CooperationSetting"
                val checkWriter = LedgerBookManager.checkVipPrivilege(childFragmentManager, source)
                if (!checkWriter) {
                    return
                }

                val type = type
                // Outside edit mode the settings screen opens on the current page type. In edit
                // mode it also receives the record's category.
                if (type == null || type != LedgerAddAccountActivity.newIntentForEdit()) {
                    LedgerCategorySettingActivity.startWithType(activity, currentPageKey)
                    return
                }

                LedgerCategorySettingActivity.startWithTypeAndCategory(
                        activity,
                        currentPageKey,
                        categoryArgument
                )
            }
        }
    }

    /**
     * Type key of the visible page as the adapter reports it; null before initViews.
     */
    private val currentPageKey: String?
        get() {
            val adapter = pagerAdapter ?: return null
            return adapter.getTypeAt(mBinding.viewPager.currentItem)
        }

    /**
     * Observes category and label loading. The observers are bound to viewLifecycleOwner, so they
     * stop when the view is destroyed.
     */
    private fun observeViewModels() {
        mBinding.viewModel?.categoryUpdate?.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(value: String) {
                if (value == null) return
                // Only the update_category_list message reloads the grids, and it keeps the
                // current page.
                when (value) {
                    "update_category_list" -> {
                        val adapter = pagerAdapter ?: return
                        adapter.loadCategories(mBinding.viewModel?.categories, mBinding.viewPager.currentItem, true)
                    }
                }
            }
        })

        labelViewModel?.loadState?.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(state: String) {
                if (state == null) return
                when (state) {
                    "success" -> {
                        // Builds the strip from label names. For owners and admins a trailing
                        // add-label entry is appended, which onLabelClick detects by position.
                        // Example: labels A and B for an admin give [A, B, add], count 3.
                        val labels = labelViewModel?.labels
                        if (labels != null && labels.size > 0) {
                            val labelStrings = ArrayList<String>()
                            for (entity in labels) {
                                labelStrings.add(entity.nameStr())
                            }
                            if (LedgerBookManager.isOwnerOrAdmin()) {
                                labelStrings.add("添加标签")
                            }
                            mBinding.remarkAndAccountInputBar.setLabelLists(labelStrings)
                            mBinding.labelView?.let { labelView ->
                                labelView.setLabels(labelStrings)
                                // Right after a label is created (LabelEvent type 0), the first
                                // label of the fresh list is selected.
                                if (labelPending) {
                                    labelPending = false
                                    mBinding.remarkAndAccountInputBar.setSelectLabel(labelView.getLabel(0))
                                    selectedLabelIndex = labelView.selectLabel(labelView.getLabel(0))
                                } else {
                                    // Otherwise a label already on the chip is looked up again,
                                    // because its position can shift after a reload.
                                    val currentLabel = mBinding.remarkAndAccountInputBar.selectLabelStr
                                    if (currentLabel != "") {
                                        selectedLabelIndex = labelView.selectLabel(currentLabel)
                                        mBinding.remarkAndAccountInputBar.setSelectLabel(currentLabel)
                                    }
                                }
                            }
                        }
                    }
                    "empty" -> {
                        // When the category has no labels, the strip is cleared.
                        mBinding.labelView.setLabels(null)
                    }
                }
            }
        })
    }

    /**
     * Returns to calculator mode: labels, recommendations, divider and mask are hidden, and the
     * keyboard is swapped back to the panel if it is showing.
     */
    private fun hidePanel() {
        mBinding.labelView.visibility = View.GONE
        mBinding.calcView.visibility = View.VISIBLE
        mBinding.recommendMarkView.visibility = View.GONE
        mBinding.dividerView.visibility = View.GONE
        dismissGuide()
        if (keyboardVisible) {
            cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.switchPanelAndKeyboard(mBinding.keyboardPanel, remarkEdit)
        }
    }

    /**
     * Called on every page change. It rebuilds the grid layouts, shows the calculator, hides the
     * panel, keyboard and input bar, then reselects the category and reloads the page's
     * categories.
     */
    private fun resetInputMode() {
        resetPagerAdapter()
        mBinding.labelView.visibility = View.GONE
        mBinding.calcView.visibility = View.VISIBLE
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(mBinding.keyboardPanel)
        mBinding.remarkAndAccountInputBar.visibility = View.GONE
        // Must run after refreshLayouts so the reapplied selection lands on the rebuilt grids.
        syncCategoryToModel()
    }

    private fun dismissGuide() {
        // Removes the mask created by showGuide from the content frame.
        GuideMaskHelper.removeMaskView(guideView, mBinding.contentFrame)
    }

    /**
     * Ends the hosting activity, which delivers any result saveRecord set beforehand.
     */
    private fun finishWithResult() {
        SoundManager.playSoundIfEnabled(4, activity)
        val activity = getActivity()
        activity?.finish()
    }

    /**
     * Files above 500 KB go through compressImage first, and smaller files are attached directly.
     * Example: a 600 KB file is 614400 bytes, more than 512000, so it is compressed.
     */
    private fun handleSelectedImage(path: String) {
        if (needsCompression(500, path)) {
            compressImage(File(path))
        } else {
            hasImage = true
            mBinding.remarkAndAccountInputBar.setImageSelected(true)
            mBinding.viewModel?.imagePath = path
        }
    }

    /**
     * Scales the picture to fit 750 by 750 on an IO thread, then attaches the result on the main
     * thread. On failure a toast appears and the current picture stays as it was.
     */
    @SuppressLint("CheckResult")
    fun compressImage(file: File) {
        me.shouheng.compress.Compress.with(requireContext(), file)
                .strategy(me.shouheng.compress.strategy.Strategies.compressor())
                .setConfig(Bitmap.Config.ARGB_8888)
                .setMaxWidth(750.0f)
                .setMaxHeight(750.0f)
                .setScaleMode(1)
                .asFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<File> {
                    override fun accept(compressed: File) {
                        AppUtils2.formatFileSize(AppUtils2.getFileSize(compressed))
                        hasImage = true
                        mBinding.remarkAndAccountInputBar.setImageSelected(true)
                        mBinding.viewModel?.imagePath = compressed.path
                    }
                }, Consumer<Throwable> { showToast("图片压缩失败") })
    }

    /**
     * maxSize is in kilobytes: shl 10 multiplies by 1024, so 500 becomes 512000 bytes. A missing
     * file gives false, and a non-positive maxSize gives true.
     */
    private fun needsCompression(maxSize: Int, path: String): Boolean {
        if (maxSize > 0) {
            val file = File(path)
            if (!file.exists()) return false
            if (file.length() <= maxSize shl 10) return false
        }
        return true
    }

    /**
     * The record being edited, passed through newInstance; null in the add modes.
     */
    private val detailArgument: AccountDetail?
        get() = arguments?.getParcelable("detail")

    /**
     * Whether the edited record already has a picture; false when the argument is missing.
     */
    private val isHasImage: Boolean
        get() = arguments?.getBoolean("haveImg") ?: false

    private fun resetPagerAdapter() {
        // Rebuilds the grids' layouts; resetInputMode calls it before the category is reapplied.
        pagerAdapter?.refreshLayouts()
    }

    /**
     * Opens the gallery for a single PNG or JPEG with request code 188, and the result returns to
     * onActivityResult. The intent built first is passed to forResult along with the picker
     * settings.
     */
    private fun openPictureSelector() {
        val intent = Intent(selfActivity, AddPictureSelectorActivity::class.java)
        intent.putExtra("selected", true)
        intent.putExtra("isAdd", true)
        val mimeTypes = ArrayList<String>()
        mimeTypes.add("image/png")
        mimeTypes.add("image/jpeg")
        mimeTypes.add("image/jpg")
        com.luck.picture.lib.PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .theme(com.fennovo.invoice.helper.R.style.picture_white_style)
                .supportedMimeTypes(mimeTypes)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .showCropGrid(false)
                .hideBottomControls(true)
                .cropCompressQuality(60)
                .previewVideo(false)
                .withAspectRatio(1, 1)
                .forResult(188, intent)
    }

    /**
     * Luban compression for a captured photo, leaving files under 100 KB untouched. The first
     * result's compressPath then goes through handleSelectedImage, which compresses again if the
     * file is still over 500 KB.
     */
    private fun compressImages(selectedList: List<LocalMedia>) {
        com.luck.picture.lib.compress.Luban.with(requireContext())
                .loadMediaData(selectedList)
                .ignoreBy(100)
                .setCompressListener(object : com.luck.picture.lib.compress.OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onError(e: Throwable) {
                        showToast("图片压缩失败")
                    }

                    override fun onSuccess(list: List<LocalMedia>) {
                        handleSelectedImage(list[0].compressPath)
                    }
                })
                .launch()
    }

    /**
     * On fold screens the pager, bar, panel and recommendations get equal side margins, and
     * elsewhere all four are reset to zero. It runs after setup and again on each configuration
     * change.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldScreen(requireActivity())) {
            val padding = resources.getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin)
            mBinding.viewPager.setPadding(padding, 0, padding, 0)
            mBinding.remarkAndAccountInputBar.setPadding(padding, 0, padding, 0)
            mBinding.keyboardPanel.setPadding(padding, 0, padding, 0)
            mBinding.recommendMarkView.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.viewPager.setPadding(0, 0, 0, 0)
            mBinding.remarkAndAccountInputBar.setPadding(0, 0, 0, 0)
            mBinding.keyboardPanel.setPadding(0, 0, 0, 0)
            mBinding.recommendMarkView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration pairs with the unregister in onDestroy, which covers the fragment's whole
        // life rather than the view's.
        EventBus.getDefault().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, com.fennovo.jizhang.R.layout.ledger_fragment_add_account, container, false)
        // The view model lives on the binding, so other members reach it through
        // mBinding.viewModel with safe calls.
        mBinding.viewModel = ViewModelProviders.of(this).get(LedgerAddAccountViewModel::class.java)
        return mBinding.root
    }

    /**
     * Builds the views and observers, then applies the mode from the arguments. The order matters
     * because the pre-fill uses the pager adapter and labelViewModel created in initViews.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        observeViewModels()

        val type = type
        // Edit mode requires both the record and its category. The amount, remark, label, date and
        // picture flag come from the record.
        if (type != null && type == LedgerAddAccountActivity.newIntentForEdit()) {
            val detail = detailArgument
            val category = categoryArgument
            selectedCategory = categoryArgument
            if (detail != null && category != null) {
                pagerAdapter?.selectCategory(category)
                mBinding.remarkAndAccountInputBar.setAccountCount(detail.getAccountString())
                val remark = detail.remark()
                // The remark field shows the text without its label part, and the label goes to
                // the chip.
                if (!remark.isNullOrEmpty()) {
                    mBinding.remarkAndAccountInputBar.remarkName = detail.getNoLabelRemark()
                }
                val label = detail.getRemarkLabel()
                mBinding.remarkAndAccountInputBar.setSelectLabel(label)
                if (!TextUtils.isEmpty(label)) {
                    // The strip may have no labels yet. When loading succeeds, the observer
                    // highlights the chip's label again.
                    selectedLabelIndex = mBinding.labelView.selectLabel(label)
                }

                // Loads the labels of the edited record's category, keyed like a fresh category
                // pick.
                labelViewModel?.ledgerId = category.ext_cid()!!.toLong()
                labelViewModel?.loadLabels(true)

                categoryExtId = category.ext_cid()!!
                categoryType = category.category_type()!!
                categoryName = category.category_name()!!

                // setInit(true) marks the calculator content as pre-filled from the record.
                mBinding.calcView.setDate(detail.getDate())
                mBinding.calcView.setCalcContent(detail.getAccountString())
                mBinding.calcView.setInit(true)

                hasImage = isHasImage
                if (hasImage) {
                    mBinding.remarkAndAccountInputBar.setImageSelected(true)
                } else {
                    mBinding.remarkAndAccountInputBar.setImageSelected(false)
                }
            }
            // applyCategoryArguments acts only for type 1 and returns at once for other types.
            applyCategoryArguments()
        } else {
            val type = type
            // Dated add reopens the page last used for this user and book, then sets the
            // calculator date from the arguments.
            if (type != null && type == LedgerAddAccountActivity.newIntentForDate()) {
                val sharePreference = LedgerSharePreference.instance
                val uid = UserManager.userId()
                val addType = sharePreference.getAddType(uid, LedgerBookManager.getBookId())
                if ("income" == addType) {
                    mBinding.viewPager.currentItem = 1
                } else {
                    mBinding.viewPager.currentItem = 0
                }

                val calendar = Calendar.getInstance()
                // Missing keys fall back to today's fields. The month is zero-based as Calendar
                // expects, so month 0 means January.
                val year = arguments?.getInt("year", calendar.get(Calendar.YEAR)) ?: 0
                val month = arguments?.getInt("month", calendar.get(Calendar.MONTH)) ?: 0
                val day = arguments?.getInt("day", calendar.get(Calendar.DAY_OF_MONTH)) ?: 0
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                mBinding.calcView.setDate(calendar.time)
            } else {
                val type = type
                // Plain add only restores the last used page and keeps the calculator's own date.
                if (type != null && type == LedgerAddAccountActivity.newIntent()) {
                    val sharePreference = LedgerSharePreference.instance
                    val uid = UserManager.userId()
                    val addType = sharePreference.getAddType(uid, LedgerBookManager.getBookId())
                    if ("income" == addType) {
                        mBinding.viewPager.currentItem = 1
                    } else {
                        mBinding.viewPager.currentItem = 0
                    }
                }
            }
        }

        // Padding is applied once the layout and mode are in place.
        updatePadding()
    }

    /**
     * Reapplies the remembered category to the pager and asks the view model to load categories
     * for the visible page; it does nothing for a null key.
     */
    private fun syncCategoryToModel() {
        if (selectedCategory != null) {
            pagerAdapter!!.selectCategory(selectedCategory!!)
        }
        val key = currentPageKey
        if (key != null) {
            mBinding.viewModel?.loadCategories(key)
        }
    }

    /**
     * 188 is the gallery picker, and captureRequestCode is the camera. Only RESULT_OK is handled,
     * and other results are passed over.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188) {
            if (resultCode == Activity.RESULT_OK) {
                val result = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
                if (result.isNotEmpty()) {
                    // Only the first picked item is used, through its compressed path.
                    handleSelectedImage(result[0].compressPath)
                }
            }
        } else if (requestCode == captureRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Wraps the photo path recorded in openCamera as a LocalMedia so Luban can
                // compress it.
                val localMedia = LocalMedia()
                localMedia.setPath(cameraImagePath)
                localMedia.setPictureType(com.luck.picture.lib.config.PictureMimeType.createImageType(cameraImagePath))
                localMedia.setMimeType(1)
                val selectedList = ArrayList<LocalMedia>()
                selectedList.add(localMedia)
                compressImages(selectedList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountDetailHolder) {
        mBinding.viewModel?.imagePath = ""
        hasImage = false
        mBinding.remarkAndAccountInputBar.setImageSelected(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelEvent) {
        val adapter = pagerAdapter!!
        val bookCategoryDetail = adapter.getCategoryAt(mBinding.viewPager.currentItem) ?: return
        if (labelViewModel == null) return
        // Type 0 marks a newly created label for selection after the reload. Type 2 drops the chip
        // when it shows the label named in the event, stored with a leading '#'.
        if (event.type == 0) {
            labelPending = true
        } else if (event.type == 2) {
            val currentLabel = mBinding.remarkAndAccountInputBar.selectLabelStr
            if (currentLabel == "#" + event.label) {
                mBinding.remarkAndAccountInputBar.setSelectLabel("")
            }
        }
        // Positions are stale after a reload, so the index is reset and rebuilt by the loadState
        // observer.
        selectedLabelIndex = -1
        labelViewModel?.ledgerId = bookCategoryDetail.category().ext_cid()!!.toLong()
        labelViewModel?.loadLabels(true)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, for example after returning from category settings.
        syncCategoryToModel()
    }

    /**
     * Validates the input, writes the record through the view model in one of three modes, logs
     * analytics for adds, and finishes the activity.
     */
    private fun saveRecord() {
        // MoneyFormatter's click guard stops repeated saves before any sound or work happens.
        if (!MoneyFormatter.isNotFastClick()) return
        SoundManager.playSoundIfEnabled(1, activity)
        // A zero amount is never saved.
        if (mBinding.remarkAndAccountInputBar.accountCount == 0.0) return
        SoundManager.playSoundIfEnabled(3, activity)

        val adapter = pagerAdapter!!
        val bookCategoryDetail = adapter.getCategoryAt(mBinding.viewPager.currentItem)
        if (bookCategoryDetail == null) return

        // A label is joined to the remark with one space. Example: label '#food' and remark '
        // noodles ' give '#food noodles'; without a label the result is just 'noodles'.
        val rawRemark = mBinding.remarkAndAccountInputBar.remarkName.trim()
        val labelStr = mBinding.remarkAndAccountInputBar.selectLabelStr
        val remarkName = if (labelStr != "") "$labelStr $rawRemark" else rawRemark
        // The calculator date is used when set, otherwise the current time.
        val time = if (mBinding.calcView.date != null) mBinding.calcView.date.time else System.currentTimeMillis()

        val typeValue = type
        // An edit keeps the record, client and server ids of the original and replaces the
        // category, remark, amount and time.
        if (typeValue != null && typeValue == LedgerAddAccountActivity.newIntentForEdit()) {
            val detail = detailArgument
            if (detail != null) {
                mBinding.viewModel?.saveRecord(
                        detail.record_id()!!,
                        bookCategoryDetail.category().category_id()!!,
                        remarkName,
                        mBinding.remarkAndAccountInputBar.accountCount,
                        time,
                        detail.client_id()!!,
                        detail.server_id()
                )
                // Quick edit is switched on for the edited record's client id, and the view model
                // is told which date changed.
                QuickEditPrefs.enabled = true
                QuickEditPrefs.defaultValue = detail.client_id()
                mBinding.viewModel?.notifyDateChanged(detail.getDate())
            }
        } else {
            val copyType = type
            // Dated add creates the record with the last flag false, posts ToggleOption, and
            // returns the new detail to the caller as the activity result.
            if (copyType != null && copyType == LedgerAddAccountActivity.newIntentForDate()) {
                val ledgerDetail = mBinding.viewModel?.createAccountDetail(
                        LedgerBookManager.getBookId().toString(),
                        bookCategoryDetail.category().category_id()!!,
                        remarkName,
                        mBinding.remarkAndAccountInputBar.accountCount,
                        time,
                        false
                )
                EventBus.getDefault().post(ToggleOption())

                val categoryType = bookCategoryDetail.category().getCategoryTypeShow()
                val categoryName = bookCategoryDetail.category().category_name()
                // The analytics label reports a picture when hasImage is set or the view model
                // holds a non-empty path.
                val hasImageStr = if (!hasImage) {
                    if ("" == mBinding.viewModel?.imagePath) "无图片" else "有图片"
                } else {
                    "有图片"
                }
                // Role id 2 and role id 3 each get their own label, and any other id falls through
                // to the last branch.
                val roleStr = when (LedgerBookManager.getCurrentRoleId()) {
                    2 -> "管理员"
                    3 -> "记账成员"
                    else -> "账本所以者"
                }
                EventTracker.logEventWithLabel(getActivity(), "multibook_accountAddByMember", roleStr)
                EventTracker.logEventWithLabel(
                        getActivity(),
                        "multiAccountBook_account_add",
                        "${LedgerBookManager.getBookName()}_${categoryType}_${categoryName}_${hasImageStr}_${LedgerBookManager.getTid().typeName}"
                )

                // The new record goes back under the same "detail" key that newInstance uses for
                // its argument.
                val resultIntent = Intent()
                resultIntent.putExtra("detail", ledgerDetail)
                activity?.setResult(Activity.RESULT_OK, resultIntent)

                // Expense widgets are refreshed only when a context is still available.
                context?.let {
                    WidgetHelper.updateExpenseWidgets(it)
                }
            } else {
                // Plain add creates the record with the last flag true and stores its client id as
                // the quick edit default, without setting an activity result.
                val ledgerDetail = mBinding.viewModel?.createAccountDetail(
                        LedgerBookManager.getBookId().toString(),
                        bookCategoryDetail.category().category_id()!!,
                        remarkName,
                        mBinding.remarkAndAccountInputBar.accountCount,
                        time,
                        true
                )

                val categoryType = bookCategoryDetail.category().getCategoryTypeShow()
                val categoryName = bookCategoryDetail.category().category_name()
                val hasImageStr = if (!hasImage) {
                    if ("" == mBinding.viewModel?.imagePath) "无图片" else "有图片"
                } else {
                    "有图片"
                }
                val roleStr = when (LedgerBookManager.getCurrentRoleId()) {
                    2 -> "管理员"
                    3 -> "记账成员"
                    else -> "账本所以者"
                }
                EventTracker.logEventWithLabel(getActivity(), "multibook_accountAddByMember", roleStr)
                EventTracker.logEventWithLabel(
                        getActivity(),
                        "multiAccountBook_account_add",
                        "${LedgerBookManager.getBookName()}_${categoryType}_${categoryName}_${hasImageStr}_${LedgerBookManager.getTid().typeName}"
                )

                QuickEditPrefs.initialized = true
                QuickEditPrefs.defaultValue = ledgerDetail?.client_id()
            }
        }

        // Every save that gets past the early returns ends the activity here.
        finishWithResult()
    }

    /**
     * Creates or reuses the mask over the content frame. Tapping the mask closes the remark panel
     * the same way hidePanel does elsewhere.
     */
    private fun showGuide() {
        guideView = GuideMaskHelper.createMaskView(guideView, mBinding.contentFrame, activity)
        guideView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hidePanel()
            }
        })
        GuideMaskHelper.showMask(guideView, mBinding.contentFrame, activity)
    }

    /**
     * For the camera code, a grant on the first permission retries openCamera, and anything else
     * shows the settings dialog. Other codes go to the default handling.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        PermissionUtil.hideDialog(activity)
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                showPermissionDeniedDialog()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Offers a shortcut to the app's settings page. Any exception while building or showing the
     * dialog is swallowed.
     */
    private fun showPermissionDeniedDialog() {
        try {
            val dialog = AlertDialog.Builder(requireContext())
                    .setTitle("相机和存储权限未开启")
                    .setMessage("无法拍摄照片，请在设置-应用-鲨鱼记账中开启相机及存储权限")
                    .setPositiveButton("去开启") { _, _ ->
                        ImmersiveUtils.openAppSettings(requireActivity())
                    }
                    .setNegativeButton("取消") { dialog, which -> }
                    .create()
            dialog.show()
        } catch (e: Exception) {
            // ignore
        }
    }

    fun openCamera() {
        // When requestFromFragment returns true the method returns here, and the flow resumes in
        // onRequestPermissionsResult.
        if (PermissionUtil.requestFromFragment(
                        this,
                        Manifest.permission.CAMERA,
                        cameraPermissionRequestCode
                )
        ) {
            return
        }
        // Taking a photo requires mounted external storage; otherwise a toast appears.
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED != state) {
            showToast(getString(com.fennovo.invoice.helper.R.string.no_sdcard))
            return
        }

        // Above API 28 CameraHelper starts the capture and returns the output path. Otherwise a
        // fixed camera.jpg in external storage is handed to the camera through a content URI.
        if (Build.VERSION.SDK_INT > 28) {
            if (getActivity() != null) {
                cameraImagePath = CameraHelper.takePhotoFromFragment(this, captureRequestCode)
            }
            return
        }

        val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        val out = File(Environment.getExternalStorageDirectory(), "camera.jpg")
        cameraImagePath = out.absolutePath

        captureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProviderHelper.getUriForFile(requireContext(), out)
        )
        // A device with no camera activity ends up in the catch and shows a toast.
        try {
            startActivityForResult(captureIntent, captureRequestCode)
        } catch (e: Exception) {
            showToast(getString(com.fennovo.invoice.helper.R.string.no_camera))
        }
    }

    /**
     * For type 1 the page is chosen from the category's main type, with income on page 1 and
     * everything else on page 0, and the input bar and keypad are shown straight away.
     */
    private fun applyCategoryArguments() {
        val type = type
        if (type == null || type != 1) return

        val category = categoryArgument
        if (category != null) {
            if ("income" == category.category_type_main()) {
                mBinding.viewPager.currentItem = 1
            } else {
                mBinding.viewPager.currentItem = 0
            }
            mBinding.recommendMarkView.setCategory(category)
        }

        mBinding.keyboardPanel.visibility = View.VISIBLE
        mBinding.remarkAndAccountInputBar.visibility = View.VISIBLE
    }

    /**
     * Bottom sheet offering camera, gallery or cancel. Each choice dismisses the sheet after
     * starting its action.
     */
    private fun showImageSourceDialog() {
        UserAvatarBottomDialog.newInstance().display(
                fragmentManager,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        when (which) {
                            com.fennovo.invoice.helper.R.id.choiceFromCamera -> {
                                openCamera()
                                dialog.dismiss()
                            }
                            com.fennovo.invoice.helper.R.id.pickFromGallery -> {
                                openPictureSelector()
                                dialog.dismiss()
                            }
                            com.fennovo.invoice.helper.R.id.cancelBtn -> {
                                dialog.dismiss()
                            }
                        }
                    }
                }
        )
    }

    companion object {
        /**
         * Stores all seven values in the arguments, where the private getters read them back.
         * Year, month and day are used only in the dated add mode, with a zero-based month.
         */
        fun newInstance(
                type: Int,
                detail: AccountDetail?,
                category: Category?,
                year: Int,
                month: Int,
                day: Int,
                haveImg: Boolean
        ): LedgerAddAccountFragment {
            val fragment = LedgerAddAccountFragment()
            val args = Bundle().apply {
                putInt("type", type)
                putParcelable("detail", detail)
                putParcelable("category", category)
                putInt("year", year)
                putInt("month", month)
                putInt("day", day)
                putBoolean("haveImg", haveImg)
            }
            fragment.setArguments(args)
            return fragment
        }
    }
}
