package com.fennovo.jizhang.module.vipnew.experience

/**
 * One row of the experience list; value carries the row's payload and may be null.
 */
class ExperienceItem(viewType: Int, data: Any?) {
    val type: Int = viewType
    val value: Any? = data

    class TitleInfo(val title: String, val subTitle: String)

    class ExperienceRecord(
        val id: Long?,
        val title: String?,
        val subtitle: String?,
        val status: Int,
        val operate: Int,
        val type: String?,
        val iconVisibility: Boolean
    ) {
        // Label derived from the status code and, for status 1, the operate code; type is the
        // server's status text
        val statusText: String
            get() = when (status) {
                // Status 0, and status 1 with action 4, both show extra, falling back to an empty
                // string when it is null.
                0 -> type ?: ""
                2 -> "已领取"
                1 -> if (operate == 4) {
                    type ?: ""
                } else if (operate == 3) {
                    "抽奖"
                } else {
                    "领取"
                }
                else -> ""
            }
    }

    class ExperienceConfig(
        val title: String? = null,
        val duration: String? = null,
        val itemsStatusList: List<Int>? = null,
        val finishedCount: Int = 0,
        val startValue: Int = 0
    )

    // A divider row: its height in pixels, and an optional colour or background drawable
    class ExperienceRange(
        val height: Int,
        val color: Int? = null,
        val bgRes: Int? = null
    )
}
