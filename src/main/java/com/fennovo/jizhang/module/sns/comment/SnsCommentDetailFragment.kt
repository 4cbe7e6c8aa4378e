/*
 * Shows one comment with its replies in a list, plus a reply box and per-reply actions (copy,
 * reply, delete, report). The host passes the comment and its ids in the arguments bundle.
 * onCreateView creates the binding and a view model owned by this fragment. onViewCreated wires
 * the list, refresh layout and error view. onActivityCreated binds the target to the view model,
 * observes its LiveData and starts the first load. Reply actions all go through showReplyInput,
 * which sends through publishComment. Delete and report go through dialogs.
 */
package com.fennovo.jizhang.module.sns.comment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.databinding.SkSnsCommentDetailFragmentBinding
import com.fennovo.jizhang.module.sns.comment.viewholder.SnsCommentDetailItemEmptyViewHolder
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.SnsClassicsHeader
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsShareHelper
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailCommentLayout
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailListAdapter
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerview.EndlessRecyclerOnScrollListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * Implements four callback interfaces, so the adapter, the header detail view and the empty row
 * all call back into this one object.
 */
class SnsCommentDetailFragment : BaseAppJizhangFragment(),
    SnsPostDetailListAdapter.Callbacks,
    CommentActionListener, SnsCommentDetailItemEmptyViewHolder.EmptyClickCallback
    , SnsCommentDetailItemView.OnCommentDetailItemViewListener {

    // Holds at most one action popup: onCommentMoreClick dismisses the old one before making a new
    // one, and onDestroyView dismisses it and sets it to null.
    private var popupWindow: PopupWindow? = null

    // Stays null until onViewCreated. showDeleteDialogAt removes rows through it, using the
    // clicked position.
    private var adapter: SnsCommentDetailAdapter? = null

    // Each of these getters reads the arguments on every access, so they return whatever
    // newInstance stored. Each returns null when the fragment has no arguments.
    private val commentItem: ItemDetailComment?
        get() = arguments?.getParcelable("commentItem")

    private val uid: String?
        get() = arguments?.getString("uid")

    private val topicUuid: String?
        get() = arguments?.getString("topicUuid")

    private val topicUid: String?
        get() = arguments?.getString("topicUid")

    override fun onCommentAdded() {
        activity?.finish()
    }


    // Shared by the first load in onActivityCreated and by pull-to-refresh.
    private fun loadData() {
        mBinding.viewModel?.resetAndLoad()
    }

    // A null comment or null subCount counts as 0. For example, subCount 0 gives false, and the
    // deferred post in onActivityCreated then opens the reply box automatically; subCount 3 leaves
    // it closed.
    private fun hasReplyTarget(): Boolean {
        return (commentItem?.subCount ?: 0) != 0
    }

    // Several observers call this, so the visibility check turns calls on an already hidden
    // indicator into no-ops.
    private fun hideLoadingView() {
        if (mBinding.loadingIndicator.visibility == View.VISIBLE) {
            mBinding.loadingIndicator.smoothToHide()
        }
    }

    // Kotlin == treats two nulls as equal, so with no comment and no current user info this
    // returns true.
    private fun isOwnComment() =
        commentItem?.topicUid == UserManager.currentUserInfo()?.number_id


    override fun onLoadMore() {

    }


    // Replies to userName. targetCommentId is the reply being answered, or null for the main
    // comment. The main comment's id is always sent as the parent. Not logged in: goes to login
    // and shows no input.
    private fun showReplyInput(
        userName: String?,
        targetCommentId: Long?
    ) {
        // Closes any open action popup first, so the popup never overlaps the input.
        popupWindow?.dismiss()
        if (!UserManager.isLoggedIn()) {
            UserManager.goToLogin(activity)
            return
        }

        // Drafts are kept per addressee in mentionMap, so switching between replies restores each
        // person's unsent text; null means no draft yet.
        val value = mBinding.viewModel?.mentionMap?.get(userName)
        mBinding.commentLayout.apply {
            nickname = userName
            toBeSendComment = value
            onCommentTextChangedListener = (object : SnsPostDetailCommentLayout.CommentTextListener {
                override fun onTextChanged(text: String?) {
                    // A null text is ignored, so the stored draft is not overwritten with nothing.
                    text?.let { s ->
                        mBinding.viewModel?.mentionMap?.put(userName, s)
                    }
                }

            })
            onCommentSendClickListener = SnsPostDetailCommentLayout.CommentSendListener { commentText ->
                val trimmedText = commentText?.trim(' ', '\n')
                mBinding.viewModel?.publishComment(
                    topicUuid, trimmedText, targetCommentId,
                    commentItem?.id
                )
            }
            show()
        }

    }

    override fun onRetry() {

    }

    // The button label decides the action. A label containing "删除" (set for one's own comment in
    // onActivityCreated) opens the delete dialog with a null position, so no adapter row is
    // removed. Any other label opens the report dialog.
    override fun onInformClick(
        comment: ItemDetailComment?,
        view: TextView?
    ) {

        if (view?.text?.contains("删除") == true) {
            showDeleteDialogAt(comment, null)
            return
        }

        SnsShareHelper.showReportDialogWithId(
            activity,
            childFragmentManager,
            comment?.topicUid,
            comment?.id
        )

    }

    override fun onCommentAvatarClick(
        view: View,
        comment: ItemDetailComment?,
        position: Int
    ) {
        showReplyInput(comment?.userName, comment?.id)
    }

    override fun onCommentNameClick(
        view: View,
        comment: ItemDetailComment?,
        position: Int
    ) {

    }

    override fun onCommentReportClick(
        view: View,
        comment: ItemDetailComment?,
        position: Int
    ) {
        // Liking requires a login; otherwise this only goes to the login screen.
        if (!UserManager.isLoggedIn()) {
            UserManager.goToLogin(activity)
            return
        }
        mBinding.viewModel?.likeComment(comment, position)
    }

    override fun onCommentLongPress(comment: ItemDetailComment?) {
        SnsMyProfileActivity.start(context, comment?.topicUid)
    }

    // After the input is cancelled, it reopens addressed to the main comment's author.
    override fun onCommentCancelled() {
        showReplyInput(commentItem?.userName, null)
    }

    override fun onCommentLikeClick(
        view: View,
        comment: ItemDetailComment?,
        sortByText: TextView,
        position: Int
    ) {

    }

    override fun onDetailItemAction(view: View, adItem: SnsListItem.ExpressAdViewHolder?) {

    }

    override fun onCommentReplyClick(
        view: View,
        comment: ItemDetailComment?,
        position: Int
    ) {
        showReplyInput(comment?.userName, comment?.id)
    }

    private fun loadMoreComments() {
        mBinding.viewModel?.reload()
    }

    override fun onCommentDeleteClick(
        view: View,
        comment: ItemDetailComment?,
        position: Int
    ) {
        showReplyInput(comment?.userName, comment?.id)
    }

    // Confirming calls deleteCommentLocally with the comment's id; cancelling only closes the
    // dialog. The popup's extra action uses this one.
    private fun showDeleteCommentDialog(
        comment: ItemDetailComment?
    ) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage("确定删除吗？")
                .setPositiveButton("确定") { di: DialogInterface, _: Int ->
                    di.dismiss()
                    mBinding.viewModel?.deleteCommentLocally(
                        topicUuid,
                        comment?.id
                    )
                }
                .setNegativeButton("取消", DismissCancelListener)
                .show()
        }
    }

    // With a position, the row is removed from the adapter first and the id is taken from the
    // removed row's data, not from the comment argument. That data must be an ItemDetailComment or
    // null, or the cast throws. With a null position, the passed comment's id is used and the list
    // is left unchanged.
    private fun showDeleteDialogAt(comment: ItemDetailComment?, position: Int?) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage("确定删除吗？")
                .setPositiveButton("确定") { di: DialogInterface, _: Int ->
                    di.dismiss()
                    if (position != null) {
                        val item = adapter?.removeItem(position)
                        val comment = item?.data as ItemDetailComment?
                        mBinding.viewModel?.deleteComment(topicUuid, comment?.id)
                    } else {
                        mBinding.viewModel?.deleteComment(topicUuid, comment?.id)
                    }
                }
                .setNegativeButton("取消", DismissOnClickListener)
                .show()
        }
    }

    // Builds a popup for one reply. The middle label is "删除" for one's own reply and "举报"
    // otherwise. The last flag is true only for another user's reply when UserSession.canReport()
    // allows it.
    override fun onCommentMoreClick(
        view: View,
        comment: ItemDetailComment?,
        position: Int
    ) {
        popupWindow?.dismiss()
        popupWindow = CommentActionPopup(
            context,
            if (SnsRefreshConfig.isSelf(comment?.topicUid)) "删除" else "举报",
            !SnsRefreshConfig.isSelf(comment?.topicUid) && UserSession.canReport()
        ).apply {
            listener = (object : CommentActionPopup.ActionListener {

                // Copies the reply text with an empty clip label, shows a toast, then closes the
                // popup.
                override fun onCloseClick() {
                    AppUtils.copyToClipboard(activity, "", comment?.content)
                    activity?.let {
                        Toast.makeText(it, "复制成功", Toast.LENGTH_SHORT)
                            .show()
                    }
                    popupWindow?.dismiss()
                }

                override fun onExtraClick() {
                    popupWindow?.dismiss()
                    showDeleteCommentDialog(comment)
                }

                // Requires a login. Then it deletes one's own reply (passing the position so the
                // row is removed) or opens the report dialog, and closes the popup either way.
                override fun onRightClick() {
                    if (!UserManager.isLoggedIn()) {
                        UserManager.goToLogin(activity)
                        popupWindow?.dismiss()
                        return
                    }
                    if (SnsRefreshConfig.isSelf(comment?.topicUid)) {
                        showDeleteDialogAt(comment, position)
                        popupWindow?.dismiss()
                    } else {
                        SnsShareHelper.showReportDialogWithId(
                            activity,
                            childFragmentManager,
                            comment?.topicUid,
                            comment?.id
                        )
                        popupWindow?.dismiss()
                    }
                }

                // When logged in, showReplyInput itself dismisses the popup, so the later dismiss
                // finds it already closed.
                override fun onLeftClick() {
                    if (!UserManager.isLoggedIn()) {
                        UserManager.goToLogin(activity)
                        return
                    }
                    showReplyInput(comment?.userName, comment?.id)
                    popupWindow?.dismiss()
                }


            })
        }
        // Places the popup from the view's on-screen rect. If dpToPx(20) is 60 and dpToPx(40) is
        // 120, a rect with centerX 300 and top 800 puts the popup's top-left at (240, 680).
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val x = rect.centerX() - DensityUtils.dpToPx(20)
        popupWindow?.showAtLocation(view, Gravity.TOP or Gravity.LEFT, x, rect.top - DensityUtils.dpToPx(40))
    }

    // Runs after onCreateView and onViewCreated, so mBinding, its view model and the adapter
    // already exist here.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.apply {
            observeMessage(this@SnsCommentDetailFragment,
                messageObserver)
            observeLoading(this@SnsCommentDetailFragment,
                loadingObserver)
        }

        // String concatenation turns a null userName into the text "null" in the hint.
        mBinding.sendButton.setHint("回复 " + commentItem?.userName + ": ")
        // Must run before loadData below, so the first load knows which topic and comment to
        // fetch.
        mBinding.viewModel?.bindTarget(uid,
            topicUuid,
            topicUid,
            commentItem
        )

        if (isOwnComment()) {
            mBinding.detailItemView.setInformBtn("删除")
        }

        // Any emission, including null, hides the spinner and calls finishRefresh().
        mBinding.viewModel?.refreshState?.observe(viewLifecycleOwner, Observer<String?> {
            hideLoadingView()
            mBinding.refreshLayout.finishRefresh()
        })
        // Only these three strings change the footer; any other value, including null, is ignored.
        mBinding.viewModel?.loadMoreState?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "has_more" -> {
                    mBinding.refreshLayout.setEnableLoadMore(true)
                }
                "no_more" -> {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                "load_more_finish" -> {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        })

        // "net_error" shows the error view, whose retry goes back through the refresh layout;
        // other values leave it as it is.
        mBinding.viewModel?.stateLiveData?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "hide" -> {
                    hideLoadingView()
                    mBinding.errorView.visibility = View.GONE
                }
                "net_error" -> {
                    hideLoadingView()
                    mBinding.errorView.visibility = View.VISIBLE
                }
            }
        })

        mBinding.viewModel?.refreshState?.observe(viewLifecycleOwner, Observer { hideLoadingView() })
        // Null or -1 means nothing to do. The post waits until the RecyclerView has laid out its
        // children; the value is used as a child index. The app bar collapses only when such a
        // child exists and the bar uses AppBarLayout.Behavior.
        mBinding.viewModel?.replyCount?.observe(viewLifecycleOwner, Observer { replyCount ->
            if (replyCount == null || replyCount == -1) return@Observer
            mBinding.recyclerView.post {
                val childAt = mBinding.recyclerView.getChildAt(replyCount)
                childAt?.let {
                    val height = mBinding.container.top
                    val top = it.top
                    val appBarLayoutBehavior = (mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    if (appBarLayoutBehavior is AppBarLayout.Behavior) {
                        mBinding.appBarLayout.setExpanded(false)
                    }
                }
            }
        })

        // Only the exact message "评论成功" reacts. It closes the dialog tagged "comment_dialog" if
        // one is showing, and clears the input box.
        mBinding.viewModel?.publishState?.observe(viewLifecycleOwner, Observer { msg ->
            msg?.let {
                if (msg == "评论成功") {
                    val f =
                        childFragmentManager.findFragmentByTag("comment_dialog") as DialogFragment?
                    if (f != null) {
                        f.dismiss()
                    }
                    mBinding.commentLayout.clearComment()
                }
            }
        })

        // Closes the host activity when the view model reports "finish".
        mBinding.viewModel?.finishState?.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                if (state == "finish") {
                    activity?.finish()
                }
            }
        })
        loadData()
        // The post defers the check until the view is ready. The box opens automatically only when
        // hasReplyTarget() is false.
        mBinding.sendButton.post {
            if (!hasReplyTarget()) {
                showReplyInput(commentItem?.userName, null)
            }
        }


    }

    // Inflates without attaching to the container. ViewModelProviders.of(this) scopes the view
    // model to this fragment, so it outlives configuration changes.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sk_sns_comment_detail_fragment,
                container,
                false
            )
        mBinding.viewModel = ViewModelProviders.of(this).get(SnsCommentDetailActivityViewModel::class.java)
        mBinding.setListener(this)
        return mBinding.root
    }

    // Dismisses the popup before the view goes, so no window stays tied to a destroyed view.
    override fun onDestroyView() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroyView()
    }

    // context!! throws if the fragment is detached here. The adapter is built before being given
    // to the list so its listeners are set first.
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Adds a flat divider between rows, using the color and size given here.
        mBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context!!)
                .color(Color.parseColor("#f6f6f6"))
                .sizeResId(R.dimen.base_sns_standard_divide)
                .build()
        )
        adapter = SnsCommentDetailAdapter(requireContext())
        adapter!!.setPostDetailListener(this)
        adapter!!.setEmptyHolderListener(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.detailItemView.onCommentDetailItemViewListener = this
        mBinding.detailItemView.snsPostDetailCommentActionsListener = this

        mBinding.refreshLayout.setRefreshHeader(SnsClassicsHeader(requireContext()).apply {
            setTextSizeTitle(15F)
            setTextSizeTime(15F)
            setEnableLastTime(true)
            setTextTimeMarginTop(10F)
            setDrawableSize(12F)
        })
        // Pulling calls resetAndLoad, while the load-more listener calls reload.
        mBinding.refreshLayout.setOnRefreshListener { loadData() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMoreComments()
        }

        // Starts as setEnableLoadMore(false). Only the "has_more" state later calls setEnableLoadMore(true).
        mBinding.refreshLayout.setEnableLoadMore(false)

        // Reaching the end of the list triggers the same reload as the footer's load-more.
        mBinding.recyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadNextPage(view: View?) {
                // Endless scrolling loads more only while isEnableLoadMore() returns true.
                if (mBinding.refreshLayout.isEnableLoadMore()) {
                    Log.e("devuser", "endless onLoadNextPage")
                    loadMoreComments()
                }
            }
        })

        // Retry asks the refresh layout to refresh instead of calling loadData directly.
        mBinding.errorView.retryListener = (object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                mBinding.refreshLayout.autoRefresh()
            }
        })

    }

    // Tapping the empty-state row addresses the reply to the main comment's author.
    override fun onEmptyClick() {
        showReplyInput(commentItem?.userName,null)
    }

    companion object {
        /**
         * Keys here must match the getters above. topicId is stored under "topicUuid", and
         * "commentId" is stored but no getter in this class reads it.
         */
        fun newInstance(
            comment: ItemDetailComment?, uid: String?, topicId: String?,
            commentId: String?,topicUid:String?
        ): SnsCommentDetailFragment {
            return SnsCommentDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("commentItem", comment)
                    putString("uid", uid)
                    putString("topicUid",topicUid)
                    putString("topicUuid", topicId)
                    putString("commentId", commentId)
                }
            }
        }
    }

    // Set in onCreateView. Almost every method here uses it, so any use before then throws
    // UninitializedPropertyAccessException.
    lateinit var mBinding: SkSnsCommentDetailFragmentBinding

}
