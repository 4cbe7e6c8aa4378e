package com.fennovo.starclass.module.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.module.detail.subview.DetailListItemCatalogues
import com.fennovo.starclass.module.detail.subview.DetailListItemOther
import com.fennovo.starclass.module.detail.subview.DetailListItemShare
import com.fennovo.starclass.module.detail.subview.DetailListItemTop
import com.fennovo.starclass.module.detail.subview.DetailSubView

/**
 * Renders detail items in a RecyclerView, using each item's viewType both as the view type and to
 * pick its holder. One shared DetailSubView listener goes to the top, catalogue and share holders
 * when they are created, and two helpers locate the catalogue item for callers.
 */
class DetailClassListAdapter(context: Context)  : BaseRecycleViewAdapter<DetailItemData>() {

  private val layoutInflater:LayoutInflater = LayoutInflater.from(context)

  override fun getItemViewType(position: Int): Int {
    return items[position].viewType
  }

  override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<DetailItemData> {
   // Any type of 6 or more gets the generic holder; the three known types get their own, and
   // anything else gets an empty holder.
   if(viewType >= 6){
     return DetailListItemOther.create(layoutInflater, parent)
   }else if(viewType == DetailItemData.TYPE_TOP){
     return DetailListItemTop.create(layoutInflater, parent, clickListener)
   }else if (viewType == DetailItemData.TYPE_CATALOGS){
     return DetailListItemCatalogues.create(layoutInflater,parent,clickListener)
   }else if (viewType == DetailItemData.TYPE_SHARE) {
     return DetailListItemShare.create(layoutInflater, parent, clickListener)
   }else{
     return BaseRecycleViewEmptyHolder.create(layoutInflater,parent)
   }
  }

  /**
   * The listener is read only when a holder is created, so set it before the list is first bound;
   * holders made earlier keep the listener they received.
   */
  private var clickListener:DetailSubView?=null

  fun setClickListener(listener:DetailSubView?){
    this.clickListener = listener
  }

  fun getVisibleCatalogues(): List<DetailItemData.ClassCatalogue>? {

     val catalogues = items.filter { it.viewType == DetailItemData.TYPE_CATALOGS }
     // Uses the first catalogs item only and returns null when there is none or its allList is
     // null; the cast throws if its data is not a CourseCatalog.
     return (catalogues.firstOrNull()?.data as DetailItemData.CourseCatalog?)?.allList?.filter {
               !it.isLocked }
  }

  fun indexOfCatalogues(): Int {

    items?.forEachIndexed {
      index,it ->

      if(it.viewType  == DetailItemData.TYPE_CATALOGS){
        // Returns from indexOfCatalogues itself, because forEachIndexed is inline; -1 below means
        // there is no catalogs item.
        return index
      }
    }
    return -1
  }



}
