/*
 * Lets the user pick a topic theme from a searchable list, then returns the choice to the host
 * activity as its result and finishes that activity. The fragment binds a view model and drives it
 * from the search box: an empty box reloads the full theme list, and any other text starts a
 * search. Observers on the view model's LiveData hide the loading indicator, end pull-to-refresh
 * and show or hide the error view. Taps on list rows come back through the adapter's listener,
 * which this fragment implements, and a selectedTheme value is returned as a custom topic with no
 * id.
 */
package com.fennovo.jizhang.module.sns.theme

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkSnsTopicThemeSearchFragmentBinding
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.post.SnsPostTopicTheme

class SnsTopicThemeSearchFragment : BaseFragment(), ThemeDialogListener, SnsTopicThemeSearchListAdapter.SearchItemListener {

    /**
     * Assigned in onCreateView; every later method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var mBinding: SkSnsTopicThemeSearchFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<SkSnsTopicThemeSearchFragmentBinding>(inflater, R.layout.sk_sns_topic_theme_search_fragment, container, false)
            .apply {
                mBinding = this
                // The view model is scoped to this fragment, so it is shared by all the observers
                // registered in onActivityCreated.
                viewModel = ViewModelProviders.of(this@SnsTopicThemeSearchFragment)
                    .get(SnsTopicThemeSearchViewModel::class.java)
                setThemeHandler(this@SnsTopicThemeSearchFragment)

            }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SnsTopicThemeSearchFragment.context)
            adapter = SnsTopicThemeSearchListAdapter(this@SnsTopicThemeSearchFragment.context).also {
                it.setListener(this@SnsTopicThemeSearchFragment)
            }
        }

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                timber.log.Timber.d("onScrolled dy=$dy")
                // Only scrolls of more than 10 px per callback toward later rows dismiss the
                // keyboard, so small movements and upward scrolls leave it open.
                if (dy > 10) {
                    KeyboardUtils.hideSoftKeyboard(mBinding.searchInput)
                    mBinding.searchInput.clearFocus()

                }
            }
        })

        mBinding.smartRefreshLayout.run {
            // Only pull-to-refresh is enabled, and a refresh always reloads the full theme list,
            // not the current search.
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadData()
            }

        }
        mBinding.errorView.run {
            retryListener = (object : SnsLoadErrorView.RetryListener {
                override fun onRetry() {
                    // Retry shows the spinner itself because loadData does not; the loadSuccess or
                    // errorMessage observer hides it again.
                    mBinding.loadingIndicator.smoothToShow()
                    loadData()
                }
            })
        }

        mBinding.clearButton.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty value, which hides this
            // button and reloads the full list.
            mBinding.searchInput.editableText.clear()
        }

        mBinding.searchInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Each change to the text sends its own request straight away.
                    val keyword = editable?.toString()
                    // TextUtils.isEmpty treats null and "" alike, so a null editable also reloads
                    // the full list.
                    if (TextUtils.isEmpty(keyword)) {
                        mBinding.clearButton.visibility = View.GONE
                        loadData()
                    } else {
                        mBinding.clearButton.visibility = View.VISIBLE
                        startSearch(keyword)
                    }
                    timber.log.Timber.d("searchEditText keyword=$keyword")
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }


            })
        }

    }


    private fun startSearch(keyword: String?) {
        // The spinner shown here is hidden by the searchDone or errorMessage observer.
        mBinding.loadingIndicator.smoothToShow()
        mBinding.viewModel?.searchThemes(keyword)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.observeMessage(this, messageObserver)
        mBinding.viewModel?.observeLoading(this, loadingObserver)


        mBinding.viewModel?.errorMessage?.observe(this,
            Observer {
                mBinding.loadingIndicator.smoothToHide()
                finishRefreshing()
                // The error view stays visible until a later loadSuccess or searchDone hides it.
                mBinding.errorView.visibility = View.VISIBLE
            })

        // A searchInput change only ends pull-to-refresh; the spinner and error view are left as
        // they are.
        mBinding.viewModel?.searchInput?.observe(this, Observer {
            finishRefreshing()

        })

        mBinding.viewModel?.loadSuccess?.observe(this, Observer {
            mBinding.loadingIndicator.smoothToHide()
            finishRefreshing()
            mBinding.errorView.visibility = View.GONE
        })

        mBinding.viewModel?.searchDone?.observe(this, Observer {
            mBinding.loadingIndicator.smoothToHide()
            finishRefreshing()
            mBinding.errorView.visibility = View.GONE
        })

        mBinding.viewModel?.selectedTheme?.observe(this, Observer {
            // The value is the name of a custom theme, so it is returned with a null id.
            returnCustomTopic(it)
        })
        // Runs the first full-list load after the observers above are registered, so its outcome
        // updates the spinner, refresh and error views.
        loadData()
    }

    private fun loadData() {
        mBinding.viewModel?.loadThemeList()
    }

    // ends the refresh layout's loading state
    private fun finishRefreshing() {
        mBinding.smartRefreshLayout.finishRefresh()
    }

    override fun onItemClick(themeInfo: ThemeItem.ThemeInfo) {
        // Returns the tapped theme's id and name and closes the activity.
        setResultTopic(themeInfo?.id, themeInfo?.name)
    }

    override fun onNoSelected() {
        // Finishes with RESULT_OK and an Intent without the snsPostTopicTheme extra, so the caller
        // sees success with no topic.
        setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }

    override fun onCreateTheme(s: String) {
        // A created theme is not returned here: the view model checks the word first, and the
        // fragment returns it only when selectedTheme emits.
        mBinding.viewModel?.checkWordFilter(s)
    }

    private fun returnCustomTopic(s: String?) {
        setResultTopic(null, s)
    }

    private fun setResultTopic(id: Long?, name: String?) {
        val intent = Intent()
        // The result is read back under the snsPostTopicTheme key; the id is null for a custom
        // theme.
        intent.putExtra("snsPostTopicTheme", SnsPostTopicTheme(id, name))
        setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCancel() {
        activity?.finish()
    }


    companion object {

        /**
         * Packs the given theme, which may be null, into the arguments under snsTopicTheme.
         */
        fun newInstance(theme: SnsPostTopicTheme?): SnsTopicThemeSearchFragment {
            val args = Bundle()
            args.putParcelable("snsTopicTheme", theme)
            val fragment = SnsTopicThemeSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setResult(resultCode: Int, data: Intent) {
        // When isActivityValid is false the result is dropped, but the callers still call
        // activity?.finish afterwards.
        if (isActivityValid) {
            activity?.setResult(resultCode, data)
        }
    }
}
