/*
 * Shows ledger templates in a two-column grid, using the view model it shares with
 * LedgerTemplateActivity. Picking a template passes the multi-book VIP check and the ten-book
 * limit, then opens the create screen with that template and closes the host. The join row asks
 * the view model for a tier and opens the join screen, a limit dialog or an unable-join dialog.
 * The sheet is expanded shortly after startup, and the grid's side padding follows the fold state
 * on view creation and on each configuration change.
 */
package com.fennovo.jizhang.ledger.template

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLedgerTemplateFragmentBinding
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.add.LedgerCreateActivity
import com.fennovo.jizhang.ledger.join.LedgerMemberJoinActivity
import com.fennovo.jizhang.ledger.member.LedgerUnableJoinDialog
import com.fennovo.jizhang.module.skin.SkinManager

class LedgerTemplateFragment : BaseFragment(), TemplateCallback {

    /**
     * Scoped to the host activity, so this is the same instance whose selectedType
     * LedgerTemplateActivity.initContent sets.
     */
    private val viewModel: LedgerTemplateViewModel by activityViewModels()

    private lateinit var binding: SkLedgerTemplateFragmentBinding

    companion object Factory {
        fun create(): LedgerTemplateFragment {
            return LedgerTemplateFragment()
        }
    }

    private fun updatePadding() {
        // On a foldable display both sides get sk_fold_margin; otherwise padding is reset to zero,
        // so leaving that state clears the margin.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvTemplates.setPadding(margin, 0, margin, 0)
        } else {
            binding.rvTemplates.setPadding(0, 0, 0, 0)
        }
    }

    override fun onTemplatePicked(item: LedgerTemplateItem?) {
        // If the VIP check returns false, nothing else happens.
        if (!LedgerBookManager.instance.checkMultiBookVip(childFragmentManager)) {
            return
        }
        // For example, a count of 10 shows the limit toast and stops, while 9 goes on to the
        // create screen.
        if (viewModel.selectedType >= 10) {
            showToast("最多可以创建10个账本")
            return
        }

        // A null item or title opens nothing and leaves the sheet open.
        item?.title?.let {
            //打开创建页后关闭自己
            LedgerCreateActivity.startWithTemplate(activity, it, item.type)
            activity?.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The expand call is posted on frameLayout with a 200 ms delay rather than run at once.
        viewModel.loadTemplates()

        binding.frameLayout.postDelayed({
            if (activity is LedgerTemplateActivity) {
                (activity as LedgerTemplateActivity).expandSheet()
            }
        }, 200)
    }

    override fun onCancelClick() {
        // Does nothing when hosted by another activity.
        if (activity is LedgerTemplateActivity) {
            (activity as LedgerTemplateActivity).hideSheet()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The fold state can change with the configuration, so the padding is worked out again.
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkLedgerTemplateFragmentBinding.inflate(inflater, container, false)
        // The layout reads the view model and sends its clicks to this fragment through these
        // bindings.
        binding.viewModel = viewModel
        binding.listener = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // Grid setup is skipped when there is no context; turning off the item animator stops
            // change animations on rebinds.
            binding.rvTemplates.layoutManager = GridLayoutManager(it, 2)
            binding.rvTemplates.adapter = LedgerTemplateAdapter(it, this)
            binding.rvTemplates.itemAnimator = null
        }
        binding.linearLayout.setOnClickListener(JoinClickListener())
        updatePadding()
    }

    private inner class JoinClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Tier 1 opens the join screen, 2 shows the joined-book limit dialog and 3 shows the
            // unable-join dialog; any other value does nothing.
            viewModel.requestTier { tier ->
                when (tier) {
                    1 -> {
                        // The join screen uses the host's theme id, or the current skin outside
                        // LedgerTemplateActivity.
                        val accent: Int =
                            if (activity is LedgerTemplateActivity) {
                                (activity as LedgerTemplateActivity).getThemeId()
                            } else {
                                SkinManager.getEffectiveSkinId()
                            }
                        LedgerMemberJoinActivity.start(activity, accent)
                        // The host is finished 200 ms after the join screen is started, not at
                        // once.
                        binding.frameLayout.postDelayed({
                            activity?.finish()
                        }, 200)
                    }
                    2 -> {
                        val over10Dialog = AlertDialog.Builder(requireContext())
                            .setTitle("无法申请加入更多账本")
                            .setMessage("加入的账本数已达20个（包含申请中的），你可以退出不用的账本后再加入其它账本")
                            .setPositiveButton("我知道了", DismissListener)
                        over10Dialog.show()
                    }
                    3 -> {
                        val noAuthorityDialog = LedgerUnableJoinDialog()
                        noAuthorityDialog.show(childFragmentManager, "ledger_unable_join")
                    }
                }
            }
        }
    }

    /**
     * The handler is empty because an AlertDialog button already dismisses the dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

}
