/*
 * Declares an interface whose only member is an empty nested Factory class.
 */
package com.fennovo.jizhang.db.bean;

public interface UserRemarkCategoryModel {

    final class Factory {
    }
}
