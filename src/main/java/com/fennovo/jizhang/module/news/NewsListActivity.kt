/*
 * Shows a pull-to-refresh, load-more list of news items from NewsListViewModel and opens each
 * tapped item according to its type: an article page, an H5 page, or a confirmed app download. The
 * view model's firstPageMessage and loadMoreMessage streams decide when the refresh layout
 * finishes and whether it reports no more data. A download runs through FileDownloader with
 * notification listeners. When it completes, the file is installed at once, or on Android O and
 * later only after the install permission or the unknown-sources setting is obtained. The task
 * waiting on that step is kept in pendingApk and picked up by onRequestPermissionsResult or
 * onActivityResult.
 */
package com.fennovo.jizhang.module.news

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkNewsListActivityBinding
import com.fennovo.jizhang.download.AppDownloadTask
import com.fennovo.jizhang.download.DownloadNotification
import com.fennovo.jizhang.dbsub.NewsCacheItem
import com.fennovo.jizhang.download2.DownloadPath
import com.yanzhenjie.sofia.StatusUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.liulishuo.filedownloader.FileDownloader

class NewsListActivity : BaseSubToolbarActivity(), NewsListAdapter.OnItemClickListener {


    /**
     * Assigned in onCreate by the data-binding call; being lateinit, any access before that
     * throws.
     */
    lateinit var mBinding: SkNewsListActivityBinding

    /**
     * The one download this screen tracks: while it is running, a new download cannot start, and
     * onDestroy pauses it and drops the reference.
     */
    var downloadTask: com.liulishuo.filedownloader.BaseDownloadTask? = null

    /**
     * Finished download that is waiting for install permission; set only when
     * canRequestPackageInstalls is false, and read by the permission and settings result
     * callbacks.
     */
    var pendingApk: com.liulishuo.filedownloader.BaseDownloadTask? = null

    /**
     * Request code for the install-permission request, matched in onRequestPermissionsResult; it
     * differs from the code 1 used for the settings screen.
     */
    val permissionRequestCode = 10

    /**
     * Notification helper handed to every AppDownloadTask listener created here, and cleared in
     * onDestroy.
     */
    private val downloadListeners = com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper<DownloadNotification>()

    override fun onItemClick(item: NewsCacheItem, view: View) {
        // The type is compared as a string: "0" opens an article page, "1" opens an H5 page, and
        // "2" asks before downloading item.downAndroid; any other value does nothing.
        when (item.type) {
            "0" -> NewsArticleWebActivity.start(this, item.aid, item.articleUrl, item.title, item.cover, item.shareUrl, item.isShareBtn)
            "1" -> NewsH5Activity.start(this, item.aid, item.h5Url, item.title, item.cover, item.shareUrl, item.isShareBtn)
            "2" -> {

                AlertDialog.Builder(this)
                        .setMessage("确定下载该应用吗？")
                        .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, which: Int) {
                                // Only one download runs at a time. While the tracked task is
                                // running, confirming again just shows a toast and the old task
                                // keeps going.
                                if (downloadTask != null && downloadTask!!.isRunning) {
                                    Toast.makeText(this@NewsListActivity, "正在下载中", Toast.LENGTH_SHORT).show()
                                } else {
                                    // Each new download replaces the tracked task. setPath with
                                    // true treats the download directory as a folder, so
                                    // FileDownloader chooses the file name.
                                    downloadTask = FileDownloader.getImpl()
                                            .create(item.downAndroid)
                                            .setListener(object : AppDownloadTask(this@NewsListActivity, downloadListeners, "正在下载...", "") {
                                                // Download finished: install it, asking for the install permission first on Android O and later
                                                override fun onDownloadCompleted(task: com.liulishuo.filedownloader.BaseDownloadTask?) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        // If the app may not install packages yet, the
                                                        // finished task is parked in pendingApk and a
                                                        // permission request starts; the install then
                                                        // happens in onRequestPermissionsResult or after the
                                                        // settings screen returns.
                                                        if (!this.activity.packageManager.canRequestPackageInstalls()) {
                                                            pendingApk = task
                                                            ActivityCompat.requestPermissions(this@NewsListActivity, arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES), permissionRequestCode)

                                                        } else {
                                                            AppUtils.installApk(this@NewsListActivity, task!!.filename, task.path)
                                                        }

                                                    } else {
                                                        AppUtils.installApk(this@NewsListActivity, task!!.filename, task.path)
                                                    }
                                                }
                                            })
                                            .setPath(DownloadPath.getDownloadDir(), true)

                                    // start() queues the transfer asynchronously, so the toast
                                    // appears right away rather than when the download finishes.
                                    downloadTask?.start()
                                    Toast.makeText(this@NewsListActivity, "开始下载", Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                        .setNegativeButton("取消") { di, _ -> di.dismiss() }
                        .show()


            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun openUnknownSourcesSettings() {
        // The package: URI opens the settings screen on this app's own unknown-sources switch
        // rather than on a list of apps.
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        // Request code 1 is the one onActivityResult checks before it retries the install.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the unknown-sources settings: install the package that was waiting for it
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Nothing happens when no download is waiting. After the install call, the activity
            // finishes.
            if (pendingApk != null) {
                AppUtils.installApk(this@NewsListActivity, pendingApk!!.filename, pendingApk!!.path)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_news_list_activity)
        StatusUtils.setStatusBarDarkFont(this, true)
        // On API 22 and lower the status bar is also painted white, in addition to the dark-font
        // request above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(this, resources.getColor(R.color.colorWhite))
        }
        // The view model must be set on the binding before the listeners and observers below read
        // it through mBinding.viewModel.
        mBinding.viewModel = ViewModelProviders.of(this).get(NewsListViewModel::class.java)
        setToolbarTitle("消息")
        mBinding.newsListView.layoutManager = LinearLayoutManager(this)
        val adapter = NewsListAdapter(this)
        adapter.setItemClickListener(this)
        mBinding.newsListView.adapter = adapter

        // This is set on the class rather than on one footer, so it applies to every
        // ClassicsFooter in the process, not only this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
        val divider = HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.view_bg)).sizeResId(R.dimen.leftPagging).build()
        mBinding.newsListView.addItemDecoration(divider)
        // Pull-to-refresh calls fetchNewsList and load-more calls loadCurrentPage. The spinner
        // keeps showing until an observer below finishes it.
        mBinding.refreshLayout.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                mBinding.viewModel?.fetchNewsList()
            }
        })
        mBinding.refreshLayout.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mBinding.viewModel?.loadCurrentPage()
            }
        })

        // Any first-page message ends the refresh and turns load-more back on, so a list that
        // earlier ran out of data can page again after a refresh.
        mBinding.viewModel?.firstPageMessage?.observe(this, Observer {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.setNoMoreData(false)
        })
        mBinding.viewModel?.loadMoreMessage?.observe(this, Observer {
            // "noMoreData" marks the end without finishing the pending load, and
            // "finishLoadMoreWithNoMoreData" does both. Any other message just finishes the load,
            // so more pages can still be requested.
            when (it) {
                "noMoreData" -> {
                    mBinding.refreshLayout.setNoMoreData(true)
                }
                "finishLoadMoreWithNoMoreData" -> {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        })
        // The first load starts once the observers are in place. fetchInformTypes is a separate
        // request whose result is not observed here.
        mBinding.viewModel?.fetchNewsList()
        mBinding.viewModel?.fetchInformTypes()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the install request code is handled. An empty result array counts as denied, and on
        // Android O and later a denial sends the user to the unknown-sources settings.
        if (requestCode == permissionRequestCode) {
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingApk != null)
                    AppUtils.installApk(this, pendingApk!!.filename, pendingApk!!.path)

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    openUnknownSourcesSettings()
                }
            }
        }
    }

    /**
     * Clears the notification helper, then pauses the transfer instead of cancelling it and drops
     * the reference, so the isRunning check starts fresh on the next screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadListeners.clear()
        downloadTask?.pause()
        downloadTask = null
    }



}
