/*
 * Shows a subclass-supplied fragment inside a bottom sheet that starts collapsed with zero peek
 * height, and closes the activity once the sheet collapses again. onCreate sets up the layout and
 * the behavior, then registers a callback that forwards state changes and slide offsets to
 * overridable hooks. The slide offset drives the background view's alpha. Back press and hideSheet
 * collapse the sheet rather than finishing directly, so closing always goes through
 * onSheetStateChanged. Because the peek height is zero, the content stays hidden until expandSheet
 * is called.
 */
package com.fennovo.jizhang.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fennovo.common.base.BaseActivity
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
/**
 * 下拉关闭的页面基类
 */
abstract class SkBottomSlideBaseActivity : BaseActivity() {

    private lateinit var mBgView: View
    /**
     * Assigned in onCreate, so calling hideSheet or expandSheet before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback

    open fun getFragmentTag() = "bottom_slide_fragment"

    override fun finish() {
        super.finish()
        // Uses the same hold animation for both directions, which replaces the default activity
        // transition.
        overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
    }

    /**
     * Read once in onCreate, so overriding it to return a different value later has no effect.
     */
    open fun isDraggableEnabled() = true

    abstract fun initContent(savedInstanceState: Bundle?)
    abstract fun createFragment(): Fragment

    override fun onBackPressed() {
        // Collapsing here lets the collapse callback call finish after the sheet has slid away.
        hideSheet()
    }

    // 收起到折叠状态，折叠后会关闭页面
    open fun hideSheet() {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    open fun expandSheet() {
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    open fun onSheetStateChanged(newState: Int) {
        // The COLLAPSED state set in onCreate does not finish the activity, because it is set
        // before the callback is registered.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            finish()
        }
    }

    open fun onSheetSlide(bottomSheet: View, slideOffset: Float) {
        // With a peek height of zero, the offset runs from 0 when collapsed to 1 when expanded, so
        // a half-open sheet gives an alpha of 0.5.
        mBgView.alpha = slideOffset
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sk_activity_bottom_slide_dialog)
        StatusUtils.setFullToStatusBar(this)
        StatusUtils.setStatusBarDarkFont(this, false)
        mBgView = findViewById(R.id.bgView)
        // 获取BottomSheetBehavior实例
        val bottomSheet: View = findViewById(R.id.fl_bottom_sheet)
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            peekHeight = 0
            state = BottomSheetBehavior.STATE_COLLAPSED
            isDraggable = isDraggableEnabled()
        }
        mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onSheetStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                onSheetSlide(bottomSheet, slideOffset)
            }
        }
        mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
        initContent(savedInstanceState)

        val fragment = createFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_bottom_sheet, fragment, getFragmentTag())
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the hooks so the behavior stops calling into the destroyed activity.
        mBottomSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
    }
}
