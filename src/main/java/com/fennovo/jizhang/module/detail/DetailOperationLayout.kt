/*
 * Horizontal row of equally wide operation items built from a DataProvider. setProvider stores the
 * provider and immediately calls populateItems, which clears the row and inflates one item per
 * index up to getCount(). Each item shows a themed icon from itemId and badge plus its name. For
 * non-VIP users with a non-empty activityIcon it loads a Lottie animation from that URL, hiding it
 * on a null or failed result. Each item view carries its index as tag, and clicks pass that index
 * and the view to the OnItemClickListener.
 */
package com.fennovo.jizhang.module.detail

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView
import com.fennovo.jizhang.module.user.UserManager

class DetailOperationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var provider: DataProvider? = null
    /**
     * Item count read from the provider by the last populateItems call.
     */
    private var count: Int = 0
    private var itemLayoutRes: Int = R.layout.view_account_func_item
    private lateinit var mItemDefaultLayoutParams: LayoutParams
    private lateinit var mLayoutInflater: LayoutInflater
    private var itemClickListener: OnItemClickListener? = null

    class Item(
            val itemId: Int = 0,
            val badge: Int = 0,
            val name: String = "",
            val activityIcon: String = "")

    interface DataProvider {
        fun getItem(i: Int): Item?
        fun getCount(): Int
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, view: View?)
    }

    init {
        init(context)
    }

    private fun createItemView(i: Int): View {
        // Needs a provider set first; a null item still yields an inflated view with its tag and
        // click listener, just without icon, title or animation setup.
        val item = provider!!.getItem(i)
        val itemView = mLayoutInflater.inflate(itemLayoutRes, null)
        item?.let {
            val icon = itemView.findViewById<SkinThemeCateIconView>(R.id.img_icon)
            icon.setImageResources(item.itemId, item.badge)
            (itemView.findViewById<View>(R.id.tv_item_title) as TextView?)?.text = it.name

            val animation = itemView.findViewById<LottieAnimationView>(R.id.tv_anim)
            // VIP and super-VIP users never get activity animations; their animation view is
            // hidden.
            val isVip = UserManager.isVip() || UserManager.isSuperVip()
            if (it.activityIcon.isNotEmpty() && !isVip) {
                // The catch covers only failures thrown while starting the load; failures during
                // loading reach CompositionErrorListener instead.
                try {
                    // 加载动画,加载失败则隐藏
                    loadLottie(animation, it.activityIcon)
                } catch (e: Exception) {
                    e.printStackTrace()
                    animation?.visibility = View.GONE
                }

            } else {
                animation?.visibility = View.GONE
            }
        }
        // The index stored here is what onClick casts back to Int and reports.
        itemView.tag = i

        itemView.setOnClickListener(this)
        return itemView
    }

    private fun init(context: Context) {
        this.orientation = HORIZONTAL
        mLayoutInflater = LayoutInflater.from(context)
        // Width 0 with weight 1 gives every item an equal share of the row width; one params
        // object is reused for all items.
        mItemDefaultLayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        mItemDefaultLayoutParams.weight = 1f
        removeAllViews()
    }


    /**
     * Loading is asynchronous, so the animation's visibility changes only when one of the two
     * listeners fires.
     */
    private fun loadLottie(animation: LottieAnimationView?, activityIcon: String) {
        val mc = LottieCompositionFactory.fromUrl(context, activityIcon)
        mc.addListener(CompositionResultListener(animation))
        mc.addFailureListener(CompositionErrorListener(animation))
    }


    private class CompositionResultListener(private val animation: LottieAnimationView?) : LottieListener<LottieComposition> {
        override fun onResult(result: LottieComposition?) {
            if (result != null) {
                animation?.setComposition(result)
                animation?.visibility = View.VISIBLE
            } else {
                animation?.visibility = View.GONE
            }

        }
    }

    /**
     * 加载动画失败
     */
    private class CompositionErrorListener(private val animation: LottieAnimationView?) : LottieListener<Throwable> {
        override fun onResult(result: Throwable?) {
            if (result != null) {
                Log.e("DetailOperationLayout", result.message.toString())
            }
            animation?.visibility = View.GONE
        }
    }

    /**
     * Throws IllegalStateException when called before setProvider; otherwise discards all current
     * item views and rebuilds them from the provider.
     */
    fun populateItems() {
        if (provider == null) {
            throw IllegalStateException("DetailOperationLayout Provider is NULL.")
        }
        count = provider!!.getCount()
        removeAllViews()
        for (i in 0 until count) {
            val view = createItemView(i)
            addView(view, i, mItemDefaultLayoutParams)
        }
    }

    override fun onClick(v: View?) {
        // Only item views created by createItemView register this listener, and each carries its
        // Int index tag.
        itemClickListener?.onItemClick(v?.tag as Int, v)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Setting a provider rebuilds the row at once; the click listener is read at click time, so it
     * may be set before or after.
     */
    fun setProvider(provider: DataProvider) {
        this.provider = provider
        if (this.provider == null) {
            throw IllegalStateException("DetailOperationLayout Provider is NULL.")
        }
        populateItems()
    }
}
