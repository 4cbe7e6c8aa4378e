/*
 * Contract between the add-account screens and their presenter: load categories of a type for the
 * view, keep an image path set before saving, and create or update an account record from a book,
 * category, label, amount and time.
 */
package com.fennovo.jizhang.module.addaccount;

import com.fennovo.jizhang.base.contract.BasePresenter;
import com.fennovo.jizhang.db.bean.AccountDetail;

public interface AddAccountPresenter extends BasePresenter {

    void loadCategories(String s);

    String getType();

    void updateAccount(Long id, String book, String categoryId, String labelId,
                       Double amount, Long occurredAt, String imagePath, String address,
                       int removeImage);

    void setImagePath(String imagePath);

    AccountDetail createAccount(String book, String clickedId, String label,
                                Double amount, Long time, int payMethod, String address);
}
