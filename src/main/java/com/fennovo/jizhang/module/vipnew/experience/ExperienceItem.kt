package com.fennovo.jizhang.module.vipnew.experience

/**
 * One row of the experience list; value carries the row's payload and may be null.
 */
class ExperienceItem(val type: Int, val value: Any?) {
    class TitleInfo(val title: String, val subTitle: String)

    class ExperienceRecord(
        val id: Long?,
        val title: String?,
        val desc: String?,
        val status: Int,
        val extra: String?,
        val action: Int,
        val enabled: Boolean
    ) {
        // Label derived from the status code and, for status 1, the action code
        val statusText: String
            get() = when (status) {
                // Status 0, and status 1 with action 4, both show extra, falling back to an empty
                // string when it is null.
                0 -> extra ?: ""
                2 -> "已领取"
                1 -> if (action == 4) {
                    extra ?: ""
                } else if (action == 3) {
                    "抽奖"
                } else {
                    "领取"
                }
                else -> ""
            }
    }

    class ExperienceConfig(
        val title: String? = null,
        val subTitle: String? = null,
        val ids: List<Int>? = null,
        val count: Int = 0,
        val limit: Int = 0
    )

    class ExperienceRange(
        val type: Int = 0,
        val min: Int? = null,
        val max: Int? = null
    )
}
