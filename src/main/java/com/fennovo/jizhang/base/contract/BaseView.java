package com.fennovo.jizhang.base.contract;

import android.app.Activity;
import android.content.Context;

/**
 *
 * 最基本的View。
 * 
 */
public interface BaseView {

	/**
	 * 获取Activity。
	 * 
	 * @return Activity
	 */
	Activity getSelfActivity();

	/**
	 * 显示提示信息
	 * 
	 * @param message 要显示的信息
	 */
	void showToast(String message);

	/**
	 * 取得字串。
	 * 
	 */
	String getStringOrNull(int resid);

	/**
	 * 获取上下文。
	 * 
	 * @return 上下文
	 */
	Context getContext2();

	/**
	 * activity结束
	 */
	void onFinish();
}
