/*
 * Shows the invite rules in a simple dialog that closes from its close button or a tap outside.
 */
package com.fennovo.jizhang.module.invite

import android.app.Dialog
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class InviteRuleDialog : SkBaseSimpleDialog() {

  companion object {
    fun newInstance(): InviteRuleDialog {
      return InviteRuleDialog()
    }
  }

  override fun isCanceledOnTouchOutside() = true

  override fun getLayoutResId(): Int? {
    return R.layout.cus_generic_package_my_package_dialog_rule
  }

  override fun initView(dialog: Dialog) {
    dialog.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        // dismissAllowingStateLoss lets the close tap work even after the host has saved its
        // state.
        dismissAllowingStateLoss()
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
