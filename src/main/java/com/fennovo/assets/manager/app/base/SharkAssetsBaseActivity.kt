/*
 * Base titled activity: onCreate inflates layoutRes() and looks up the toolbar and topTitle views,
 * which the title setters then update. A subclass that overrides layoutRes needs those ids in its
 * layout; without them the views stay null and the title calls do nothing.
 */
package com.fennovo.assets.manager.app.base

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.fennovo.assets.manager.app.R

open class SharkAssetsBaseActivity : SharkAssetsAppBaseActivity() {

    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null

    open fun layoutRes(): Int {
        return R.layout.shark_assets_base_title_activity
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes())
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        titleView = findViewById<TextView>(R.id.topTitle)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }


    }

    /**
     * 设置标题文本
     */
    open fun setTitleText(title: CharSequence?) {
        titleView?.setText(title)
    }

    /**
     * 设置标题文本和返回按钮显示
     *
     * @param homeAsUpEnabled 是否显示返回按钮
     */
    open fun setToolbarTitle(title: CharSequence?, homeAsUpEnabled: Boolean = false) {
        // Clears the toolbar's own title so the text appears only in titleView; the up button
        // enabled here is handled in onOptionsItemSelected, which calls onBackPressed.
        toolbar?.setTitle("")
        setSupportActionBar(toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
        titleView?.setText(title)
    }

    fun startFragment(fragment: Fragment, tab: String) {
        // Replaces whatever is in fragment_container, so the layout must contain that id; the tab
        // string becomes the fragment's tag.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, tab)
                .commit()
    }
}
