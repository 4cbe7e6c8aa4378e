/*
 * Models a configuration response: a sync marker plus groups, each holding a list of Operation
 * entries. An Operation can be copied into a DiscoverG.DataBean, with its null flags turned into
 * 0.
 */
package com.fennovo.jizhang.net.resp

import com.fennovo.jizhang.module.find.DiscoverG

/**
 * 配置信息
 */
class MoreOperation(
    /**
     * 同步标识
     */
    var sync_index: String? = "",
    /**
     * 配置信息
     */
    var data: List<OperationGroup>? = null
) {
    /**
     * True only when the marker is null or empty and the group list is also null or empty, so a
     * marker with no groups is not empty.
     */
    fun isEmpty(): Boolean = (sync_index.isNullOrEmpty()) && (data.isNullOrEmpty())

    /**
     * 运营位分组信息bean
     */
    class OperationGroup(
        /**
         * 样式
         */
        var style: Int?,
        /**
         * 是否隐藏右滑
         */
        var hideNavRightItem: Int = 0,
        /**
         * 是否需要登录展示
         */
        var needLogin: Int = 0,
        /**
         * 分组标题
         */
        var title: String,
        /**
         * 运营位
         */
        var data: List<Operation>? = null,
    )

    /**
     * 运营位bean
     */
    class Operation(
        /**
         * 是否隐藏右滑
         */
        var hideNavRightItem: Int? = 0,
        /**
         * 标题
         */
        var title: String? = "",
        var app_id: String? = "",
        var module: String? = "",
        /**
         * 详情链接
         */
        var detail_url: String? = "",
        var needPresent: Int? = 0,
        /**
         * 是否需要登录
         */
        var needLogin: Int? = 0,
        var img_url: String? = "",
        var theme_img_fill: String? = "",
        var theme_img_stroke: String? = ""
    ) {
        // Only the exact value 1 counts; null, 0 or 2 all give false.
        fun needLogin(): Boolean {
            return needLogin == 1
        }

        // needPresent, theme_img_fill and theme_img_stroke are not copied; null hideNavRightItem
        // and needLogin become 0, and the other fields pass on as they are, null included.
        fun toOldDiscover(): DiscoverG.DataBean {
            val bean = DiscoverG.DataBean()
            bean.title=this.title
            bean.img_url=this.img_url
            bean.module=this.module
            bean.hideNavRightItem=this.hideNavRightItem?:0
            bean.appid=this.app_id
            bean.detail_url=this.detail_url
            bean.needLogin=this.needLogin?:0
            return bean
        }
    }
}
