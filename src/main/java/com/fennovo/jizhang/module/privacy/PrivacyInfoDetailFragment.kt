/*
 * Shows the detail page for one category of personal information, chosen by an integer showType
 * from 0 to 7 passed in the arguments. onViewCreated reads that type and shows either the avatar
 * image (type 0) or a text value built from the current user session. It then fills the purpose
 * and scenario labels and asks PersonalInfoStore how often that category was collected in the last
 * 7 days. Tapping the settings view opens PrivacyInfoBottomDialog, whose day callback relabels the
 * period and recounts. Padding is recalculated on creation and on each configuration change.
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
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentPrivacyinfoDetailBinding
import com.fennovo.jizhang.module.personal.PersonalInfo
import com.fennovo.jizhang.module.personal.PersonalInfoStore
import com.fennovo.jizhang.module.user.UserManager

class PrivacyInfoDetailFragment : BaseAppJizhangFragment() {

    /**
     * Bound in onCreateView; every other method and SettingsClickListener reach views through it,
     * so none of them may run before inflation.
     */
    private lateinit var mBinding: SkFragmentPrivacyinfoDetailBinding

    companion object {
        /**
         * Stores showType under the same "showType" key that onViewCreated reads back; values
         * outside 0 to 7 produce empty texts and the DEV_INFO count.
         */
        fun newInstance(showType: Int): PrivacyInfoDetailFragment {
            return PrivacyInfoDetailFragment().apply {
                val args = Bundle()
                args.putInt("showType", showType)
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkFragmentPrivacyinfoDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logEventValue("infoSheet_detail", "曝光")

        // A missing arguments bundle or missing key falls back to 0, the avatar category.
        val showType = arguments?.getInt("showType", 0) ?: 0
        if (showType == 0) {
            mBinding.contentTv.visibility = View.GONE
            mBinding.userAvatar.visibility = View.VISIBLE
            try {
                // The avatar is set only when a photo value exists; any exception from the session
                // lookup or image loading is caught and leaves the layout's default image.
                if (UserSession.getUserInfo().photo != null) {
                    mBinding.userAvatar.setImageURI(UserSession.getUserInfo().photo)
                }
            } catch (e: Exception) {
            }
        } else {
            mBinding.contentTv.visibility = View.VISIBLE
            mBinding.userAvatar.visibility = View.GONE
            mBinding.contentTv.text = getPrivacyContent(showType)
        }
        mBinding.goalTv.text = getGoalText(showType)
        mBinding.sceneTv.text = getSceneText(showType)
        mBinding.settingsView.setOnClickListener(SettingsClickListener(this, showType))
        // The first count always covers 7 days, which matches the 7 branch of getDayText; dayTipTv
        // itself is not touched here.
        updateSceneNum(showType, 7)
        updatePadding()
    }

    /**
     * Padding depends on the current display state, which can change while the view stays alive.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    /**
     * Builds the displayed value for types 1 to 7; each user-data branch falls back to the same
     * placeholder text when nothing is set.
     */
    private fun getPrivacyContent(showType: Int): String {
        val userInfo = UserSession.getUserInfo()
        return when (showType) {
            1 -> {
                userInfo.nick().ifEmpty { "当前未设置" }
            }
            2 -> {
                val gender = userInfo.gender()
                if (gender != "未填写") gender else "当前未设置"
            }
            3 -> {
                val phone = userInfo.phone()
                // Only an 11-character number is masked, keeping the first three and last four
                // characters, e.g. 12345678901 becomes 123****8901; any other length shows the
                // placeholder.
                if (phone.length == 11) {
                    phone.substring(0, 3) + "****" + phone.substring(7, 11)
                } else {
                    "当前未设置"
                }
            }
            4 -> {
                val wxname = userInfo.wx()
                if (wxname != "未绑定") wxname else "当前未设置"
            }
            5 -> {
                val phone = userInfo.affix.DecPhone()
                val email = userInfo.affix.email ?: ""
                var emailStr = ""
                var phoneStr = "当前未设置"
                if (phone != null && phone.length == 11) {
                    phoneStr = phone.substring(0, 3) + "****" + phone.substring(7, 11)
                }
                if (email.isNotEmpty()) {
                    emailStr = maskEmail(email)
                }
                // A masked phone number is longer than the placeholder text
                if (phoneStr.length > 10 && email.isNotEmpty()) {
                    "$phoneStr、$emailStr"
                } else if (email.isNotEmpty()) {
                    emailStr
                } else {
                    phoneStr
                }
            }
            // Types 6 and 7 show fixed descriptive text rather than user data.
            6 -> {
                "包含 Android ID/OAID 等信息"
            }
            7 -> {
                "在获取你的授权后，在你主动更换头像时，添加记账图片时，鲨鱼记账会收集你提交的图片作为信息的一部分"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Purpose text per type; several types share one sentence, and unknown types give an empty
     * string.
     */
    private fun getGoalText(showType: Int): String {
        return when (showType) {
            0 -> {
                "用户自行完善个人资料"
            }
            1 -> {
                "用户自行完善个人资料"
            }
            2 -> {
                "用户自行完善个人资料"
            }
            3 -> {
                "用于完成鲨鱼记账注册等操作"
            }
            4 -> {
                "用于完成鲨鱼记账注册等操作"
            }
            5 -> {
                "用于紧急情况下找回账号"
            }
            6 -> {
                "用于设备兼容性、登录环境安全性等判断"
            }
            7 -> {
                "丰富记账内容和用户信息"
            }
            else -> {
                ""
            }
        }
    }

    private fun maskEmail(email: String): String {
        val parts = email.split("@")
        // Input without exactly one @ or with an empty name, such as "@x.com" or "a@b@c", skips
        // masking and is returned unchanged.
        if (parts.size == 2 && parts[0].isNotEmpty()) {
            val username = parts[0]
            val badName: String = if (username.length >= 1) {
                if (username.length == 1) {
                    username.substring(0, 1) + "****"
                } else if (username.length == 2) {
                    "" + username.substring(0, 1) + "****" + username.substring(1, 2)
                } else {
                    "" + username.substring(0, 1) + "****" + username.substring(
                        username.length - 1,
                        username.length
                    )
                }
            } else {
                username
            }

            return badName + "@" + parts[1]
        }
        return email
    }

    private fun getSceneText(showType: Int): String {
        return when (showType) {
            0 -> {
                "修改个人账户信息时"
            }
            1 -> {
                "修改个人账户信息时"
            }
            2 -> {
                "修改个人账户信息时"
            }
            3 -> {
                "注册、登录、找回密码及绑定账号等功能"
            }
            4 -> {
                "注册、登录及绑定账号等功能"
            }
            5 -> {
                "修改应急联系方式时"
            }
            6 -> {
                "使用 App 过程中"
            }
            7 -> {
                "修改头像、添加或修改记账图片等功能时"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Only 7, 30 and 365 have labels; any other day value from the dialog sets the tip to an empty
     * string.
     */
    private fun getDayText(day: Int): String {
        return when (day) {
            7 -> {
                "7日内"
            }
            30 -> {
                "30日内"
            }
            365 -> {
                "一年内"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Foldable displays get symmetric horizontal padding from sk_fold_margin; otherwise padding is
     * reset to zero so a fold padding from an earlier state does not remain.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun updateSceneNum(showType: Int, day: Int) {
        // Device info is reported as a fixed single occurrence without querying the store,
        // whatever day range is chosen.
        if (showType == 6) {
            mBinding.sceneNumTv.text = "1次"
        } else {
            // The count arrives through a callback and is written as the number followed by the
            // count suffix.
            PersonalInfoStore.countInfo(
                UserManager.userId(),
                getPersonalInfo(showType),
                day
            ) { num: Int ->
                mBinding.sceneNumTv.text = "$num" + "次"
            }
        }
    }

    /**
     * Maps showType to the PersonalInfo key used for counting; unknown types fall back to
     * DEV_INFO, the same as type 6.
     */
    private fun getPersonalInfo(showType: Int): PersonalInfo {
        return when (showType) {
            0 -> {
                PersonalInfo.AVATAR
            }
            1 -> {
                PersonalInfo.NICKNAME
            }
            2 -> {
                PersonalInfo.GENDER
            }
            3 -> {
                PersonalInfo.PHONE
            }
            4 -> {
                PersonalInfo.WX
            }
            5 -> {
                PersonalInfo.ECI
            }
            6 -> {
                PersonalInfo.DEV_INFO
            }
            7 -> {
                PersonalInfo.IMAGE
            }
            else -> {
                PersonalInfo.DEV_INFO
            }
        }
    }

    /**
     * Nested inside the fragment so it can reach the private binding and helpers; it keeps the
     * showType captured when onViewCreated attached it.
     */
    private class SettingsClickListener constructor(
        private val fragment: PrivacyInfoDetailFragment,
        private val showType: Int
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val privacyInfoBottomDialog = PrivacyInfoBottomDialog.newInstance()
            // Each period picked in the dialog refreshes both the tip label and the collection
            // count for that day value.
            privacyInfoBottomDialog.setCallback { day: Int ->
                fragment.mBinding.dayTipTv.text = fragment.getDayText(day)
                fragment.updateSceneNum(showType, day)
            }
            // Uses the child fragment manager so the dialog belongs to this fragment.
            privacyInfoBottomDialog.show(fragment.childFragmentManager, "PrivacyInfoBottomDialog")
        }
    }
}
