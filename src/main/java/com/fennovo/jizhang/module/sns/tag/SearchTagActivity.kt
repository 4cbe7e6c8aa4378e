/*
 * Lets the user search for a tag of one type and returns the chosen tag to the calling screen.
 * Typing drives searchTags on the view model, whose searchStatus toggles the loading and error
 * views. Picking a result calls createTag, and a "success" on submitStatus sends the selected
 * item's name, type and id back as the result and closes; onTagEdited returns at once without the
 * view model. The binding and its view model must be set in onCreate before observeViewModel and
 * the listeners run.
 */
package com.fennovo.jizhang.module.sns.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.databinding.SkActivitySearchTagBinding
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem

/**
 * 添加标签
 */
class SearchTagActivity : BaseSubToolbarActivity(), TagSelectionListener {

    private lateinit var mBinding: SkActivitySearchTagBinding

    /**
     * Tag type this screen works on; set from the launching intent in onCreate, with 1 as the
     * fallback wherever it is read.
     */
    private var tagType: Int? = 1

    private val retryListener = object : SnsLoadErrorView.RetryListener {

        override fun onRetry() {

            // Retry re-runs the search only when the box holds non-blank text, trimmed the same
            // way as in the text watcher.
            mBinding.searchBar.editText?.let {

                if (it.trim().isNotEmpty()) {
                    mBinding.loadingView.show()
                    mBinding.viewModel?.searchTags(it.trim().toString(), tagType ?: 1)
                }

            }

        }

    }

    private fun observeViewModel() {
        mBinding.viewModel?.observeMessage(this, messageObserver)

        mBinding.viewModel?.searchStatus?.observe(this,
                Observer {

                    mBinding.loadingView.hide()

                    // The error view only appears for an "error" status while text is still typed;
                    // any other status hides it, and the spinner is hidden in both cases.
                    if (it == "error") {
                        mBinding.searchBar.editText?.let { editText ->

                            if (editText.trim().isNotEmpty()) {
                                mBinding.errorView.visibility = View.VISIBLE
                            }

                        }

                    } else {

                        mBinding.errorView.visibility = View.GONE

                    }

                })

        mBinding.viewModel?.submitStatus?.observe(this,
                Observer {

                    dismissLoadingDialog()

                    // Any other status only dismisses the dialog, leaving the screen open so the
                    // user can pick again.
                    if (it == "success") {

                        applyTagType(mBinding.viewModel?.selectedItem?.tag_type)

                        // The extras come from the view model's selectedItem, so each is null if
                        // no item is stored there.
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("result_args_tag", mBinding.viewModel?.selectedItem?.tag_name)
                            putExtra("result_args_type", mBinding.viewModel?.selectedItem?.tag_type)
                            putExtra("result_args_id", mBinding.viewModel?.selectedItem?.tag_id)
                        })

                        finish()

                    }

                })

    }

    private fun applyTagType(tagType: Int?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_search_tag)

        mBinding.viewModel = ViewModelProviders.of(this).get(SearchTagViewModel::class.java)

        tagType = intent.getIntExtra("args_tag_type", 1)

        setToolbarTitle("添加${SearchResultTagItem.tagTypeName(tagType)}标签")

        findViewById<TextView>(R.id.rightTitleBtn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.rightTitleBtn).text = "取消"
        findViewById<TextView>(R.id.rightTitleBtn).setOnClickListener({
            finish()
        })

        initToolbar()

        mBinding.searchBar.setHintText(SearchResultTagItem.tagInputHint(tagType))

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The activity is both the context and the TagSelectionListener, so picks in the list
        // arrive at onTagSelected and onTagEdited.
        mBinding.recyclerView.adapter = SearchTagAdapter(this, this)

        mBinding.searchBar.addTextWatcher(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Each change with non-blank text starts a new search, e.g. typing " ab " searches
                // "ab"; a blank box empties the result list instead.
                if (s != null && s.trim().isNotEmpty()) {

                    mBinding.loadingView.show()
                    mBinding.viewModel?.searchTags(s.trim().toString(), tagType ?: 1)

                } else {

                    mBinding.viewModel?.clearItems()

                }

            }
        })

        mBinding.errorView.retryListener = retryListener

        observeViewModel()
    }

    /**
     * Clears the box first, then creates the tag only for a non-empty name with a type; the
     * outcome arrives through submitStatus, which closes the screen on success.
     */
    override fun onTagSelected(tagName: String?, tagType: Int?) {
        mBinding.searchBar.editText.clear()

        if (!tagName.isNullOrEmpty() && tagType != null) {
            showLoadingDialog(true)
            mBinding.viewModel?.createTag(tagName, tagType)
        }

    }

    override fun onTagEdited(tagName: String?, tagType: Int?, tagId: Int?) {
        mBinding.searchBar.editText.clear()

        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("result_args_tag", tagName)
            // The qualified name picks the activity's field, so the result carries the type the
            // screen was opened with, not the tagType parameter.
            putExtra("result_args_type", this@SearchTagActivity.tagType)
            putExtra("result_args_id", tagId)
        })

        finish()

    }

    /**
     * Every exit (cancel, success or edit) passes through here and gets no enter animation and the
     * bottom_to_top_out exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottom_to_top_out)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with observeMessage in observeViewModel, removing those observers for this
        // activity.
        mBinding.viewModel?.removeMessageObservers(this)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after onCreate, so the up arrow is turned off after initToolbar has set up the bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    companion object ActivityHelper {

        fun start(activity: Activity?, tagType: Int, requestCode: Int) {

            // A null activity starts nothing; the result later reaches the caller under
            // requestCode with the result_args_ extras.
            activity?.let {
                val intent = Intent(it, SearchTagActivity::class.java)
                intent.putExtra("args_tag_type", tagType)

                it.startActivityForResult(intent, requestCode)

            }

            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)

        }

    }

}
