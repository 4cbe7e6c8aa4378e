/*
 * Questionnaire response with private fields behind plain getters and setters; unlike most
 * responses here it extends no envelope and keeps its own message string.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.questionnaire.QuestionnaireItem;

import java.util.List;

public class NetRespQuestionnaire {

    private String message;
    private List<QuestionnaireItem> naire;
    /**
     * 是否答过调查问卷：
     * 1，已完成调查，有奖品，
     * 2，有调查无奖品且已完成调查，
     * 3，
     * 未调查，
     * 4，已生成调查无奖品未作答
     * 默认传2，
     */
    private int                     naire_status;
    /**
     * 是否领取过奖品
     * 1，可领取
     * 2，已领取
     * 3，奖品已兑换完毕
     * 4，时间已过期
     */
    private int prize_status;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<QuestionnaireItem> getNaire() {
        return naire;
    }

    public int getNaire_status() {
        return naire_status;
    }

    public int getPrize_status() {
        return prize_status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNaire(List<QuestionnaireItem> naire) {
        this.naire = naire;
    }

    /**
     * No range check is made; any int is stored, including values outside the documented codes.
     */
    public void setNaire_status(int naire_status) {
        this.naire_status = naire_status;
    }

    public void setPrize_status(int prize_status) {
        this.prize_status = prize_status;
    }

}
