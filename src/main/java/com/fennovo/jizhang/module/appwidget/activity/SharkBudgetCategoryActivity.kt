/*
 * Shows a full-screen, dimmed list of budget categories so the user can pick which one an app
 * widget displays. The companion start method passes the widget id in, and onCreate reads that
 * widget's saved category before building the adapter, which uses it to mark the current row.
 * Budget data is parsed off the main thread and handed to the adapter on the UI thread. When a row
 * reports a different category through onGuideStep, the choice is saved for that widget, the
 * widget is refreshed, and the screen closes.
 */
package com.fennovo.jizhang.module.appwidget.activity

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.module.appwidget.SkAppWidgetPreferences
import com.fennovo.jizhang.module.appwidget.WidgetHelper
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 开启小组件选择某一个预算的页面
 */
class SharkBudgetCategoryActivity : BaseAppJizhangActivity(), GuideStepListener {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as a widget provider start this
         * screen; a null context starts nothing.
         */
        fun start(context: Context?, appWidgetId: Int) {
            val intent = Intent(context, SharkBudgetCategoryActivity::class.java)
            intent.putExtra("sk_app_widget_id", appWidgetId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }

    private var appWidgetId = 0
    private lateinit var mCategoryId: String
    private var recyclerView: RecyclerView? = null
    private lateinit var mCategoryAdapter: SharkBudgetCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (O), where the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.sk_appwidget_budget_category_activity)
        DensityUtils.setStatusBarTransparent(this)
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.dimAmount = 0.7f
            window.attributes = params
        }

        // The login check runs before the widget id is read, so a logged-out user sees nothing and
        // no preference is touched.
        if (!UserManager.isLoggedIn()) {
            // 未登录，直接退出
            finish()
            return
        }

        appWidgetId = intent.getIntExtra("sk_app_widget_id", AppWidgetManager.INVALID_APPWIDGET_ID)
        // This has to be assigned before initViews, because the adapter captures mCategoryId when
        // it is created; with no saved value it becomes an empty string.
        mCategoryId = SkAppWidgetPreferences.instance.getSavedCategoryId(appWidgetId) ?: ""

        initViews()
        loadBudgetDetails()
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.list_view)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.let {
            val divider = HorizontalDividerItemDecoration.Builder(this)
                    .showLastDivider()
                    .color(Color.parseColor("#E8E8E8"))
                    .size(1)
                    .margin(DensityUtils.dpToPx(61), 0)
                    .build()
            it.addItemDecoration(divider)
        }
        mCategoryAdapter = SharkBudgetCategoryAdapter(this, mCategoryId, this)
        recyclerView?.adapter = mCategoryAdapter
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }
    }

    private fun loadBudgetDetails() {
        // The stored JSON is read and parsed on a background thread, and the adapter is only
        // updated inside uiThread.
        doAsync {
            var data: List<BudgetDetailItem> = emptyList()
            val json = BudgetUtil.getCategoryBudget(UserManager.userId())
            // A null or blank string leaves the list empty, so the adapter still receives a list
            // and simply shows no rows.
            if (!json.isNullOrBlank()) {
                val itemType = object : TypeToken<List<BudgetDetailItem>>() {}.type
                data = Gson().fromJson(json, itemType)
            }
            uiThread {
                // The first parsed entry is relabelled as the total budget ("总预算"); the guard
                // avoids indexing into an empty list.
                if (data.isNotEmpty()) {
                    data[0].name = "总预算"
                }
                mCategoryAdapter.setItems(data)
                mCategoryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 选择了某一个条目的回调
     */
    override fun onGuideStep(categoryId: String) {
        // Tapping the category that is already selected does nothing and keeps the screen open;
        // only a new choice is saved, pushed to the widget and closes the page.
        if (categoryId != mCategoryId) {
            SkAppWidgetPreferences.instance.setCategoryId(appWidgetId, categoryId)
            // 更新小组件
            WidgetHelper.updateBudgetWidget(this)
            finish()
        }
    }
}
