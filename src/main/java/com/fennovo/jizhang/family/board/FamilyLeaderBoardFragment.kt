/*
 * Shows a family bills list that can be filtered by member, switched between expenses and income,
 * and ordered by time or amount. The filter state lives in an activity-scoped ViewModel, so it
 * outlasts the fragment's view and is restored into the labels when the fragment is recreated.
 * onCreateView must run first because every other method reads the lateinit binding. onViewCreated
 * sets up the RecyclerView, and onActivityCreated restores the labels, wires the selector shade
 * and triggers the first load. Each of the three header areas opens the same shade with a type
 * code 1–3, and choices come back through applySelection, which writes the ViewModel fields before
 * loadItems runs.
 */
package com.fennovo.jizhang.family.board

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilyLeaderboardFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

class FamilyLeaderBoardFragment : FamilyAppletBaseFragment(),
        FamilyLeaderBoardAdapter.ItemClickListener {

    companion object {
        fun newInstance(): FamilyLeaderBoardFragment {
            return FamilyLeaderBoardFragment()
        }
    }

    private lateinit var mBinding: SkAppletFamilyLeaderboardFragmentBinding
    /**
     * Obtained from the host activity, so other fragments of that activity read and write the same
     * filter fields.
     */
    private val mViewModel: FamilyLeaderBoardViewModel by activityViewModels()

    /**
     * Runs when the mask is tapped, and resets all three arrows because any one of them may have
     * been flipped up.
     */
    private fun resetSelectors() {
        mBinding.maskView.visibility = View.GONE
        mBinding.selectorShade.hideShade()
        mBinding.menuIcon.setImageResource(R.drawable.sk_applet_family_arrow_down_black_transparent)
        mBinding.backIcon.setImageResource(R.drawable.sk_applet_family_arrow_down_black_transparent)
        mBinding.homeIcon.setImageResource(R.drawable.sk_applet_family_arrow_down_black_transparent)
    }

    private fun buildSubtitle(): String {
        // The end date drops its year when both dates fall in the same year.
        return try {
            // The first four characters are compared as the year, which assumes a yyyy-MM-dd style
            // string. A string shorter than this throws and falls through to the catch, which
            // shows both dates in full.
            val year = mViewModel.startTime.subSequence(0, 4) == mViewModel.endTime.subSequence(0, 4)
            val end = run {
                var s = mViewModel.endTime.replace("-", ".")
                if (year) {
                    // Drops the "yyyy-" prefix, so "2023-01-05" to "2023-03-10" renders as
                    // "2023.01.05 - 03.10", while "2022-12-30" to "2023-01-02" keeps both years.
                    s = mViewModel.endTime.subSequence(5, mViewModel.endTime.length).toString()
                    s = s.replace("-", ".")
                }
                s
            }
            mViewModel.startTime.replace("-", ".") + " - " + end
        } catch (e: Exception) {
            mViewModel.startTime.replace("-", ".") + " - " + mViewModel.endTime.replace("-", ".")
        }
    }

    private fun setupTopBar() {
        val params = mBinding.topLl.layoutParams as MarginLayoutParams
        mBinding.tvSubtitle.text = buildSubtitle()
        // The first showShade argument picks the option set (1 member, 2 expenses/income, 3
        // ordering). Only the member set receives the current memberType, and the other two pass
        // 0.
        mBinding.menuLayout.setOnClickListener {
            if (mBinding.selectorShade.isShowing) {
                mBinding.selectorShade.hideShade()
                mBinding.maskView.visibility = View.GONE
            } else {
                mBinding.selectorShade.showShade(1, mViewModel.memberType)
                mBinding.maskView.visibility = View.VISIBLE
                mBinding.menuIcon.setImageResource(R.drawable.sk_applet_family_arrow_up_black_transparent)
            }
        }
        mBinding.headerLayout.setOnClickListener {
            if (mBinding.selectorShade.isShowing) {
                mBinding.selectorShade.hideShade()
                mBinding.maskView.visibility = View.GONE
            } else {
                mBinding.selectorShade.showShade(2, 0)
                mBinding.maskView.visibility = View.VISIBLE
                mBinding.backIcon.setImageResource(R.drawable.sk_applet_family_arrow_up_black_transparent)
            }
        }
        mBinding.homeLayout.setOnClickListener {
            if (mBinding.selectorShade.isShowing) {
                mBinding.selectorShade.hideShade()
                mBinding.maskView.visibility = View.GONE
            } else {
                mBinding.selectorShade.showShade(3, 0)
                mBinding.maskView.visibility = View.VISIBLE
                mBinding.homeIcon.setImageResource(R.drawable.sk_applet_family_arrow_up_black_transparent)
            }
        }
    }

    private fun updateHorizontalPadding() {
        val padding = DensityUtils.dpToPx(15)
        // On a foldable display the header gets the fold margin and the list and shade get the
        // fold margin minus 15dp. For example, a 60px margin with 15dp = 45px leaves 15px of side
        // inset on the list.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.topLl.setPadding(foldPadding, 0, foldPadding, 0)
            val listPadding = foldPadding - padding
            mBinding.rvDetailList.setPadding(listPadding, 0, listPadding, 0)
            mBinding.selectorShade.setPadding(listPadding, 0, listPadding, 0)
        } else {
            mBinding.topLl.setPadding(padding, 0, padding, 0)
            mBinding.rvDetailList.setPadding(0, 0, 0, 0)
            mBinding.selectorShade.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Applies a selector shade choice to the UI text and the ViewModel
     * filter state.
     *
     * type: 1 = member filter, 2 = expenses/income, 3 = ordering
     * gesture: index of the chosen option
     * isFirst: true when the state is only being restored, which skips
     * event tracking.
     */
    private fun applySelection(type: Int, gesture: Int, isFirst: Boolean) {
        // An option index outside the known range still sets memberType for type 1, leaves the
        // ViewModel unchanged for types 2 and 3, and clears the label to an empty string. A type
        // outside 1–3 changes nothing.
        var title = ""
        if (type == 1) {
            if (!isFirst) {
                EventTracker.logEventValue("familybills_details", "成员_切换成功")
            }
            mBinding.menuIcon.setImageResource(R.drawable.sk_applet_family_arrow_down_black_transparent)
            mViewModel.memberType = gesture
            if (gesture == 0) {
                title = "全部成员"
            } else if (gesture == 1) {
                title = FamilyManager.getInviterNick()
            } else if (gesture == 2) {
                title = FamilyManager.getInviteeNick()
            }
            mBinding.FamilyMemberTv.text = title
        } else if (type == 2) {
            if (!isFirst) {
                EventTracker.logEventValue("familybills_details", "收入/支出切换成功")
            }
            mBinding.backIcon.setImageResource(R.drawable.sk_applet_family_arrow_down_black_transparent)
            if (gesture == 0) {
                mViewModel.categoryType = "expenses"
                title = "支出"
            } else if (gesture == 1) {
                mViewModel.categoryType = "income"
                title = "收入"
            }
            mBinding.FamilyIncomeTv.text = title
        } else if (type == 3) {
            if (!isFirst) {
                EventTracker.logEventValue("familybills_details", "按时间/按金额切换成功")
            }
            mBinding.homeIcon.setImageResource(R.drawable.sk_applet_family_arrow_down_black_transparent)
            if (gesture == 0) {
                mViewModel.orderBy = "date"
                title = "按时间"
            } else if (gesture == 1) {
                mViewModel.orderBy = "account"
                title = "按金额"
            }
            mBinding.FamilyTimeTv.text = title
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(mViewModel.categoryName + "收支明细", true)
        // Restore the selector state without tracking (it is not a user
        // operation).
        applySelection(1, mViewModel.memberType, true)
        // Any categoryType other than "expenses" is shown as income. The shade's
        // incomeOrMoneySortType is set to match (0 or 1) so it opens on the current choice.
        if (mViewModel.categoryType.isEmpty()) {
            mViewModel.categoryType = "expenses"
        }
        if (mViewModel.categoryType == "expenses") {
            mBinding.FamilyIncomeTv.text = "支出"
            mBinding.selectorShade.incomeOrMoneySortType = 0
        } else {
            mBinding.FamilyIncomeTv.text = "收入"
            mBinding.selectorShade.incomeOrMoneySortType = 1
        }
        setupTopBar()
        mBinding.selectorShade.setShowShadeLayer(false)
        mBinding.selectorShade.setOnExpensesOrIncomeSelectedListener(object :
                FamilySelectorShadeLayout.OnSelectionListener {
            // Always selects member option 2, the invitee's nickname.
            override fun onCustomSelected() {
                applySelection(1, 2, false)
                mViewModel.loadItems()
                mBinding.maskView.visibility = View.GONE
            }

            // The callback's argument is used as the selector type and the option index is fixed
            // at 1. The list is then reloaded with the new filter.
            override fun onMemberSelected(gesture: Int) {
                applySelection(gesture, 1, false)
                mViewModel.loadItems()
                mBinding.maskView.visibility = View.GONE
            }

            // Same as above, but with option index 0, meaning all members, expenses or by time
            // depending on the type.
            override fun onAllSelected(gesture: Int) {
                applySelection(gesture, 0, false)
                mViewModel.loadItems()
                mBinding.maskView.visibility = View.GONE
            }
        })
        mBinding.maskView.setOnClickListener { resetSelectors() }
        // Runs only after the filters are restored, so the first request uses the saved member,
        // category and order.
        mViewModel.loadItems()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The fold state can change with the configuration, so the paddings are recomputed here as
        // well as in onViewCreated.
        updateHorizontalPadding()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The root is not attached here, because the fragment manager adds it to the container
        // itself.
        mBinding = SkAppletFamilyLeaderboardFragmentBinding.inflate(inflater, container, false)
        mBinding.bindViewModel(mViewModel)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvDetailList.layoutManager = LinearLayoutManager(context)
        mBinding.rvDetailList.adapter = FamilyLeaderBoardAdapter(context, this)
        // Disabling the animator avoids change animations each time a reload replaces the list
        // contents.
        mBinding.rvDetailList.itemAnimator = null
        updateHorizontalPadding()
    }

    override fun onItemClick(clientId: String?) {
        // A null or empty id is ignored. Otherwise two sounds (0 and 4) are played if enabled, and
        // the edit screen opens for that record.
        if (!clientId.isNullOrEmpty()) {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)
            FamilyDetailsModifyActivity.Launcher.startWithClientId(activity, clientId)
        }
    }
}
