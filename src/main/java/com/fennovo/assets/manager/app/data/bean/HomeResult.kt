/*
 * Pairs the home screen's asset totals with its list of items.
 */
package com.fennovo.assets.manager.app.data.bean

class HomeResult(
        var assetsTotal: AssetsTotal,
        val list: List<HomeItem>
)
