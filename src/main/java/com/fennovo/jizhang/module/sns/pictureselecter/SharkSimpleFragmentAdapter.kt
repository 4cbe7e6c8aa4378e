/*
 * Backs an image pager in which each selected picture is shown pannable, with a layer of draggable
 * tags on top. instantiateItem builds each page, puts a SharkTagLayout over the image, records the
 * page in viewMap and loads the bitmap through Glide. When the image view is ready, the tag layer
 * is sized to the drawn image and restoreTags redraws the tags saved in tagMap. addTag and
 * onTagRemoved keep tagMap, which is set from outside and keyed by page position, in step with
 * what the user adds or deletes.
 */
package com.fennovo.jizhang.module.sns.pictureselecter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.luck.picture.lib.adapter.SimpleFragmentAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.module.sns.tag.view.SharkTagDragView
import com.fennovo.jizhang.module.sns.tag.view.SharkTagLayout
import java.util.Random

class SharkSimpleFragmentAdapter(imgUrls: List<LocalMedia>, context: Context, longClick: SimpleFragmentAdapter.OnCallBackActivity) :
        SimpleFragmentAdapter(imgUrls, context,longClick ),
        SharkTagDragView.OnTagLocationPercentChangeListener,
        SharkTagDragView.OnTagRemoveListener
{
    override fun getLayoutId(): Int {
        return R.layout.picture_item_pic
    }
    // addTag only appends to a list already stored for a key, so the caller must fill this map
    // before tags can be added; while it is null, tags are neither saved nor drawn.
    var tagMap: HashMap<Int, MutableList<SnsImageTagItem>>? = null
    // Holds the pages that are currently instantiated so addTag can find a page's tag layer;
    // destroyItem drops entries.
    private var viewMap: MutableMap<Int, View> = HashMap()

    // resId is used as the key for both maps, so it is a page position. The tag is saved even when
    // that page has no live view; it is then only drawn when restoreTags runs.
    fun addTag(resId: Int, tag: SnsImageTagItem?) {
        if (tag != null) {
            var list: MutableList<SnsImageTagItem>? = null
            if (tagMap != null) {
                list = tagMap!!.get(resId)
            }
            if (list != null) {
                val view = viewMap.get(resId)
                if (view != null) {
                    val tagLayout = view.findViewWithTag<SharkTagLayout>("tagLayout")
                    if (tagLayout != null) {
                        // The share of the layer's height that shows image. For example,
                        // visibleHeight 600 on an 800 pixel layer gives 0.75.
                        val measureH = tagLayout.visibleHeight.toFloat() / tagLayout.height
                        var randomXPercent = 0.5f
                        var randomYPercent = 0.5f
                        // The first tag on a page goes at x 0.5 and half the visible share (0.375
                        // in the example). Later tags get a random x in [0, 1) and a random y
                        // inside the visible share, [0, 0.75).
                        if (!list.isEmpty()) {
                            randomXPercent = Math.random().toFloat()
                            randomYPercent = 0F
                            val measureHPercent = tagLayout.visibleHeight.toFloat() / tagLayout.height
                            randomYPercent = measureHPercent * Random().nextFloat()
                        } else {
                            randomYPercent = measureH/2
                        }
                        val tagDragView = SharkTagDragView(view.context)
                        // onTagRemoved treats position as the tagMap key, so it is taken from the
                        // tag's res_id.
                        tagDragView.position = tag.res_id
                        tagDragView.item = tag
                        tagDragView.setTagIc(SearchResultTagItem.tagIconSmallRes(tag.tag_type))
                        tagDragView.setText(tag.tag_name)
                        tagDragView.onTagRemoveListener = this
                        tagDragView.onTagLocationPercentChangeListener = this
                        tagLayout.addTagView(tagDragView, randomXPercent, randomYPercent)
                    }
                }
            }
            // Runs after the view work, so the tag is already on screen when the list changes;
            // with no list for the key, the tag is dropped.
            list?.add(tag)
        }
    }

    // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so each tag layer
    // is rebuilt from tagMap.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun onLocationPercentChanged(tagXPercent: Float, tagYPercent: Float, tagDragView: SharkTagDragView) {

    }

    // Removes the first saved tag with the same tag_id from the list at the view's position. The
    // size check compares the entry count with the key, so a map holding keys 0 to 2 ignores
    // position 3.
    override fun onTagRemoved(tagDragView: SharkTagDragView) {
        tagMap?.let {
            if (tagMap!!.size > tagDragView.position) {
                val tagList = tagMap?.get(tagDragView.position)
                tagList?.let {
                    var index =
                            it.indexOfFirst { tagDragView.item != null && it.tag_id == tagDragView.item!!.tag_id }
                    if (index != -1) {
                        it.removeAt(index)
                    }
                }
            }
        }
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Log.e("dev_tester","instantiateItem container=${container}")
        val view = LayoutInflater.from(container.context).inflate(getLayoutId(), container, false)
        var pageGroup = view as ViewGroup
        // A new tag layer for each page; addTag finds it again through the view tag "tagLayout".
        val tagLayout = SharkTagLayout(pageGroup.context)
        tagLayout.tag = "tagLayout"
        pageGroup.addView(tagLayout)

        container.addView(view, 0)
        viewMap[position] = view
        val media = images[position]
        if (media != null) {
            val path: String
            // A cut image that is not compressed uses cutPath, any compressed image uses
            // compressPath, and otherwise the original path is used.
            if (media.isCut && !media.isCompressed) {
                path = media.cutPath
            } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                path = media.compressPath
            } else {
                path = media.path
            }
            val longImg = view.findViewById<SubsamplingScaleImageView>(R.id.longImg)
            longImg.tag = path
            // The image and the y axis move in opposite directions. A pan from y 100 to y 60 gives
            // dy 40, which shifts the tags so they stay on the image.
            // The served view reports centre moves in source pixels. They are turned back into the
            // view-pixel translation the tags follow: translation = -centre * scale.
            longImg.setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
                private var lastCenter: PointF? = null
                override fun onScaleChanged(newScale: Float, origin: Int) {}
                override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                val from = lastCenter?.let { PointF(-it.x * longImg.scale, -it.y * longImg.scale) }
                val to = newCenter?.let { PointF(-it.x * longImg.scale, -it.y * longImg.scale) }
                // The centre is copied so the next callback measures against this one; the first
                // callback only records a starting point and moves nothing.
                lastCenter = newCenter?.let { PointF(it.x, it.y) }
                if(from != null && to != null){
                    var dx = to!!.x - from!!.x
                    var dy = from!!.y - to!!.y
                    tagLayout.offsetTags(dx, dy)
                }
                }
            })
            longImg.setOnImageEventListener(object :SubsamplingScaleImageView.OnImageEventListener{
                // The tag layer must match the drawn image, so sizing waits until the source size
                // and the fitted scale are known.
                override fun onReady() {
                    var w = longImg.measuredWidth
                    var h = longImg.measuredHeight
                    var sw = longImg.sWidth
                    var sh = longImg.sHeight
                    var scale = longImg.getScale()
                    Log.e("dev_tester", "longImg w=${w} h=${h} sw=${sw} sh=${sh} scale=${scale}")
                    longImg.setScaleAndCenter(scale, PointF(0f, 0f));
                    // For example, sh 2000 at scale 0.54 draws 1080 pixels in a 1920 pixel view:
                    // the layer is 1080 high and centred. sh 4000 draws 2160, which is at least
                    // 1920, so the layer sits at the top and visibleHeight is capped at 1920.
                    var drawH = (sh * scale).toInt()

                    tagLayout.visibleHeight = if (drawH <= h) (drawH) else (h)
                    // The layer uses the view's width and the full drawn height, even where that
                    // height overflows the view.
                    var layoutParams = FrameLayout.LayoutParams(w, drawH)
                    // SSIV 3.10.0 has no isFitTop: an image drawn taller than the view sits at the top.
                    if(drawH >= h){
                        layoutParams.gravity = Gravity.TOP
                    }else{
                        layoutParams.gravity = Gravity.CENTER
                    }
                    tagLayout.layoutParams = layoutParams

                    //根据position初始化已经添加的dragView
                    restoreTags(position, tagLayout, view)
                }

                override fun onImageLoaded() {

                }

                override fun onPreviewReleased() {

                }

                override fun onImageLoadError(e: java.lang.Exception?) {

                }

                override fun onPreviewLoadError(e: java.lang.Exception?) {

                }

                override fun onTileLoadError(e: java.lang.Exception?) {

                }

            })

            // ALL keeps both the source data and the decoded result in Glide's disk cache.
            val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            // The target size passed to SimpleTarget; Glide decodes the bitmap down to fit 480 by
            // 800 instead of full resolution.
            var decodeW = 480
            var decodeH = 800

            Glide
                    .with(pageGroup.context)
                    .asBitmap()
                    .load(path)
                    .apply(options)
                    .into(object : SimpleTarget<Bitmap>(decodeW, decodeH) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Only panning is left on, so the scale cannot change through gestures
                            // and the layer height fixed in onReady stays valid.
                            longImg.setQuickScaleEnabled(false);
                            longImg.setZoomEnabled(false);
                            longImg.setPanEnabled(true);
                            longImg.setDoubleTapZoomDuration(100);
                            longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                            // cachedBitmap tells the view that it does not own the bitmap, so the
                            // view does not recycle a bitmap that Glide supplied.
                            longImg.setImage(ImageSource.cachedBitmap(resource));

                        }
                    })
        }
        return view
    }

    // Redraws each saved tag at its stored xPercent and yPercent. The work is posted so that it
    // runs after the layout params set in onReady have been applied.
    private fun restoreTags(position: Int, tagLayout: SharkTagLayout, view: View) {
        val map = tagMap
        if (map != null && map.size > position) {

            tagLayout.post {
                val tagList = map.get(position)
                tagList?.let {
                    for (tag in it) {
                        val ctx = view.context
                        val tagDragView: SharkTagDragView = SharkTagDragView(ctx)
                        // Unlike addTag, which uses the tag's res_id, this uses the page position
                        // as the key for later removal.
                        tagDragView.position = position
                        tagDragView.item = tag
                        tagDragView.setText(tag.tag_name)
                        tagDragView.setTagIc(SearchResultTagItem.tagIconSmallRes(tag.tag_type))
                        tagDragView.onTagRemoveListener = this
                        tagDragView.onTagLocationPercentChangeListener = this
                        tagLayout.addTagView(tagDragView, tag.xPercent, tag.yPercent)
                    }
                }

            }
        }
    }

    // Returns the list stored in the map itself, so edits made by the caller change the adapter's
    // saved tags.
    fun getTagsForPosition(position: Int): MutableList<SnsImageTagItem>? {
        if (tagMap != null) {
            return tagMap!!.get(position)
        }
        return null
    }

    // Only the view entry is dropped; the page's tags stay in tagMap and are redrawn when the page
    // is instantiated again.
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        viewMap.remove(position);
    }
}
