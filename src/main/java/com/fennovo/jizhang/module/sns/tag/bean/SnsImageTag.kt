package com.fennovo.jizhang.module.sns.tag.bean

import com.fennovo.jizhang.dbsub.SnsImageTagItem

/**
 * 封装tag数据
 *
 * 描述：与SnsImageTagItem区别，这个与具体图片绑定。这个由图片信息ID等创建
 */
class SnsImageTag(
    /**
     * 图片索引
     */
    var res_id: Int,
    /**
     * 标签
     */
    var tags: MutableList<SnsImageTagItem>
);
