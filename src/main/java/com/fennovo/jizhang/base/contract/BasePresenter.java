package com.fennovo.jizhang.base.contract;

import android.content.Context;

/**
 * 
 * 基本的Presenter
 * 
 */
public interface BasePresenter {
	/**
	 * 作下释放工作。
	 * 
	 * @param context Context
	 */
	void releaseObservers(Context context);
}
