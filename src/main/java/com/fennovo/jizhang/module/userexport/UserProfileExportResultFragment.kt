/*
 * Inflates its data-binding layout in onCreateView and fills it in onViewCreated from values kept
 * in UserSession, so it takes no arguments. The address is stored Base64-encoded and decoded here.
 * The time is a stored millisecond timestamp, formatted to the minute.
 */
package com.fennovo.jizhang.module.userexport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.databinding.SkFragmentExportResultBinding
import com.fennovo.jizhang.utils.Base64Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Body of UserProfileExportResultActivity: the export-sent screen.
 */
class UserProfileExportResultFragment : BaseAppJizhangFragment() {
    lateinit var binding: SkFragmentExportResultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here: the fragment manager adds the returned root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_export_result, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address and time the commit screen kept for this screen.
        binding.valueText.text = Base64Utils.decodeBase64(UserSession.getExportEmail())
        // Locale.CHINA fixes the formatting locale, while the time zone is the device default.
        binding.detailText.text = "申请时间：" + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(UserSession.getLastExportTime()))
    }

    companion object {
        fun newInstance(): UserProfileExportResultFragment = UserProfileExportResultFragment()
    }
}
