/*
 * Reward page holder gathering score strings, newbie and daily task groups, prop products, lottery
 * items and sign info in one object, each behind a getter and setter. Nothing is copied or
 * checked: getters return the stored references and setters replace them, so any list is null
 * until set.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem;
import com.fennovo.jizhang.module.reward.bean.RewardLotteryItem;
import com.fennovo.jizhang.module.reward.bean.RewardMarkItem;
import com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem;

import java.util.List;

public class RewardPageInfo {

    /**
     * total_score and redeem are kept as strings, unlike the int total in RewardAmount.
     */
    private String total_score;
    private String redeem;
    /**
     * newbie_task and daily_task share the RewardGroupTaskItem type, so only the field tells the
     * two groups apart.
     */
    private List<RewardGroupTaskItem> newbie_task;
    private List<RewardGroupTaskItem> daily_task;
    private List<RewardTradeProductItem> prop_list;
    private List<RewardLotteryItem> luck_draw_list;
    private List<RewardMarkItem> sign_info;

    public int getOver_limit() {
        return over_limit;
    }

    public void setOver_limit(int over_limit) {
        this.over_limit = over_limit;
    }

    /**
     * over_limit starts at 0, and no helper here turns it into a boolean, so callers compare the
     * int themselves.
     */
    private int over_limit = 0;

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getRedeem() {
        return redeem;
    }

    public void setRedeem(String redeem) {
        this.redeem = redeem;
    }

    public List<RewardGroupTaskItem> getNewbie_task() {
        return newbie_task;
    }

    public void setNewbie_task(List<RewardGroupTaskItem> newbie_task) {
        this.newbie_task = newbie_task;
    }

    public List<RewardGroupTaskItem> getDaily_task() {
        return daily_task;
    }

    public void setDaily_task(List<RewardGroupTaskItem> daily_task) {
        this.daily_task = daily_task;
    }

    public List<RewardTradeProductItem> getProp_list() {
        return prop_list;
    }

    public void setProp_list(List<RewardTradeProductItem> prop_list) {
        this.prop_list = prop_list;
    }

    public List<RewardLotteryItem> getLuck_draw_list() {
        return luck_draw_list;
    }

    public void setLuck_draw_list(List<RewardLotteryItem> luck_draw_list) {
        this.luck_draw_list = luck_draw_list;
    }

    public List<RewardMarkItem> getSign_info() {
        return sign_info;
    }

    public void setSign_info(List<RewardMarkItem> sign_info) {
        this.sign_info = sign_info;
    }
}
