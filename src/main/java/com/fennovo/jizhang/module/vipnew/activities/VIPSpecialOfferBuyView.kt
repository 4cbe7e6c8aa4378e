/*
 * Compound view for the offer page's buy area: it inflates a chosen layout into itself, binds its
 * children by id, and offers setters that return the view so calls can be chained. The layout
 * comes from a styled attribute at construction and can be swapped later with setLayoutRes. A swap
 * discards the current children and rebinds every reference, so text and prices set before it are
 * lost and must be set again. A child lookup yields null when the layout lacks that id, and the
 * setters then do nothing for that child.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.R.styleable
import com.fennovo.jizhang.common.route.RouteBuilder
import com.fennovo.jizhang.module.vipnew.PriceView

class VIPSpecialOfferBuyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var countDownView: VIPCountDownView? = null
    private var confirmButton: TextView? = null
    private var salePrice: PriceView? = null
    private var originalPrice: PriceView? = null
    private var subtitleView: TextView? = null
    private var descriptionView: TextView? = null
    private var agreementLink: TextView? = null
    private var subtitleVisible = false
    private var offerListener: SpecialOfferCallbackAdapter? = null

    init {
        val array = context.obtainStyledAttributes(attrs, styleable.VIPSpecialOfferBuyView)
        // attribute 0: layout resource (raw id is the default layout), attribute 1: subtitle visibility
        val layoutRes = array.getResourceId(0, 2131494200)
        // This is read before initViews so the subtitle's first visibility is applied when the
        // view is found, and it also holds for every later re-inflation.
        subtitleVisible = array.getBoolean(1, false)
        initViews(layoutRes)
        array.recycle()
    }

    private fun initViews(layoutRes: Int) {
        View.inflate(context, layoutRes, this)
        countDownView = findViewById(R.id.count_down_view)
        confirmButton = findViewById(R.id.confirm_button)
        salePrice = findViewById(R.id.salePrice)
        originalPrice = findViewById(R.id.originalPrice)
        // A subtitle hidden here stays hidden until setSubtitle gets a non-empty string.
        subtitleView = findViewById<TextView>(R.id.offerSubtitle)?.apply {
            visibility = if (subtitleVisible) View.VISIBLE else View.GONE
        }
        descriptionView = findViewById(R.id.description)
        agreementLink = findViewById(R.id.jizhangAgreement)
        confirmButton?.setOnClickListener {
            // The listener is looked up at click time, so setOfferListener can be called after
            // inflation. The buy button reaches the handler's refreshPrivileges, which opens the
            // pay dialog.
            offerListener?.refreshPrivileges()
        }
        // The agreement link opens the in-app web view route with a fixed address and title, and
        // the flag hides that page's right-hand navigation item.
        agreementLink?.setOnClickListener {
            RouteBuilder.create(context.getString(R.string.path_webview)).apply {
                putString("url", "https://about.vendor.example/jz/iyB4U5/")
                putString("title", "会员服务协议")
                putInt("hideNavRightItem", 1)
            }.navigate(context)
        }
    }

    fun setDescription(description: String?) = apply {
        // Null and empty both hide the description, and any other text shows it, so one call both
        // fills and reveals the field.
        if (description.isNullOrEmpty()) {
            descriptionView?.visibility = View.GONE
        } else {
            descriptionView?.apply {
                visibility = View.VISIBLE
                text = description
            }
        }
    }

    fun setLayoutRes(layoutRes: Int) = apply {
        // Clearing first stops the new layout from stacking on the old one. initViews then
        // reattaches both click listeners, and offerListener survives because it is a field, not a
        // view.
        removeAllViews()
        initViews(layoutRes)
    }

    fun setSubtitle(subtitle: String?) = apply {
        if (subtitle.isNullOrEmpty()) {
            subtitleView?.visibility = View.GONE
        } else {
            subtitleView?.apply {
                visibility = View.VISIBLE
                text = subtitle
            }
        }
    }

    fun setOfferListener(offerListener: SpecialOfferCallbackAdapter?) = apply {
        this.offerListener = offerListener
    }

    fun setOriginalPrice(price: String): VIPSpecialOfferBuyView = apply { originalPrice?.setPrice(price) }

    fun setSalePrice(price: String, currency: String? = ""): VIPSpecialOfferBuyView = apply { salePrice?.setPrice(price, currency) }

    fun stopCountDown() {
        countDownView?.initTimer()
        countDownView?.startCountDown()
    }
}
