/*
 * Shows one editable row per detail item of an asset category, sends the entered values to a view
 * model and closes the page when the add succeeds. newInstance stores the category data in the
 * fragment arguments. onCreateView binds a fragment-scoped view model, and onViewCreated sets up
 * the list with this fragment as the rows' completion listener. onActivityCreated subscribes to
 * the view model's events and then calls loadData, which passes the arguments to fillItems. A
 * row's Done key calls onAddComplete, which submits. Events from the view model then show toasts,
 * return the result to the activity and dismiss the loading dialog.
 */
package com.fennovo.assets.manager.app.module.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsBaseFragment
import com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface
import com.fennovo.assets.manager.app.data.bean.AssetCategoryParam
import com.fennovo.assets.manager.app.databinding.SharkAssetsAddDetailFragmentBinding
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.sapp.event.TypedEvent
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import logging.core.Logger

open class SharkAssetsAddDetailFragment : SharkAssetsBaseFragment(), AddCompleteListener {
    lateinit var mBinding: SharkAssetsAddDetailFragmentBinding

    companion object {
        /**
         * A null cid or useCategoryName is stored as 0. Null names and a null list are stored as
         * they are.
         */
        fun newInstance(cid: Int?, categoryParentName: String?, categoryName: String?, useCategoryName: Int?, paramList: ArrayList<AssetCategoryParam>?): SharkAssetsAddDetailFragment {
            val fragment = SharkAssetsAddDetailFragment()
            val bundle = Bundle()
            bundle.apply {
                putInt("cid", cid ?: 0)
                putString("category_parent_name", categoryParentName)
                putString("category_name", categoryName)
                putInt("use_category_name", useCategoryName ?: 0)
                putParcelableArrayList("paramList", paramList)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SharkAssetsAddDetailFragmentBinding.inflate(inflater, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with the activity.
        mBinding.viewModel = ViewModelProviders.of(this)[SharkAssetsAddDetailViewModel::class.java]
        mBinding.handler = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.detailList.layoutManager = LinearLayoutManager(context)
        // Each holder gets this fragment as its listener when it is created, so a Done action on
        // any row calls onAddComplete.
        mBinding.detailList.adapter = SharkAssetsAddDetailListAdapter(context).also {
            it.setListener(this)
        }
        mBinding.detailList.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).apply {
            // The `!!` calls need the fragment to be attached, which holds inside onViewCreated.
            color(ContextCompat.getColor(context!!, R.color.shark_assets_sub_item_divider_color))
            sizeResId(R.dimen.shark_assets_sub_item_divider_size)
            margin(context!!.resources.getDimensionPixelSize(R.dimen.shark_assets_sub_item_divider_left_margin), 0)
        }.build())
    }

    override fun onAddComplete() {
        val cid = getCid()
        // This returns only when getCid gives null, which the base version does only with no
        // arguments. A missing "cid" key reads as 0 and goes on to submit.
        if (cid == null) {
            return
        }

        // A linked map keeps the rows in list order. An item that appears twice keeps only its
        // last value.
        val propertyMap = linkedMapOf<AddDetailItemInterface, String>().also { map ->
            val size = mBinding.detailList.adapter!!.itemCount
            for (i in 0 until size) {
                // Values are read from the live row views, not the items, so a position with no
                // bound holder is skipped.
                val viewHolder = mBinding.detailList.findViewHolderForAdapterPosition(i) as? SharkAssetsAddDetailListViewHolder ?: continue
                // Every bound holder must already have its item set by bind, or the `!!` throws.
                val addDetailItem = viewHolder.mBinding.addDetailItem!!
                val value = viewHolder.mBinding.value.text.toString().trim()
                map[addDetailItem] = value
            }
        }

        // The loading dialog stays up until an event of type 2 or 3 dismisses it. A type 1 message
        // leaves it showing.
        showLoadingDialog()
        val categoryParentName = arguments?.getString("category_parent_name")
        val categoryName = arguments?.getString("category_name")
        Analytics.onEventLabel(context, "资产管家_添加资产", "${categoryParentName}_$categoryName")
        // The lambda only passes the submit result on to the subclass hook.
        mBinding.viewModel?.submit(cid, getCategoryValue(), propertyMap) {
            onPushInfoReceived(it)
        }
    }

    // Hook for subclasses; called with the result of a successful submit.
    open fun onPushInfoReceived(pushInfo: SharkAssetsPusInfoResp.AssetPushInfo) {

    }

    // Event types: 1 = message, 2 = asset added, 3 = error.
    private val eventObserver = Observer<TypedEvent> {
        // The data type depends on the event type: a String for 1, an AssetPushInfo for 2 and a
        // Throwable for 3. A mismatch makes the cast throw.
        when (it?.type) {
            1 -> {
                val msg = it.data
                if (msg != null) {
                    Logger.log("show msg $msg")
                    activity?.let { activity ->
                        Toast.makeText(activity, msg as String, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                val pushInfo = it.data
                if (pushInfo != null) {
                    Logger.log("show msg $pushInfo")
                    pushInfo as SharkAssetsPusInfoResp.AssetPushInfo
                    // These values are set from the pushed info before the page closes.
                    isHomeEnabled = true
                    homeTab = pushInfo.category_id
                    homeTitle = pushInfo.rid
                    hideSoftInput(context)
                    activity?.let { activity ->
                        val intent = Intent()
                        intent.putExtra("info", pushInfo)
                        // The caller gets RESULT_OK with the push info under "info". This must
                        // happen before closePage finishes the activity.
                        activity.setResult(Activity.RESULT_OK, intent)
                    }
                    closePage()
                }
                // The dialog is dismissed even when the event carries no data.
                dismissLoadingDialog()
            }
            3 -> {
                val error = it.data
                if (error != null) {
                    val errorMsg = (error as Throwable).message
                    // A null or empty error message shows no toast, but the dialog is still
                    // dismissed.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        activity?.let { activity ->
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                dismissLoadingDialog()
            }
        }
    }

    open fun closePage() {
        hideSoftInput(context)
        // The build flag decides which activity type to finish. If the host is not that type, the
        // safe cast yields null and nothing is closed.
        if (AppConfigStore.isSapp()) {
            (activity as? SharkAssetsSappAddActivity)?.finishAll()
        } else {
            (activity as? SharkAssetsAddActivity)?.finishAll()
        }
    }

    open fun getCid(): Int? {
        return arguments?.getInt("cid")
    }

    // Hook for subclasses; the base fragment submits an empty value.
    open fun getCategoryValue() = ""

    open fun loadData() {
        val categoryName = arguments?.getString("category_name")
        val useCategoryName = arguments?.getInt("use_category_name")
        val paramList = arguments?.getParcelableArrayList<AssetCategoryParam>("paramList")

        mBinding.viewModel?.fillItems(categoryName, useCategoryName, paramList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.getEvents()?.observe(this, eventObserver)
        // loadData reads mBinding, so it has to run after onCreateView has set it, and the
        // observer is attached first.
        loadData()
    }
}
