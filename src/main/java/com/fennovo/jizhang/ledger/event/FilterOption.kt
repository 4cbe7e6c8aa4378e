/*
 * Describes a filter by an integer type, an optional value and an enabled flag, which default to
 * no value and enabled. Of the factory methods, only createWithValue sets a value, always with
 * type 6; the others set only their type.
 */
package com.fennovo.jizhang.ledger.event

class FilterOption(
    val type: Int,
    val value: Any? = null,
    val enabled: Boolean = true
) {
    companion object Factory {
        fun createWithValue(value: Int, enabled: Boolean = true): FilterOption {
            return FilterOption(
                type = 6,
                value = value,
                enabled = enabled
            )
        }

        fun createType1() = FilterOption(
            type = 1
        )

        fun createType2() = FilterOption(
            type = 2
        )

        fun createType3() = FilterOption(
            type = 3
        )

        fun createType5() = FilterOption(
            type = 5
        )

        fun createType7() = FilterOption(
            type = 7
        )

        fun createType8() = FilterOption(
            type = 8
        )
    }
}
