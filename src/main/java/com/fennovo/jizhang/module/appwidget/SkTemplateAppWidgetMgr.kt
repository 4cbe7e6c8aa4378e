/*
 * Fills every placed SkTemplateAppWidget with up to five template shortcuts. update() reads the
 * template list cached as JSON in TemplatePreferences on a background thread and turns each entry
 * into a SkAccountTemplateListItem by looking its category up in BookCategoryDao. It then switches
 * to the UI thread and builds a fresh RemoteViews per widget id. renderWidget either shows the
 * empty state or hides all five slots and binds one per template; in both cases the manage entries
 * open the template settings page. The user id is read once, when the manager is constructed, and
 * serves both the cache and the category lookup.
 */
package com.fennovo.jizhang.module.appwidget

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.fennovo.jizhang.AccountApp
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.config2.TemplatePreferences
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.module.template.SkAccountTemplateListItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.TemplateListRespBean
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SkTemplateAppWidgetMgr(context: Context) :
    SkAppWidgetBaseManger(context) {
    private val categoryDao: BookCategoryDao
    /**
     * Captured at construction, so a manager created before a user switch keeps reading the
     * previous user's cache and categories.
     */
    private val uid = UserManager.uid()

    /**
     * Returns null both when nothing is cached and when the JSON fails to parse, so
     * convertTemplates yields an empty list and the widget falls into its empty state.
     */
    private fun loadCachedTemplates(): List<TemplateListRespBean>? {
        val json = TemplatePreferences.instance.getTemplate(uid)
        return if (json.isNotEmpty()) {
            try {
                Gson().fromJson<ArrayList<TemplateListRespBean>>(json, TemplateListTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
    }

    /**
     * Every slot is bound through four views: its layout, name and amount are hidden and its
     * button loses its click intent, so slots that bindSlot does not rebind stay blank and cannot
     * be tapped.
     */
    private fun hideAllSlots(views: RemoteViews) {
        // Slot 0
        views.setViewVisibility(R.id.sk_app_widget_tmp_layout1, View.GONE)
        views.setViewVisibility(R.id.t_name1, View.GONE)
        views.setViewVisibility(R.id.t_amount1, View.GONE)
        views.setOnClickPendingIntent(R.id.t_button1, null)
        // Slot 1
        views.setViewVisibility(R.id.sk_app_widget_tmp_layout2, View.GONE)
        views.setViewVisibility(R.id.t_name2, View.GONE)
        views.setViewVisibility(R.id.t_amount2, View.GONE)
        views.setOnClickPendingIntent(R.id.t_button2, null)
        // Slot 2
        views.setViewVisibility(R.id.sk_app_widget_tmp_layout3, View.GONE)
        views.setViewVisibility(R.id.t_name3, View.GONE)
        views.setViewVisibility(R.id.t_amount3, View.GONE)
        views.setOnClickPendingIntent(R.id.t_button3, null)
        // Slot 3
        views.setViewVisibility(R.id.sk_app_widget_tmp_layout4, View.GONE)
        views.setViewVisibility(R.id.t_name4, View.GONE)
        views.setViewVisibility(R.id.t_amount4, View.GONE)
        views.setOnClickPendingIntent(R.id.t_button4, null)
        // Slot 4
        views.setViewVisibility(R.id.sk_app_widget_tmp_layout5, View.GONE)
        views.setViewVisibility(R.id.t_name5, View.GONE)
        views.setViewVisibility(R.id.t_amount5, View.GONE)
        views.setOnClickPendingIntent(R.id.t_button5, null)
    }

    @WorkerThread
    private fun convertTemplates(list: List<TemplateListRespBean>?): ArrayList<SkAccountTemplateListItem> {
        val result = ArrayList<SkAccountTemplateListItem>()
        list?.forEach { item ->
            val cId = item.cid?.toInt()
            if (cId != null) {
                // The cid string is parsed to Int and back to String, so the lookup key is the
                // normalised number, e.g. "007" becomes "7".
                val categoryModel = categoryDao.getFirstCategoryDetail(cId.toString(), uid)
                val category = categoryModel?.category()
                category?.let {
                    val data = SkAccountTemplateListItem(
                        item.t_id,
                        item.t_name,
                        it.category_type(),
                        it.categoryType,
                        it.category_name(),
                        it.category_id(),
                        cId,
                        it.icon_name(),
                        item.amount,
                        item.remark,
                        item.lid,
                        item.aid
                    )
                    result.add(data)
                }
            }
        }
        return result
    }

    /**
     * 绑定单个模板到 [index] 位置的 slot
     */
    private fun bindSlot(
        views: RemoteViews,
        item: SkAccountTemplateListItem,
        index: Int
    ) {
        // iconIds is read as the icon at index 0 and the background at index 1. For a template
        // with id 42 the tap opens "/template?tid=42&from=app_widget".
        val resIds = item.iconIds
        val data = "tid=${item.id}"
        val uri = "/template?$data&from=app_widget"

        // Only indices 0 to 4 match a branch; a larger index falls through with no effect, which
        // is how templates beyond the fifth are left out.
        when (index) {
            0 -> {
                views.setViewVisibility(R.id.sk_app_widget_tmp_layout1, View.VISIBLE)
                views.setViewVisibility(R.id.t_name1, View.VISIBLE)
                views.setViewVisibility(R.id.t_amount1, View.VISIBLE)
                views.setImageViewResource(R.id.t_icon_bg1, resIds[1])
                views.setImageViewResource(R.id.t_icon1, resIds[0])
                views.setTextViewText(R.id.t_name1, item.safeName)
                views.setTextViewText(R.id.t_amount1, item.signedAmountText)
                views.setOnClickPendingIntent(R.id.t_button1, buildActivityIntent(uri))
            }
            1 -> {
                views.setViewVisibility(R.id.sk_app_widget_tmp_layout2, View.VISIBLE)
                views.setViewVisibility(R.id.t_name2, View.VISIBLE)
                views.setViewVisibility(R.id.t_amount2, View.VISIBLE)
                views.setImageViewResource(R.id.t_icon_bg2, resIds[1])
                views.setImageViewResource(R.id.t_icon2, resIds[0])
                views.setTextViewText(R.id.t_name2, item.safeName)
                views.setTextViewText(R.id.t_amount2, item.signedAmountText)
                views.setOnClickPendingIntent(R.id.t_button2, buildActivityIntent(uri))
            }
            2 -> {
                views.setViewVisibility(R.id.sk_app_widget_tmp_layout3, View.VISIBLE)
                views.setViewVisibility(R.id.t_name3, View.VISIBLE)
                views.setViewVisibility(R.id.t_amount3, View.VISIBLE)
                views.setImageViewResource(R.id.t_icon_bg3, resIds[1])
                views.setImageViewResource(R.id.t_icon3, resIds[0])
                views.setTextViewText(R.id.t_name3, item.safeName)
                views.setTextViewText(R.id.t_amount3, item.signedAmountText)
                views.setOnClickPendingIntent(R.id.t_button3, buildActivityIntent(uri))
            }
            3 -> {
                views.setViewVisibility(R.id.sk_app_widget_tmp_layout4, View.VISIBLE)
                views.setViewVisibility(R.id.t_name4, View.VISIBLE)
                views.setViewVisibility(R.id.t_amount4, View.VISIBLE)
                views.setImageViewResource(R.id.t_icon_bg4, resIds[1])
                views.setImageViewResource(R.id.t_icon4, resIds[0])
                views.setTextViewText(R.id.t_name4, item.safeName)
                views.setTextViewText(R.id.t_amount4, item.signedAmountText)
                views.setOnClickPendingIntent(R.id.t_button4, buildActivityIntent(uri))
            }
            4 -> {
                views.setViewVisibility(R.id.sk_app_widget_tmp_layout5, View.VISIBLE)
                views.setViewVisibility(R.id.t_name5, View.VISIBLE)
                views.setViewVisibility(R.id.t_amount5, View.VISIBLE)
                views.setImageViewResource(R.id.t_icon_bg5, resIds[1])
                views.setImageViewResource(R.id.t_icon5, resIds[0])
                views.setTextViewText(R.id.t_name5, item.safeName)
                views.setTextViewText(R.id.t_amount5, item.signedAmountText)
                views.setOnClickPendingIntent(R.id.t_button5, buildActivityIntent(uri))
            }
        }
    }

    private fun renderWidget(
        templates: ArrayList<SkAccountTemplateListItem>,
        appWidgetId: Int
    ) {
        // A new RemoteViews is built on each render, so the pushed state holds only what this
        // method sets.
        val views = RemoteViews(context.packageName, R.layout.sk_template_app_rv_item)

        if (templates.isEmpty()) {
            // 空状态
            views.setViewVisibility(R.id.empty, View.VISIBLE)
            views.setViewVisibility(R.id.more_btn, View.GONE)
            views.setViewVisibility(R.id.t_manage, View.GONE)
            views.setViewVisibility(R.id.sk_template_manager_guide_btn, View.GONE)
        } else {
            // With three templates, slots 0 to 2 are bound and slots 3 and 4 stay hidden by
            // hideAllSlots; with seven, indices 5 and 6 match no branch in bindSlot.
            views.setViewVisibility(R.id.empty, View.GONE)
            views.setViewVisibility(R.id.more_btn, View.VISIBLE)
            views.setViewVisibility(R.id.t_manage, View.VISIBLE)
            views.setViewVisibility(R.id.sk_template_manager_guide_btn, View.VISIBLE)

            // 隐藏所有 slot（重置）
            hideAllSlots(views)

            // 依次填入各 slot，超出 5 条的部分不显示
            templates.forEachIndexed { index, item ->
                bindSlot(views, item, index)
            }
        }

        // 跳转主页的模板入口
        views.setOnClickPendingIntent(
            R.id.sk_template_adv_banner_btn,
            buildMainIntent("template")
        )
        // 空状态和管理入口都进入模板设置页
        views.setOnClickPendingIntent(
            R.id.empty,
            buildActivityIntent("/template?type=settings&from=app_widget")
        )
        views.setOnClickPendingIntent(
            R.id.t_manage,
            buildActivityIntent("/template?type=settings&from=app_widget")
        )
        views.setOnClickPendingIntent(
            R.id.sk_template_manager_guide_btn,
            buildActivityIntent("/template?type=settings&from=app_widget")
        )

        // Pushes the complete view set for this one widget id; renderWidget is called once per id,
        // each time with its own RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun update() {
        // Loading and conversion touch SharedPreferences and the database off the main thread;
        // only the RemoteViews work runs in uiThread. Widget ids are fetched at render time, so a
        // widget added or removed during the load is still handled.
        doAsync {
            // 从 SP 加载已缓存的数据
            val templates = convertTemplates(loadCachedTemplates())
            uiThread {
                appWidgetManager
                    .getAppWidgetIds(ComponentName(context, SkTemplateAppWidget::class.java))
                    .forEach { id -> renderWidget(templates, id) }
            }
        }
    }

    /**
     * categoryDao comes from the account component of the given context; as a val without an
     * initializer it is assigned only here.
     */
    init {
        val component = AccountApp.accountComponent(context)
        categoryDao = component.bookCategoryDao
    }
}
