/*
 * Shows a promotional dialog for a VIP activity described by an MPActiveDisplayInfo, which is
 * supplied through setActiveInfo before the dialog is shown. initView binds the mask, image and
 * close views and sends their clicks to onClick. Once the activity is created, the entry image is
 * loaded, the show callback is invoked if set, and a display event is logged. A click on the mask
 * or the close button dismisses the dialog, while a click on the image opens the special offer
 * first; each path invokes its callback and logs an event. onDismiss posts a MainPlaceholder on
 * the default EventBus.
 */
package com.fennovo.jizhang.module.main.active

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.image.load
import com.fennovo.jizhang.module.main.MainPlaceholder
import com.fennovo.jizhang.module.main.VipActiveManager
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog
import org.greenrobot.eventbus.EventBus

class MainPageDialog : SkBaseSimpleDialog() , View.OnClickListener{

    companion object {
        fun newInstance(): MainPageDialog {
            return MainPageDialog()
        }
    }

    private var imageView: SimpleDraweeView? = null
    private var closeButton: View? = null
    private var maskView: View? = null

    private var clickCallback: (() -> Unit)? = null
    private var showCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null

    private var activeInfo: MPActiveDisplayInfo? = null
    
    /**
     * Returns this for chaining after newInstance; onActivityCreated reads activeInfo, so it must
     * be set before the dialog is shown.
     */
    fun setActiveInfo(activeInfo: MPActiveDisplayInfo): MainPageDialog {
        this.activeInfo = activeInfo
        return this
    }

    /**
     * Chooses the placeholder drawable: entryStyle 1 gets one resource, and any other value,
     * including a null activeInfo, gets the other.
     */
    private fun getBackgroundRes(): Int {
        return if (activeInfo?.entryStyle == 1) 2131233200 else 2131233199
    }

    override fun getLayoutResId(): Int? {
        return 2131493870
    }

    override fun initView(dialog: Dialog) {
        maskView = dialog.findViewById(R.id.view_mask)
        imageView = dialog.findViewById(R.id.image_view)
        closeButton = dialog.findViewById(R.id.image_close)

        maskView?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
        imageView?.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadEntryImage()

        showCallback?.invoke()

        VipActiveManager.logActiveEvent(activeInfo?.activeName, "弹窗_显示", activeInfo?.activeId)
    }

    private fun loadEntryImage() {
        // 使用默认背景图
        if (imageView?.hasHierarchy() == true) {
            val hierarchy = imageView?.hierarchy
            hierarchy?.setPlaceholderImage(getBackgroundRes())
        }

        // Only failures are handled: a failed load logs VIP_pic_false with "name_id", so
        // activeName "spring" and activeId "12" give "spring_12".
        val controllerListener: BaseControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                EventTracker.logEventValue("VIP_pic_false", "${activeInfo?.activeName}_${activeInfo?.activeId}")
            }
        }

        imageView?.let {
            // 加载活动图片
            it.load(activeInfo?.entryImg ?: "", controllerListener, true)
        }

        // entryStyle 2 hides the close button, which leaves the mask and the image as the only
        // clickable ways out.
        closeButton?.visibility = if (activeInfo?.entryStyle == 2) View.GONE  else View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_mask, R.id.image_close -> {
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss()
                closeCallback?.invoke()

                VipActiveManager.logActiveEvent(activeInfo?.activeName, "弹窗_点击关闭", activeInfo?.activeId)
            }

            R.id.image_view -> {
                // The offer is opened with the source "dialog" before the dialog is dismissed.
                VipActiveManager.openSpecialOffer(activity, activeInfo, "dialog")
                dismissAllowingStateLoss()
                clickCallback?.invoke()

                VipActiveManager.logActiveEvent(activeInfo?.activeName, "弹窗_点击特价抢购", activeInfo?.activeId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onDismiss runs whichever view closed the dialog, so every click path in onClick leads to
     * this post.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        EventBus.getDefault().post(MainPlaceholder())
    }
}
