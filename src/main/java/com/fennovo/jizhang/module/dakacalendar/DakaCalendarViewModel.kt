package com.fennovo.jizhang.module.dakacalendar

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.module.reward.bean.DakaCalendarItem

import io.reactivex.disposables.CompositeDisposable

/**
 * 打卡返现活动 ViewModel
 * 
 * @deprecated 打卡返现活动已废弃
 */
@Deprecated("打卡返现活动已废弃")
class DakaCalendarViewModel(application: Application) : BaseViewModel(application) {

    private val disposables = CompositeDisposable()

    // 日历数据
    val items = ObservableField<DakaCalendarItem>()

    // 消息 LiveData
    val messageLiveData = MutableLiveData<String>()
    
    // 活动信息
    val activityStartTime: Long = 0
    /**
     * These stay zero; nothing in this class assigns them.
     */
    val checkedDays: Int = 0
    val totalDays: Int = 0
    val bonusDays: Int = 0
    val activityEndTime: Long = 0
    val lastCheckInTime: Long = 0

    /**
     * Because these calls do nothing, calendarItem and messageLiveData never get values from this
     * class.
     */
    fun loadCalendar() {
        // 已废弃，不做任何操作
    }

    fun onCheckInClick() {
        // 已废弃，不做任何操作
    }

    fun onRuleClick() {
        // 已废弃，不做任何操作
    }

    override fun onCleared() {
        super.onCleared()
        // Ends any subscriptions added to disposables when the ViewModel is cleared.
        disposables.dispose()
    }
}
