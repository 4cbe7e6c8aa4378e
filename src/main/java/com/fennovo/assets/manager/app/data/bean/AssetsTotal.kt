/*
 * Plain holder for three money totals kept as text, each defaulting to "0.00".
 */
package com.fennovo.assets.manager.app.data.bean

class AssetsTotal(
    //我的净资产
    var assets_natural: String = "0.00",

    //总资产
    var assets_sum: String = "0.00",

    //总负债
    var assets_minus: String = "0.00"
)
