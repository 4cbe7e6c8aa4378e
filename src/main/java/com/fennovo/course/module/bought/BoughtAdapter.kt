/*
 * Turns CourseBean items into rows of the bought-courses list. createHolder inflates a data-bound
 * row and gives it the HomeCallback listener as its view model, and bind only sets the course on
 * that binding. clickEnabled is set to false both in init and in each createHolder call.
 */
package com.fennovo.course.module.bought

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.CourseBean
import com.fennovo.course.module.home.HomeCallback
import com.fennovo.starclass.databinding.SkBoughtListSubItemBinding

class BoughtAdapter(context: Context?, private val listener: HomeCallback) : BaseRecycleViewAdapter<CourseBean>() {
    private val inflater: LayoutInflater
    /**
     * Ids are the positions, so an id belongs to a slot, not to the course shown in it.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<CourseBean> {
        val binding = SkBoughtListSubItemBinding.inflate(inflater, parent, false)
        binding.setViewModel(listener)
        clickEnabled = false
        return BoughtListViewHolder(binding)
    }

    class BoughtListViewHolder(private val binding: SkBoughtListSubItemBinding) : BaseRecycleViewHolder<CourseBean>(binding.root) {
        override fun bind(t: CourseBean) {
            binding.setCourse(t)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        clickEnabled = false
    }
}
