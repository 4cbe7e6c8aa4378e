/*
 * Shows a confirmation page for deleting the account or, when launched with isWithdraw set to 1,
 * for withdrawing privacy consent, and asks a second time through RemoveAccountConfirmDialog
 * before anything is sent. The page's confirm button opens the dialog. The dialog's confirm shows
 * a loader and posts a delayed message, and the handler then passes the mode to
 * requestAccountDeletion on the view model. The view model's resultLiveData decides the outcome.
 * "success" clears login state and caches, posts a RemoveAccountHolder event and restarts at the
 * splash screen, while "failed" only hides the loader. The cancel paths and the success path all
 * finish with RESULT_OK.
 */
package com.fennovo.jizhang.module.user.removeaccount

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.configparams.ConfigParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.common.user.LoginHistory
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.module.splash.SplashActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils as PrivacyAppUtils
import com.fennovo.jizhang.widget.HighlightSpan
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RemoveAccountConfirmActivity : BaseAppJizhangActivity() {

    companion object Launcher {
        /**
         * Leaves the isWithdraw extra absent, which every reader defaults to 0, the delete mode.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, RemoveAccountConfirmActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startWithdraw(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, RemoveAccountConfirmActivity::class.java)
            // The value 1 selects withdraw mode for the labels, the warning text, the post-success
            // steps and the request sent to the view model.
            intent.putExtra("isWithdraw", 1);
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var mViewModel: RemoveAccountViewModel
    private var dialog: RemoveAccountConfirmDialog? = null
    private var firstContainer: View? = null
    private var secondContainer: View? = null
    private var importantText: TextView? = null
    private var descText: TextView? = null
    private var importantMessage = ""
    private var descMessage = ""

    /**
     * Built during construction on the main thread, so messages are handled there, where the view
     * model and views can be touched.
     */
    private val handler = ConfirmHandler()

    inner class ConfirmHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    // Read again when the message is handled, and forwarded as the raw int, so the
                    // request mode always matches the launch intent.
                    var isWithdraw = this@RemoveAccountConfirmActivity.intent.getIntExtra("isWithdraw", 0)
                    mViewModel.requestAccountDeletion(isWithdraw)
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    private fun observeResult() {
        // Bound to the activity's lifecycle. Result strings other than "success" and "failed" are
        // ignored and leave the loader showing.
        mViewModel.resultLiveData.observe(this, Observer {
            when (it) {
                "success" -> {
                    dismissLoadingDialog()
                    UserManager.resetLoginState()
                    UserSession.clearCache()
                    BaseAppJizhangActivity.pendingResult = true;
                    EventBus.getDefault().post(RemoveAccountHolder());
                    UserSession.refreshState()
                    // Drops the removed account's entry from login history, keyed by the view
                    // model's userId.
                    LoginHistory.remove(mViewModel.userId)

                    // Withdraw mode also records the privacy dialog as shown, sets
                    // needPrivacyConsent and refreshes the session a second time after those flags
                    // change.
                    if (intent.getIntExtra("isWithdraw", 0) == 1) {
                        PrivacyAppUtils.setPrivacyDialogShown(true)
                        AccountApp.needPrivacyConsent = true;
                        UserSession.refreshState()
                    }

                    // Splash is started before finish so the app continues from its start screen
                    // rather than returning to the caller.
                    SplashActivity.start(this);
                    setResult(RESULT_OK)
                    finish()
                }
                "failed" -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    /**
     * Mode 0 takes text from the "remove_account" config JSON and falls back to bundled strings,
     * while any other mode uses the withdraw strings.
     */
    private fun bindWarningText(mode: Int) {
        if (mode == 0) {
            val json = ConfigParams.getConfigOrDefault(this, "remove_account", "")
            if (!json.isNullOrEmpty()) {
                // Invalid JSON or a missing key leaves fields unset past that point. For example,
                // if "important" parses but "desc" is absent, only descMessage falls back below.
                try {
                    val obj = JSONObject(json)
                    importantMessage = obj.getString("important")
                    descMessage = obj.getString("desc")
                } catch (e: Exception) {
                    // ignore
                }
            }

            if (importantMessage.isEmpty()) {
                importantMessage = getString(R.string.rm_account_warning_msg1)
            }

            if (descMessage.isEmpty()) {
                descMessage = getString(R.string.rm_account_warning_msg2)
            }
        } else {
            importantMessage = getString(R.string.withdraw_account_warning_msg1)
            descMessage = getString(R.string.withdraw_account_warning_msg2)
        }

        // The fixed two-character prefix is prepended, so for a message "abc" the text has 5 chars
        // and the span [0,2) highlights only the prefix.
        val text = "重要" + importantMessage

        val ss = SpannableString(text)
        ss.setSpan(HighlightSpan(), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        importantText?.text = ss
        descText?.text = descMessage
    }

    private fun initViews(mode: Int) {
        firstContainer = findViewById(R.id.layout_first)
        secondContainer = findViewById(R.id.layout_second)
        importantText = findViewById(R.id.tv_important_title)
        descText = findViewById(R.id.tv_content)

        // This local shadows the dialog field and is stored into it below, so the confirm click
        // listener always sees a non-null instance.
        val dialog = RemoveAccountConfirmDialog.newInstance()
        dialog.setConfirmCallback {
            showLoadingDialog(false)
            EventTracker.logEventWithLabel(AccountApp.getAppContext(), "AccountCantion_Popup","点击确认注销")
            // The guard stops repeated confirms inside the 300 ms delay from queueing a second
            // deletion request.
            if (!handler.hasMessages(100)) {
                handler.sendEmptyMessageDelayed(100, 300L)
            }
        }
        dialog.setCancelCallback {
            EventTracker.logEventWithLabel(AccountApp.getAppContext(), "AccountCantion_Popup","点击放弃")
            setResult(RESULT_OK)
            finish()
        }
        this.dialog = dialog
        // Must be set before the dialog is shown, because the dialog reads its mode when it builds
        // its views.
        dialog.setMode(mode)

        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        // Only mode 1 relabels the buttons. Other values keep the layout's text.
        if (mode == 1) {
            cancelView.text = "放弃撤回"
        }
        cancelView.setOnClickListener {
            EventTracker.logEventWithLabel(AccountApp.getAppContext(), "AccountCantion_ConfirmationPage","点击放弃")
            setResult(RESULT_OK)
            finish()
        }

        val confirmView = findViewById<TextView>(R.id.tv_confirm)
        if (mode == 1) {
            confirmView.text = "确认撤回"
        }
        confirmView.setOnClickListener {
            EventTracker.logEventWithLabel(AccountApp.getAppContext(), "AccountCantion_ConfirmationPage","点击确认注销")
            // The dialog's own show override catches IllegalStateException, so a tap after state
            // is saved logs instead of crashing.
            dialog?.show(supportFragmentManager, "rm_account_dialog")
        }
    }

    /**
     * Runs at startup and on every configuration change, so padding follows the current fold state
     * in both directions.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            firstContainer?.setPadding(padding, 0, padding, 0)
            secondContainer?.setPadding(padding, 0, padding, 0)
        } else {
            firstContainer?.setPadding(0, 0, 0, 0)
            secondContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onBackPressed() {
        // The dialog is assigned in onCreate, so back finishes the page unless the dialog is
        // showing, in which case the press is ignored here.
        if (dialog != null && !dialog!!.isVisible) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_account_confirm)
        val mToolBarTitleTv = findViewById<TextView>(R.id.toolBarTitle)
        val mode = intent.getIntExtra("isWithdraw", 0)


        if (mode == 0) {
            mToolBarTitleTv.text = "注销账号"
        } else {
            mToolBarTitleTv.text = "撤回隐私政策授权"
        }

        applyDefaultStatusBar()
        mViewModel = ViewModelProviders.of(this).get(RemoveAccountViewModel::class.java)
        mViewModel.observeMessage(this, messageObserver)
        // Views are looked up first, because bindWarningText and updatePadding write to the fields
        // this fills.
        initViews(mode)
        bindWarningText(mode)
        observeResult()
        updatePadding()
        EventTracker.logEventWithLabel(AccountApp.getAppContext(), "AccountCantion_ConfirmationPage","进入注销账号确认页面")
    }

    override fun onDestroy() {
        // Undoes the observeMessage registration made in onCreate.
        mViewModel.removeMessageObservers(this)
        super.onDestroy()
    }

}
