/*
 * Kinds of personal-information record that PersonalInfoStore counts and records per user.
 */
package com.fennovo.jizhang.module.personal

enum class PersonalInfo {
	AVATAR, NICKNAME, GENDER, PHONE, WX, HM, ECI, DEV_INFO, IMAGE, APPLE
}
