/*
 * Shows the steps for claiming a course, numbered according to whether the signed-in user has a
 * WeChat account bound. onCreate binds the ViewModel, registers observers, hides the scroll view
 * and then asks the ViewModel for the guide of the course id passed in by start. The scroll view
 * appears only once the status stream reports "success"; "fail" shows the error view, whose retry
 * listener loads again. Tapping the tip text starts WeChat login, hands the returned map to
 * bindWechat, and a "bindSuccess" result switches the screen to the bound numbering.
 */
package com.fennovo.jizhang.module.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.login.WechatLoginHelper
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.databinding.SkRewardClassExchangeActivityBinding
import com.fennovo.jizhang.module.reward.viewmodel.ClassExchangeViewModel
import com.fennovo.jizhang.module.user.UserManager
import com.yanzhenjie.sofia.StatusUtils
/**
 * 兑换课程页面
 */
class ClassExchangeActivity : BaseSubToolbarActivity() {
    /**
     * Assigned first thing in onCreate; every helper below reads it, so none may run before that.
     */
    lateinit var mBinding: SkRewardClassExchangeActivityBinding

    companion object ClassExchangeLauncher {
        /**
         * A null context does nothing; the course id travels under the "courseId" key that
         * loadCourse reads back.
         */
        fun start(context: Context?, courseId: Int) {
            context?.let {
                val intent = Intent(it, ClassExchangeActivity::class.java)
                intent.putExtra("courseId", courseId)
                it.startActivity(intent)
            }
        }
    }


    /**
     * The login map goes straight to the ViewModel; the outcome comes back through bindResult,
     * observed in onCreate.
     */
    private fun startLogin() {
        WechatLoginHelper.wechatLogin(this, object: WechatLoginHelper.WechatLoginCallback{
            override fun onInfoReceived(loginMap: Map<String, String>) {
                mBinding.viewModel?.bindWechat(loginMap)
            }
        })
    }

    /**
     * With the bind step hidden, the remaining steps are renumbered 1 to 3.
     */
    private fun showBoundState() {
        with(mBinding) {
            bindWxLayout.isGone = true

            title2Num.text = "1"

            title3Num.text = "2"

            title4Num.text = "3"
        }
    }


    private fun loadCourse() {
        // Without the extra this passes -1 to loadGuide unchanged.
        mBinding.viewModel?.loadGuide(intent.getIntExtra("courseId", -1))
    }

    /**
     * The bind section stays visible, so the later steps shift to 2 to 4; only this state wires
     * the tip text to login.
     */
    private fun showUnboundState() {
        with(mBinding) {
            bindWxLayout.isGone = false

            tipText.setOnClickListener {
                startLogin()
            }
            title2Num.text = "2"

            title3Num.text = "3"

            title4Num.text = "4"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_reward_class_exchange_activity)
        StatusUtils.setStatusBarDarkFont(this, true)
        mBinding.viewModel = ViewModelProviders.of(this).get(ClassExchangeViewModel::class.java)
        setToolbarTitle("如何领取课程")
        mBinding.viewModel?.observeLoading(this, loadingObserver)
        mBinding.viewModel?.observeMessage(this, messageObserver)
        // Kept hidden until the status observer receives "success".
        mBinding.scrollView.isGone = true
        val info = UserManager.getUserInfo()
        // Missing user info counts as unbound.
        if (info == null || !info.isWxBind) {
            showUnboundState()
        }else {
            showBoundState()
        }

        mBinding.loadErrorView.setRetryListener(object: SharkCommonLoadErrorView.LoadErrorRetryListener{
            override fun onRetry() {
                // The indicator shown here is hidden again by whichever status, "fail" or
                // "success", the reload produces.
                mBinding.loadingIndicator.smoothToShow()
                loadCourse()
            }
        })
        // 数据加载结果
        mBinding.viewModel?.status?.observe(this, Observer<String?> {
            // Status values other than these two leave the views unchanged.
            when(it) {
                "fail" -> {
                    if (mBinding.loadingIndicator.isVisible) {
                        mBinding.loadingIndicator.smoothToHide()
                    }
                    mBinding.loadErrorView.isVisible = true
                }

                "success" -> {
                    if (mBinding.loadingIndicator.isVisible) {
                        mBinding.loadingIndicator.smoothToHide()
                    }
                    mBinding.loadErrorView.isGone = true
                    mBinding.scrollView.isVisible = true
                }
            }
        })
        mBinding.viewModel?.bindResult?.observe(this, Observer<String?> {
            // Any other bind result causes no change on this screen.
            when(it) {
                "bindSuccess" -> {
                    showBoundState()
                    showToast("绑定成功")
                }
            }
        })
        // Called after all observers are registered, so the first status reaches them.
        loadCourse()
    }

    override fun onPause() {
        super.onPause()
        // Each pause shows the login helper's loading indicator and the following resume dismisses
        // it.
        WechatLoginHelper.showLoading(this)
    }

    override fun onResume() {
        super.onResume()
        WechatLoginHelper.dismissLoading()
    }
}
