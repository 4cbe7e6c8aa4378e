/*
 * Shows a screen listing privacy sections, each opening a detail page by a fixed index from 0 to
 * 7, and logs an exposure event whenever its view is created. The view binding is created in
 * onCreateView and then used by onViewCreated and onConfigurationChanged. Horizontal padding is
 * set when the view is built and again after every configuration change, so it follows the current
 * foldable-display state.
 */
package com.fennovo.jizhang.module.privacy

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentPrivacyinfoBinding

class PrivacyInfoFragment : BaseAppJizhangFragment() {
	/**
	 * Assigned in onCreateView; as a lateinit property, reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var mBinding: SkFragmentPrivacyinfoBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToRoot is false because the fragment manager attaches the returned root view
		// itself.
		mBinding = SkFragmentPrivacyinfoBinding.inflate(inflater, container, false)
		return mBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs on every view creation, so a view recreated from the back stack logs the event
		// again.
		EventTracker.logEventValue("infoSheet", "曝光")
		// Each entry opens the detail page for its own section index
		mBinding.dataCollectItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				0
			)
		}
		mBinding.deviceDataItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				1
			)
		}
		mBinding.dataShareItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				2
			)
		}
		mBinding.gpsItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				3
			)
		}
		mBinding.fgaItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				4
			)
		}
		mBinding.notificationItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				5
			)
		}
		mBinding.sensorItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				6
			)
		}
		mBinding.notificationHistoryItem.setOnClickListener {
			PrivacyInfoDetailActivity.start(
				activity,
				7
			)
		}
		// Applied once here so the first layout already matches the current display state.
		updateContentPadding()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Re-evaluated because a fold, unfold or rotation can change the display state while the
		// fragment stays alive.
		updateContentPadding()
	}

	private fun updateContentPadding() {
		// 更新折叠状态布局
		val isFolded = AppUtils.isFoldableDisplay(requireActivity())
		// setPadding replaces all four sides, so top and bottom become zero in both branches and
		// any padding from the layout XML is overwritten.
		if (isFolded) {
			val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
			mBinding.contentLayout.setPadding(padding, 0, padding, 0)
		}else{
			mBinding.contentLayout.setPadding(0, 0, 0, 0)
		}
	}
}
