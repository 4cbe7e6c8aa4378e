/*
 * Runs the class purchase page. newInstance packs the class details into arguments, and
 * onActivityCreated copies them into a fragment-scoped BuyClassActivityViewModel. bindView picks
 * WeChat or wallet payment, onAudioEvent reacts to typed events, and WalletClassEvent messages
 * refresh the balance. Each start reloads the balance and, while a payment is in progress, offers
 * a confirmation dialog that the stopped flag keeps hidden between onStop and onStart.
 */
package com.fennovo.starclass.module.buy

import android.app.Activity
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
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.databinding.ScFragmentBuyClassBinding
import com.fennovo.starclass.module.event.WalletClassEvent
import com.fennovo.starclass.module.pay.PayResultActivity
import com.fennovo.starclass.module.wallet.WalletActivity
import com.fennovo.starclass.net.data.WalletPayResp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyClassActivityFragment : SharkStarClassBaseFragment(), BuyView {

    companion object {

        const val ARG_CLASS_ID = "classId"
        const val ARG_CLASS_NAME = "className"
        const val ARG_CLASS_IMG = "classImg"
        const val ARG_CLASS_STEER_IMG = "classSteerImg"
        const val ARG_CLASS_PRICE = "classPrice"


        /**
         * A null argument is stored as a null entry, so getString later returns null and the
         * matching view model field is set to null.
         */
        fun newInstance(
            classId: String?,
            className: String?,
            classImg: String?,
            classSteerImg: String?,
            classPrice: String?
        ): BuyClassActivityFragment {
            val args = Bundle()
            args.putString(ARG_CLASS_ID, classId)
            args.putString(ARG_CLASS_NAME, className)
            args.putString(ARG_CLASS_IMG, classImg)
            args.putString(ARG_CLASS_STEER_IMG, classSteerImg)
            args.putString(ARG_CLASS_PRICE, classPrice)

            return BuyClassActivityFragment().apply {
                arguments = args
            }
        }

    }


    /**
     * Set in onCreateView and read by onActivityCreated, onStart, bindView and the EventBus
     * handler; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScFragmentBuyClassBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, where binding and viewModel are assigned. The observer
        // follows this fragment's view lifecycle.
        binding.viewModel?.payEvent?.observe(viewLifecycleOwner, getObserver())
        // With no arguments, each arguments?. read yields null, so every field below is set to
        // null.
        binding.viewModel?.classId?.set(arguments?.getString(ARG_CLASS_ID))
        binding.viewModel?.titleText?.set(arguments?.getString(ARG_CLASS_NAME))
        binding.viewModel?.amountText?.set(arguments?.getString(ARG_CLASS_IMG))
        binding.viewModel?.buttonText?.set(arguments?.getString(ARG_CLASS_STEER_IMG))
        binding.viewModel?.price?.set(arguments?.getString(ARG_CLASS_PRICE))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ScFragmentBuyClassBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sc_fragment_buy_class,
            container,
            false
        )

        this.binding = binding

        val viewModel = ViewModelProviders.of(this).get(BuyClassActivityViewModel::class.java)
        binding.viewModel = viewModel
        binding.setPresenter(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getContentView() = binding.frameLayout

    /**
     * lackBalance is compared with true, so null, false or a missing view model takes the wallet
     * branch. When lackBalance is true and no WeChat client is installed, a toast is shown and no
     * payment starts.
     */
    override fun bindView(view: View) {

        if (binding.viewModel?.lackBalance?.get() == true) {
            // 微信支付, 要确保安装了微信客户端
            if (!AppUtils.isAppInstalled(
                    context,
                    "com.tencent.mm"
                )
            ) {
                // need wechat
                Toast.makeText(activity ?: return, "请先安装微信", Toast.LENGTH_SHORT).show()
                return
            }

            binding.viewModel?.payWithWechat()
        } else {
            // 余额支付
            binding.viewModel?.payWithWallet()
        }
    }

    /**
     * MAIN delivery means the balance fields are updated on the UI thread even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WalletClassEvent) {
        timber.log.Timber.d("wallet event")
        // 更新钱包余额
        binding.viewModel?.balance?.set(event.amount)
        binding.viewModel?.updateBalanceState()
    }

    override fun showLoading() {
        binding.viewModel?.reset()
    }

// 充值
    override fun onBuyClick() {
        // 充值
        context?.let {
            // 跳转到充值页面
            WalletActivity.launch(it)
        }
    }

    /**
     * Dispatches on event.type: 6 toasts a String, 4 and 5 open PayResultActivity, and 7 and 8
     * show and hide the loading dialog. A null event, type 1 or any other type does nothing. Each
     * cast assumes the data type that goes with its event type.
     */
    override fun onAudioEvent(event: TypedEvent?) {
        when (event?.type) {
            1 -> {

            }

            6 -> {
                Toast.makeText(activity ?: return, event.data as String, Toast.LENGTH_SHORT).show()
            }

            4 -> {
                val payUrl = event.data as String
                // The !! needs an attached activity. Request code 200 and the class name from the
                // arguments are passed, and the host activity is finished right after.
                PayResultActivity.startForResult(activity!!,
                    200,
                    payUrl,
                    arguments?.getString(
                        ARG_CLASS_NAME
                    ),
                    arguments?.getString(ARG_CLASS_STEER_IMG),"wxBuyClass")
                activity?.finish()
            }
            5 -> {
                // The wallet path passes an empty URL; a null payload is allowed and then yields a
                // null steer image.
                val payData = event.data as WalletPayResp.PayData?

                PayResultActivity.startForResult(activity!!,
                    200,
                    "",
                    arguments?.getString(
                        ARG_CLASS_NAME
                    ),
                    payData?.steer_img,"wxBuyClass")
                activity?.finish()
            }
            7 -> {
                showLoadingDialog()
            }
            8 -> {
                dismissLoadingDialog()
            }
            else -> {

            }
        }
    }

    /**
     * stopped is cleared before showPayDialog, which shows the dialog only while stopped is false;
     * the balance is reloaded on every start.
     */
    override fun onStart() {
        super.onStart()
        stopped = false
        if (binding.viewModel?.isPaying == true) {
            showPayDialog()
        }
        binding.viewModel?.loadBalance()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * True between onStop and the next onStart; showPayDialog still builds a dialog then but does
     * not show it.
     */
    private var stopped = false

    private var payDialog: AlertDialog? = null

    private fun showPayDialog() {
        // Prevents stacking dialogs on repeated starts; a dialog that was built but never shown is
        // replaced by a new one.
        if(payDialog?.isShowing == true) return
        val context = context ?: return
        payDialog = AlertDialog.Builder(context)
            .setMessage("请在微信客户端内完成支付")
            .setPositiveButton(
                "已支付完成"
            ) { dialog, which ->
                binding.viewModel?.checkCurrentOrder()
                dialog.dismiss()
                // RESULT_OK goes to the host activity after the view model is asked to check the
                // current order, and the activity finishes.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            .setNegativeButton(
                "未支付完成",
                DismissListener
            ).create()
        if (!stopped) {
            payDialog?.show()
        }
    }

    /**
     * One shared stateless listener; the negative button only dismisses and leaves the view model
     * untouched.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

}
