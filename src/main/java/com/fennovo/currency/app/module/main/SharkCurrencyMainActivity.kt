/*
 * Hosts the main converter screen. It binds the layout to MainViewModel, adds the main fragment
 * under the tag "currency_main" on first creation, and starts an update check. Activity results
 * are passed on to that fragment, and the menu opens SharkCurrencyMoreActivity. Each start fetches
 * remote rates when SyncPrefs reports that a sync is due.
 */
package com.fennovo.currency.app.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.fennovo.appconver.AppUpdater
import com.fennovo.appconver.DownloadNotificationItem
import com.fennovo.currency.app.R
import com.fennovo.currency.app.base.AppBaseActivity
import com.fennovo.currency.app.data.repository.CurrencyRepository
import com.fennovo.currency.app.databinding.SkcActivityMainBinding
import com.fennovo.currency.app.module.more.SharkCurrencyMoreActivity
import com.fennovo.currency.app.module.obtainViewModel
import com.fennovo.currency.app.module.setStatusBarColor
import com.fennovo.currency.app.sync.SyncPrefs
import com.fennovo.currency.app.update.UpdateNotificationFactory
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper

class SharkCurrencyMainActivity : AppBaseActivity() , MainMenuListener {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SharkCurrencyMainActivity::class.java))
        }

    }

    /**
     * Handed to the notification factory, so update downloads are shown through this helper.
     */
    private val updateDownloader: FileDownloadNotificationHelper<DownloadNotificationItem> = FileDownloadNotificationHelper<DownloadNotificationItem>()

    fun startUpdateCheck() {
        AppUpdater.checkUpdate(this, UpdateNotificationFactory(this, updateDownloader))
    }

    override fun clickMainMenu(v: View) {
        SharkCurrencyMoreActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Looked up by the tag the fragment was added with; if it is not found, the result goes no
        // further.
        var fragment = supportFragmentManager.findFragmentByTag("currency_main")
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SkcActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // obtainViewModel goes through ViewModelFactory, so the view model is built with its
        // Application constructor and scoped to this activity.
        binding.viewModel = obtainViewModel(MainViewModel::class.java)
        binding.clickHandler = this
        // 状态栏设为白色
        setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SharkCurrencyMainFragment(), "currency_main").commit()
        }
        //检查更新
        startUpdateCheck()
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so returning to the screen can trigger a fetch once a sync is
        // due.
        if (SyncPrefs.isSyncDue()) {
            CurrencyRepository.instance.fetchRemote()
        }
    }

}
