/*
 * Shows the user's ledger books in a three-column grid and lets them open, create, delete, leave
 * and reorder books. A callback from the list (onRemoved) turns on edit mode, which swaps the
 * bottom add bar for a save-sort bar. onSaved then sends the new order through
 * LedgerListViewModel. Results come back through LiveData observers that refresh the adapter, exit
 * edit mode or open a delete confirmation. EventBus messages reload the list or close the host
 * activity. Set-up is split across callbacks: binding in onCreateView, adapter and drag manager in
 * onViewCreated, observers, animation and first load in onActivityCreated.
 */
package com.fennovo.jizhang.ledger.add

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerListFragmentBinding
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.ledger.event.BooleanHolder
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.IntHolder
import com.fennovo.jizhang.ledger.main.LedgerMainActivity
import com.fennovo.jizhang.ledger.template.LedgerTemplateActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.NetworkUtils
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerListFragment : BaseAppJizhangFragment(), LedgerBookView, CategoryPickListener {

    private val viewModel by viewModels<LedgerListViewModel>()
    private lateinit var binding: SkAppletLedgerListFragmentBinding
    private lateinit var recyclerViewDragDropManager: RecyclerViewDragDropManager
    private lateinit var adapter: LedgerListAdapter
    /**
     * Zero means no current book: the checks that finish the activity after a deletion or a reload
     * compare against it only when it is nonzero.
     */
    private var currentBookId: Int = 0
    private var singleBook: Boolean = false
    private lateinit var btmAnimation: Animation
    /**
     * Shared by both sound helpers, so one 100 ms throttle covers both. Example: a play at t=1000
     * ms blocks a call at 1050, but a call at 1100 plays, since 1100-1000 is not below 100.
     */
    private var lastPlayTime = 0L

    /**
     * Used for light feedback such as taps, drag steps and leaving edit mode; it plays two system
     * sound effects.
     */
    private fun playCsSound() {
        if (System.currentTimeMillis() - lastPlayTime < 100) return
        Logger.tag("ledger").log("playCS")
        playSoundEffect(0)
        playSoundEffect(4)
        lastPlayTime = System.currentTimeMillis()
    }

    /**
     * Used when edit mode starts and when an item is picked; it pairs one sound effect with a
     * vibration.
     */
    private fun playCvSound() {
        if (System.currentTimeMillis() - lastPlayTime < 100) return
        Logger.tag("ledger").log("playCV")
        playSoundEffect(0)
        TouchVibrator.vibrate()
        lastPlayTime = System.currentTimeMillis()
    }

    /**
     * Set on the shared btmAnimation when edit mode starts.
     */
    private val sortEnterListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        // The bars swap when the animation starts, not when it ends, so the incoming bar is
        // visible while it animates. The incoming bar is shown before the start too, as a gone
        // view never starts an animation.
        override fun onAnimationStart(animation: Animation?) {
            binding.flBtmAdd.visibility = View.GONE
            binding.flSaveSort.visibility = View.VISIBLE
        }
    }

    /**
     * The mirror of sortEnterListener: when the animation starts, the save-sort bar is hidden and
     * the add bar comes back.
     */
    private val sortExitListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
            binding.flSaveSort.visibility = View.GONE
            binding.flBtmAdd.visibility = View.VISIBLE
        }
    }

    /**
     * The grid gets 9dp of top padding and 60dp of bottom padding. On a foldable display, the fold
     * margin is added as side padding to the grid and also to the bar's 27dp side margins.
     */
    private fun updateLayoutSpacing() {
        val heightPadding = DensityUtils.dp2px(9)
        val bottomOffset = DensityUtils.dp2px(60)
        val margin = DensityUtils.dp2px(27)
        val margin2 = DensityUtils.dp2px(8)

        val layoutParams = binding.bottomLl.layoutParams as ViewGroup.MarginLayoutParams

        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMarginPx =
                resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvList.setPadding(foldMarginPx, heightPadding, foldMarginPx, bottomOffset)
            // Shadows the outer margin. Example: 27dp worth 81px plus a 24px fold margin gives
            // 105px on each side.
            val margin = margin + foldMarginPx
            layoutParams.setMargins(margin, margin2, margin, 0)
        } else {
            binding.rvList.setPadding(0, heightPadding, 0, bottomOffset)
            layoutParams.setMargins(margin, margin2, margin, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The foldable check runs again here, so the spacing matches the display after a
        // configuration change.
        updateLayoutSpacing()
    }

    private fun showBottomAddBar() {
        // One Animation instance serves both bars, so the listener must be replaced before every
        // start, or the previous direction's swap would run.
        btmAnimation.setAnimationListener(sortExitListener)
        binding.flBtmAdd.visibility = View.VISIBLE
        binding.flBtmAdd.startAnimation(btmAnimation)
    }

    private fun showSaveSortBar() {
        btmAnimation.setAnimationListener(sortEnterListener)
        binding.flSaveSort.visibility = View.VISIBLE
        binding.flSaveSort.startAnimation(btmAnimation)
    }

    /**
     * Returns whether edit mode was actually left, so the back-press hook consumes the press only
     * while editing. It resets the order in the view model and puts the long-press timeout back to
     * 800 ms, undoing the 100 ms that onChanged2 may have set.
     */
    private fun exitEditMode(): Boolean {
        if (adapter.isEditable()) {
            adapter.setEditable(false)
            viewModel.resetOrder()
            adapter.notifyDataSetChanged()
            showBottomAddBar()
            recyclerViewDragDropManager.setLongPressTimeout(800)
            playCsSound()
            return true
        }
        return false
    }

    /**
     * While editing, back leaves edit mode instead of closing the screen.
     */
    override fun interceptBackPress() = exitEditMode()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the bundle written by withParams. Missing keys fall back to 0 and false.
        arguments?.let {
            currentBookId = it.getInt("book_id")
            singleBook = it.getBoolean("single_book")
        }
        binding = SkAppletLedgerListFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.presenter = this
        return binding.root
    }

    /**
     * The values are kept in the arguments bundle too, so a fragment the system recreates reads
     * them back in onCreateView.
     */
    fun withParams(bookId: Int, singleBook: Boolean): LedgerListFragment {
        currentBookId = bookId
        this.singleBook = singleBook
        arguments = Bundle().apply {
            putInt("book_id", bookId)
            putBoolean("single_book", singleBook)
        }
        return this
    }

    /**
     * Only the first call enters edit mode. Later calls while editing do nothing.
     */
    override fun onRemoved(position: Int) {
        if (!adapter.isEditable()) {
            adapter.setEditable(true)
            adapter.notifyDataSetChanged()
            showSaveSortBar()
            playCvSound()
        }
    }

    /**
     * A null book gets only the analytics event. Choosing the book that is already open posts an
     * IntHolder, which this fragment's own subscriber handles by finishing the activity in
     * single-book mode. Any other book starts a switch from the current one.
     */
    override fun showBook(book: LedgerBookWithMembers?) {
        EventTracker.logEventValue("multiAccountBook_Management", "点击分账本")
        if (book != null) {
            playCsSound()
            if (currentBookId == book.book.bookId) {
                EventBus.getDefault().post(IntHolder(book.book.bookId))
            } else {
                LedgerMainActivity.startBookSwitch(activity, book.book.bookId, currentBookId)
            }
        }
    }

    override fun setLoading(isDefault: Boolean) {
        // The theme for the template screen comes from the open book only in single-book mode with
        // a nonzero id. Otherwise the app-wide effective skin is used.
        val skinId = if (singleBook && currentBookId != 0) {
            LedgerBookManager.instance.getThemeId()
        } else {
            SkinManager.getEffectiveSkinId()
        }
        LedgerTemplateActivity.start(activity, viewModel.countOwnedBooks(), skinId)
        EventTracker.logEventValue(
            "multiAccountBook_Management",
            if (isDefault) "点击中间创建账本按钮" else "点击底部创建账本按钮"
        )
    }

    override fun onChanged2(fromPosition: Int, toPosition: Int, finished: Boolean) {
        if (adapter.isEditable()) {
            if (recyclerViewDragDropManager.isDragging()) {
                // After a drag starts in edit mode, the long-press timeout drops to 100 ms, so
                // later drags start almost at once. exitEditMode restores 800 ms.
                recyclerViewDragDropManager.setLongPressTimeout(100)
            }
        }
        playCsSound()
    }

    override fun onPicked(position: Int, type: Int) {
        playCvSound()
    }

    /**
     * Stops early if the multi-book VIP check fails or the network is down. When saveSortOrder
     * returns true, a loading dialog is shown and the outcome arrives through resultLiveData. When
     * it returns false, edit mode is simply left.
     */
    override fun onSaved() {
        EventTracker.logEventValue("SetSeqence_multiAccountBook", "分账本_提交排序")
        if (!LedgerBookManager.instance.checkMultiBookVip(childFragmentManager)) {
            return
        }
        if (NetworkUtils.isNetworkUnavailable(requireContext())) {
            return viewModel.showMessage("网络已断开，无法调整账户设置")
        }
        if (viewModel.saveSortOrder()) {
            showLoadingDialog2(false)
        } else {
            exitEditMode()
        }
    }

    /**
     * Only "success" is handled. If that reload leaves no books while editing, edit mode is
     * dropped directly: the save bar is hidden without animation and the add bar's visibility is
     * left as it is.
     */
    private val sortAdapterOnSaveResult = Observer<String> {
        when (it) {
            "success" -> {
                adapter.updateData(viewModel.items)
                if (viewModel.items.isEmpty() && adapter.isEditable()) {
                    adapter.setEditable(false)
                    recyclerViewDragDropManager.setLongPressTimeout(800)
                    binding.flSaveSort.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A nonzero id marked fromLocal opens the delete confirmation screen for
     * viewModel.currentBook, and nothing happens if that is null. Every other result refreshes the
     * grid when the position is valid and plays a sound. If the removed book is the open one, the
     * activity is closed. The book id is also broadcast with enabled set to false.
     */
    private val sortAdapterOnDeleteResult = Observer<LedgerListViewModel.DeleteResult> {
        when {
            it.id != 0L && it.fromLocal -> {
                val book = viewModel.currentBook
                if (book != null) {
                    LedgerDelConfirmActivity.start(
                        activity,
                        book.name,
                        book.bookId,
                        book.themeId
                    )
                }
            }
            else -> {
                if (it.position >= 0) {
                    adapter.notifyDataSetChanged()
                }
                playSoundEffect(2)
                if (it.bookId == currentBookId && currentBookId != 0) {
                    activity?.finish()
                }
                EventBus.getDefault().post(FilterOption.createWithValue(it.bookId, false))
            }
        }
    }

    private val sortAdapterOnRemoveResult = Observer<String> {
        when (it) {
            "success" -> binding.rvList.postDelayed({
                dismissLoadingDialog()
                exitEditMode()
            }, 200L)
            else -> dismissLoadingDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration happens here and is undone in onDestroy. The observers are bound to
        // viewLifecycleOwner, so they stop with the view.
        EventBus.getDefault().register(this)
        viewModel.statusLiveData.observe(viewLifecycleOwner, sortAdapterOnSaveResult)
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner, sortAdapterOnDeleteResult)
        viewModel.resultLiveData.observe(viewLifecycleOwner, sortAdapterOnRemoveResult)

        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                showLoadingDialog2(false)
            } else {
                dismissLoadingDialog()
            }
        })

        // Loaded before the first loadBooks call, as the bar-swap helpers need this lateinit
        // value.
        btmAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.sk_bottom_in
        )

        viewModel.loadBooks()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterOption) {
        // For type 6, the list reloads only when enabled is set. After the load, the activity
        // closes if the event's value names the current nonzero book. Types 5 and 7 just reload,
        // and any other type is ignored.
        when (event.type) {
            6 -> {
                if (event.enabled) {
                    viewModel.loadBooks {
                        if (event.value == currentBookId && currentBookId != 0) {
                            activity?.finish()
                        }
                    }
                }
            }
            5 -> {
                viewModel.loadBooks()
            }
            7 -> {
                viewModel.loadBooks()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntHolder) {
        // A zero value closes the screen even outside single-book mode.
        if (singleBook || event.value == 0) {
            activity?.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BooleanHolder) {
        // Only in single-book mode, and only for a false flag, is the activity finished.
        if (singleBook) {
            if (!event.flag) {
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drags start only on a long press of 800 ms, never on a plain move. The adapter receives
        // the drag events, and the RecyclerView gets the manager's wrapped adapter, not the raw
        // one.
        binding.rvList.layoutManager = GridLayoutManager(context, 3)
        adapter = LedgerListAdapter(requireContext(), this, false, this)

        recyclerViewDragDropManager = RecyclerViewDragDropManager()
        recyclerViewDragDropManager.setInitiateOnMove(false)
        recyclerViewDragDropManager.setInitiateOnLongPress(true)
        recyclerViewDragDropManager.setLongPressTimeout(800)
        recyclerViewDragDropManager.setOnItemDragEventListener(adapter)
        recyclerViewDragDropManager.setDraggingItemScale(1.1f)
        recyclerViewDragDropManager.setDragStartItemAnimationDuration(200)
        binding.rvList.itemAnimator = DraggableItemAnimator()

        binding.rvList.adapter =
            recyclerViewDragDropManager.createWrappedAdapter(adapter)      // wrap for dragging
        recyclerViewDragDropManager.attachRecyclerView(binding.rvList)

        updateLayoutSpacing()
    }

    /**
     * Owners get a delete dialog, whose message also mentions members when isMultiple is 1.
     * Everyone else, including a null book, gets an exit dialog. With a null book, the safe calls
     * make confirming do nothing.
     */
    override fun onBookSelected(b: LedgerBookWithMembers?) {
        if (b != null && b.isOwner()) {
            val vipFlag = b!!.book.isMultiple
            val content = if (vipFlag == null || vipFlag!! != 1) {
                "此账本下的所有记账将会被删除"
            } else {
                "此账本下的所有记账将会被删除、成员也将自动解散"
            }
            AlertDialog.Builder(requireContext(), R.style.SharkDialogTheme)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("删除") { _, _ ->
                    viewModel.delete(b.book)
                }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        } else {
            AlertDialog.Builder(requireContext(), R.style.SharkDialogTheme)
                .setTitle("提示")
                .setMessage("确定要退出此账本吗？")
                .setPositiveButton("确定退出") { _, _ ->
                    b?.book?.bookId?.let { viewModel.exitFromList(it) }
                }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }
    }

    companion object {
        /**
         * Goes through withParams, so the id and flag are also kept in the arguments.
         */
        fun newInstance(bookId: Int, singleBook: Boolean): LedgerListFragment {
            return LedgerListFragment().withParams(bookId, singleBook)
        }
    }
}
