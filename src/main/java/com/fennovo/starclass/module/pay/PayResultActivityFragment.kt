/*
 * Shows the result of a payment and closes the host activity when the user leaves. If the
 * arguments carry an out_trade_no, the fragment hides the result layout and has its view model
 * poll the payment state; without one, it shows success at once. Success hides the paying layout,
 * loads steerImg into qrImageView through Fresco, and posts a BuyClassEvent on EventBus. The image
 * listener resizes that view whenever an image arrives. mBinding and its viewModel are set in
 * onCreateView, and onActivityCreated needs both.
 */
package com.fennovo.starclass.module.pay

import android.app.Activity
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sapp.event.TypedEvent
import com.fennovo.starclass.R
import com.fennovo.starclass.base.SharkStarClassBaseFragment
import com.fennovo.starclass.databinding.ScFragmentPayingBinding
import com.fennovo.starclass.module.event.BuyClassEvent
import org.greenrobot.eventbus.EventBus

class PayResultActivityFragment : SharkStarClassBaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ScFragmentPayingBinding

    /**
     * Both callbacks resize, so the view is fitted to the first intermediate image and fitted
     * again to the final one.
     */
    private val imageListener = object :BaseControllerListener<ImageInfo>(){
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            resizeImage(imageInfo)
        }
        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            resizeImage(imageInfo)
        }
    }

    companion object {

        /**
         * These argument keys must match the ones read back in onActivityCreated and
         * showPaySuccess.
         */
        fun newInstance(outTradeNo: String, className: String?, steerImg: String?, referer: String): PayResultActivityFragment {
            val args = Bundle()
            args.putString("out_trade_no", outTradeNo)
            args.putString("className", className)
            args.putString("steerImg", steerImg)
            args.putString("referer", referer)

            val fragment = PayResultActivityFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is attached before the query starts, so results posted by the polling can
        // reach it.
        mBinding.viewModel?.payResultEvent?.observe(viewLifecycleOwner, getObserver())
        // A missing or empty trade number, including when arguments is null, is treated as a
        // payment that already succeeded.
        if (TextUtils.isEmpty(arguments?.getString("out_trade_no"))) {
            showPaySuccess()
        } else {
            mBinding.resultLayout?.root?.visibility = View.GONE
            mBinding.viewModel?.queryPayResult(arguments?.getString("out_trade_no"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sc_fragment_paying, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the view model
        // outlives configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(PayResultActivityViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons end the screen the same way, whether or not the payment has finished.
        mBinding.payingLayout?.lookMyClassView?.setOnClickListener { finishWithResult() }
        mBinding.resultLayout?.lookMyClassView?.setOnClickListener{ finishWithResult() }
    }

    /**
     * Type 1 means success and type 2 means failure, the same codes the view model posts. Other
     * types are ignored. On failure only the text changes, and the paying layout stays visible.
     */
    override fun onAudioEvent(event: TypedEvent?) {
        when (event?.type) {
            1 -> {
                showPaySuccess()
            }
            2 -> {
                mBinding.payingLayout?.payResultView?.text = "支付失败"
            }
        }
    }

    private fun showPaySuccess() {
        mBinding.payingLayout?.root?.visibility = View.GONE
        mBinding.resultLayout?.root?.visibility = View.VISIBLE

        mBinding.resultLayout?.qrImageView?.controller = Fresco.newDraweeControllerBuilder().setUri(arguments?.getString("steerImg"))
                .run {
                    setControllerListener(imageListener)
                    return@run this
                }
                .build()
        // Each call of showPaySuccess posts a new event.
        EventBus.getDefault().post(BuyClassEvent())
    }

    private fun finishWithResult() {
        // RESULT_OK is set on every exit, so the caller cannot tell success from failure by the
        // result code.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    // Fits the loaded image to the content width while keeping its proportions
    private fun resizeImage(baseCloseableImage:ImageInfo?) {
        baseCloseableImage?.run {
            // Zero sizes are replaced by 1.
            val width = if (baseCloseableImage.width == 0) 1 else baseCloseableImage.width
            val height = if (baseCloseableImage.height == 0) 1 else baseCloseableImage.height
            // The available width is the screen width minus the sc_margin on each side.
            val displayWidth = DensityUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.sc_margin) * 2
            // Multiplying before dividing keeps integer precision. For example, displayWidth 1000
            // and a 500x250 image give 1000 * 250 / 500 = 500.
            val displayHeight = displayWidth * height / width

            val layoutParams = mBinding.resultLayout?.qrImageView?.layoutParams
            layoutParams?.width = displayWidth
            layoutParams?.height = displayHeight
            mBinding.resultLayout?.qrImageView?.layoutParams = layoutParams
            // The aspect ratio is width divided by height, so a 500x250 image gives 2.0.
            mBinding.resultLayout?.qrImageView?.aspectRatio = width.toFloat() / height
        }
    }
}
