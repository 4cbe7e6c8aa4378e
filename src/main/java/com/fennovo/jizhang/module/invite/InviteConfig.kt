/*
 * Holds one parsed popup or float configuration: whether to show it, how many times, an image URL
 * and an id.
 */
package com.fennovo.jizhang.module.invite

/**
 * 邀请弹窗配置类
 */

class InviteConfig() {

    private var show: Int = 0

    private var times: Int = 0
    private var imageUrl: String = ""

    /**
     * -1 marks an id the JSON did not supply; the manager compares this id with a cached one to
     * detect config changes.
     */
    private var id: Int = -1

    public constructor(show: Int = 0, times: Int = 0, imageUrl: String = "", id:Int = -1): this(){
        this.show = show
        this.times = times
        this.imageUrl = imageUrl
        this.id = id
    }

    fun getId(): Int {
        return id
    }

    fun getImageUrl(): String {
        return imageUrl
    }

    fun getShow(): Int {
        return show
    }

    fun getTimes(): Int {
        return times
    }

    fun setId(id: Int) {
        this.id = id
    }

    public fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    public fun setShow(show: Int) {
        this.show = show
    }

    public fun setTimes(times: Int) {
        this.times = times
    }
}
