/*
 * Shows the account security list backed by SafeViewModel and sends taps on its items to the
 * matching binding flow. Refreshes go through EventBus Placeholder events. The fragment registers
 * in onAttach and posts one itself in onActivityCreated for the first load. SafeActivity posts
 * another after a phone binding succeeds, and each event calls loadData, which asks the view model
 * to build its items. LiveData from the view model closes the loading dialog and reports a failed
 * WeChat binding.
 */
package com.fennovo.jizhang.module.safe

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.module.login.BindPhoneConfirmActivity
import com.fennovo.jizhang.common.login.WechatLoginHelper
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentSafeBinding
import com.fennovo.jizhang.event.Placeholder
import com.fennovo.jizhang.module.affix.AffixActivity
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeFragment : BaseAppJizhangFragment(), TitleBarConfig.TitleBarListener {
    lateinit var binding: SkFragmentSafeBinding

    companion object {
        fun newInstance() = SafeFragment()
    }

    /**
     * MAIN mode runs loadData on the main thread whichever thread posted. Any Placeholder posted
     * while this fragment is registered causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Placeholder) {
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_safe, container, false)
        // The view model is scoped to this fragment, so it outlives configuration changes.
        // Assigning it to the binding lets the layout read from it.
        binding.viewModel = ViewModelProviders.of(this).get(SafeViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.settingListView.layoutManager = LinearLayoutManager(context)
        // With no item animator, rebuilding the items redraws the list without change animations.
        binding.settingListView.itemAnimator = null
        val adapter = SafeListViewAdapter(context)
        // This fragment is the listener, and its TitleBarListener callback is onTitleBarChanged
        // below.
        adapter.setClickListener(this)
        binding.settingListView.adapter = adapter


        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add duplicates. Only "load_finish" acts; other values are
        // ignored.
        binding.viewModel?.getLoadingState()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let {
                when (it) {
                    "load_finish" -> {
                        dismissLoadingDialog()
                    }
                }
            }
        })

        // Only "bindwx_fail" shows the failure dialog; any other value does nothing.
        binding.viewModel?.getBindWxResult()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let {
                when (it) {
                    "bindwx_fail" -> {
                        AlertDialog.Builder(requireContext())
                                .setTitle("绑定失败")
                                .setMessage("该微信已绑定其他账号")
                                .setPositiveButton("我知道了", SafeFragmentEmptyClickListener)
                                .show()
                    }
                }
            }
        })
        applyPadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration already happened in onAttach, so this post reaches this fragment's own
        // onMessageEvent and performs the first load once the binding and view model exist.
        EventBus.getDefault().post(Placeholder())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDestroy, so the fragment gets events for as long as it
        // is attached.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onTitleBarChanged(titleBarConfig: TitleBarConfig) {
        playSoundEffect(0)
        playSoundEffect(4)

        // Chooses the flow by the tapped item's title. A title other than these three does nothing
        // beyond the sound calls.
        when (titleBarConfig?.title) {
            "应急联系方式" -> {
                EventTracker.logEventValue("SafeCenterPage", "点击_立即设置（应急联系方式）")
                AffixActivity.start(activity, 1)
            }
            "微信号" -> {
                EventTracker.logEventValue("SafeCenterPage", "点击_立即绑定（微信）")
                WechatLoginHelper.wechatLogin(activity, object : WechatLoginHelper.WechatLoginCallback {
                    override fun onInfoReceived(loginMap: Map<String, String>) {
                        // The loading dialog opened here is closed by the "load_finish" observer
                        // in onViewCreated.
                        showLoadingDialog2(false)
                        binding.viewModel?.bindWechat(loginMap)
                    }
                })
            }
            "手机号" -> {
                EventTracker.logEventValue("SafeCenterPage", "点击_立即绑定（手机）")
                // SafeActivity.onActivityResult checks for this same 113.
                BindPhoneConfirmActivity.start(activity, 113)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Padding is set only in onViewCreated and here, so it is recomputed when a configuration
        // change keeps the fragment.
        applyPadding()
    }

    /**
     * The bottom padding is always 28dp. The sides get sk_fold_margin when isFoldableDisplay is
     * true and 0 otherwise.
     */
    private fun applyPadding() {
        val bottom= DensityUtils.dpToPx(28)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.settingListView.setPadding(margin,0,margin,bottom)
        } else {
            binding.settingListView.setPadding(0,0,0,bottom)
        }
    }


    /**
     * Called from onMessageEvent, so every Placeholder event rebuilds the items.
     */
    fun loadData() {
        binding.viewModel?.buildItems()
    }
}
