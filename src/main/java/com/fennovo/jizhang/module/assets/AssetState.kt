/*
 * Describes one row or slot for picking an account as a status code, a show flag, an index and the
 * asset it stands for. Factory methods build the fixed cases. Placeholder rows carry a blank or
 * labelled Assets instead of a real one, so data is never null.
 */
package com.fennovo.jizhang.module.assets

import com.fennovo.jizhang.db.bean.Assets

class AssetState(val status: Int, val hasLink: Boolean, var index: Int, val data: Assets) {

    /** Callers read the asset as `assets` as well as `data`. */
    val assets: Assets
        get() = data

    companion object AssetStateFactory {

        /**
         * Status 3 with a labelled placeholder asset whose numeric fields are all zero; hasLink is
         * false.
         */
        fun createNoData(): AssetState {
            return AssetState(
                3,
                false, 0,
                data = Assets(
                    0,
                    "",
                    "无数据",
                    "",
                    0.0,
                    "",
                    "",
                    0,
                    0,
                    0
                )
            )
        }

        /**
         * Status 2 with a default-constructed Assets and hasLink false.
         */
        fun createLoading(): AssetState {
            return AssetState(
                2, false, 0, data = Assets()
            )
        }

        /**
         * Uses status 0, the same code as a linked entry, so the placeholder asset rather than the
         * status tells an unlinked slot apart.
         */
        fun createUnlinked(show:Boolean) : AssetState{
            return AssetState(
                0, show, 0, data = Assets(
                    0,
                    "",
                    "不关联账户",
                    "",
                    0.0,
                    "",
                    "",
                    0,
                    0,
                    0
                )
            )
        }

        /**
         * Passes the caller's index through unchanged; the view model in this package always
         * passes 0.
         */
        fun createLinked(show: Boolean,index: Int, assets: Assets): AssetState {
            return AssetState(0, show, index, assets)
        }

        /**
         * Rows of the default-account list. Their status is the list's view type: 0 an account,
         * 1 the add button, 2 the bottom setting button, 3 the empty entry. index 1 marks the
         * selected row.
         */
        fun createAssets(show: Boolean, selected: Boolean, assets: Assets): AssetState {
            return AssetState(0, show, if (selected) 1 else 0, assets)
        }

        fun createEmpty(show: Boolean): AssetState {
            return AssetState(3, show, 0, Assets())
        }

        fun createAddButton(): AssetState {
            return AssetState(1, false, 0, Assets())
        }

        fun createBottomButton(): AssetState {
            return AssetState(2, false, 0, Assets())
        }
    }

}
