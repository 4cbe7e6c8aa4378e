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
import com.scwang.smartrefresh.layout.a.j_2
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.fennovo.appconver.WidgetStateStore
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkNewsListActivityBinding
import com.fennovo.jizhang.download.AppDownloadTask
import com.fennovo.jizhang.download.DownloadNotification
import com.fennovo.jizhang.dbsub.NewsCacheItem
import com.fennovo.jizhang.download2.DownloadPath
import com.yanzhenjie.sofia.d_2
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import d.g.a.r

class NewsListActivity : BaseSubToolbarActivity(), NewsListAdapter.OnItemClickListener {


    lateinit var mBinding: SkNewsListActivityBinding

    var downloadTask: d.g.a.a? = null

    var pendingApk: d.g.a.a? = null

    val permissionRequestCode = 10

    private val downloadListeners = d.g.a.f0.b_2<DownloadNotification>()

    override fun onItemClick(item: NewsCacheItem, view: View) {
        when (item.type) {
            "0" -> NewsArticleWebActivity.start(this, item.aid, item.articleUrl, item.createTime, item.title, item.shareUrl, item.isShareBtn)
            "1" -> NewsH5Activity.start(this, item.aid, item.h5Url, item.createTime, item.title, item.shareUrl, item.isShareBtn)
            "2" -> {

                AlertDialog.Builder(this)
                        .setMessage("确定下载该应用吗？")
                        .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, which: Int) {
                                if (downloadTask != null && downloadTask!!.isRunning) {
                                    Toast.makeText(this@NewsListActivity, "正在下载中", Toast.LENGTH_SHORT).show()
                                } else {
                                    downloadTask = r.c()
                                            .b(item.downAndroid)
                                            .q(object : AppDownloadTask(this@NewsListActivity, downloadListeners, "正在下载...", "") {
                                                // Download finished: install it, asking for the install permission first on Android O and later
                                                override fun s(task: d.g.a.a?) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
                                            .w(DownloadPath.downloadDir, true)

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
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the unknown-sources settings: install the package that was waiting for it
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (pendingApk != null) {
                AppUtils.installApk(this@NewsListActivity, pendingApk!!.filename, pendingApk!!.path)
            }
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_news_list_activity)
        d_2.h(this, true)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            d_2.g(this, resources.getColor(R.color.colorWhite))
        }
        mBinding.viewModel = ViewModelProviders.of(this).get(NewsListViewModel::class.java)
        setToolbarTitle("消息")
        mBinding.newsListView.layoutManager = LinearLayoutManager(this)
        val adapter = NewsListAdapter(this)
        adapter.setItemClickListener(this)
        mBinding.newsListView.adapter = adapter

        ClassicsFooter.E = ""
        val divider = HorizontalDividerItemDecoration.Builder(this).j(ContextCompat.getColor(this, R.color.view_bg)).o(R.dimen.leftPagging).r()
        mBinding.newsListView.addItemDecoration(divider)
        mBinding.refreshLayout.H(object : com.scwang.smartrefresh.layout.c.d_2 {
            override fun m5(refreshLayout: j_2) {

                mBinding.viewModel?.fetchNewsList()
            }
        })
        mBinding.refreshLayout.F(object : com.scwang.smartrefresh.layout.c.b_2 {
            override fun L0(refreshLayout: j_2) {
                mBinding.viewModel?.loadCurrentPage()
            }
        })

        mBinding.viewModel?.firstPageMessage?.observe(this, Observer {
            mBinding.refreshLayout.u()
            mBinding.refreshLayout.E(false)
        })
        mBinding.viewModel?.loadMoreMessage?.observe(this, Observer {
            when (it) {
                "noMoreData" -> {
                    mBinding.refreshLayout.E(true)
                }
                "finishLoadMoreWithNoMoreData" -> {
                    mBinding.refreshLayout.t()
                }
                else -> {
                    mBinding.refreshLayout.q()
                }
            }
        })
        mBinding.viewModel?.fetchNewsList()
        mBinding.viewModel?.fetchInformTypes()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingApk != null)
                    WidgetStateStore.installTask(this, pendingApk!!)

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    openUnknownSourcesSettings()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadListeners.b()
        downloadTask = null
    }



}
