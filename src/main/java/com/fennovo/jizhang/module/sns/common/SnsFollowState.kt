/*
 * Bundles a follow state string with the follow button, topic item and label it applies to.
 */
package com.fennovo.jizhang.module.sns.common

class SnsFollowState(val state: String, val followBtn: SnsCommonFollowBtn?, val topicImage: ItemTopicTextImage?, val label: String?)
