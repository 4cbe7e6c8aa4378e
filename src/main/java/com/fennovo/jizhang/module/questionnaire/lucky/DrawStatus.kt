/*
 * Takes a draw status string as a constructor parameter only, defaulting to "success".
 */
package com.fennovo.jizhang.module.questionnaire.lucky

class DrawStatus(
    status: String = "success"
)
