/*
 * Holds the form state for adding or editing an account template and sends it to the server.
 * Observable fields feed the bound UI. loadLabelAndAssets fills the tag and the assets from the
 * local DAOs. submitTemplate validates the form, resolves the tag id by name off the main thread,
 * and then calls addTemplate or updateTemplate. Each network call signs its fields together with a
 * timestamp and reports back through resultLive or errorLive. refreshAssetsState reads
 * selectedAssets, so it reflects the assets only after that field has been set.
 */
package com.fennovo.jizhang.module.template.add

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.base.showToast
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.dao.AssetsDao
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.module.user.UserManager
import java.util.HashMap

class SkAccountTemplateAddViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Carries string codes: "update_assets" after the assets lookup finds a row, and
     * "load_success" after a successful add, update or delete.
     */
    val resultLive = MutableLiveData<String>()
    /**
     * Receives the server message when a response is not successful; request failures are shown as
     * a toast instead.
     */
    val errorLive = MutableLiveData<String>()

    val categoryRepo: BookCategoryDao
    private val assetsRepo: AssetsDao

    var selectedCategory: Category? = null
    var selectedAssets: Assets? = null

    val assetsEnabled: ObservableBoolean = ObservableBoolean(false)
    /**
     * Copied from selectedAssets in refreshAssetsState and sent as the aid field, with null sent
     * as 0.
     */
    var assetsAid: Int? = 0
        private set

    private val uid: String
    var categoryId: String? = ""
    var labelId: String? = ""
    var categoryName: String? = ""
    var labelName: String? = ""
    /**
     * Stored with its leading '#', which submitTemplate strips before the name lookup.
     */
    var tagName: String? = ""
        private set
    val labelText: ObservableField<String> = ObservableField(getString(R.string.label))
    val categoryText: ObservableField<String> = ObservableField(getString(R.string.select_category_text))
    val amount: ObservableField<String> = ObservableField("")
    val remark: ObservableField<String> = ObservableField("")
    val templateName: ObservableField<String> = ObservableField("")
    val assetsIdVisible = ObservableBoolean(false)
    val tagFlag: ObservableBoolean = ObservableBoolean(false)
    val categoryDisplayFlag = ObservableBoolean(false)
    val loadingFlag = ObservableBoolean(false)

    /**
     * uid is read once here, so the signatures use it, while the DAO queries call
     * UserManager.userId() each time.
     */
    init {
        categoryRepo = AccountApp.accountComponent(AccountApp.getApp()).categoryRepo
        assetsRepo = AccountApp.accountComponent(AccountApp.getApp()).assetsRepo
        uid = UserManager.userId()
    }

    /**
     * The label query uses the current categoryId field, so that field must be set before this
     * call; results are applied on the UI thread.
     */
    fun loadLabelAndAssets(assetsId: String, labelId: String) {
        launchIO {
            val foundLabelName = categoryRepo.getLabelName(UserManager.userId(), "1", categoryId, labelId)
            // A non-numeric assetsId such as "" falls back to 0 for the assets lookup.
            val label = try {
                assetsId.toInt()
            } catch (e: Exception) {
                0
            }
            val foundAssets = assetsRepo.getAssets(UserManager.userId(), label)
            launchUI {
                // A missing label leaves the current tag unchanged.
                if (foundLabelName != null) {
                    setTagName("#$foundLabelName")
                }
                if (foundAssets != null) {
                    selectedAssets = foundAssets
                    resultLive.postValue("update_assets")
                }
            }
        }
    }

    /**
     * Assets are enabled only when selectedAssets is set and getOfId() returns 1; otherwise they
     * are disabled and assetsAid keeps its previous value.
     */
    fun refreshAssetsState() {
        val isVip = AssetsSharePreference.instance.getOfId() == 1
        if (selectedAssets != null && isVip) {
            assetsEnabled.set(true)
            assetsAid = selectedAssets?.aid
            // For example, aid 5 shows the id, aid 0 hides it, and a null aid shows it.
            if (assetsAid == null || assetsAid != 0) {
                assetsIdVisible.set(true)
            } else {
                assetsIdVisible.set(false)
            }
        } else {
            assetsEnabled.set(false)
        }
    }

    fun setCategoryText(text: String?) {
        categoryDisplayFlag.set(true)
        categoryText.set(text)
    }

    /**
     * An empty tag clears the flag and the label text; any other value is shown as given, so
     * callers include the '#'.
     */
    fun setTagName(tag: String) {
        if (tag == "") {
            tagName = tag
            tagFlag.set(false)
            labelText.set("")
        } else {
            tagFlag.set(true)
            labelText.set(tag)
            tagName = tag
        }
    }

    /**
     * The signature concatenates uid, t_id, t_name, category, aid, lid, amount, remark and
     * timestamp with no separators, in that order.
     */
    fun updateTemplate(t_name: String, lid: String, t_id: String) {
        var am = amount.get().orEmpty()
        val ca = categoryId ?: ""
        val aid = assetsAid ?: 0
        if (am == "") {
            am = ""
        }
        var re = remark.get().orEmpty()
        // Epoch milliseconds as a string, both sent and signed.
        val ti = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(StringBuilder("$uid$t_id$t_name$ca$aid$lid$am$re$ti"))

        callEnqueue(
            CommonClient.instance.getApi().updateTemplate(uid, t_id, t_name, ca, aid.toString(), lid, am, re, ti, sign),
            { resp ->
                if (resp.isSuccessful) {
                    resultLive.postValue("load_success")
                } else {
                    errorLive.postValue(resp.msg)
                }
            },
            {
                showToast(this, it.showMsg)
            }
        )
    }

    /**
     * A statusMethod of 0 adds and 1 updates using tid; any other value does nothing after the
     * lookup.
     */
    fun submitTemplate(tid: String, statusMethod: Int) {
        val templateName = templateName.get() ?: ""
        if (templateName == "") {
            showMessage(getString(R.string.sk_template_name_empty))
            return
        }

        if (labelId == "" || categoryName == "" || labelName == "") {
            showMessage(getString(R.string.sk_template_category_empty))
            return
        }

        launchIO {
            // The tag name is shown with a leading '#', strip it before the lookup
            val labelName = tagName ?: ""
            // For example, "#Food" becomes "Food", while "#" or "" become "".
            val resultLabel = if (labelName.length > 1) {
                labelName.substring(1)
            } else {
                ""
            }
            val tagId = categoryRepo.getCategoryIdByName(UserManager.userId(), "1", categoryId, resultLabel)
            launchUI {
                // A tag name with no matching id is sent as "0".
                val labelId = tagId ?: "0"

                if (statusMethod == 0) {
                    addTemplate(templateName, labelId)
                } else if (statusMethod == 1) {
                    updateTemplate(templateName, labelId, tid)
                }
            }
        }
    }

    /**
     * Signs the same fields as updateTemplate in the same order, but without a template id.
     */
    fun addTemplate(t_name: String, lid: String) {
        var am = amount.get().orEmpty()
        val ca = categoryId ?: ""
        val aid = assetsAid ?: 0
        if (am == "") {
            am = ""
        }
        var re = remark.get().orEmpty()
        val ti = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(StringBuilder("$uid$t_name$ca$aid$lid$am$re$ti"))

        callEnqueue(
            CommonClient.instance.getApi().addTemplate(uid, t_name, ca, aid.toString(), lid, am, re, ti, sign),
            { resp ->
                if (resp.isSuccessful) {
                    resultLive.postValue("load_success")

                    // On success, also logs a "Template_Add" analytics event with the name, the
                    // category and, if present, the category type.
                    val map: MutableMap<String, Any> = HashMap()
                    map["Name"] = t_name
                    map["Category"] = categoryName ?: ""
                    // CateType is derived from the labelId field, not from the lid argument; when
                    // labelId is null the key is left out.
                    labelId?.let { t ->
                        val cateType: String =
                            Category.getCategoryTypeShow(t.toInt())
                        map["CateType"] = cateType
                    }
                    EventTracker.logEventParams("Template_Add", map)
                } else {
                    errorLive.postValue(resp.msg)
                }
            },
            {
                showToast(this, it.showMsg)
            }
        )
    }

    /**
     * Signs uid, id and timestamp. Success posts the same "load_success" code as add and update.
     */
    fun deleteTemplate(id: Int) {
        val ti = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(StringBuilder("$uid$id$ti"))

        callEnqueue(
            CommonClient.instance.getApi().deleteTemplate(uid, id, ti, sign),
            { resp ->
                if (resp.isSuccessful) {
                    resultLive.postValue("load_success")
                } else {
                    errorLive.postValue(resp.msg)
                }
            },
            {
                showToast(this, it.showMsg)
            }
        )
    }
}
