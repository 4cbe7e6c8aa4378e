package com.fennovo.jizhang.module.sns.profile

import androidx.viewpager.widget.ViewPager

/**
 * Page listener of the profile tabs. Tab changes need no extra handling on the profile page, so
 * the default no-op callbacks are kept.
 */
class ProfilePageChangeListener : ViewPager.SimpleOnPageChangeListener()
