/*
 * Request callback for private interface "1002": it logs the call and has the activity's budget
 * view model fetch the category budget data.
 */
package com.fennovo.jizhang.module.main;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class BudgetReckonRequestCallback implements Function0<Unit> {
    final MainActivity mainActivity;

    BudgetReckonRequestCallback(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public Unit invoke() {
       Timber.tag("IcManager").d("@@@请求分类预算接口 account/grant/reckon/data/");
       // The view model is set in onCreate before loadPrivateData runs, so it is present here.
       this.mainActivity.budgetDetailViewModel.fetchReckon();
       return null;
    }
}
