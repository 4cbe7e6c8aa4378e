/*
 * Hosts the add/edit category fragment in a bottom-slide activity and passes launch extras into
 * the shared view model. The Launcher functions put "cate_type", and for editing "is_edit" and
 * "category", into the intent; initContent reads them back into CustomCategoryEditViewModel. Back
 * presses go to the fragment's editor, and the theme always comes from the active skin.
 */
package com.fennovo.jizhang.module.categorysetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper

class CustomCategoryEditActivity : SkBottomSlideBaseActivity() {
    private lateinit var viewModel: CustomCategoryEditViewModel
    private var fragment: CustomCategoryEditFragment? = null

    /**
     * Turns off the drag-to-dismiss gesture of the bottom-slide base.
     */
    override fun isDraggableEnabled() = false

    /**
     * Back only asks the fragment to close its editor; nothing happens if the fragment has not
     * been created.
     */
    override fun onBackPressed() {
        if (fragment != null) {
            fragment!!.closeEditor()
        }
    }

    /**
     * Builds the fragment once and returns the same instance later, so onBackPressed reaches the
     * fragment that is shown.
     */
    override fun createFragment(): Fragment {
        if (fragment == null) {
            fragment = CustomCategoryEditFragment.create()
        }
        return fragment!!
    }

    override fun setTheme(resid: Int) {
        // The passed resid is ignored; the theme is always the text style mapped from the
        // effective skin id.
        super.setTheme(ThemeResourceMapper.instance.getThemeTextStyle(SkinManager.getEffectiveSkinId()))
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Scoped to the activity, so the fragment can get the same view model instance and see
        // cateType and currentCategory.
        viewModel = ViewModelProviders.of(this).get(
                CustomCategoryEditViewModel::class.java)
        viewModel!!.cateType = intent.getStringExtra("cate_type") ?: "expenses"

        if(intent.getBooleanExtra("is_edit", false)) {
            // If startEdit had no category, is_edit is true but this stays null, so isEditMode
            // reads false and the screen acts as an add screen.
            viewModel!!.currentCategory = intent.getParcelableExtra("category")
        }
    }

    companion object Launcher {
        fun start(context: Activity?, cateType: String) {
            if (context != null) {
                val i = Intent(context, CustomCategoryEditActivity::class.java)
                i.putExtra("cate_type", cateType)
                context.startActivity(i)
            }
            // The slide-in transition runs only when there was an activity to start from.
            if (context != null) {
                context.overridePendingTransition(R.anim.sk_slide_right_in, R.anim.sk_hold_anim)
            }
        }

        fun startEdit(context: Activity?, cateType: String, category: Category?) {
            if (context != null) {
                val i = Intent(context, CustomCategoryEditActivity::class.java)
                i.putExtra("is_edit", true)
                i.putExtra("cate_type", cateType)
                if(category != null) {
                    i.putExtra("category", category)
                }
                context.startActivity(i)
            }
            if (context != null) {
                context.overridePendingTransition(R.anim.sk_slide_right_in, R.anim.sk_hold_anim)
            }
        }
    }

}
