package com.fennovo.jizhang.module.sns.theme

/**
 * EventBus event posted by a theme list page when it retries after a load error.
 */
class SubSelectItem
