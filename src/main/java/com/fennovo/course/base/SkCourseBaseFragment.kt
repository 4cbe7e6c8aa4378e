/*
 * Base for course fragments that wires a view model's loading, message, error-view and
 * loading-indicator signals to the UI once the activity is created. Loading flags open or close
 * BaseFragment's loading dialog, while "show"/"hide" strings toggle the error view and indicator
 * that a subclass binds; unbound views make those signals no-ops. isReadyToLoad lets the hosting
 * SkCourseBaseActivity suppress back presses. User id and info are read straight from UserManager.
 */
package com.fennovo.course.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.wang.avi.AVLoadingIndicatorView

/** base fragment */
abstract class SkCourseBaseFragment<ViewModel : SkCourseBaseViewModel> : SkBaseFragment(),
    SharkCommonLoadErrorView.LoadErrorRetryListener {

    private var loadingIndicator: AVLoadingIndicatorView? = null
    private var loadErrorView: SharkCommonLoadErrorView? = null

    /**
     * A subclass must override this or viewModel; left alone, each default calls the other without
     * end.
     */
    open fun provideViewModel(): ViewModel = viewModel

    /**
     * Subclasses override either this or provideViewModel; each defaults to the other.
     */
    open val viewModel: ViewModel
        get() = provideViewModel()

    /**
     * When true, SkCourseBaseActivity ignores back presses, including the toolbar home button when
     * that is enabled.
     */
    open val isReadyToLoad: Boolean
        get() = false

    /**
     * Read from UserManager on every call, not cached.
     */
    fun getUserId(): String = UserManager.userId()

    fun getUserInfo(): JiZhangUserInfo = UserManager.userInfo()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // provideViewModel is called once per observer, so it should return the same instance each
        // time; otherwise the observers attach to different view models.
        provideViewModel().observeLoading(this, loadingDialogObserver)
        provideViewModel().observeMessage(this, messageObserver)
        //注册加载错误信息view显示/隐藏观察者
        provideViewModel().observeShow(this, errorViewObserver)
        //注册加载中view显示/隐藏观察者
        provideViewModel().observeHide(this, loadingObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Error views bound through bindLoadErrorView call this on retry; it does nothing unless
     * overridden.
     */
    override fun onRetry() {
        // do nothing
    }

    /**
     * 设置loading状态显示对象
     *
     * @param indicator 显示对象
     */
    open fun setLoadingIndicator(indicator: AVLoadingIndicatorView?) {
        loadingIndicator = indicator
    }

    /**
     * 设置加载错误信息view
     *
     * @param errorView 加载错误信息view
     */
    open fun setLoadErrorView(errorView: SharkCommonLoadErrorView?) {
        loadErrorView = errorView
    }

    /**
     * The show/hide helpers read the views through these open getters, so an override redirects
     * them.
     */
    open fun getLoadingIndicator(): AVLoadingIndicatorView? = loadingIndicator

    open fun getLoadErrorView(): SharkCommonLoadErrorView? = loadErrorView

    /**
     * 显示加载错误信息
     */
    open fun showLoadError() {
        // With no bound error view, the call returns silently.
        val loadErrorView = getLoadErrorView() ?: return
        loadErrorView.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载错误信息
     */
    open fun hideLoadError() {
        val loadErrorView = getLoadErrorView() ?: return
        loadErrorView.visibility = View.GONE
    }

    /**
     * 显示加载中状态
     */
    open fun showLoading() {
        // Unlike hideLoading, no visibility check is made before showing.
        getLoadingIndicator()?.smoothToShow()
    }

    /**
     * 隐藏加载中状态
     */
    open fun hideLoading() {
        val loadingIndicator = getLoadingIndicator() ?: return
        // An indicator that is already GONE is left alone, so a repeated "hide" does not start
        // another hide.
        if (loadingIndicator.visibility == View.GONE) return
        getLoadingIndicator()?.smoothToHide()
    }

    /**
     * 绑定重试错误信息View
     *
     * @param loadErrorView 重试错误信息View
     */
    open fun bindLoadErrorView(loadErrorView: SharkCommonLoadErrorView) {
        setLoadErrorView(loadErrorView)
        // Reads back through the getter, so an overridden getLoadErrorView decides which view gets
        // the retry listener.
        getLoadErrorView()?.setRetryListener(this)
    }

    /**
     * 绑定等待框
     *
     * @param loadingIndicator 等待框
     */
    open fun bindLoadingIndicator(loadingIndicator: AVLoadingIndicatorView) {
        setLoadingIndicator(loadingIndicator)
    }

    /**
     * Shows or dismisses BaseFragment's loading dialog; a null value leaves it as it is.
     */
    private val loadingDialogObserver: Observer<Boolean> = Observer<Boolean>() {
        if (it != null) {
            if (it) showLoadingDialog(false) else dismissLoadingDialog()
        }
    }

    private val errorViewObserver: Observer<String> = Observer<String>() {
        // Only the exact strings "show" and "hide" act; anything else, null included, is ignored.
        when (it) {
            "show" -> showLoadError()
            "hide" -> hideLoadError()
        }
    }

    private val loadingObserver: Observer<String> = Observer<String>() {
        // Same string protocol as errorViewObserver, applied to the loading indicator.
        when (it) {
            "show" -> showLoading()
            "hide" -> hideLoading()
        }
    }

}
