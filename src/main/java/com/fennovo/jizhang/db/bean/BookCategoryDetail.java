/*
 * Pairs one book_category row with the category row it joins to, as read from the
 * book_category_detail view; AutoValue supplies the concrete class that holds the two values.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BookCategoryDetail implements BookCategoryModel.Book_category_detailModel<BookCategory, Category> {
    public static final BookCategoryModel.Book_category_detailCreator<BookCategory, Category, BookCategoryDetail> BOOK_CATEGORY_DETAIL_CREATOR =
            new BookCategoryModel.Book_category_detailCreator<BookCategory, Category, BookCategoryDetail>() {
                @Override
                public BookCategoryDetail create(@NonNull BookCategory bookCategory, @NonNull Category category) {
                    return new AutoValue_BookCategoryDetail(bookCategory, category);
                }
            };

    /**
     * Mapper for view rows: BookCategory.FACTORY builds the first part from columns 0 to 5, and
     * Category.FACTORY builds the category part from the columns after them.
     */
    public static final BookCategoryModel.Book_category_detailMapper<BookCategory, Category, BookCategoryDetail> BOOK_CATEGORY_DETAIL_MAPPER = new BookCategoryModel.Book_category_detailMapper<>(
            BOOK_CATEGORY_DETAIL_CREATOR, BookCategory.FACTORY, Category.FACTORY);
}
