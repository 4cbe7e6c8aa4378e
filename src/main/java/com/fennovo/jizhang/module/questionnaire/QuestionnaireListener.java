/*
 * Lets a questionnaire screen report option choices with their position, back navigation and
 * completion to its host.
 */
package com.fennovo.jizhang.module.questionnaire;

public interface QuestionnaireListener {
    void onOptionSelected(QuestionnaireItem.Option choice, int position);

    void onBack();

    void onOptionChanged(QuestionnaireItem.Option choice, int position);

    void onFinish();
}
