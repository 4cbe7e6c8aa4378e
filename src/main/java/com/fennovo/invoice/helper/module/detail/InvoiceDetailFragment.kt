/*
 * Shows one invoice's details through data binding and handles share, copy, edit and delete
 * actions as the binding's listener. onCreateView inflates the binding, onViewCreated attaches the
 * detail view model and this listener, and onActivityCreated binds the invoice and starts
 * observing both delete events and the activity-scoped shared invoice. A delete goes through a
 * confirmation dialog, then the view model's delInvoice, then the observer. On success the
 * observer sets the reload flag and pops this screen; on failure it shows the returned message in
 * a toast.
 */
package com.fennovo.invoice.helper.module.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.invoice.helper.SingeLiveMsg
import com.fennovo.invoice.helper.base.SharkInvoiceBaseFragment
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.databinding.SharkInvoiceDetailFragmentBinding
import com.fennovo.invoice.helper.module.add.InvoiceAddFragment
import com.fennovo.invoice.helper.module.home.InvoiceShareViewModel
import com.fennovo.sound.SoundManager

class InvoiceDetailFragment : SharkInvoiceBaseFragment(),
    SharkInvoiceDetailActionsListener {

    companion object {
        const val NAME="InvoiceDetailFragment"
        /**
         * The invoice travels in the arguments Bundle under the key "invoiceInfo", which is the
         * key the invoiceInfo getter reads back.
         */
        fun newInstance(invoiceInfo: InvoiceInfo) : InvoiceDetailFragment {
            val args = Bundle()
            args.putParcelable("invoiceInfo", invoiceInfo)
            val fragment = InvoiceDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SharkInvoiceDetailFragmentBinding

    private var shareViewModel: InvoiceShareViewModel? = null

    /**
     * Read from the arguments on every access; it is null when there are no arguments or no entry
     * under the key.
     */
    private val invoiceInfo: InvoiceInfo?
        get() {
            val args = arguments
            return if (args != null) {
                args.getParcelable("invoiceInfo")
            } else null
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model outlives view re-creation but is not shared
        // with other screens.
        mBinding.viewModel = ViewModelProviders.of(this).get(InvoiceDetailViewModel::class.java)
        mBinding.listener = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(getText(R.string.shark_invoice_detail_title_name), true)
        // This is only the initial value: the invoiceInfoData observer below overwrites it with
        // each invoice the shared view model emits.
        mBinding.invoiceInfo = invoiceInfo
        val vm = mBinding.viewModel
        if (vm != null) {
            vm.invoiceDetailEvent?.observe(this,observer)
        }
        // activity!! throws if the fragment is not attached. Scoping to the activity makes this
        // the same instance that other fragments of that activity get.
        shareViewModel = ViewModelProviders.of(activity!!).get<InvoiceShareViewModel>(InvoiceShareViewModel::class.java)
        if (shareViewModel != null) {
            shareViewModel!!.invoiceInfoData.observe(this, Observer<InvoiceInfo> { info ->
                mBinding.invoiceInfo = info
                timber.log.Timber.d("mBinding.invoiceInfo::"+mBinding.invoiceInfo)
            })
        }
    }

    /**
     * A null message, or a type matching neither code, falls through the when with no effect.
     */
    val observer= Observer<SingeLiveMsg<String>> { msg ->
        when(msg?.type){
            DetailEventType.DEL_SUCCESS->{
                SoundManager.playSoundIfEnabled(0,context)
                SoundManager.playSoundIfEnabled(4,context)
                // The flag is set before pop() so it is already in place when this screen is
                // removed.
                setNeedLoad(true)
                pop()
            }

            DetailEventType.DEL_FAILURE->{
                // A null message, which the view model passes on from a failed remote delete,
                // shows no toast.
                val str=msg?.data
                if(str!=null) {
                    activity?.let{
                        val toast = Toast.makeText(it, str, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                }
            }
        }
    }

    override fun onShare(invoiceInfo: InvoiceInfo) {
        SoundManager.playSoundIfEnabled(0,context)
        SoundManager.playSoundIfEnabled(4,context)
        shareInvoice(invoiceInfo)
    }
    override fun onEditClick(invoiceInfo: InvoiceInfo,view: View) {
        SoundManager.playSoundIfEnabled(0,context)
        SoundManager.playSoundIfEnabled(4,context)
        val fragment=InvoiceAddFragment.newInstanceForUpdate(invoiceInfo)
        start(fragment)
    }


    override fun onDelClick(invoiceInfo: InvoiceInfo, view: View) {
        context?.let{
            // Nothing is deleted until the positive button is pressed, and invoiceInfo.id!! throws
            // there if the invoice has no id.
            AlertDialog.Builder(it)
                .setMessage("确定删除该发票信息？")
                .setPositiveButton("确定", { di, _ ->
                    mBinding.viewModel?.delInvoice(invoiceInfo.id!!)
                })
                .setNegativeButton("取消"){di,_->
                    di.dismiss()
                }
                .show()

        }
    }

    override fun onCopyClick(content: String, view: View) {
        // A plain click copies exactly as a long click does; the Boolean result is dropped.
        onCopyLongClick(content,view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.shark_invoice_detail_fragment, container, false)
            return mBinding.root
    }

    /**
     * Returns true, consuming the long click, only when text was copied; empty content returns
     * false with no copy and no toast.
     */
    override fun onCopyLongClick(content: String, view: View): Boolean {
        if(!TextUtils.isEmpty(content)) {
            AppUtils.copyText(context, "invoice", content)
            activity?.let {
                val toast = Toast.makeText(it, "复制成功", Toast.LENGTH_SHORT)
                toast.show()
            }
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        shareViewModel=null
    }
}
