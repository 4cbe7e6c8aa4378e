package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.reward.bean.ProductDetailItem;

import java.util.List;

/**
 * A prop's detail page (ApiService2.getPropDetail): the prop, its price in points, the user's
 * points and the detail rows.
 */
public class RewardTradeProduct {

    public int total_count;
    public int prop_score;
    public String prop_score_desc;
    public String prop_desc;
    public String prop_img;
    public int img_width;
    public int img_height;
    public List<ProductDetailItem> prop_detail;
}
