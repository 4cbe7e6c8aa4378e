/*
 * Shows a bottom-anchored, full-width menu for one budget item with edit, delete and cancel
 * entries. Callers chain newInstance(), setCategoryResult() and setListener(), then call show().
 * The item has to be set before the view is created, because onViewCreated builds both button
 * labels from it once. Edit and delete hand the stored item, which may be null, to the listener
 * and then close the menu; cancel only closes it. show() catches an IllegalStateException from the
 * fragment manager and logs it, so the menu is then simply not shown.
 */
package com.fennovo.jizhang.module.budget.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem

class BudgetBottomDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set only through setCategoryResult and passed unchanged to the listener callbacks, so those
     * callbacks must handle null when it was never set.
     */
    private var categoryResult: BudgetDetailItem? = null
    private var listener: Listener? = null
    private lateinit var tvEdit: TextView
    private lateinit var tvDelete: TextView
    private lateinit var tvCancel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title area and applies the bottom-dialog style before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.ShBottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.sk_dialog_budget_bottom_menu, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog's window only exists after the dialog is created, so gravity, size and
        // dimming are applied here. Each step is a safe call, so nothing changes when there is no
        // window.
        val mWindow = dialog?.window
        mWindow?.setGravity(Gravity.BOTTOM)
        val params = mWindow?.attributes
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        mWindow?.attributes = params
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mWindow?.decorView?.setPadding(0, 0, 0, 0)
    }

    /**
     * A total item gets a fixed label chosen by type 0 versus any other type. A non-total item of
     * type 1 or 3 gets its name, or an empty string when the name is null. Any other item, or no
     * item, gives an empty string. For example, a non-total item with type 3 and name "Food"
     * yields "Food".
     */
    private fun getPeriodLabel(): String {
        val item = categoryResult
        return when {
            // isTotal is tested first, so a total item never reaches the name branches, whatever
            // its type.
            item?.isTotal == true -> if (item.type == 0) "月度总" else "年度总"
            item?.type == 1 -> "${item.name ?: ""}"
            item?.type == 3 -> "${item.name ?: ""}"
            else -> ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvEdit = view.findViewById(R.id.tv_edit)
        tvDelete = view.findViewById(R.id.tv_delete)
        tvCancel = view.findViewById(R.id.tv_cancel)

        tvEdit.setOnClickListener(this)
        tvDelete.setOnClickListener(this)
        tvCancel.setOnClickListener(this)

        // With the label "Food", the edit text becomes "编辑Food预算".
        tvEdit.text = "编辑${getPeriodLabel()}预算"
        // Total items get the "清除" wording and the others get "删除". Both labels lead to the same
        // onDelete callback.
        tvDelete.text = if (categoryResult?.isTotal == true)
            "清除${getPeriodLabel()}预算" else "删除${getPeriodLabel()}预算"
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            Log.e("Dialog", "BudgetBottomDialog show IllegalStateException !!!")
        }
    }

    fun setCategoryResult(categoryResult: BudgetDetailItem): BudgetBottomDialog {
        this.categoryResult = categoryResult
        return this
    }

    fun setListener(listener: Listener): BudgetBottomDialog {
        this.listener = listener
        return this
    }

    /**
     * The listener is called before dismiss. Without a listener, edit and delete only close the
     * menu.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.tv_edit -> {
                listener?.onEdit(categoryResult)
                dismiss()
            }
            R.id.tv_delete -> {
                listener?.onDelete(categoryResult)
                dismiss()
            }
            R.id.tv_cancel -> dismiss()
        }
    }

    interface Listener {
        fun onEdit(item: BudgetDetailItem?)
        fun onDelete(item: BudgetDetailItem?)
    }

    companion object {
        fun newInstance(): BudgetBottomDialog {
            return BudgetBottomDialog()
        }
    }
}
