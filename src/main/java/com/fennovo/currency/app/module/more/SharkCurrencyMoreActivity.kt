/*
 * Hosts the More screen. onCreate inflates the layout, attaches the view model, sets up the
 * toolbar and list, and then asks the view model to load its rows. The activity is itself the
 * list's MoreListener, so row taps come back to onMoreItemClicked, which shares, rates or opens
 * feedback depending on the row kind. Launcher.start opens the screen from any context and does
 * nothing when given null.
 */
package com.fennovo.currency.app.module.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.utils.AppUtils
import com.fennovo.currency.app.R
import com.fennovo.currency.app.SharkCurrencyApp
import com.fennovo.currency.app.base.AppBaseActivity
import com.fennovo.currency.app.databinding.SkcActivityMoreBinding
import com.fennovo.currency.app.module.obtainViewModel
import com.fennovo.currency.app.module.setStatusBarColor
import com.fennovo.currency.app.module.setToolbarAsUpEnable
import com.fennovo.feedback.FeedbackActivity

class SharkCurrencyMoreActivity : AppBaseActivity(), MoreListener {

    private lateinit var binding: SkcActivityMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkcActivityMoreBinding.inflate(LayoutInflater.from(this))
        binding.viewModel = obtainViewModel(MoreViewModel::class.java)
        setContentView(binding.root)
        setStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))
        val toolbar = binding.toolbar
        setToolbarAsUpEnable(toolbar, "", true)
        binding.apply {
            moreListView.apply {
                this.layoutManager = LinearLayoutManager(this@SharkCurrencyMoreActivity)
                // The items binding adapter casts the list's adapter to MoreListAdapter, so this
                // adapter has to be set before loadItems fills the list.
                this.adapter = MoreListAdapter(this@SharkCurrencyMoreActivity, this@SharkCurrencyMoreActivity)
            }
        }
        binding.viewModel?.loadItems()
    }

    override fun onMoreItemClicked(item: MoreItem) {
        // A VERSION row falls through to else, so tapping it does nothing.
        when(item.moreType){
            MoreItem.MoreType.RECOMMEND -> {
                // Builds a download link from the app's package name and shares it with a fixed
                // promotional text.
                val downloadUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=${SharkCurrencyApp.instance.packageName()}"
                AppUtils.shareText(this, "强烈推荐汇率换算器", "强烈推荐汇率换算器\n" + "汇率超准的哦\n" + downloadUrl)
            }
            MoreItem.MoreType.SCORE -> AppUtils.rateApp(this)
            MoreItem.MoreType.FEEDBACK -> FeedbackActivity.start(this)
            else -> { /* Ignore */}
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher{
        fun start(context: Context?){
            // A null context is ignored, so no activity starts.
            context?.let {
                that ->
                that.startActivity(Intent(that, SharkCurrencyMoreActivity::class.java))
            }
        }
    }

}
