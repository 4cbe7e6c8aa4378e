/*
 * Shows a full-screen pager over the shared media list from ImagesObservable, with a horizontal
 * strip below it holding the items passed in as "selectList". Paging moves the strip's highlight,
 * and tapping a thumbnail jumps the pager to the media with the same path; matching by path is how
 * items are identified throughout. The checkbox adds or removes the current page's media in
 * selectedList, capped at 9, then redraws the strip and the next button. Results go back to the
 * caller either directly or, after the follow-on preview screen returns RESULT_OK, by passing that
 * result on.
 */
package com.fennovo.jizhang.module.sns.pictureselecter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.adapter.SimpleFragmentAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.observable.ImagesObservable
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsPostPictureSelectPreviewActivityBinding
import com.fennovo.jizhang.databinding.SkSnsPostPictureSelectPreviewImageIndicatorItemBinding
import com.fennovo.jizhang.utils.DensityUtils
import com.yanzhenjie.sofia.StatusUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.Serializable

class SharkPictureSelectPreviewActivity : PictureBaseActivity(), SimpleFragmentAdapter.OnCallBackActivity {

    lateinit var binding: SkSnsPostPictureSelectPreviewActivityBinding

    /**
     * Pager content, read from the ImagesObservable singleton in onCreate; the pager and the
     * strip's click handling both index into it.
     */
    var mediaList: List<LocalMedia>? = null
    /**
     * Selected items passed in by the caller; the checkbox edits this list in place and it is the
     * list returned as the result.
     */
    var selectedList: MutableList<LocalMedia>? = null
    /**
     * Index into mediaList of the page on screen; starts from the "position" extra and follows
     * onPageSelected.
     */
    var currentPosition: Int = 0
    private var pagerAdapter: SimpleFragmentAdapter? = null
    private var mediaPosition: Int = 0


    /**
     * Casts whatever adapter the strip holds, so it only works after setupIndicatorList has
     * attached one; this is why onCreate calls setupIndicatorList before setupClickListeners.
     */
    val indicatorAdapter: ImageIndicatorListAdapter
        get() = binding.imageIndicatorListView.adapter as ImageIndicatorListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setFullToStatusBar(this)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_sns_post_picture_select_preview_activity)
        currentPosition = intent.getIntExtra("position", 0)
        selectedList = intent.getSerializableExtra("selectList") as MutableList<LocalMedia>?
        mediaList = ImagesObservable.getInstance().readLocalMedias()

        // The order matters: the pager must exist before the listeners read the current page, and
        // the strip adapter must be set before indicatorAdapter is used.
        setupPager()
        setupIndicatorList()
        setupClickListeners()
    }

    private fun setupPager() {
        pagerAdapter = SimpleFragmentAdapter(mediaList, this, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = currentPosition
        if (mediaList?.isNotEmpty() == true) {
            mediaList!![currentPosition].position
        }

        // The listener is added after currentItem is set, so the initial jump to currentPosition
        // does not fire onPageSelected; setupClickListeners syncs that first page by hand.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // On each page change the checkbox shows whether the strip contains this media,
                // and the strip highlight and scroll follow it; with selectedIndex -1 the scroll
                // target is -1.
                mediaList?.get(position)?.let { media ->
                    mediaPosition = media.position
                    updateCheckbox(indicatorAdapter.containsMedia(media))
                    indicatorAdapter.updateSelection(media)
                    binding.imageIndicatorListView.layoutManager?.scrollToPosition(indicatorAdapter.selectedIndex)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // Hides both bars when both are shown, otherwise shows both
    override fun onActivityBackPressed() {
        val previewVisible = binding.previewTopLayout.visibility == View.VISIBLE
        val hide = binding.previewBottomLayout.visibility == View.VISIBLE
        if (previewVisible && hide) {
            binding.previewTopLayout.visibility = View.GONE
            binding.previewBottomLayout.visibility = View.GONE
        } else {
            binding.previewTopLayout.visibility = View.VISIBLE
            binding.previewBottomLayout.visibility = View.VISIBLE
        }
    }


    private fun setupIndicatorList() {
        binding.imageIndicatorListView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val adapter = ImageIndicatorListAdapter(this).apply {
            setItems(selectedList)
            setItemClickListener(object : ItemClickListener {
                override fun onItemClick(media: LocalMedia?) {
                    if (media == null) {
                        return
                    }
                    // Yields -1 when mediaList is null or no media has this path, in which case
                    // the tap is ignored.
                    val index = mediaList?.indexOfFirst { it.path == media.path } ?: -1
                    if (index != -1) {
                        // Passing false jumps without animation; onPageSelected then runs for the
                        // new page as well.
                        binding.viewPager.setCurrentItem(index, false)
                        indicatorAdapter.updateSelection(media)
                    }
                }
            })
        }
        binding.imageIndicatorListView.adapter = adapter
    }

    private fun setupClickListeners() {
        // getOrNull gives null for an empty list or an out-of-range "position", which skips the
        // initial checkbox and highlight sync.
        val currentMedia = mediaList?.getOrNull(currentPosition)
        updateNextButton()

        currentMedia?.let { media ->
            updateCheckbox(indicatorAdapter.containsMedia(media))
            indicatorAdapter.updateSelection(media)
        }

        binding.contentFrame.setOnClickListener {
            // Returns selectedList at once, marked with "shark_preview" = true so the receiver can
            // tell it came from this screen.
            val intent = PictureSelector.putIntentResult(selectedList)
            intent.putExtra("shark_preview", true)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.pictureNextBtn.setOnClickListener {

            selectedList?.let { selected ->

                val previewList = ArrayList(selected)
                // Start index for the next screen: the last selected item when the "selected"
                // extra is true, else 0; for example 3 selected with the extra true gives 2, and
                // with the extra absent gives 0.
                val selectedOrdinal = if (selected.isEmpty() || !intent.getBooleanExtra("selected", false)) 0 else selected.size - 1
                Bundle().apply {
                    putSerializable("previewSelectList", previewList)
                    putSerializable("selectList", selected as Serializable)
                    // The value stored under the SelectTagKeys key is copied unchanged from this
                    // screen's intent.
                    putSerializable(SelectTagKeys.getKey(), intent.getSerializableExtra(SelectTagKeys.getKey()))
                    putInt("position", selectedOrdinal)
                    putBoolean("bottom_preview", true)
                    // Starts the preview with request code 200; onActivityResult below passes any
                    // RESULT_OK result back to this screen's caller.
                    startActivity(SharkPicturePreviewActivity::class.java, this, 200)
                }
            }
        }

        binding.pictureCheckbox.setOnClickListener {
            mediaList?.getOrNull(currentPosition)?.let { media ->
                if (indicatorAdapter.containsMedia(media)) {
                    val index = selectedList?.indexOfFirst { it.path == media.path } ?: -1
                    if (index != -1) {
                        selectedList?.removeAt(index)
                        updateCheckbox(false)
                        indicatorAdapter.updateSelection(media, true)
                    }
                } else {
                    // Limit of 9: with 9 already selected, adding a tenth only shows a toast and
                    // leaves the list unchanged.
                    if ((selectedList?.size ?: 0) >= 9) {
                        ToastHelper.show(getString(R.string.picture_message_max_num, 9))
                        return@setOnClickListener
                    }
                    selectedList?.add(media)
                    updateCheckbox(true)
                    indicatorAdapter.updateSelection(media, true)
                }
                updateNextButton()
                binding.imageIndicatorListView.layoutManager?.scrollToPosition(indicatorAdapter.selectedIndex)
            }
        }

        binding.countText.setOnClickListener {
            onResult(selectedList);
        }
    }

    /**
     * Mirrors the selection state both as the backButton image and as pictureCheckbox's selected
     * flag.
     */
    fun updateCheckbox(isSelected: Boolean) {
        if (isSelected) {
            binding.backButton.setImageResource(R.drawable.bw_icon_image_choose_selected)
        } else {
            binding.backButton.setImageResource(R.drawable.bw_icon_image_choose_unselected)
        }
        binding.pictureCheckbox.isSelected = isSelected
    }

    fun updateNextButton() {
        // The elvis operator binds tighter than !=, so this reads (size ?: 0) != 0: disabled for a
        // null or empty list.
        val isEnabled = selectedList?.size ?: 0 != 0
        binding.pictureNextBtn.isEnabled = isEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK result is passed on unchanged and this
        // screen closes; other result codes leave it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            closeActivity()
        }
    }


    /**
     * Adapter for the thumbnail strip, which tracks one highlighted index found by path and draws
     * the highlight at bind time.
     */
    class ImageIndicatorListAdapter(context: Context) : BaseRecycleViewAdapter<LocalMedia>(context) {

        var selectedIndex: Int = -1
            private set

        private var itemClickListener: ItemClickListener? = null


        /**
         * True if any strip item has the same path; an empty strip always gives false.
         */
        fun containsMedia(media: LocalMedia): Boolean {
            return items.any { media.path == it.path }
        }


        /**
         * Must be set before holders are created, since each holder takes the listener once, in
         * its constructor.
         */
        fun setItemClickListener(listener: ItemClickListener?) {
            this.itemClickListener = listener
        }


        /**
         * Scans every item and keeps the last match. For items with paths A, B, C and media path
         * B, selectedIndex becomes 1; with no match it is -1 and no item is highlighted.
         */
        fun updateSelection(media: LocalMedia, forceRefresh: Boolean = false) {
            selectedIndex = -1
            items.forEachIndexed { index, item ->
                if (media.path == item.path) {
                    selectedIndex = index
                }
            }
            if (forceRefresh) {
                notifyDataSetChanged()
            } else {
                // Rebinds every current item so the old and new highlights both redraw;
                // forceRefresh is used after the list contents may have changed.
                notifyItemRangeChanged(0, items.size)
            }
        }

        override fun onBindViewHolder(holder: BaseRecycleViewHolder<LocalMedia>, position: Int) {
            // Lets the base class bind the item first, then sets the highlight from selectedIndex,
            // which is the only place it reaches the view.
            super.onBindViewHolder(holder, position)
            (holder as ImageIndicatorListViewHolder).setSelectedState(selectedIndex == position)
        }


        override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<LocalMedia> {
            val binding = SkSnsPostPictureSelectPreviewImageIndicatorItemBinding.inflate(mInflater, parent, false)
            return ImageIndicatorListViewHolder(binding, itemClickListener)
        }
    }


    interface ItemClickListener {
        fun onItemClick(media: LocalMedia?)
    }

    class ImageIndicatorListViewHolder(private val mBinding: SkSnsPostPictureSelectPreviewImageIndicatorItemBinding, listener: ItemClickListener?) :
        BaseRecycleViewHolder<LocalMedia>(mBinding.root) {

        /**
         * Set on each bind, so a click reports the item last bound to this recycled holder, or
         * null before any bind.
         */
        var media: LocalMedia? = null
            private set

        init {
            mBinding.itemImg.setOnClickListener {
                listener?.onItemClick(media)
            }
        }

        /**
         * A null item returns early, so the holder keeps the previous item and image.
         */
        override fun bind(item: LocalMedia?) {
            if (item == null) {
                return
            }
            this.media = item
            val context = mBinding.root.context
            val pictureType = item.pictureType
            // When isCut is true and the item is not compressed, the crop output is shown. Any
            // compressed item shows compressPath, which takes precedence over the crop path.
            val path = if (item.isCut && !item.isCompressed) {
                item.cutPath
            } else if (item.isCompressed || item.isCut && item.isCompressed) {
                item.compressPath
            } else {
                item.path
            }

            // Uncompressed GIFs load as animations capped at 480x800 with high priority and no
            // disk cache; everything else loads as a center-cropped bitmap cached at every level,
            // both with 2dp rounded corners.
            if (com.luck.picture.lib.config.PictureMimeType.isGif(pictureType) && !item.isCompressed) {
                val options = RequestOptions().transform(RoundedCornersTransformation2(DensityUtils.dpToPx(2))).override(480, 800).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE)
                Glide.with(context).asGif().load(path).apply(options).into(mBinding.itemImg)
            } else {
                val options = RequestOptions().centerCrop().transform(RoundedCornersTransformation2(DensityUtils.dpToPx(2))).diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(context).asBitmap().load(path).apply(options).into(mBinding.itemImg)
            }
        }


        /**
         * Only the root's selected flag changes; the item layout decides how that looks.
         */
        fun setSelectedState(isSelected: Boolean) {
            mBinding.root.isSelected = isSelected
        }
    }
}
