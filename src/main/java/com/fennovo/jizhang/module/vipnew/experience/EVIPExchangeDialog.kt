/*
 * A bottom sheet that lists experience-VIP products, shows the remaining trial days and runs the
 * exchange or payment for the picked item. The host sets optional callbacks and a source tag with
 * chainable setters before showing it. A tap on an item goes to the view model, and the view
 * model's status LiveData then decides the next step: "success" opens the pay-result screen and
 * closes the dialog, while "pay" opens a payment-method picker whose choice starts the matching
 * view-model payment. The isExchanging flag blocks further taps until a status arrives.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.utils.PackageUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkEvipExchangeDialogBinding
import com.fennovo.jizhang.module.vip.VipPayDialog
import com.fennovo.jizhang.module.vipnew.VIPPayResultActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.common.toast.ToastHelper
import com.fennovo.sound.SoundManager
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

/**
 * 体验版VIP兑换弹框
 */
class EVIPExchangeDialog : SkBaseSimpleDialog(), EVIPExchangeAdapter.ItemClickListener {

  private lateinit var mBinding: SkEvipExchangeDialogBinding
  private var adapter: EVIPExchangeAdapter? = null
  private var successCallback: (() -> Unit)? = null
  private var clickCallback: (() -> Unit)? = null
  private var resultCallback: ((pay: Boolean) -> Unit)? = null
  private var payDialog: VipPayDialog? = null
  /**
   * Set by onItemClick and cleared on every status emission, so only one selection is in flight at
   * a time.
   */
  private var isExchanging = false
  override fun getLayoutResId(): Int? = R.layout.sk_evip_exchange_dialog
  override fun getThemeResId(): Int = 2131886475
  private val mViewModel: EVIPExchangeViewModel by viewModels()
  /**
   * Read once in onActivityCreated, so it must be set before the dialog is shown for the exposure
   * event to be logged.
   */
  private var fromSource: String = ""

  override fun getGravity(): Int {
    return Gravity.BOTTOM
  }

  override fun getWidth(): Int {
    return ViewGroup.LayoutParams.MATCH_PARENT
  }

  override fun initView(dialog: Dialog) {

  }

  fun setSuccessCallback(action: (() -> Unit)?): EVIPExchangeDialog {
    successCallback = action
    return this
  }

  fun setClickCallback(action: (() -> Unit)?): EVIPExchangeDialog {
    clickCallback = action
    return this
  }

  fun setFromSource(from: String): EVIPExchangeDialog {
    fromSource = from
    return this
  }

  fun setResultCallback(action: ((Boolean) -> Unit)?): EVIPExchangeDialog {
    resultCallback = action
    return this
  }

  override fun isCanceledOnTouchOutside(): Boolean {
    return true
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val dialog = dialog
    if (dialog != null) {
      applyWindowParams(dialog)
    }
    // Bolds the "N天" part at 12sp; for example, 0 days renders "剩余0天体验版VIP" with that part in red,
    // and any other count renders it in black.
    mViewModel.daysLiveData.observe(viewLifecycleOwner, Observer {
      mBinding.highlightText.highlight("剩余${it}天体验版VIP", "${it}天", DensityUtils.spToPx(context, 12f), if (it == 0) Color.RED else Color.BLACK)
    })
    mViewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
      // Runs for every status, including unrecognised ones, so taps are re-enabled and the host
      // hears false before any branch runs.
      isExchanging = false
      resultCallback?.invoke(false)
      when (it) {
        "success" -> {
          successCallback?.invoke()
          // The pay-result screen opens only when the view model holds a trade number; the dialog
          // closes either way.
          mViewModel.currentTradeNo()?.also { tradeNo ->
            timber.log.Timber.tag(javaClass.simpleName).d("pay success trade no: $tradeNo, is alipay ${mViewModel.isPayMode()}")
            launchPayResult(tradeNo)
          }
          dismissAllowingStateLoss()
        }
        "pay" -> {
          showPayOptions()
        }
      }
    })
    mViewModel.initData()
    // onViewCreated runs before onActivityCreated, so the adapter exists here. If items is null,
    // the list stays empty.
    mViewModel.items?.let { adapter?.setItems(it) }
    if (fromSource.isNotEmpty()) {
      EventTracker.logEventValue("FreeVIPExchange_Pop", "曝光_${fromSource}")
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    updateContentPadding()
  }

  /**
   * Only horizontal padding varies: it uses the fold margin on foldable displays and zero
   * otherwise, and the bottom padding is always dpToPx(0). It is called again on configuration
   * changes because the display kind can change.
   */
  private fun updateContentPadding() {
    val bottomPadding = DensityUtils.dpToPx(0)
    if (AppUtils.isFoldableDisplay(requireActivity())) {
      val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
      mBinding.recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding)
    } else {
      mBinding.recyclerView.setPadding(0, 0, 0, bottomPadding)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    mBinding = SkEvipExchangeDialogBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    timber.log.Timber.tag(javaClass.simpleName).d("onViewCreated, dialog is null ${dialog == null}")
    mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    adapter = EVIPExchangeAdapter(requireContext(), this)
    mBinding.recyclerView.adapter = adapter
    mBinding.iconView.setOnClickListener {
      SoundManager.playSoundIfEnabled(0, context)
      SoundManager.playSoundIfEnabled(4, context)
      dismissAllowingStateLoss()
    }
    mBinding.actionView.setOnClickListener {
      clickCallback?.invoke()
    }
    updateContentPadding()
  }

  override fun onItemClick(product: ExperienceVIPProduct?) {
    // Drops taps while an earlier selection is still waiting for a status.
    if (isExchanging) {
      return
    }
    SoundManager.playSoundIfEnabled(0, context)
    // A null product plays the click sound but leaves the flag unset, so later taps still work.
    product?.also {
      isExchanging = true
      mViewModel.selectItem(product)
      EventTracker.logEventValue("FreeVIPExchange_Pop", "点击_${it.title}")
    }
  }

  private fun showPayOptions() {
    val isInstalledWX = PackageUtils.isAppInstalled(context, "com.tencent.mm")
    val isInstalledZFB = PackageUtils.isAppInstalled(context, "com.eg.android.AlipayGphone")
    // Stops when neither payment app is installed; if only one is installed, the picker is told
    // which one.
    if (!isInstalledWX && !isInstalledZFB) {
      ToastHelper.show("请先安装微信")
      return
    }
    // Prevents a second picker from stacking on one that is already visible.
    if (payDialog?.dialog?.isShowing == true) {
      return
    }
    payDialog = VipPayDialog.newInstance(isInstalledWX, isInstalledZFB).also {
      it.setListener(object : VipPayDialog.PayListener {
        override fun onWxPay() {
          payDialog?.dismissAllowingStateLoss()
          // Tells the host that a payment is starting (true) before the exchange request begins;
          // the later status emission reports false.
          resultCallback?.invoke(true)
          mViewModel.exchangeOfficial()
        }

        override fun onZfbPay() {
          payDialog?.dismissAllowingStateLoss()
          // Needs a live activity. Without one, neither the callback nor the payment runs.
          activity?.also {
            resultCallback?.invoke(true)
            mViewModel.payByAlipay(it)
          }
        }
      })
    }
    payDialog?.show(childFragmentManager, "pay_dialog")
  }

  private fun launchPayResult(tradeNo: String) {
    // Skipped when the fragment is detached, so no result screen opens.
    context?.also {
      VIPPayResultActivity.start(it, tradeNo, mViewModel.isPayMode())
    }
  }

}
