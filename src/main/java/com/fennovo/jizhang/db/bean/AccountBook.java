/*
 * Row type for the account_book table: CREATOR builds the AutoValue implementation, FACTORY holds
 * that creator, and MAPPER turns cursor rows into AccountBook objects through the factory.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AccountBook implements AccountBookModel {
    public static final Creator<AccountBook> CREATOR = new Creator<AccountBook>() {
        @Override
        public AccountBook create(@Nullable String book_id, @Nullable String book_name, @Nullable Long ctime, @Nullable String uid) {
            return new AutoValue_AccountBook(book_id, book_name, ctime, uid);
        }
    };
    public static final Factory<AccountBook> FACTORY = new Factory<>(CREATOR);
    public static final Mapper<AccountBook> MAPPER = new Mapper<>(FACTORY);
}
