/*
 * Base for course fragments that turns view-model signals into UI updates. Once the activity is
 * created, it marks itself ready, hooks four observers to the view model, finds the app bar and
 * menu views in its layout and paints them white. Loading flags open or close a dialog, and
 * messages become toasts only while the host is alive. "show"/"hide" strings toggle the error view
 * and loading indicator that a subclass binds; unbound views make those signals no-ops. Menu
 * actions log an analytics event and then open the about screen, share a web link, or return to
 * MainActivity.
 */
package com.fennovo.course.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.course.module.main.MainActivity
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.sapp.common.LoadingDialogHelper
import com.fennovo.sound.SoundManager
import com.fennovo.starclass.R
import com.fennovo.starclass.module.about.SharkStarClassAboutSappActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.wang.avi.AVLoadingIndicatorView

/** base fragment */
abstract class ScCourseBaseFragment<ViewModel : SkCourseBaseViewModel> :
    ScSappBaseFragment(),
    SharkCommonLoadErrorView.LoadErrorRetryListener {

    /**
     * Both stay null until a subclass binds them; every show/hide helper below checks for null and
     * does nothing in that case.
     */
    private var loadingIndicator: AVLoadingIndicatorView? = null
    private var loadErrorView: SharkCommonLoadErrorView? = null

    /**
     * Set to true in onActivityCreated before the observers are registered; read through isReady.
     */
    private var ready = false

    /**
     * Must be usable by onActivityCreated, where its observe calls are wired.
     */
    abstract val viewModel: ViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ready = true
        // The observer objects are created with the fragment, so they already exist here.
        // observeShow drives the error view and observeHide drives the loading indicator, both
        // with "show"/"hide" strings.
        viewModel.observeLoading(this, loadingDialogObserver)
        viewModel.observeMessage(this, toastObserver)
        //注册加载错误信息view显示/隐藏观察者
        viewModel.observeShow(this, errorViewObserver)
        //注册加载中view显示/隐藏观察者
        viewModel.observeHide(this, loadingObserver)

        // view!! throws if no view was created. findViewById yields null when the layout lacks an
        // id, and the nullable fields then make setMenuBackgroundWhite skip that view.
        appBarLayout = view!!.findViewById(R.id.appBarLayout)
        sappMenuLayout = view!!.findViewById(R.id.sappMenuLayout)
        sappMenu = view!!.findViewById(R.id.sappMenu)
        sappHome = view!!.findViewById(R.id.sappHome)

        // Must follow the lookups above; called earlier, all four fields would still be null and
        // nothing would be painted.
        setMenuBackgroundWhite()
    }

    override val appIcon: Int get() = R.drawable.sk_course_app_logo

    override val appName: String get() = getString(R.string.sc_app_name)

    override val homeActivity: Class<*> get() = MainActivity::class.java

    /**
     * Keeps the dialog from the last showLoadingDialog so that dismissLoadingDialog closes that
     * same instance.
     */
    private var loadingDialog: AlertDialog? = null

    private fun showLoadingDialog() {
        loadingDialog = LoadingDialogHelper.showLoadingDialog(context)
    }

    private fun dismissLoadingDialog() {
        LoadingDialogHelper.dismissDialog(context, loadingDialog)
    }

    /**
     * Logs the click with appName as label before opening the about screen.
     */
    override fun onAboutClick() {
        Analytics.onEventLabel(context, "小程序_点击关于", appName)
        startActivity(Intent(context, SharkStarClassAboutSappActivity::class.java))
    }

    /**
     * This and onForwardClick log different event labels and then run the same shareApp flow.
     */
    override fun onAboutShare() {
        Analytics.onEventLabel(context, "小程序_点击关于分享", appName)
        shareApp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onForwardClick() {
        Analytics.onEventLabel(context, "小程序_点击右上角分享", appName)
        shareApp()
    }

    override fun onHomeClick() {
        // Plays sound ids 0 and 4, each subject to SoundManager's enabled check, before the base
        // home handling.
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        super.onHomeClick()
    }

    /**
     * Required by the retry listener interface; bound error views call it, and it does nothing
     * unless a subclass overrides it.
     */
    override fun onRetry() {
        // do nothing
    }

    /**
     * With CLEAR_TOP plus SINGLE_TOP, if MainActivity is already in the task, the activities above
     * it finish and that instance receives the intent through onNewIntent instead of being
     * recreated.
     */
    override fun onSappHome() {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun shareApp() {
        // If the package is not installed, a short toast is shown (only when attached to an
        // activity) and nothing is shared.
        if (!AppUtils.isAppInstalled(context, "com.tencent.mm")) {
            val toast = activity?.let { Toast.makeText(it, "请先下载微信", Toast.LENGTH_SHORT) }
            toast?.show()
            return
        }
        // Builds a web share with a fixed title, description and the app logo as thumbnail, sent
        // to the WEIXIN platform only.
        val shareAction = ShareBoards.createShareAction(activity)
        val web =
            UMWeb("https://share.course.example/xiaobai/?hmpl=share_app_android/#/base/purchase")
        web.title = "在吗？送你一份限时优惠，记得领取哦！"
        web.description = "价值99元的精品理财课程现只需9.9元！快来和我一起学习吧~"
        val thumb = UMImage(context, R.drawable.sk_course_app_logo)
        web.setThumb(thumb)
        shareAction.withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
    }

    private var appBarLayout: AppBarLayout? = null
    private var sappMenuLayout: View? = null
    private var sappMenu: View? = null
    private var sappHome: View? = null

    /**
     * True from the first onActivityCreated on, so subclasses can tell whether the view-model
     * observers are registered.
     */
    protected fun isReady(): Boolean {
        return ready
    }

    /**
     * 设置loading状态显示对象
     *
     * @param indicator 显示对象
     */
    open fun setLoadingIndicator(indicator: AVLoadingIndicatorView?) {
        // Only stores the reference; bindLoadingIndicator routes here.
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
     * The show/hide helpers read the views through these open getters, so an override changes
     * which view they act on.
     */
    open fun getLoadingIndicator(): AVLoadingIndicatorView? {
        return loadingIndicator
    }

    open fun getLoadErrorView(): SharkCommonLoadErrorView? {
        return loadErrorView
    }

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
        // Skips the hide when the indicator is already GONE, so a repeated "hide" signal does not
        // start another hide.
        if (loadingIndicator.visibility == View.GONE) return
        getLoadingIndicator()?.smoothToHide()
    }

    /**
     * 调用所在ScCourseBaseActivity的gotoLogin()
     */
    fun refreshActivityState() {
        (activity as? ScCourseBaseActivity)?.gotoLogin()
    }

    /**
     * 所在Activity为ScCourseBaseActivity时返回其isLoggedIn()，否则返回false
     */
    fun isCourseActivityReady(): Boolean {
        // A host that is not a ScCourseBaseActivity, or a null activity when detached, gives
        // false, which makes isNotCourseActivityReady true.
        val activity = activity
        return if (activity is ScCourseBaseActivity) {
            activity.isLoggedIn()
        } else false
    }

    /**
     * isCourseActivityReady()取反
     */
    fun isNotCourseActivityReady(): Boolean {
        return !isCourseActivityReady()
    }

    fun isActivityAlive(): Boolean {
        // All three conditions must hold: a host exists, it is not finishing, and the fragment is
        // added. showToast uses this check before showing anything.
        return (activity != null
                && !activity!!.isFinishing
                && isAdded)
    }

    /**
     * 显示toast消息
     *
     * @param message toast消息
     */
    fun showToast(message: String) {
        // Messages that arrive while the host is gone are dropped, not queued.
        if (isActivityAlive()) ToastHelper.show(message)
    }

    /**
     * Null messages are ignored.
     */
    private var toastObserver: Observer<String> = Observer { message ->
        if (message != null) showToast(message)
    }

    /**
     * true opens the dialog, false closes it, and null leaves it unchanged.
     */
    private var loadingDialogObserver: Observer<Boolean> = Observer { loading ->
        if (loading != null) {
            if (loading) showLoadingDialog() else dismissLoadingDialog()
        }
    }

    /**
     * 绑定重试错误信息View
     *
     * @param loadErrorView 重试错误信息View
     */
    open fun bindLoadErrorView(loadErrorView: SharkCommonLoadErrorView) {
        setLoadErrorView(loadErrorView)
        // Reads back through the getter, so an overridden getLoadErrorView decides which view gets
        // this fragment as retry listener.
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
     * Only the exact strings "show" and "hide" act; any other value, null included, is ignored.
     */
    private val errorViewObserver: Observer<String> = Observer<String>() {
        when (it) {
            "show" -> showLoadError()
            "hide" -> hideLoadError()
        }
    }

    /**
     * Same string protocol as errorViewObserver, applied to the loading indicator.
     */
    private val loadingObserver: Observer<String> = Observer<String>() {
        when (it) {
            "show" -> showLoading()
            "hide" -> hideLoading()
        }
    }

    fun setMenuBackgroundWhite(){
        // Each call is null-safe, so a layout missing some of these ids is painted only partly,
        // without error.
        appBarLayout?.setBackgroundColor(Color.WHITE)
        sappMenuLayout?.setBackgroundResource(com.fennovo.sapp.common.R.drawable.sapp_menu_bg_white)
        sappMenu?.setBackgroundResource(com.fennovo.sapp.common.R.drawable.sapp_menu_left_bg_white)
        sappHome?.setBackgroundResource(com.fennovo.sapp.common.R.drawable.sapp_menu_right_bg_white)
    }
}
