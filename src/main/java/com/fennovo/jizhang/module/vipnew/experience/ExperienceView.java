/*
 * Declares callbacks for the trial VIP display. Implementers must provide all five, since none has
 * a default body.
 */
package com.fennovo.jizhang.module.vipnew.experience;

/**
 * 体验Vip View
 */
public interface ExperienceView {
    void showExperienceItem(ExperienceItem.ExperienceRecord experienceRecord);

    void showExperienceLoading();

    /**
     * 领取体验vip动画
     */
    void onExperienceStart();

    /**
     * 领取完毕之后要调整为体验详情页面
     */
    void onExperienceFinish();

    /**
     * 弹窗关闭
     */
    void onDialogDismiss();
}
