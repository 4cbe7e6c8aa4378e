/*
 * Opens the full-screen image viewer from the post's image grid and covers each viewer page with
 * its image tags. From onImagesBound it finds the position of the given URL among the post's image
 * URLs. It asks the view model to load that image's tags, and the viewer refreshes when they
 * arrive. It then sets up the fragment's shared imageViewer with the large URLs, the grid as its
 * source view and an overlay factory. The factory reads tags from the view model by page position
 * each time a page is bound, so a page shows whatever tags the view model holds at that moment.
 */
package com.fennovo.jizhang.module.sns.detail

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.topiclisteners.NoOpGridImageListener
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.module.sns.tag.view.SharkTagDragView
import com.fennovo.jizhang.module.sns.tag.view.SharkTagLayout
import com.fennovo.jizhang.module.sns.widget.GridImageView
import indi.liyi.viewer.ImageViewer

class ImageClickListener(private val fragment: SnsPostDetailFragment) : NoOpGridImageListener() {
    override fun onImagesBound(
        image: ItemTopicTextImage?, imageUrl: String?, view: GridImageView?,
        imageView: ImageView, imageGroupList: SparseArray<ImageView>
    ) {
        if (image != null) {
            val imageLargeUrls = image.imageLargeUrls
            if (imageLargeUrls != null) {
                val imageUrls = image.imageUrls
                if (imageUrls != null) {
                    // The URL's position picks both the image id for the tag lookup and the
                    // viewer's start page; for example, the third URL gives index 2.
                    val index = imageUrls.indexOf(imageUrl)
                    // The success callback refreshes the viewer so its overlays bind again with
                    // the loaded tags; the failure callback does nothing.
                    fragment.mBinding.getViewModel()?.loadImageTags(image.imageIds?.get(index), image.topicUuid, {
                        fragment.imageViewer?.notifyDataSetChanged()
                    },
                    {
                    })
                    // Without the grid view the tags still load, but the viewer is not opened.
                    if (view != null) {
                        fragment.imageViewer?.apply {
                            // Turns on the page indicator, feeds the large-size URLs and binds the
                            // grid as the source view group, all before the overlay factory is set
                            // and watch is called.
                            showIndex(true)
                            setImageData(imageLargeUrls)
                            bindViewGroup(view)
                            setOverlayFactory(object : ImageViewer.OverlayFactory {
                                // Creates the tag overlay for a viewer page
                                override fun createOverlay(position: Int): View? {
                                    return fragment.context?.let { SharkTagLayout(it) }
                                }

                                // Fills the overlay with the tags stored for the image at this position
                                override fun bindOverlay(position: Int, view: View?) {
                                    // Pages come from createOverlay(), so this is a SharkTagLayout, or null
                                    // when the fragment had no context.
                                    val tagLay = view as SharkTagLayout?
                                    val tags = fragment.mBinding.getViewModel()?.getTagItems(image.imageIds?.get(position))
                                    // With no tags for this page, or no view model, the overlay
                                    // stays empty.
                                    if (tags != null) {
                                        for (t in tags) {
                                            if (tagLay != null) {
                                                // Each tag becomes a view that cannot be dragged,
                                                // placed at its stored x and y percentages and given
                                                // the small icon for its tag type.
                                                tagLay.addTagView(SharkTagDragView(fragment.requireContext())
                                                    .apply {
                                                        item = t
                                                        setText(t.tag_name)
                                                        setCanDrag(false)
                                                        setTagIc(SearchResultTagItem.tagIconSmallRes(t.tag_type))
                                                    }, t.xPercent, t.yPercent)
                                            }
                                        }
                                    }
                                }

                                // Moves the overlay's tags along with the dragged image
                                override fun onOverlayDrag(x: Float, y: Float, view: View?) {
                                    (view as SharkTagLayout?)?.offsetTags(x, y)
                                }
                            })
                            // Starts the viewer at the index found above and passes the post's
                            // image width and height.
                            watch(index, image.imgWidth, image.imgHeight)
                        }
                    }
                }
            }

        }
    }
}
