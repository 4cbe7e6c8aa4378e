/*
 * Binds each chapter row of a class catalogue list. The view holder sets the title, colours the
 * title and dot by purchase and read state, picks the lock and trial badges, and marks the row
 * that AudioPlayerManager reports as current. Click listeners are created once per inflated row in
 * createHolder. They read the row's bound itemData at tap time and forward it to the shared
 * listener field. Item ids come from each catalogue's id, which the parent turns into stable ids.
 */
package com.fennovo.starclass.module.detail.subview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.ScDetailClassItemCatalogueItemBinding
import com.fennovo.starclass.module.audio.AudioPlayerManager
import com.fennovo.starclass.module.detail.DetailItemData

class DetailListCataloguesListAdapter(context: Context) : BaseRecycleViewAdapter<DetailItemData.ClassCatalogue>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Receives row and menu taps; DetailListItemCatalogues.create sets it, and taps are dropped
     * while it is null.
     */
    var listener: ClassCatalogueListener? = null

    val catalogues: List<DetailItemData.ClassCatalogue>
        get() = items

    init {
        // Turns off the base clickEnabled flag; row taps go through the listeners attached in
        // createHolder instead.
        clickEnabled = false
    }

    override fun getItemId(position: Int): Long {
        // Serves as the stable id, so each catalogue id must be unique within the list; for
        // example, an id of 42 becomes 42L.
        return catalogues[position].id.toLong()
    }

    override fun createHolder(group: ViewGroup, type: Int): BaseRecycleViewHolder<DetailItemData.ClassCatalogue> {
        val binding = ScDetailClassItemCatalogueItemBinding.inflate(inflater, group, false).also {
            // Both listeners hold the binding rather than an item, so after recycling they act on
            // whatever bind last stored in itemData.
            it.rootLayout.setOnClickListener(ItemClickListener(it, this))

            it.itemRightIcon.setOnClickListener(ItemMenuClickListener(it, this))
        }

        return BuyListCataloguesViewHolder(binding)
    }

    class BuyListCataloguesViewHolder(private val mBinding: ScDetailClassItemCatalogueItemBinding) : BaseRecycleViewHolder<DetailItemData.ClassCatalogue>(mBinding.root) {

        override fun bind(t: DetailItemData.ClassCatalogue?) {
            mBinding.itemData = t
            timber.log.Timber.tag("ClassCatalogue").d("itemTextView=" + mBinding.itemTextView)
            timber.log.Timber.tag("ClassCatalogue").d("itemTextView.text=" + mBinding.itemTextView.text + " t.title=" + t?.title)
            // A null item only clears the title; the styling below is skipped and keeps the values
            // from the previously bound item.
            mBinding.itemTextView.text = t?.title
            timber.log.Timber.tag("ClassCatalogue")
                    .d("itemTextView.measuredWidth=" + mBinding.itemTextView.measuredWidth)

            t?.let {
                // Read styling needs the item to be bought and also marked read or listenable. For
                // example, a bought, listenable but unread row gets the read dot, while an
                // unbought row always gets the normal dot and colour.
                if (it.isBought()) {
                    if (it.isMarkedRead()) {
                        mBinding.titleDot.setImageResource(R.drawable.sc_class_title_dot_read)
                        mBinding.itemTextView.setTextColor(mBinding.root.context.resources.getColor(R.color.sc_class_text_color_read))
                    } else if(it.isListenable()){
                        mBinding.titleDot.setImageResource(R.drawable.sc_class_title_dot_read)
                        mBinding.itemTextView.setTextColor(mBinding.root.context.resources.getColor(R.color.sc_class_text_color_read))
                    } else {
                        mBinding.titleDot.setImageResource(R.drawable.sc_class_title_dot)
                        mBinding.itemTextView.setTextColor(mBinding.root.context.resources.getColor(R.color.sapp_item_text_color))
                    }
                } else {
                    mBinding.titleDot.setImageResource(R.drawable.sc_class_title_dot)
                    mBinding.itemTextView.setTextColor(mBinding.root.context.resources.getColor(R.color.sapp_item_text_color))
                }

                // Audio trial rows always show the right icon with lockIconRes and use the sound
                // badge for preview-only items. Other rows show the right icon only when locked
                // and use the plain trial badge.
                if (it.isAudioTrial()) {
                    mBinding.itemRightIcon.visibility = View.VISIBLE
                    mBinding.itemRightIcon.setImageResource(it.lockIconRes)
                    mBinding.tryReadSound.visibility = if (it.isPreviewOnly()) View.VISIBLE else View.GONE
                    mBinding.tryRead.visibility = View.GONE
                } else {
                    mBinding.itemRightIcon.visibility = if (it.isLocked) View.VISIBLE else View.GONE
                    mBinding.tryReadSound.visibility = View.GONE
                    mBinding.tryRead.visibility = if (it.isPreviewOnly()) View.VISIBLE else View.GONE
                }

                // Set current playing icon
                val currentPlaying = AudioPlayerManager.getInstance().getCurrentCatalogue()
                // The playing marker wins over every other state. It is read only at bind time, so
                // it changes on screen only when the row is rebound, for example by
                // refreshAdapter.
                if (it.uuid == currentPlaying?.uuid) {
                    mBinding.playIcon.setImageResource(R.drawable.sc_ic_item_playing)
                } else if (!it.isBought() && it.isPreviewable()) {
                    mBinding.playIcon.setImageResource(R.drawable.sc_ic_item_notplay)
                } else {
                    if (it.isListenable() || it.isMarkedRead()) {
                        mBinding.playIcon.setImageResource(R.drawable.sc_ic_item_notplay_read)
                    } else {
                        mBinding.playIcon.setImageResource(R.drawable.sc_ic_item_notplay)
                    }
                }

                mBinding.duration.text = it.durationText
            }
        }

    }
}
