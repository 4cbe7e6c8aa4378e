/*
 * Home screen that lists the user's invoices and opens the add and detail screens. onCreateView
 * inflates the binding and gives it a fragment-scoped InvoiceHomeViewModel, with this fragment as
 * listener. onViewCreated then sets up the RecyclerView and adapter. onActivityCreated gets the
 * activity-scoped InvoiceShareViewModel before the first loadData. Tapping an item stores it in
 * the shared view model and opens the detail fragment.
 */
package com.fennovo.invoice.helper.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.hawk.Hawk
import com.fennovo.invoice.helper.R
import com.fennovo.invoice.helper.SharkInvoiceConfig
import com.fennovo.invoice.helper.base.SharkInvoiceBaseFragment
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.databinding.SharkInvoiceHomeFragmentBinding
import com.fennovo.invoice.helper.module.add.InvoiceAddFragment
import com.fennovo.invoice.helper.module.detail.InvoiceDetailFragment
import com.fennovo.sound.SoundManager

class InvoiceHomeFragment : SharkInvoiceBaseFragment(), InvoiceHomeActionsListener,
    InvoiceListAdapter.InvoiceListItemOnClickListener {

    /**
     * Assigned in onCreateView; every later callback reads it, so none may run before that.
     */
    private lateinit var mBinding: SharkInvoiceHomeFragmentBinding

    /**
     * Scoped to the activity, so every fragment of the same activity gets this instance.
     */
    private var shareViewModel: InvoiceShareViewModel? = null

    val observer = Observer<List<InvoiceInfo>> {

    }

    override fun addInvoice() {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        start(InvoiceAddFragment.newInstance())
    }

    /**
     * Does nothing when the fragment is detached (null context) or the binding has no view model.
     */
    override fun loadData() {
        context?.let { context ->
            mBinding.viewModel?.load(SharkInvoiceConfig.uid(context))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity!!
        shareViewModel = ViewModelProviders.of(activity).get(InvoiceShareViewModel::class.java)

        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = SharkInvoiceHomeFragmentBinding.inflate(inflater, container, false)

        binding.run {
            viewModel = ViewModelProviders.of(this@InvoiceHomeFragment).get(InvoiceHomeViewModel::class.java)
            listener = this@InvoiceHomeFragment
        }
        mBinding = binding

        return binding.root
    }

    override fun onItemClick(item: InvoiceInfo?, position: Int) {
        item?.let {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)

            // Set before navigating, so the value is already there when the detail fragment
            // starts.
            shareViewModel?.invoiceInfoData?.let {
                it.value = item
            }

            start(InvoiceDetailFragment.newInstance(item))
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (needLoad()) {
            // Cleared before loading so a repeated visibility callback does not reload.
            setNeedLoad(false)
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getText(R.string.shark_invoice_app_name))

        mBinding.invoiceListView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@InvoiceHomeFragment.context)
            // InvoiceListViewBindings casts this adapter, so list items cannot be applied before
            // it is set.
            adapter = InvoiceListAdapter(this@InvoiceHomeFragment.context!!).setListener(this@InvoiceHomeFragment)
        }

        mBinding.viewModel?.getAllInvoiceEvent?.observe(this@InvoiceHomeFragment, observer)

        // The flag is written before showing, so the tips dialog is offered only once, even if
        // showing fails.
        if (!Hawk.get("isShowInvoiceTipsDlg", false)) {
            Hawk.put("isShowInvoiceTipsDlg", true)

            val dialog = InvoiceTipsDialog.newInstance()
            dialog.show(childFragmentManager, "invoice_tips_dialog")
        }
    }

}
