/*
 * Hosts the category edit fragment in a bottom-slide screen that can't be dragged, and fills the
 * shared LedgerCustomCategoryEditViewModel from intent extras. It also provides launchers for
 * creating or editing a custom category. Both launchers write "cate_type"; startEdit also sets
 * "is_edit" and adds the category when one is given.
 */
package com.fennovo.jizhang.ledger.categorysetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper

class LedgerCustomCategoryEditActivity : SkBottomSlideBaseActivity() {

    private var fragment: LedgerCustomCategoryEditFragment? = null
    private lateinit var viewModel: LedgerCustomCategoryEditViewModel

    override fun isDraggableEnabled(): Boolean = false

    /**
     * Back doesn't call super, so the fragment's finishEditing decides what happens. Before the
     * fragment exists, back does nothing.
     */
    override fun onBackPressed() {
        fragment?.finishEditing()
    }

    override fun createFragment(): Fragment {
        if (fragment == null) {
            fragment = LedgerCustomCategoryEditFragment.newInstance()
        }
        return fragment!!
    }

    /**
     * Ignores the requested resource and applies the text style mapped from the current ledger
     * book's theme id.
     */
    override fun setTheme(resid: Int) {
        val themeId = LedgerBookManager.getThemeId()
        val textStyleId = ThemeResourceMapper.instance.getThemeTextStyle(themeId)
        super.setTheme(textStyleId)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // The ViewModel is scoped to this activity, so a fragment that asks for it through this
        // activity gets the same instance with these fields set.
        viewModel = ViewModelProviders.of(this).get(LedgerCustomCategoryEditViewModel::class.java)
        viewModel.categoryType = intent.getStringExtra("cate_type") ?: "expenses"
        // startEdit with a null category sets "is_edit" but adds no parcel, so category stays null
        // and the view model treats the screen as creating.
        if (intent.getBooleanExtra("is_edit", false)) {
            viewModel.category = intent.getParcelableExtra<Category>("category")
        }
    }

    companion object Launcher {
        fun startCreate(activity: Activity?, type: String) {
            activity?.let {
                val intent = Intent(it, LedgerCustomCategoryEditActivity::class.java)
                intent.putExtra("cate_type", type)
                it.startActivity(intent)
            }
            // Applied after startActivity so the new screen opens with the enter animation while
            // the current one holds.
            activity?.overridePendingTransition(R.anim.sk_open_enter_anim, R.anim.sk_hold_anim)
        }

        /**
         * 编辑
         */
        fun startEdit(activity: Activity?, type: String, category: Category?) {
            activity?.let {
                val intent = Intent(it, LedgerCustomCategoryEditActivity::class.java)
                intent.putExtra("is_edit", true)
                intent.putExtra("cate_type", type)
                if (category != null) {
                    intent.putExtra("category", category as Parcelable)
                }
                it.startActivity(intent)
            }
            activity?.overridePendingTransition(R.anim.sk_open_enter_anim, R.anim.sk_hold_anim)
        }
    }
}
