/*
 * Base fragment for the invoice helper's screens, supplying the home activity, name and icon that
 * the shared base fragment shows. Menu callbacks log an analytics event labelled with the app name
 * and then navigate or share. Sharing builds a web card and sends it straight to WeChat, after
 * checking that WeChat is installed. Subclasses override loadData, and a sibling can trigger it by
 * fragment tag. The needLoad flag lives on the host activity, so fragments in the same activity
 * read and write one shared value.
 */
package com.fennovo.invoice.helper.base

import android.widget.Toast
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.invoice.helper.SharkInvoiceConfig
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.module.about.InvoiceAboutFragment
import com.fennovo.invoice.helper.module.home.InvoiceHomeFragment
import com.fennovo.invoice.helper.module.home.SharkInvoiceHomeActivity
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.sapp.common.SappBaseFragment
import com.fennovo.sound.SoundManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import android.os.Bundle

open class SharkInvoiceBaseFragment : SappBaseFragment() {


    override val homeActivity: Class<*>
        get() = SharkInvoiceHomeActivity::class.java

    override val appName: String
        get() = getString(R.string.shark_invoice_app_name)

    override val appIcon: Int
        get() = R.drawable.shark_invoice_shortcut


    /**
     * 加载数据，由子类实现
     */
    open fun loadData() {

    }


    /**
     * Runs loadData on another fragment of the same activity. The tag must name an attached
     * SharkInvoiceBaseFragment, because the cast throws on null or on any other type. Nothing
     * happens once detached.
     */
    public fun loadData(tag: String) {
        activity?.let {act ->
            (act.supportFragmentManager.findFragmentByTag(tag) as SharkInvoiceBaseFragment).loadData()
        }
    }

    override fun onCancelClick() {

    }


    /**
     * Lets this fragment add to the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onAddToDeskClick() {
        super.onAddToDeskClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onForwardClick() {
        Analytics.onEventLabel(context, "小程序_点击右上角分享", appName)
        shareApp()
    }

    override fun onAboutClick() {
        Analytics.onEventLabel(context, "小程序_点击关于", appName)
        start(InvoiceAboutFragment())
    }

    override fun onAboutShare() {
        Analytics.onEventLabel(context, "小程序_点击关于页分享", appName)
        shareApp()
    }

    /**
     * Returns to the InvoiceHomeFragment already in the stack, passing false to popTo.
     */
    override fun onSappHome() {
        popTo(InvoiceHomeFragment::class.java, false)

    }

    /**
     * Plays the same two sounds as the activity's back press before the default home handling.
     */
    override fun onHomeClick() {
        Analytics.onEventLabel(context, "小程序_点击右上角圆圈", appName)
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        super.onHomeClick()
    }

    override fun onMenuClick() {
        Analytics.onEventLabel(context, "小程序_点击右上角三个点", appName)
        super.onMenuClick()
    }




    /**
     * Shares an invitation link that carries this user's uid. When WeChat's package is missing, it
     * shows a toast and stops. It also stops silently when detached.
     */
    fun shareApp() {
        val isWeixinAvilible = AppUtils.isAppInstalled(context, "com.tencent.mm")
        if (!isWeixinAvilible) {
            activity?.let {
                val toast = Toast.makeText(it, "请先下载微信", Toast.LENGTH_SHORT)
                toast.show()
            }
            return
        }

        val ctx = context ?: return

        val shareBoardConfig = ShareBoards.createShareAction(activity)
        val url = SharkInvoiceConfig.shareUrl
        val uid = SharkInvoiceConfig.uid(ctx)
        // The uid fills the format specifiers in shareUrl.
        val urlM = UMWeb(java.lang.String.format(url, uid))

        urlM.setTitle("鲨鱼记账发票助手推荐给您")//标题
        urlM.setDescription("设置发票信息后，开票更方便")//描述
        val thumb = UMImage(ctx, R.drawable.shark_invoice_share_wx_logo)
        urlM.setThumb(thumb)
        shareBoardConfig.withMedia(urlM)

        // The share board goes only to WeChat and skips platform selection.
        shareBoardConfig.setPlatform(SHARE_MEDIA.WEIXIN)
        shareBoardConfig.share()
    }


    /**
     * Shares one invoice as a link built from its id, titled with its company name.
     */
    fun shareInvoice(invoiceInfo: InvoiceInfo) {
        // Logged before the install check, so the event counts even when sharing stops.
        Analytics.onEventLabel(context, "发票助手_点击详情页分享", appName)

        val isWeixinAvilible = AppUtils.isAppInstalled(context, "com.tencent.mm")
        if (!isWeixinAvilible) {
            activity?.let {
                val toast = Toast.makeText(it, "请先下载微信", Toast.LENGTH_SHORT)
                toast.show()
            }
            return
        }

        val shareBoardConfig = ShareBoards.createShareAction(activity)
        val url = SharkInvoiceConfig.shareInvicoeUrl
        val invoiceId = invoiceInfo.id
        val urlM = UMWeb(java.lang.String.format(url, invoiceId))

        urlM.setTitle(invoiceInfo.companyName)//标题
        urlM.setDescription("这是一条发票信息")//描述
        val thumb = UMImage(context, R.drawable.shark_invoice_share_wx_logo)
        urlM.setThumb(thumb)
        shareBoardConfig.withMedia(urlM)

        shareBoardConfig.setPlatform(SHARE_MEDIA.WEIXIN)
        shareBoardConfig.share()


    }


    /**
     * Returns false when there is no host activity or the host is not a SharkInvoiceBaseActivity.
     */
    fun needLoad(): Boolean {
        activity.let {
            if (it is SharkInvoiceBaseActivity){
                return it.needLoad
            }
            return false
        }
    }

    /**
     * Does nothing when the host is not a SharkInvoiceBaseActivity, so the flag is dropped.
     */
    fun setNeedLoad(isNeed: Boolean) {
        activity.let {
            if (it is SharkInvoiceBaseActivity){
                it.needLoad = isNeed
            }
        }
    }
}
