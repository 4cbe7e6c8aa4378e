/*
 * Shows the wallet's price options and runs payment through a view model bound by data binding.
 * onCreateView inflates the views. onViewCreated shows the loading indicator and installs the
 * price adapter. onActivityCreated observes the view model's UI events and starts a refresh. The
 * event types handled in onAudioEvent switch between the content and error layouts, toggle the
 * loading dialog, show toasts or open the payment result screen. Payment starts from
 * onWalletUpdated through a pay dialog, and onResume schedules a check that may ask the user to
 * confirm a payment made outside the app.
 */
package com.fennovo.starclass.module.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.databinding.ScFragmentWalletBinding
import com.fennovo.starclass.module.pay.PayDialog
import com.fennovo.starclass.module.pay.PayResultActivity

class WalletActivityFragment : SharkStarClassBaseFragment(), WalletCallback {
    /**
     * Set in onCreateView, which runs before the other lifecycle methods here that use it.
     */
    lateinit var mBinding : ScFragmentWalletBinding

    private object DismissListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * True from onStop until the next onStart or onResume; it keeps the confirm dialog from being
     * shown while the fragment is stopped.
     */
    private var stopped = false
    private var payConfirmDialog: AlertDialog? = null
    /**
     * Title of the price chosen in the pay dialog, or empty if none was chosen. It is forwarded to
     * the payment result screen on event type 4.
     */
    var selectedOrderId = ""

    private fun showPayConfirmDialog() {
        if (payConfirmDialog?.isShowing == true) {
            return
        }
        val ctx = context ?: return
        payConfirmDialog = AlertDialog.Builder(ctx)
            .setMessage("请在微信客户端内完成支付")
            .setPositiveButton("已支付完成",object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                    mBinding.viewModel?.queryCurrentOrder()
                }
            })
            .setNegativeButton("未支付完成", DismissListener)
            .create()
        // When the fragment is stopped, the dialog is built and kept but not shown. Because it is
        // not showing, a later call builds a new one.
        if (stopped) {
            return
        }
        payConfirmDialog?.show()
    }

    override fun onWalletUpdated() {
        val payDialog = PayDialog.newInstance()
        payDialog.setVipPayCallback(object: PayDialog.OnVipPayCallback {
            override fun onPay() {
                val adapter = mBinding.walletPriceGridView.adapter as WalletPriceAdapter
                // Payment is refused with a toast when the app with this package name is not
                // installed, before any selection is read.
                if (!AppUtils.isAppInstalled(context, "com.tencent.mm")) {
                    activity?.let { Toast.makeText(it, "请先安装微信", Toast.LENGTH_SHORT).show() }
                    return
                }
                val price = adapter.selectedItem
                // With no selected item, nothing is sent to the view model. The trade number is
                // set before pay so the view model already has it when payment starts.
                price?.let {
                    selectedOrderId = it.getTitle() ?: ""
                    mBinding.viewModel?.onTradeNoChanged(selectedOrderId)
                    mBinding.viewModel?.pay(it.getPriceId())
                }

            }
        })
        payDialog.show(childFragmentManager, "pay_dialog")
    }

    override fun onAudioEvent(event: TypedEvent?) {
        // Types 1 and 2 end the initial loading by showing either the wallet layout or the error
        // view. Types not listed here are ignored.
        when(event?.type) {
            1 -> {
                mBinding.loadingIndicator.smoothToHide()
                mBinding.walletLayout?.visibility = View.VISIBLE
                mBinding.errorView?.visibility = View.GONE
            }
            2 -> {
                mBinding.loadingIndicator.smoothToHide()
                mBinding.errorView?.visibility = View.VISIBLE
                mBinding.walletLayout?.visibility = View.GONE
            }
            6 -> { showLoadingDialog() }
            7 -> { dismissLoadingDialog() }
            5 -> { activity?.let { Toast.makeText(it, event?.data as String, Toast.LENGTH_SHORT).show() } }
            4 -> {
                // Finishing the host activity after starting the result screen keeps the wallet
                // out of the back stack.
                PayResultActivity.start(context!!, event?.data as String, selectedOrderId, "", "wallet")
                activity?.finish()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with the view lifecycle owner ties the subscription to the current view. The
        // refresh comes after it so its events reach the observer.
        mBinding.viewModel?.uiEvent?.observe(viewLifecycleOwner,getObserver())

        mBinding.viewModel?.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate<ScFragmentWalletBinding>(inflater, R.layout.sc_fragment_wallet, container, false)
        mBinding.viewModel = ViewModelProviders.of(this).get(WalletActivityViewModel::class.java)
        mBinding.eventHandler = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        stopped = false
        handler.postDelayed(object : Runnable {
            override fun run() {
                // if still in loading mode after 2 seconds, just dismiss it.
                if (loadingDialog?.isShowing == true) {
                    dismissLoadingDialog()
                    // A payment still in progress whose loading dialog lasted past the delay is
                    // handed to the user to confirm or dismiss.
                    if (mBinding.viewModel?.isPaying == true) {
                        showPayConfirmDialog()
                    }
                }
            }
        }, 2000)
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.loadingIndicator.smoothToShow()
        mBinding.errorView.setRetryListener(object:SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                mBinding.loadingIndicator.smoothToShow()
                mBinding.viewModel?.refresh()
            }
        })
        // Preselects the price at index 2.
        mBinding.walletPriceGridView.adapter = WalletPriceAdapter(context!!).apply { setSelectedPosition(2) }
    }

    companion object Factory {
        fun newInstance(): WalletActivityFragment {
            val args = Bundle()

            val fragment = WalletActivityFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
