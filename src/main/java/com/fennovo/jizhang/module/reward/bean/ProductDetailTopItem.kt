/*
 * The TOP header row of product details, with image size, price and description, and with title
 * and text left empty.
 */
package com.fennovo.jizhang.module.reward.bean

class ProductDetailTopItem(
    var name: String,
    var image: String,
    var imgWidth: Int,
    var imgHeight: Int,
    var price: Int,
    var desc: String
) : ProductDetailItem("", "", TOP)
