/*
 * Shows days 1 to 31 in a seven-column grid that the user taps to pick days of a month, and
 * reports the chosen days through listener. initViews builds the day list once. Each CalDay's
 * selected flag is kept in step with selectedDays. A tap travels from DayViewHolder through
 * OnDayClickListener to update, which changes both, redraws one cell and notifies listener. Cell
 * height is kept in the companion object, so it must be set before any holder is created.
 */
package com.fennovo.jizhang.module.autotally.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkAutoTallyCustomCalDayBinding
import com.fennovo.jizhang.databinding.SkAutoTallyCustomCalViewBinding
import com.fennovo.jizhang.utils.DensityUtils

class AutoTallyCustomCalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: SkAutoTallyCustomCalViewBinding
    /**
     * Holds one CalDay per day, in order, so a day's grid position is its day number minus one.
     */
    private val days: ArrayList<CalDay> = ArrayList()
    private val selectedDays: HashSet<Int> = HashSet()
    private lateinit var daysAdapter: DaysAdapter

    var listener: OnSelectionChangeListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        binding = SkAutoTallyCustomCalViewBinding.inflate(inflater, this, true)
        // Sets the height shared by every cell before the adapter can create holders. For example,
        // on a 1080 px screen where 40 dp is 120 px, (1080 − 120) / 7.7 ≈ 124.7, which truncates
        // to 124.
        cellWidth = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(40)) / 7.700000000000001).toInt()
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        daysAdapter = DaysAdapter(context, object : OnDayClickListener {
            override fun onDayClick(day: CalDay?, position: Int) {
                if (day != null) update(day, position)
            }
        })
        binding.recyclerView.adapter = daysAdapter
        for (i in 1..31) {
            days.add(CalDay(i))
        }
        daysAdapter.setItems(days)
    }

    private fun update(day: CalDay, position: Int) {
        // A selected day is cleared only while another day stays selected, so taps never empty the
        // selection and tapping the last selected day does nothing. An unselected day is always
        // added.
        if (day.isSelected() && selectedDays.size > 1) {
            day.setSelected(false)
            selectedDays.remove(day.getDay())
            daysAdapter.notifyItemChanged(position)
            // toList gives the listener its own list, in HashSet order rather than day order.
            listener?.onSelectionChanged(selectedDays.toList())
        } else if (!day.isSelected()) {
            day.setSelected(true)
            selectedDays.add(day.getDay())
            daysAdapter.notifyItemChanged(position)
            listener?.onSelectionChanged(selectedDays.toList())
        }
    }

    /**
     * Replaces the selection without calling listener. Numbers outside 1..31 stay in selectedDays
     * but mark no cell. An empty list leaves nothing selected, a state taps alone can't reach.
     */
    fun setSelectedDays(selected: ArrayList<Int>) {
        selectedDays.clear()
        selectedDays.addAll(selected)
        days.forEach {
            it.setSelected(selectedDays.contains(it.getDay()))
        }
        daysAdapter.notifyItemRangeChanged(0, daysAdapter.itemCount)
    }

    fun interface OnSelectionChangeListener {
        fun onSelectionChanged(days: List<Int>)
    }

    class DaysAdapter(
            context: Context,
            private val listener: OnDayClickListener
    ) : BaseRecycleViewAdapter<CalDay>(context) {

        init {
            setHasStableIds(true)
        }

        /**
         * The id is built from both day and selected state, so toggling a cell changes its id.
         */
        override fun getItemId(position: Int): Long {
            return items[position].getStableId()
        }

        override fun createHolder(group: ViewGroup, i: Int): BaseRecycleViewHolder<CalDay> {
            val binding: SkAutoTallyCustomCalDayBinding = SkAutoTallyCustomCalDayBinding.inflate(inflater, group, false)
            return DayViewHolder(binding, listener)
        }
    }

    interface OnDayClickListener {

        fun onDayClick(day: CalDay?, position: Int)
    }

    class DayViewHolder(
            val binding: SkAutoTallyCustomCalDayBinding,
            val listener: OnDayClickListener?
    ) : BaseRecycleViewHolder<CalDay>(binding.root) {

        init {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCellWidth())
            // Reads the day from the binding, which stays null until bind runs; the click handler
            // in initViews ignores null.
            itemView.setOnClickListener { listener?.onDayClick(binding.getDay(), layoutPosition) }
        }

        override fun bind(item: CalDay?) {
            binding.setDay(item)
            binding.bgView.visibility = View.VISIBLE
            binding.markerView.visibility = View.VISIBLE
            // Positions are 0-based, so 6, 13, 20 and 27 end a row of seven and have their marker
            // hidden.
            if ((layoutPosition + 1) % 7 == 0) binding.markerView.visibility = View.GONE
            // Positions 28 to 30 hold days 29 to 31, which hide the background view.
            if (layoutPosition > 27) binding.bgView.visibility = View.GONE
            if (layoutPosition == 28) binding.dayFrame.setBackgroundResource(2131232579)
            // The selected state shows through the frame; a null item shows as unselected.
            binding.dayFrame.isSelected = item?.isSelected() ?: false
        }
    }

    class CalDay(private var day: Int, private var selected: Boolean = false) {

        fun getDayText(): String {
            return "" + day
        }

        fun getDay(): Int {
            return day
        }

        fun isSelected(): Boolean {
            return selected
        }

        fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        fun getStableId(): Long {
            return ("" + day + selected).hashCode().toLong()
        }
    }

    companion object {

        private var cellWidth = 0

        /**
         * 获得日期格子大小
         */
        fun getCellWidth(): Int {
            return cellWidth
        }
    }
}
