/*
 * Shows a single-choice set of text labels in a flow layout, plus empty-state, manage, add and
 * help controls. Label, add, manage and empty-hint taps go to an optional Callback2; the help
 * links open HelpActivity directly. Construction inflates the layout and binds the child views
 * once, and the host then calls setPermission, setLabels and, if needed, setScrollable or
 * selectLabel. hasPermission is read only inside setLabels, so setPermission must come before
 * setLabels for the permission to show. Tapping a label or calling selectLabel enables the add
 * button, and clearSelection disables it again.
 */
package com.fennovo.jizhang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.flowlayout.FlowLayout
import com.fennovo.jizhang.widget.flowlayout.TagAdapter
import com.fennovo.jizhang.widget.flowlayout.TagFlowLayout

class LabelView : RelativeLayout {
    var callback: Callback2? = null
    /**
     * Defaults to true, so the manage and edit controls show until setPermission(false) is called
     * before setLabels.
     */
    private var hasPermission = true
    private var tagFlowLayout: TagFlowLayout? = null
    private var addButton: View? = null
    private var tvAdd: TextView? = null
    private var tvEdit: TextView? = null
    private var divider: View? = null
    private var labelAdapter: TagAdapter<String>? = null
    private var emptyView : View? = null
    private var tvEmptyHint : TextView? = null
    private var tvEmptyText : TextView? = null
    private var tvHelpLink : TextView? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        inflate(context, getViewLayout(), this)
        bindViews()
    }

    private var shortDivider: View? = null
    private var longDivider: View? = null
    private var scrollView: NestedScrollView? = null
    fun bindViews() {
        scrollView = findViewById(R.id.rv_label)
        shortDivider = findViewById(R.id.v_label_short_divider)
        longDivider = findViewById(R.id.v_label_long_divider)
        // Both dividers start hidden; each setScrollable call reveals one of them.
        shortDivider?.visibility = View.GONE
        longDivider?.visibility = View.GONE

        tvManage = findViewById(R.id.tv_label_container_manage)
        tvManage?.setOnClickListener(View.OnClickListener {
            TouchVibrator.vibrate()
            callback?.onManageClick()
        })

        tvUsageHelp = findViewById(R.id.tv_label_container_usage_help)
        tvUsageHelp?.setOnClickListener(View.OnClickListener { v: View? ->
            HelpActivity.start(context, "使用帮助", "#ffffff", "https://about.docs.example/jz/myuzJq/", 1)
        })

        emptyView = findViewById(R.id.layout_label_container_empty)
        tvEmptyText = findViewById(R.id.tv_label_container_empty_text)
        tvEmptyHint = findViewById(R.id.tv_label_container_empty_hint)

        tvEmptyHint?.setOnClickListener(OnClickListener {
            TouchVibrator.vibrate()
            callback?.onEmptyHintClick()
        })

        addButton = findViewById(R.id.ll_label_container_edit_add)
        addButton?.setOnClickListener(OnClickListener {
            TouchVibrator.vibrate()
            if (callback != null) {
                callback!!.onAddButtonClick()
            }
        })
        tvHelpLink = findViewById(R.id.tv_label_container_help_link)
        tvHelpLink?.setOnClickListener(OnClickListener {
            TouchVibrator.vibrate()
            HelpActivity.start(context, "使用帮助", "#ffffff", "http://www.help.example/about/tag_help_android.html", 1)
        })
        divider= findViewById(R.id.v_label_divider)
        tagFlowLayout = findViewById(R.id.fl_label_container_content)
        initAdapter()

        tvAdd = findViewById(R.id.tv_label_container_add)
        tvAdd?.setOnClickListener(OnClickListener {
        TouchVibrator.vibrate()
            if (callback != null) {
                callback!!.onAddClick()
            }
        })
        tvEdit = findViewById(R.id.tv_label_container_edit)
        // Calls the same onManageClick as tvManage, so the callback cannot tell which control was
        // tapped.
        tvEdit?.setOnClickListener(OnClickListener {
            TouchVibrator.vibrate()
            callback?.onManageClick()
        })
    }


    /**
     * The adapter starts with an empty list, and labels arrive later through setLabels. Selection
     * is capped at one tag. Each tag tap reports its position to the callback and enables the add
     * button.
     */
    private fun initAdapter() {
        val inflater = LayoutInflater.from(context)
        labelAdapter = object : TagAdapter<String>(mutableListOf()) {
            override fun getView(parent: FlowLayout, position: Int, label: String?): View {
                // The null-asserted label below throws a NullPointerException if the adapter holds
                // a null entry.
                val view: View = inflater.inflate(R.layout.item_label_select2, tagFlowLayout, false)
                val tv: TextView = view.findViewById(R.id.tv_label)
                val ivSelected: ImageView = view.findViewById(R.id.iv_label)
                // labels starting with "#" are shown without the icon
                if (label!!.startsWith("#")) {
                    ivSelected.visibility = View.GONE
                } else {
                    ivSelected.visibility = View.VISIBLE
                }
                tv.isEnabled = false
                tv.setText(label)
                return view
            }
        }
        tagFlowLayout?.adapter = labelAdapter
        // setPermission later sets this to the inverse of the permission flag.
        tagFlowLayout?.setEndIsSelected(false)
        tagFlowLayout?.setMaxSelectCount(1)
        tagFlowLayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                TouchVibrator.vibrate()
                callback?.onLabelClick(position)
                addButton?.isEnabled = true
                return true
            }

        })
    }


    /**
     * Disables the add button before clearing the visual selection, undoing what a tag tap or
     * selectLabel enabled.
     */
    fun clearSelection() {
        addButton?.isEnabled = false
        tagFlowLayout?.clearSelection()
    }


    /**
     * The string template turns a null adapter or a null item into the text "null" instead of
     * throwing.
     */
    fun getLabel(position: Int): String {
        return "${labelAdapter?.getItem(position)}"
    }

    /**
     * Does a linear search for the first equal label. Example: with labels [a, b, a],
     * selectLabel("a") returns 0 and selects it. An unknown label returns -1 and leaves both the
     * selection and the add button unchanged.
     */
    fun selectLabel(label: String): Int {
        var position = -1
        val count: Int = labelAdapter?.itemCount ?: 0
        if (count > 0) {
            for (i in 0 until count) {
                if (label == getLabel(i)) {
                    position = i
                    break
                }
            }
        }
        if (position >= 0) {
            addButton?.isEnabled = true
            tagFlowLayout?.setSelected(position)
        }
        return position

    }

    fun hideDivider(){
        divider?.visibility = View.GONE
    }

    private var tvUsageHelp: TextView? = null
    private var tvManage: TextView? = null
    /**
     * Null means no labels: the flow layout is hidden and the empty view shows a tappable hint
     * when permitted, or plain text otherwise. An empty non-null list still shows the flow layout,
     * with no tags, instead of the empty view.
     */
    fun setLabels(labels: MutableList<String>?) {
        if(hasPermission){
            tvManage?.visibility = View.VISIBLE
            tvEdit?.visibility = View.VISIBLE
        }else{
            tvManage?.visibility = View.GONE
            tvEdit?.visibility = View.GONE
        }
        if (labels == null) {
            emptyView?.visibility = View.VISIBLE
            if(hasPermission){
                tvEmptyText?.visibility = View.GONE
                tvEmptyHint?.visibility = View.VISIBLE
            }else{
                tvEmptyText?.visibility = View.VISIBLE
                tvEmptyHint?.visibility = View.GONE
            }

            tagFlowLayout?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            tagFlowLayout?.visibility = View.VISIBLE
            labelAdapter?.setData(labels)
        }
    }



    interface Callback2{
        fun onLabelClick(position: Int)
        fun onAddButtonClick()
        fun onAddClick()
        fun onEmptyHintClick()
        fun onManageClick()
    }

    /**
     * Falls back to 0 when the adapter is missing.
     */
    val count: Int
        get() = labelAdapter?.itemCount?:0

    fun getViewLayout(): Int {
        return R.layout.view_label_container
    }

    /**
     * Besides the flow-layout flag, this only stores the permission. Manage and edit visibility
     * change on the next setLabels call, not here.
     */
    fun setPermission(isHave: Boolean) {
        tagFlowLayout?.setEndIsSelected(!isHave)
        hasPermission = isHave
    }

    /**
     * Sets the scroll area to 230dp (true) or 180dp (false) and shows the matching divider.
     * Neither branch hides the other divider, so after calls with both values both dividers stay
     * visible.
     */
    fun setScrollable(isScrollable: Boolean) {
        if(isScrollable){
            scrollView?.layoutParams?.height = DensityUtils.dp2px(230)
            longDivider?.visibility = View.VISIBLE
        }else{
            scrollView?.layoutParams?.height = DensityUtils.dp2px(180)
            shortDivider?.visibility = View.VISIBLE
        }
    }
}
