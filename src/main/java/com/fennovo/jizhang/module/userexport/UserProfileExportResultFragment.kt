package com.fennovo.jizhang.module.userexport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkFragmentExportResultBinding

/**
 * Body of UserProfileExportResultActivity: the export-sent screen.
 */
class UserProfileExportResultFragment : BaseAppJizhangFragment() {
    lateinit var binding: SkFragmentExportResultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_export_result, container, false)
        return binding.root
    }

    companion object {
        fun newInstance(): UserProfileExportResultFragment = UserProfileExportResultFragment()
    }
}
