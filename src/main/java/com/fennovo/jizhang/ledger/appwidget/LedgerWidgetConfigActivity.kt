/*
 * Lets the user choose which ledger a newly placed home-screen widget shows, then draws that
 * widget and reports the result to the launcher. The widget id from the launching intent is kept
 * in the view model's selectedIndex. Tapping a row goes through onBookSelected to selectBook. The
 * observer on selectedBook then renders the widget, returns RESULT_OK or RESULT_CANCELED, and
 * closes the screen.
 */
package com.fennovo.jizhang.ledger.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.databinding.SkAppletLedgerWidgetConfigActivityBinding
import com.fennovo.jizhang.common.widget2.WidgetHelper as FamilyWidgetHelper
import com.yanzhenjie.sofia.StatusUtils
class LedgerWidgetConfigActivity : BaseAppJizhangActivity(), LedgerWidgetConfigAdapter.OnBookSelectedListener {

    private lateinit var mBinding: SkAppletLedgerWidgetConfigActivityBinding
    private lateinit var mViewModel: LedgerWidgetConfigViewModel
    private lateinit var mAppWidgetMgr: AppWidgetManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(
                this, R.layout.sk_applet_ledger_widget_config_activity)
        StatusUtils.setStatusBarColor(this, Color.parseColor("#f6f7f8"))
        StatusUtils.setStatusBarDarkFont(this, true)

        mViewModel = ViewModelProviders.of(this).get(LedgerWidgetConfigViewModel::class.java)
        mBinding.viewModel = mViewModel
        // Stays 0 when the intent has no extras or no widget id, and 0 is then the id that is
        // updated and returned.
        var appWidgetId = 0
        if (intent != null && null != intent.extras) {
            val extras = intent.extras
            appWidgetId = extras!!.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        }
        mViewModel.selectedIndex = appWidgetId
        mAppWidgetMgr = AppWidgetManager.getInstance(this)

        observeViewModel()
        // The "items" binding adapter only passes a list to a LedgerWidgetConfigAdapter already
        // attached to rvBookList, so the adapter must be set before books are loaded or the list
        // is not shown.
        setupRecyclerView()

        this.mViewModel.reloadBooks()
    }

    private fun setupRecyclerView() {
        mBinding.rvBookList.layoutManager = LinearLayoutManager(this)
        mBinding.rvBookList.adapter = LedgerWidgetConfigAdapter(this, this)
        mBinding.imageView.setOnClickListener {
            mViewModel.confirmSelection()
        }
    }

    private fun observeViewModel() {
        // Every value of selectedBook ends the screen: a non-null book draws the widget and
        // returns RESULT_OK with the widget id, and null returns RESULT_CANCELED.
        mViewModel.selectedBook.observe(this, Observer {
            if (it != null) {
                // -1000 marks the family ledger entry
                if (it.bid == -1000) {
                    renderDefaultWidget()
                } else {
                    renderBookWidget(it)
                }

                val data = Intent()
                data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mViewModel.selectedIndex)

                setResult(Activity.RESULT_OK, data)
                EventTracker.logEventValue("multiAccountBook_Widget_add", "添加小组件成功")
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        })
    }

    /**
     * Draws the family-ledger variant with a fixed title, a generated background on
     * iv_ledger_widget_bg (skipped when the helper returns null) and a tap action from
     * FamilyWidgetHelper.
     */
    private fun renderDefaultWidget() {
        val appWidgetId = mViewModel.selectedIndex
        val views = RemoteViews(packageName, R.layout.sk_applet_ledger_widget_layout)

        views.setTextViewText(R.id.tv_ledger_name, "家庭账单")
        val bitmap = FamilyWidgetHelper.createWidgetBitmap(this@LedgerWidgetConfigActivity)
        bitmap?.let {
            views.setImageViewBitmap(R.id.iv_ledger_widget_bg, it)
        }

        views.setOnClickPendingIntent(R.id.ll_ledger_widget_root, FamilyWidgetHelper.familyPendingIntent(this))

        mAppWidgetMgr.updateAppWidget(mViewModel.selectedIndex, views)
        mAppWidgetMgr.updateAppWidget(appWidgetId, views)


    }

    /**
     * Draws one book: its name, a colour icon on iv_ledger_widget_color when one can be made, and
     * a tap intent carrying bid as a string, so bid 42 becomes "42".
     */
    private fun renderBookWidget(book: LedgerWidgetConfigViewModel.Book) {
        val appWidgetId = mViewModel.selectedIndex
        val views = RemoteViews(packageName,
                R.layout.sk_applet_ledger_widget_layout)

        views.setTextViewText(R.id.tv_ledger_name, book.name)
        val bitmap = WidgetHelper.createIconBitmap(book.color)
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.iv_ledger_widget_color, bitmap)
        }

        views.setOnClickPendingIntent(R.id.ll_ledger_widget_root,
                WidgetHelper.createPendingIntent(this, book.bid.toString()))

        mAppWidgetMgr.updateAppWidget(mViewModel.selectedIndex, views)
        mAppWidgetMgr.updateAppWidget(appWidgetId, views)
    }

    /**
     * A negative position is RecyclerView.NO_POSITION (-1), which the adapter reports for a row
     * that is not laid out.
     */
    override fun onBookSelected(position: Int?, book: LedgerWidgetConfigViewModel.Book?) {
        if (book == null || position == null || position < 0) {
            return
        }

        // The index selectBook returns is treated as the earlier row, so both rows are redrawn:
        // moving from row 3 to row 5 refreshes 3 and 5, and tapping row 5 again refreshes only 5.
        val lastSelection = mViewModel.selectBook(book)
        if (lastSelection >= 0 && lastSelection != position) {
            mBinding.rvBookList.adapter?.notifyItemChanged(lastSelection)
        }
        mBinding.rvBookList.adapter?.notifyItemChanged(position)
    }
}
