/*
 * Backs the screen for adding or editing a custom bookkeeping category. cateType and
 * currentCategory must be set before loadData, which builds the title and the icon list and resets
 * the selected icon. selectIcon moves the checked flag between items and republishes the icon
 * resource. addCategory and editCategory validate locally, call the server, and report "success"
 * or "failed" through LiveData while broadcasting EventBus events to other screens.
 */
package com.fennovo.jizhang.module.categorysetting

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.db.CategoryDefaults
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.CategoryIcon
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.event.BoolPair
import com.fennovo.jizhang.event.CategoryDetailHolder
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.requ.NetRequestCategoryCreateDeleteBean
import com.fennovo.jizhang.net.resp.NetRespCategory
import com.fennovo.jizhang.sync2.CategorySyncHelper
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomCategoryEditViewModel(application: Application) : BaseViewModel(application) {
    val title = ObservableField<String>()

    /**
     * Null or empty messages are dropped, so callers can pass server text without checking it.
     */
    override fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            ToastHelper.show(message)
        }
    }

    val iconResId = MutableLiveData<Int>()
    /**
     * Publishes the first resource from the mapper for the selected icon name; postValue allows
     * calls from network callbacks off the main thread.
     */
    private fun postIconRes() {
        iconResId.postValue(CategoryIconMapper.instance.getCcIcons(selectedIconName).get(0))
    }


    /**
     * Compared to "expenses" for the title word and mapped by Category.getCustomType for server
     * requests; any other value is treated as income in the title.
     */
    var cateType = "expenses"
    private val categoryRepo: BookCategoryDao
    var currentCategory: Category? = null

    val addResult = MutableLiveData<String>()

    /**
     * Returns true once the request is queued, not when it succeeds; the outcome arrives later on
     * addResult. The duplicate check (name, type, user, default book) runs before the login check.
     */
    fun addCategory(cate: String): Boolean {
        val uid = UserManager.getUid()
        val book = TallyDefaults.defaultId()
        val existed = categoryRepo.getCategoryDetail(cate, cateType, uid, book)
        if (existed != null) {
            showMessage("类别不能重复添加")
            return false
        }

        if (!UserManager.isLoggedIn()) {
            showMessage("请登录添加类别")
            return false
        }

        // Supplies the name and id sent as the first two request fields.
        val category = TallyDefaults.createDefault()

        val cateBean = NetRequestCategoryCreateDeleteBean.create(category.name, category.id, cate, "" + Category.getCustomType(cateType), selectedIconName,"","")
        // On success it saves the returned sync time, loads the new category and its book link
        // from the DAO by the returned ids, and posts them with cateType as a
        // CategoryDetailHolder.
        ApiServiceManager.getInstance().createCategory(cateBean.toMap()).enqueue(object : Callback<NetRespCategory> {
            override fun onFailure(call: Call<NetRespCategory>, t: Throwable) {
                showMessage("网络错误，无法添加")
                addResult.postValue("failed")
            }

            override fun onResponse(call: Call<NetRespCategory>, response: Response<NetRespCategory>) {
                if (response.isSuccessful) {
                    val cResp = response.body()
                    if (cResp != null && cResp.isSuccessful) {
                        EventTracker.logEventValue("添加类别成功", cate)
                        CategorySyncHelper.saveDeleteAddSyncTime(cResp.data.delete_add_category_sync_time, UserManager.getUid())
                        val data = cResp.data
                        val categoryId = data.category_id
                        val cid = data.cid
                        val insertCate = categoryRepo.getCategory(categoryId, cid, cate, selectedIconName, Category.getCustomType(cateType))
                        val bookCategory = categoryRepo.getBookCategory(categoryId, uid, book)
                        val holder = BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR.create(bookCategory, insertCate)
                        EventBus.getDefault().post(CategoryDetailHolder(holder, cateType))
                        showMessage("添加成功")
                        addResult.postValue("success")
                    } else {
                        // Prefers the server's own message and falls back to the generic network
                        // text.
                        if (cResp != null && !TextUtils.isEmpty(cResp.msg)) {
                            showMessage(cResp.msg)
                        } else {
                            showMessage("网络错误，无法添加")
                        }
                        addResult.postValue("failed")
                    }
                } else {
                    showMessage("网络错误，无法添加")
                    addResult.postValue("failed")
                }
            }

        })
        return true
    }

    /**
     * loadData sets both from the edited category or this default; comparing them tells whether
     * the icon changed.
     */
    private var originalIconName = "cc_entertainmente_game"
    private var selectedIconName = "cc_entertainmente_game"

    /**
     * In edit mode it is true when the name or the icon differs, e.g. the same name with a new
     * icon gives true and both unchanged gives false; in add mode any non-empty name passes.
     */
    fun isNameValid(name: String): Boolean {
        if (isEditMode) {
            // nothing changed while editing
            return if (name == currentCategory?.category_name() && originalIconName == selectedIconName) {
                false
            } else {
                true
            }
        }

        return if (name.length > 0) true else false
    }

    val isEditMode: Boolean
        get() = if (currentCategory == null) false else true

    /**
     * Flat list: each section name item is followed by its icon items, matching the adapter's
     * title/icon layout.
     */
    val items = ObservableArrayList<CategoryItem>()

    init {
        val ac = AccountApp.getApp()
        val component = AccountApp.accountComponent(ac)
        categoryRepo = component.bookCategoryDao()
    }

    fun loadData(){
        val titleId = if (isEditMode) R.string.sk_cate_title_edit else R.string.sk_cate_title_add
        title.set(getFormattedString(titleId, if ( cateType == "expenses") "支出" else "收入"));
        // Each load discards any earlier pick and starts from the stored icon.
        originalIconName = if(currentCategory?.icon_name()!=null) currentCategory!!.icon_name()!! else  "cc_entertainmente_game"
        selectedIconName = originalIconName
        postIconRes()

        // Cleared first so repeated calls rebuild the list instead of appending a second copy.
        items.clear()

        val cateNames = CategoryDefaults.getCategoryNames()
        for (cate in cateNames) {
            items.add(CategoryItem.ofName(cate))
            // Throws if CategoryDefaults has no icon list for a name it returned.
            val icons = CategoryDefaults.getIconsForCategory(cate)!!
            for (icon in icons) {
                items.add(CategoryItem.ofIcon(icon, selectedIconName == icon.name))
            }
        }
    }



    /**
     * Returns the index of the item that was checked before, so the caller can refresh that cell;
     * -1 means the same icon was tapped again, the item is not an icon, or the old icon is not in
     * the list. With the old pick at index 3, tapping another icon unchecks item 3, checks the
     * tapped item and returns 3.
     */
    fun selectIcon(item: CategoryItem): Int {
        if (item.getValue() is CategoryIcon) {
            val icon = item.getValue() as CategoryIcon
            if (icon.name == selectedIconName) {
                return -1
            }
            var index = -1
            var i = 0
            for (ci in items) {
                val matchSelected = ci.getValue() is CategoryIcon && (ci.getValue() as CategoryIcon).name == selectedIconName
                if (matchSelected) {
                    index = i
                    break
                }

                i++
            }
            if (index >= 0) {
                items[index].setChecked(false)
            }
            item.setChecked(true)
            selectedIconName = icon.name
            postIconRes()

            return index
        }

        return -1
    }

    val editResult = MutableLiveData<String>()

    /**
     * Returns false without a request when there is nothing to edit, the user is logged out, or
     * nothing changed; true only means the request was queued, and the result comes on editResult.
     */
    fun editCategory(name: String): Boolean {
        if (currentCategory == null) {
            return false
        }
        val uId = UserManager.getUid()
        if (!UserManager.isLoggedIn()) {
            showMessage("请登录修改类别")
            return false
        }

        if (!isNameValid(name)) {
            return false
        }

        val cateBean: MutableMap<String, String> = HashMap()
        cateBean["icon_name"] = selectedIconName
        cateBean["category_name"] = name
        cateBean["uid"] = uId
        // An empty cid is sent when the category has no ext_cid.
        cateBean["cid"] = currentCategory?.ext_cid() ?: ""
        cateBean["category_type"] = Category.getCustomType(cateType).toString()
        ApiServiceManager.getInstance().updateCategory(cateBean).enqueue(object : ApiCallback2<NetRespCategory>() {
            override fun onError(call: Call<NetRespCategory>?, e: Throwable) {
                showMessage("网络错误，无法修改")
                editResult.postValue("failed")
            }

            override fun onSuccess(call: Call<NetRespCategory>?, response: Response<NetRespCategory>?) {
                if (response == null || !response.isSuccessful) {
                    showMessage("网络错误，无法添加")
                    editResult.postValue("failed")
                    return
                }

                val resp = response.body()
                if (resp != null && resp.isSuccessful) {
                    val cid: String?
                    if (response.body() != null && response.body()!!.data != null) {
                        val data = response.body()!!.data
                        cid = data.cid
                    } else {
                        cid = null
                    }
                    // Local labels are updated and refresh events sent only when the server echoes
                    // this category's cid and returns a sync time; if not, editResult still
                    // becomes "success", with no local update or message.
                    if (cid == currentCategory?.ext_cid()) {
                        val data = response.body()?.data
                        val deleteAddCategorySyncTime = data?.delete_add_category_sync_time
                        if (deleteAddCategorySyncTime != null) {
                            CategorySyncHelper.saveDeleteAddSyncTime(deleteAddCategorySyncTime, UserManager.getUid())

                            categoryRepo.deleteLabels(name, selectedIconName, currentCategory?.ext_cid())

                            // CategoryRefreshEvent and BoolPair go to EventBus subscribers after
                            // the local DAO call, so they read the updated data.
                            EventBus.getDefault().post(CategoryRefreshEvent())
                            EventBus.getDefault().post(BoolPair())

                            showMessage("修改成功")
                            EventTracker.logEventValue("category_edit", "编辑成功")
                        }
                    }
                    editResult.postValue("success")
                } else {
                    // A null response body gives a null message, which showMessage ignores.
                    showMessage(resp?.getMsg())
                    editResult.postValue("failed")
                }
            }
        })
        return true
    }
}
