/*
 * Renders the chapter rows of a course list and sends taps to a PlusChapterCallback instead of the
 * base adapter's item click. createHolder inflates the row binding, gives it the callback as its
 * listener variable and wraps it in PlusListViewHolder. That holder's bind chooses between two
 * status icons from the chapter's lock, preview and finish flags plus the shared buyStatus.
 */
package com.fennovo.course.module.plus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.ChapterInfoBean
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkPlusListUnexpandedSubItemBinding

class PlusListUnexpandedAdapter(context: Context? , private  val listener : PlusChapterCallback) : BaseRecycleViewAdapter<ChapterInfoBean?>() {
    /**
     * buyStatus lives in the companion, so every holder of every adapter instance reads the same
     * value, and bind compares it with "0" on each call.
     */
    companion object{
        // purchase status of the course, "0" while it has not been bought
        var buyStatus="0"
    }

    init {
        clickEnabled = false
    }
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun createHolder(group: ViewGroup, type: Int): BaseRecycleViewHolder<ChapterInfoBean?> {
        val bind: SkPlusListUnexpandedSubItemBinding = SkPlusListUnexpandedSubItemBinding.inflate(inflater, group, false)
        bind.listener=listener
        clickEnabled = false
        return PlusListViewHolder(bind)
    }

    class PlusListViewHolder(private val mBinding: SkPlusListUnexpandedSubItemBinding) :
        BaseRecycleViewHolder<ChapterInfoBean?>(mBinding.root) {
        override fun bind(bean: ChapterInfoBean?) {
            // The checks run in a fixed order: locked first, then unbought preview, then
            // completion. For example, lock "1", preview "1" and buyStatus "0" show the audition
            // image, while the same row with buyStatus "1" shows the completion icon instead. A
            // null bean skips the first two branches and ends selected, because "0" == null is
            // false.
            mBinding.chapterInfo = bean
            //该章节未解锁
            if (bean?.lock_status=="0"){
                mBinding.childCompletedIv.visibility = View.GONE
                mBinding.plusStatusIv.visibility = View.VISIBLE
            } else { //解锁的题目类型
                //标记是否为试听
                if (bean?.is_preview == "1"&&buyStatus=="0") {
                    mBinding.plusStatusIv.visibility = View.VISIBLE
                    mBinding.childCompletedIv.visibility = View.GONE
                    mBinding.plusStatusIv.setImageResource(R.drawable.sk_course_audition)
                } else {
                    mBinding.plusStatusIv.visibility = View.GONE
                    mBinding.childCompletedIv.visibility = View.VISIBLE
                    if ("0" == bean?.finish_status) {
                        mBinding.childCompletedIv.isSelected = false
                    } else {
                        mBinding.childCompletedIv.isSelected = true
                    }
                }
            }
        }

    }
}
