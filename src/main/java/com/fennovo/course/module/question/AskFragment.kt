/*
 * Fragment where the user types a question and posts it. When the user posts, the ids from its
 * arguments go to the activity-scoped AskViewModel. The fragment then reacts to the string events
 * the view model publishes in resultEvents and moves to the question list on success. As a
 * TextWatcher, it keeps the post button's enabled state and the character counter in step with the
 * text. The title acts as a back action that asks before discarding typed text.
 */
package com.fennovo.course.module.question

import android.os.Bundle
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.activityViewModels
import com.fennovo.course.module.content.question.SkCourseQuestionListActivity
import com.fennovo.starclass.databinding.SkCourseAskFragmentBinding

class AskFragment : SkCourseBaseFragment<AskViewModel>(), TextWatcher {

    companion object Factory {

        /**
         * Only non-null values are stored, so a null parameter leaves its key absent from the
         * arguments.
         */
        fun create(pCourseId: Int?, pChapterId: Int?, pCourseName: String?, pImgUrl: String?): AskFragment {
            return AskFragment().apply {
                val args = Bundle()
                pCourseId?.also { args.putInt("courseId", it) }
                pChapterId?.also { args.putInt("chaId", it) }
                pCourseName?.also { args.putString("courseName", it) }
                pImgUrl?.also { args.putString("imgUrl", it) }
                arguments = args
            }
        }

    }

    override val viewModel by activityViewModels<AskViewModel>(
        factoryProducer = {
            AskViewModelFactory.fromFragment(this@AskFragment)
        }
    )

    /**
     * Bundle.getInt gives 0 for a missing key, so these readers return null only when the fragment
     * has no arguments at all.
     */
    private fun readCourseId(): Int? {
        return arguments?.getInt("courseId")
    }

    private fun readCourseName(): String? {
        return arguments?.getString("courseName")
    }

    private fun readChaId(): Int? {
        return arguments?.getInt("chaId")
    }

    private fun readImgUrl(): String? {
        return arguments?.getString("imgUrl")
    }

    lateinit var mBinding: SkCourseAskFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkCourseAskFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@AskFragment.viewModel
        }
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LiveData redelivers its latest value to a new observer, so a fresh observer sees the
        // last result event again. That first, already-handled value is skipped here.
        var skipStale = viewModel.resultEvents.value != null
        // Observed with the fragment as lifecycle owner, so events arrive only while it is
        // started.
        viewModel.resultEvents.observe(this,
            Observer<String> {
                if (skipStale) {
                    skipStale = false
                    return@Observer
                }
                // Only the two strings set by AskViewModel are handled, and any other value is
                // ignored.
                when (it) {
                    "post_success" -> {
                        showToast("发表成功")
                        // On success the question list opens with the same course and chapter
                        // data. The asking activity is then finished, so back does not return
                        // here.
                        SkCourseQuestionListActivity.launcher.startAfterAskPost(
                            activity,
                            courseId = readCourseId() ?: -1,
                            courseName = readCourseName() ?: "",
                            chapterId = readChaId() ?: -1,
                            imgUrl = readImgUrl() ?: "")
                        activity?.finish()
                    }
                    "post_fail" -> {
                        showToast("发表失败")
                    }
                }
            })

        KeyboardUtils.showKeyboard(mBinding.askText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.askText.addTextChangedListener(this)
        // Input is capped at viewModel.maxLength characters, the same limit the counter shows,
        // with NoNewlineInputFilter applied after it.
        mBinding.askText.filters = arrayOf(InputFilter.LengthFilter(viewModel.maxLength), NoNewlineInputFilter())
        // Disabled until afterTextChanged sees at least one character.
        mBinding.postBtn.isEnabled = false
        mBinding.postBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button enables on any character, but posting counts the trimmed text: "  ab
                // c " trims to "ab c", length 4, and is sent, while "abc" only shows a toast.
                val text = mBinding.askText.text.toString().trim()
                if (text.length < 4) {
                    showToast("请至少输入4个字")
                } else {
                    viewModel.submitQuestion(readCourseId(),
                        readChaId(),
                        text)
                }
            }
        })

        mBinding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = mBinding.askText.text
                // An empty field closes the screen directly; otherwise a dialog must confirm
                // discarding the text.
                if (text.isEmpty()) {
                    activity?.finish()
                } else {
                    //询问是否放弃输入的内容
                    activity?.also {
                        AlertDialog.Builder(it).setMessage("放弃输入的内容吗？")
                            .setPositiveButton("确认放弃", object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    activity?.finish()
                                }

                            }).setNegativeButton("取消") { _, _ -> }.show()
                    }

                }
            }
        })
    }

    override fun afterTextChanged(s: Editable?) {
        if (null != s) {
            val currentText = s.length
            // The raw length, spaces included, drives both the button and the counter: "ab "
            // enables posting and shows 3/200.
            mBinding.postBtn.isEnabled = currentText != 0
            //修改下字符数
            viewModel.updateCounter(currentText)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
