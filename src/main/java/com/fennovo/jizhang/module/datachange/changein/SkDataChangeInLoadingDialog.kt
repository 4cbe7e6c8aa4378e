/*
 * Shows a centred, dimmed progress dialog with a bar and a "(progress/total)" message while data
 * is transferred. The caller must call setTotal before showing, because onViewCreated copies total
 * into the bar's max and into the initial "0/total" text. updateProgress reads the binding, so it
 * works only after onCreateView has run. Back presses and outside taps are swallowed, so only code
 * can close the dialog.
 */
package com.fennovo.jizhang.module.datachange.changein

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.databinding.SkDatachangeInLoadingDialogBinding

class SkDataChangeInLoadingDialog : BaseDialogFragment() {

    private lateinit var binding: SkDatachangeInLoadingDialogBinding

    /**
     * Upper bound of the progress bar; it stays 0 unless setTotal runs before the view is created.
     */
    private var total = 0

    /** 设置进度条最大值，必须在show(FragmentManager)之前调用 */
    fun setTotal(total: Int) {
        this.total = total
    }

    /** 更新进度，必须在show(FragmentManager)之后调用 */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        // The numbers are shown raw: with total 120, updateProgress(30) sets the bar to 30 and
        // shows (30/120).
        binding.messageText.text = "正在为您转移数据（$progress/$total）"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.run {
            // 居中
            setGravity(Gravity.CENTER)
            // 显示比例
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置window属性
            setAttributes(attributes)
            // 背景变暗
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // 左右页边距
            val padding = DensityUtils.dp(40)
            // This padding on the decor view, combined with the MATCH_PARENT width, leaves a 40dp
            // gap on each side of the screen.
            decorView.setPadding(padding, 0, padding, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkDatachangeInLoadingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
        binding.messageText.text = "正在为您转移数据（0/$total）"
        binding.progressBar.max = total
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // An IllegalStateException from showing, such as one thrown after the host has saved
            // its state, is dropped, so the dialog simply does not appear.
            super.show(manager, tag)
        } catch (ignored: IllegalStateException) {
        }
    }

    /** 拦截返回键，转移过程中不可关闭 */
    private object BackKeyListener : DialogInterface.OnKeyListener {

        /**
         * Returning true consumes the back key so it never dismisses the dialog; other keys return
         * false and get default handling.
         */
        override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = keyCode == KeyEvent.KEYCODE_BACK

    }
}
