/*
 * A bottom navigation bar with four tabs, a center add action, a text badge and a tip label.
 * onFinishInflate looks up those views by id and makes this layout the click listener of the four
 * tabs. A click plays feedback sounds, marks the tab selected through setSelected and reports its
 * view id to the TabSelectedListener. The select methods change only the highlight, the AndNotify
 * variants also report, and attachClick wires an outside view to report the center button's id.
 */
package com.fennovo.jizhang.module.main

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.BadgeLayout
import com.fennovo.sound.SoundManager

class SharkMainBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var homeTab: BadgeLayout? = null
    private var recordTab: BadgeLayout? = null
    private var findTab: BadgeLayout? = null
    private var mineTab: BadgeLayout? = null
    private var centerButton: View? = null
    private var badgeText: TextView? = null
    private var tipText: TextView? = null
    private var tabSelectedListener: TabSelectedListener? = null

    /**
     * Clears selection on every direct child except the given view, then selects that view;
     * passing null clears them all.
     */
    fun setSelected(selected: View?) {
        val count = childCount
        for (i in 0 until count) {
            val v = getChildAt(i)
            if (v != selected) {
                v.isSelected = false
            }
        }
        selected?.isSelected = true
    }

    fun selectRecord() {
        setSelected(recordTab)
    }

    fun selectHome() {
        setSelected(homeTab)
    }

    fun selectFind() {
        setSelected(findTab)
    }

    fun selectMine() {
        setSelected(mineTab)
    }

    fun setTipText(show: Boolean, tipText: String?) {
        // The tip is hidden when show is false or the text is null or empty; for example,
        // setTipText(true, "") hides it.
        if (!show || TextUtils.isEmpty(tipText)) {
            this.tipText?.visibility = View.GONE
            return
        }
        if (show) {
            this.tipText?.text = tipText
            this.tipText?.visibility = View.VISIBLE
        }
    }

    fun setFindBadgeDot(dot: Boolean) {
        // Empties the badge text first so that only a dot shows.
        findTab?.setBadgeText("")
        findTab?.setBadgeVisible(dot)
    }

    /**
     * There are three outcomes: show false hides both badges; show true with empty text shows a
     * dot on the mine tab; show true with text such as "3" hides the dot and puts the text in the
     * separate badge view. The layout must contain tv_tab_badge, since badgeText is dereferenced
     * with !!.
     */
    fun setMineBadge(show: Boolean, text: String?) {
        if (!show) {
            mineTab?.setBadgeVisible(false)
            badgeText!!.visibility = View.GONE
            return
        }
        if (TextUtils.isEmpty(text)) {
            mineTab?.setBadgeText(text)
            mineTab?.setBadgeVisible(true)
            badgeText!!.visibility = View.GONE
        } else {
            mineTab?.setBadgeVisible(false)
            badgeText!!.text = text
            badgeText!!.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        // An already selected tab plays only sound 0, while switching tabs also plays sound 4.
        // Either way the listener is notified, so reselecting a tab still reports it.
        if (v.isSelected) {
            SoundManager.playSoundIfEnabled(0, context)
        } else {
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(4, context)
        }
        setSelected(v)
        notifyTabSelected(v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        badgeText = findViewById(R.id.tv_tab_badge)
        tipText = findViewById(R.id.sharkTip)
        homeTab = findViewById(R.id.tvHome)
        recordTab = findViewById(R.id.tvRecord)
        findTab = findViewById(R.id.tvFind)
        mineTab = findViewById(R.id.tvMine)
        centerButton = findViewById(R.id.tv_add)
        // All tabs start unselected; the center button gets no listener here, only through
        // attachClick.
        homeTab?.isSelected = false
        recordTab?.isSelected = false
        findTab?.isSelected = false
        mineTab?.isSelected = false
        homeTab?.setOnClickListener(this)
        recordTab?.setOnClickListener(this)
        findTab?.setOnClickListener(this)
        mineTab?.setOnClickListener(this)
    }

    interface TabSelectedListener {
        fun onTabSelected(menuItemId: Int)
    }

    fun setOnBottomTabSelectedListener(listener: TabSelectedListener?) {
        tabSelectedListener = listener
    }

    private fun notifyTabSelected(view: View?) {
        view?.let {
            tabSelectedListener?.onTabSelected(it.id)
        }
    }

    fun getOnBottomTabSelectedListener(): TabSelectedListener? {
        return tabSelectedListener
    }

    fun getFindBadgeVisible(): Boolean {
        return findTab?.badgeVisible ?: false
    }

    fun selectRecordAndNotify() {
        setSelected(recordTab)
        notifyTabSelected(recordTab)
    }

    fun selectHomeAndNotify() {
        setSelected(homeTab)
        notifyTabSelected(homeTab)
    }

    fun selectFindAndNotify() {
        setSelected(findTab)
        notifyTabSelected(findTab)
    }

    fun selectMineAndNotify() {
        setSelected(mineTab)
        notifyTabSelected(mineTab)
    }

    /**
     * The given view reports the id of the inflated tv_add view; if that view was not found,
     * centerButton is null and nothing is reported.
     */
    fun attachClick(menuCenterBtn: View) {
        menuCenterBtn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                SoundManager.playSoundIfEnabled(3, getContext())
                SoundManager.playSoundIfEnabled(4, getContext())
                notifyTabSelected(centerButton)
            }
        })
    }

}
