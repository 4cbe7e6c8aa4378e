/*
 * Shows the invoice form with a fragment-scoped view model bound and itself as the click listener.
 * When an InvoiceInfo argument is present, that invoice is bound into the form. saveInvoice reads
 * the fields, rejects an empty company name, and either saves a new invoice or updates the edited
 * one through the view model. The outcome arrives later as a string on invoiceAddEvent, which
 * onActivityCreated observes. Because that method reads mBinding, onCreateView must have run
 * first.
 */
package com.fennovo.invoice.helper.module.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.base.SharkInvoiceBaseFragment
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.databinding.SharkInvoiceAddFragmentBinding
import com.fennovo.invoice.helper.module.home.InvoiceShareViewModel
import com.fennovo.sound.SoundManager

/**
 * Adds an invoice title, or edits one when opened with newInstanceForUpdate. After a successful
 * save the list is marked for reloading and the page closes.
 */
class InvoiceAddFragment : SharkInvoiceBaseFragment(), SharkInvoiceAddListener {

    companion object {
        fun newInstance(): InvoiceAddFragment = InvoiceAddFragment()

        fun newInstanceForUpdate(invoiceInfo: InvoiceInfo): InvoiceAddFragment {
            val args = Bundle()
            // The key "invoiceInfo" must match the one editedInvoice reads back.
            args.putParcelable("invoiceInfo", invoiceInfo)
            val fragment = InvoiceAddFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SharkInvoiceAddFragmentBinding

    // The invoice being edited; null when adding.
    private val editedInvoice: InvoiceInfo?
        get() = arguments?.getParcelable("invoiceInfo")

    /**
     * In edit mode saveInvoice stores the result of updateInvoice here, before the "update" event
     * arrives. The handler then publishes this stored value.
     */
    private var updatedInvoice: InvoiceInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SharkInvoiceAddFragmentBinding.inflate(inflater, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        binding.viewModel = ViewModelProviders.of(this).get(SharkInvoiceAddViewModel::class.java)
        binding.listener = this
        binding.invoiceInfo = editedInvoice
        mBinding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(if (editedInvoice == null) "添加发票信息" else "编辑发票信息", true)
        // Events other than "save", "update" and "failed" are ignored.
        mBinding.viewModel?.invoiceAddEvent?.observe(this, Observer<String> { event ->
            when (event) {
                "save" -> {
                    setNeedLoad(true)
                    pop()
                }
                "update" -> {
                    // The detail page below shows the shared invoice, so it shows the edit too.
                    activity?.let { act ->
                        ViewModelProviders.of(act).get(InvoiceShareViewModel::class.java)
                            .invoiceInfoData.value = updatedInvoice
                    }
                    setNeedLoad(true)
                    pop()
                }
                "failed" -> toast("保存失败，请稍后重试")
            }
        })
    }

    override fun saveInvoice(view: View) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        val companyName = mBinding.companyName.text.toString().trim()
        // The name was trimmed, so whitespace-only input counts as empty.
        if (companyName.isEmpty()) {
            toast("请填写公司名称")
            return
        }
        val taxID = mBinding.taxID.text.toString().trim()
        val address = mBinding.address.text.toString().trim()
        val tel = mBinding.tel.text.toString().trim()
        val bankName = mBinding.bankName.text.toString().trim()
        // The account field shows groups of four; the spaces are not stored.
        val bankAccount = mBinding.bankAccount.text.toString().replace(" ", "")
        // Without a view model the method returns quietly: nothing is saved and no message is
        // shown.
        val vm = mBinding.viewModel ?: return
        val edited = editedInvoice
        if (edited == null) {
            vm.saveInvoice(companyName, taxID, address, tel, bankName, bankAccount)
        } else {
            updatedInvoice = vm.updateInvoice(edited.id, companyName, taxID, address, tel, bankName, bankAccount)
        }
    }

    private fun toast(msg: String) {
        // After the fragment is detached, activity is null and no toast appears.
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
