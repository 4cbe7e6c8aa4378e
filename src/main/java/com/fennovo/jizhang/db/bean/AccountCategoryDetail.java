/*
 * Joined row pairing an AccountDetail with its Category. The AutoValue constructor is the creator,
 * and the mapper is given that creator together with the AccountDetail and Category factories.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AccountCategoryDetail implements AccountDetailModel.Account_category_detailModel<AccountDetail, Category> {
    public static final AccountDetailModel.Account_category_detailCreator<AccountDetail, Category, AccountCategoryDetail> ACCOUNT_CATEGORY_DETAIL_CREATOR =
            AutoValue_AccountCategoryDetail::new;

    public static final AccountDetailModel.Account_category_detailMapper<AccountDetail, Category, AccountCategoryDetail> ACCOUNT_CATEGORY_DETAIL_MAPPER =
            new AccountDetailModel.Account_category_detailMapper<>(ACCOUNT_CATEGORY_DETAIL_CREATOR, AccountDetail.FACTORY, Category.FACTORY);
}
