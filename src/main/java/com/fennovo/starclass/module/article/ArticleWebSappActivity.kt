/*
 * Opens an article page for one lesson of a class. The class and lesson details arrive as intent
 * extras written by start and are passed on to an ArticleWebActivityFragment, which is registered
 * under the tag "article_fragment". After the view is created, the fragment container gets side
 * padding on fold screens, and configuration changes reapply it. Activity results are forwarded to
 * the share SDK first. A result for request 200 closes this screen with RESULT_OK. A successful
 * result for request 110 resets the user id, posts purchase and user events, and asks the fragment
 * to reload the class detail.
 */
package com.fennovo.starclass.module.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import com.fennovo.jizhang.common.user.UserPlaceholder
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.fennovo.starclass.module.detail.DetailItemData
import com.fennovo.starclass.module.event.BuyClassEvent
import com.umeng.socialize.UMShareAPI
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

class ArticleWebSappActivity : SharkStarClassSappBaseActivity() {
    private var fragmentContainer: View?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("", true)
        // These extra keys must match the ones written in start; a missing string extra reads as
        // null and isBought defaults to false.
        val classCatalogue = intent.getParcelableExtra<DetailItemData.ClassCatalogue>("classCatalogue")
        val url = intent.getStringExtra("url")
        val articleId = intent.getStringExtra("articleId")
        val classId = intent.getStringExtra("classId")
        val className = intent.getStringExtra("className")
        val classTitle = intent.getStringExtra("classTitle")
        val payPrice = intent.getStringExtra("classPrice")
        val originalPrice = intent.getStringExtra("classOriPrice")
        val classImg = intent.getStringExtra("classImg")
        val buyClassImg = intent.getStringExtra("buyClassImg")
        val classSteerImg = intent.getStringExtra("classSteerImg")
        val isClassBought = intent.getBooleanExtra("isClassBuy", false)
        // The tag must stay equal to the one looked up in onActivityResult, or the refresh after
        // request 110 is skipped.
        startFragment(
            ArticleWebActivityFragment.newInstance(
                classCatalogue,
                url,
                articleId,
                classId,
                className,
                classTitle,
                payPrice,
                originalPrice,
                classImg,
                buyClassImg,
                classSteerImg,
                isClassBought
            ), "article_fragment"
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        StatusUtils.setStatusBarDarkFont(this, true)
        // The status-bar color is set only on API 22 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
            StatusUtils.setStatusBarColor(
                this, resources.getColor(R.color.sc_status_bar_color)
            )
        }
        setTitleWithBack("", true)
        applyWhiteBackground()
        // The container is looked up here because updatePadding needs it, and
        // onConfigurationChanged depends on it being set.
        fragmentContainer = findViewById(R.id.fragment_container)
        updatePadding();
    }


    /**
     * Fold screens get equal left and right padding from sk_fold_margin; all other screens have
     * the padding reset to zero.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldScreen(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded for every request code so the share SDK can finish its own flows.
        val shareApi =UMShareAPI.get(this)
        shareApi.onActivityResult(requestCode, resultCode, data)
        // Request 200 ends this screen and passes RESULT_OK back to the caller whatever resultCode
        // came in.
        if (requestCode == 200) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                // The user id is reset before the events are posted and the detail is refreshed.
                SharkStarClassConfig.resetUserId(this)
                EventBus.getDefault().post(BuyClassEvent())
                EventBus.getDefault().post(UserPlaceholder())
                val fragment = supportFragmentManager.findFragmentByTag("article_fragment")
                // A fragment with this tag but of another type stops here. A missing fragment
                // passes on to a null-safe call that does nothing.
                if (fragment != null && fragment !is ArticleWebActivityFragment) {
                    return
                }
                val articleWebActivityFragment = fragment as ArticleWebActivityFragment?
                articleWebActivityFragment?.requestClassDetail()
            }
        }
    }

    companion object {
        /**
         * Packs every argument into the extras read in onCreate; the two prices go under the keys
         * "classPrice" and "classOriPrice".
         */
        fun start(
            context: Context,
            classCatalogue: DetailItemData.ClassCatalogue?,
            url: String?,
            articleId: String?,
            classId: String?,
            className: String?,
            classTitle: String?,
            payPrice: String?,
            originalPrice: String?,
            classImg: String?,
            buyClassImg: String?,
            classSteerImg: String?,
            isClassBought: Boolean
        ) {
            val intent = Intent(context, ArticleWebSappActivity::class.java)
            intent.putExtra("classCatalogue", classCatalogue)
            intent.putExtra("url", url)
            intent.putExtra("articleId", articleId)
            intent.putExtra("classId", classId)
            intent.putExtra("className", className)
            intent.putExtra("classTitle", classTitle)
            intent.putExtra("classPrice", payPrice)
            intent.putExtra("classOriPrice", originalPrice)
            intent.putExtra("classImg", classImg)
            intent.putExtra("buyClassImg", buyClassImg)
            intent.putExtra("classSteerImg", classSteerImg)
            intent.putExtra("isClassBuy", isClassBought)
            context.startActivity(intent)
        }
    }


    /**
     * The padding is recomputed because the fold-screen check can give a different answer after a
     * configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()



    }


}
