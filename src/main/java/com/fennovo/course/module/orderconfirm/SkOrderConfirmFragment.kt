/*
 * Shows an order confirmation for the CoursePlusBean in its arguments and lets the user switch
 * between VIP and normal payment through the view model. Payment goes through an
 * AliPayResultHandler. A successful payment's trade number is queried through the view model, and
 * a failed or cancelled one shows a toast. When the view model's class list emits, the list is
 * returned to the host activity as RESULT_OK and the activity finishes. onCreateView must run
 * before onActivityCreated, since bindCourse uses the binding.
 */
package com.fennovo.course.module.orderconfirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.utils.Utils
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.data.bean.CourseBuyClassInfo
import com.fennovo.course.data.bean.CoursePlusBean
import com.fennovo.course.pay.AliPayResultHandler
import com.fennovo.course.pay.PayResult
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkOrderConfirmFragmentBinding

class SkOrderConfirmFragment : SkCourseBaseFragment<SkOrderConfirmViewModel>(), OrderConfirmCallback {

    companion object Factory {
        fun newInstance(coursePlusBean: CoursePlusBean): SkOrderConfirmFragment {
            return SkOrderConfirmFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read back in getCoursePlusBean.
                    putSerializable("course_plus_bean", coursePlusBean)
                }
            }
        }
    }

    private lateinit var binding: SkOrderConfirmFragmentBinding
    /**
     * Built at construction with the application context from Utils.getApp, and observed later
     * with this fragment's lifecycle.
     */
    private val payResultHandler = AliPayResultHandler(Utils.getApp())

    /**
     * Every emission sets the result extra "classInfo" and finishes the activity, and nothing
     * happens if the fragment is detached.
     */
    private val classInfoObserver = Observer<ArrayList<CourseBuyClassInfo>> { list ->
        val mActivity = activity
        if (mActivity != null) {
            val intent = Intent()
            intent.putExtra("classInfo", list)
            mActivity.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    override fun provideViewModel(): SkOrderConfirmViewModel {
        // ViewModelProviders.of(this) returns the same instance on each call for this fragment, so
        // the binding and every caller share one view model's state.
        return ViewModelProviders.of(this).get(SkOrderConfirmViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        provideViewModel().classList.observe(this, classInfoObserver)
        payResultHandler.observeResult(this, Observer<PayResult> { payResult ->
            if (payResult!!.isSucceeded()) {
                submitOrder(payResult.response.outTradeNo)
            } else if (payResult.isCancelled()) {
                showToast("支付失败")
            } else {
                showToast("支付失败")
            }
        })

        bindCourse()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_order_confirm_fragment, container, false)
        binding.viewModel = provideViewModel()
        // Routes the layout's confirm, cancel and dismiss actions to the OrderConfirmCallback
        // methods below.
        binding.listener = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun submitOrder(tradeNo: String) {
        provideViewModel().queryOrder(tradeNo)
    }

    private fun getCoursePlusBean(): CoursePlusBean {
        // Throws if the arguments or the bean are missing, which newInstance prevents.
        return (arguments?.getSerializable("course_plus_bean")) as CoursePlusBean
    }

    private fun bindCourse() {
        val coursePlusBean = getCoursePlusBean()
        // Both lines assert non-null, so this throws if the binding has no view model.
        binding.viewModel?.coursePlus!!.set(coursePlusBean)
        val course = binding.viewModel?.coursePlus!!.get()!!
        // The date row stays hidden for every course type
        if (course.course_id == 3 || course.course_id == 4) {
            binding.OrderConfirmDateRl.visibility = View.GONE
        } else {
            binding.OrderConfirmDateRl.visibility = View.GONE
        }
    }

    override fun onConfirm() {
        provideViewModel().selectVipPay()
    }

    override fun onCancel() {
        // activity!! throws if the fragment is detached; course_id is passed as a string,
        // course_select_id as it is.
        provideViewModel().pay(payResultHandler, activity!!, getCoursePlusBean().course_id.toString(), getCoursePlusBean().course_select_id)
    }

    override fun onDismiss() {
        // Switches the view model back to normal payment, mirroring selectVipPay in onConfirm.
        provideViewModel().selectNormalPay()
    }
}
