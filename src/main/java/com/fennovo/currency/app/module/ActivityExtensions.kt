/*
 * Extension helpers for the app's base activities. They get a ViewModel through the shared
 * ViewModelFactory, tint the status bar and switch it to dark icons, and install a Toolbar as the
 * action bar with a title and an optional up arrow.
 */
package com.fennovo.currency.app.module

import android.os.Build
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.fennovo.currency.app.R
import com.fennovo.currency.app.base.AppBaseActivity
import com.fennovo.currency.app.base.SharkCurrencySappBaseActivity
import com.yanzhenjie.sofia.StatusUtils
/**
 * 首页获取viewModel
 */
fun <T : ViewModel> AppBaseActivity.obtainViewModel(modelClass: Class<T>): T {
    return ViewModelProviders.of(this, ViewModelFactory.instance).get(modelClass)
}

/**
 * 帮助对 Android 设备的状态栏着色
 */
fun AppBaseActivity.setStatusBarColor(color: Int) {
    StatusUtils.setStatusBarDarkFont(this, true)
    // On API level 22 (LOLLIPOP_MR1) and below, the passed color is ignored and the
    // skc_status_bar_color resource is used instead.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
        StatusUtils.setStatusBarColor(this, resources.getColor(R.color.skc_status_bar_color))
    } else {
        StatusUtils.setStatusBarColor(this, color)
    }
}

/**
 * 帮助对 Android 设备的状态栏着色
 */
fun SharkCurrencySappBaseActivity.setStatusBarColor(color: Int) {
    StatusUtils.setStatusBarDarkFont(this, true)
    // Same version rule as the AppBaseActivity variant: up to LOLLIPOP_MR1 the resource color
    // replaces the passed one.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
        StatusUtils.setStatusBarColor(this, resources.getColor(R.color.skc_status_bar_color))
    } else {
        StatusUtils.setStatusBarColor(this, color)
    }
}

/**
 * 设置Toolbar title
 */
fun AppBaseActivity.setToolbarAsUpEnable(toolbar: Toolbar , title : String , isShow : Boolean){
    toolbar.setTitle(title)
    // The up-arrow flag goes through supportActionBar, which refers to this toolbar only after
    // setSupportActionBar, so that call must come before it.
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(isShow)
}
