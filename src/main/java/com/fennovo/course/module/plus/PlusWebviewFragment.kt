/*
 * Fragment that shows a WebView bound to the activity-scoped PlusViewModel. onCreateView inflates
 * the binding and hands it the shared view model. onViewCreated then configures the WebView, so
 * mBinding is only used after inflation. Once a page finishes loading, the WebView's height is
 * switched to wrap its content.
 */
package com.fennovo.course.module.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.activityViewModels
import com.fennovo.starclass.databinding.SkCoursePlusWebviewFragmentBinding

/**
 * Plus 课程详情 Fragment
 *
 */
class PlusWebviewFragment : SkCourseBaseFragment<PlusViewModel>() {

    companion object Factory {
        fun create(): PlusWebviewFragment {
            return PlusWebviewFragment()
        }
    }

    fun initData() {
    }

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity that
     * request PlusViewModel the same way.
     */
    override val viewModel by activityViewModels<PlusViewModel>(factoryProducer = {
            PlusViewModelFactory.fromFragment(this@PlusWebviewFragment)
        })

    lateinit var mBinding: SkCoursePlusWebviewFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkCoursePlusWebviewFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@PlusWebviewFragment.viewModel
        }
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.webView?.settings?.javaScriptEnabled = true
        mBinding.webView?.settings?.defaultTextEncodingName = "utf-8"//设置web页面的字符集
        // Resizing waits for onPageFinished because the content height is unknown until then. The
        // new LinearLayout params assume the WebView sits in a LinearLayout.
        mBinding.webView?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //加载完成后 再调整高度
                mBinding.webView?.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }

}
