/*
 * Runs a points lottery screen. The user picks a stake in steps of 10 and taps the action image,
 * and the fragment resets the wheels and asks the view model for a draw. The view model's result
 * LiveData drives the wheel. The two error strings spin it with a message, and "updateResult"
 * joins the result digits and stops the wheel on that number two seconds later. The wheel reports
 * progress back through onStateChanged, which locks the stake buttons while spinning and, on state
 * 2, shows the result dialog and adopts the returned total as the new score. The binding exists
 * only after onCreateView, so every other method relies on that call having run first.
 */
package com.fennovo.jizhang.module.reward.greatlotto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkFragmentGreatLottoBinding
import com.fennovo.jizhang.module.reward.WinningRecordActivity
import com.fennovo.jizhang.module.reward.dialog.LuckDrawDialog
import com.fennovo.jizhang.module.reward.dialog.LuckDrawDialogListener
import com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview.TigerWheelView

class GreatLottoFragment : BaseAppJizhangFragment(), TigerWheelView.TigerWheelListener {

    /**
     * True from wheel state 1 until state 2, 3 or 4; while set, both stake buttons ignore taps.
     */
    var isDrawing = false
        private set
    lateinit var mBinding: SkFragmentGreatLottoBinding

    private val myScore: String
        get() {
            // Falls back to "0" without arguments; the score is later parsed with toInt, which
            // throws on non-numeric text.
            return if (arguments != null) arguments!!.getString("my_score", "0") else "0"
        }

    /**
     * Logs the dialog's close and confirm taps under the win event when status is "1", otherwise
     * under the thanks event; onError opens the winning-record screen instead.
     */
    class ResultDialogListener(private val dialog: LuckDrawDialog, private val status: String?) : LuckDrawDialogListener {
        override fun onShow() {

        }

        override fun onClose() {
            if (status == "1") {
                EventTracker.logEventValue("Lottery_WinPup", "点击关闭")
            } else {
                EventTracker.logEventValue("Lottery_ThanksPup", "点击关闭")
            }
        }

        override fun onConfirm3() {
            if (status == "1") {
                EventTracker.logEventValue("Lottery_WinPup", "点击我知道了")
            } else {
                EventTracker.logEventValue("Lottery_ThanksPup", "点击我知道了")
            }
        }

        override fun onError(vip_c: String) {
            WinningRecordActivity.start(dialog.context)
        }
    }

    private fun initViews() {
        mBinding.wheelView.setOnTigerWheelListener(this)
        mBinding.flipper.loadData(mutableListOf("10积分", "20积分", "30积分", "50积分", "60积分", "100积分"), "获得了")
        mBinding.flipper.addWinnerView()
        mBinding.flipper.addWinnerView()
        mBinding.flipper.addWinnerView()

        mBinding.viewModel?.score = myScore
        // The score must be set before updateScoreViews below, which parses it.
        mBinding.viewModel!!.messageField.set("我的积分：" + mBinding.viewModel!!.score!!)
        mBinding.root.findViewById<android.view.View>(R.id.actionImage).setOnClickListener {
            EventTracker.logEventValue("integralL_Lottery", "点击立即翻倍")
            drawIfEnoughScore()
        }
        updateScoreViews()
        mBinding.leftImage.setOnClickListener {
            if (isDrawing) {
                return@setOnClickListener
            }
            // Lowers the stake by 10 and disables this button once it reaches 10, so the stake
            // cannot drop below 10 from here; for example 20 becomes 10 and the left button turns
            // off.
            val times = mBinding.viewModel!!.times!! - 10
            mBinding.viewModel?.times = times
            mBinding.rightImage.isEnabled = true
            if (times == 10) {
                mBinding.leftImage.isEnabled = false
            }
            mBinding.amountText!!.text = times.toString() + "积分"
        }
        mBinding.rightImage.setOnClickListener {
            if (isDrawing) {
                return@setOnClickListener
            }
            val times = mBinding.viewModel!!.times!!
            val score = mBinding.viewModel!!.score!!.toInt()
            val newTimes = times + 10
            mBinding.viewModel?.times = newTimes
            mBinding.leftImage.isEnabled = true
            // Stops raising when less than 10 points would remain or the stake hits 50; for
            // example score 45 and stake 30 gives 40, and 45 - 40 = 5, so the right button turns
            // off.
            if (score - newTimes < 10) {
                mBinding.rightImage.isEnabled = false
            } else if (newTimes >= 50) {
                mBinding.rightImage.isEnabled = false
            }
            mBinding.amountText!!.text = newTimes.toString() + "积分"
        }
    }

    private fun observeResult() {
        mBinding.viewModel?.result?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "net_error" -> mBinding.wheelView.startSpin("网络请求失败")
                "error" -> mBinding.wheelView.startSpin("积分不足")
                "updateResult" -> {
                    var result = ""
                    // Appends each element's toInt() value as text, so elements converting to 1, 2
                    // and 0 produce "120" and then 120.
                    for (number in mBinding.viewModel!!.resultField.get()!!.img_number) {
                        result += number.toInt()
                    }
                    // The 2000 ms delay lets the wheel spin before it is told where to stop.
                    mBinding.wheelView.postDelayed({ mBinding.wheelView.setNumber(result.toInt()) }, 2000)
                }
            }
        })
    }

    private fun updateScoreViews() {

        // Resets the stake to 10 with the left button off; the right button is on only if at least
        // 10 points remain after the stake, so a score of 15 leaves it off.
        mBinding.leftImage.isEnabled = false
        mBinding.viewModel?.times = 10
        val times = mBinding.viewModel!!.times!!
        val score = mBinding.viewModel!!.score!!.toInt()
        if (score - times >= 10) {
            mBinding.rightImage.isEnabled = true
        } else {
            mBinding.rightImage.isEnabled = false
        }
        mBinding.amountText!!.text = mBinding.viewModel?.times.toString() + "积分"
    }

    /**
     * Checks the whole score against 10, not against the selected stake.
     */
    private fun drawIfEnoughScore() {
        mBinding.viewModel!!.score!!.toInt().also {
            if (it >= 10) {
                startSpin()
            } else {
                showToast("积分不足")
            }
        }
    }

    private fun startSpin() {
        // Clears the previous result from the wheels before a new draw is requested.
        mBinding.wheelView.resetWheels()
        mBinding.viewModel?.requestDraw()
    }

    fun showResultDialog() {
        // Returns early when the fragment has no manager, since the dialog needs one to be shown.
        if (fragmentManager == null) return
        val status = mBinding.viewModel!!.resultField.get()!!.status
        if (status == "1") {
            EventTracker.logEventValue("Lottery_WinPup", "显示")
        } else {
            EventTracker.logEventValue("Lottery_ThanksPup", "显示")
        }
        val dialog = LuckDrawDialog.newInstance(mBinding.viewModel!!.resultField.get()!!, 1)
        dialog.setListener(ResultDialogListener(dialog, status))
        dialog.show(requireFragmentManager(), "luck_draw_dialog")
    }

    /**
     * State 2 shows the result and adopts total_count as the score, state 3 only refreshes the
     * message, and state 4 only unlocks the buttons.
     */
    override fun onStateChanged(state: Int) {
        if (state == 1) {
            isDrawing = true
            mBinding.rightImage.isEnabled = false
        } else if (state == 2) {
            isDrawing = false
            showResultDialog()
            // The score must be replaced before updateScoreViews recomputes the right button from
            // it.
            mBinding.viewModel?.apply { score = mBinding.viewModel!!.resultField.get()!!.total_count!! }
            mBinding.viewModel!!.messageField.set("我的积分：" + mBinding.viewModel!!.resultField.get()!!.total_count)
            mBinding.rightImage.isEnabled = true
            updateScoreViews()
        } else if (state == 3) {
            isDrawing = false
            mBinding.rightImage.isEnabled = true
            mBinding.viewModel!!.messageField.set("我的积分：" + mBinding.viewModel!!.resultField.get()!!.total_count)
            updateScoreViews()
        } else if (state == 4) {
            isDrawing = false
            mBinding.rightImage.isEnabled = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Message observation starts first, then views read the score, then result observation
        // begins.
        mBinding.viewModel?.observeMessage(this, messageObserver)
        initViews()
        observeResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is assigned only here; touching it before this line throws because it is
        // lateinit.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_great_lotto, container, false)
        // Get ViewModel object
        mBinding.viewModel = ViewModelProviders.of(this).get(GreatLottoViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the message observers registered in onActivityCreated.
        mBinding.viewModel?.removeMessageObservers(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores the score under "my_score", the key myScore reads back.
         */
        fun newInstance(score: String): GreatLottoFragment {
            val fragment = GreatLottoFragment()
            val args = Bundle()
            args.putString("my_score", score)
            fragment.arguments = args
            return fragment
        }
    }
}
