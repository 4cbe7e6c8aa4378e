/*
 * Immutable category record of eight nullable fields with value equality. equals and hashCode go
 * through all eight fields in the same order, and toString prints each by name. Objects are built
 * through the package-private constructor, which stores the arguments as given without checking
 * them.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

// @formatter:off
@SuppressWarnings("all") //Generated code
abstract class $AutoValue_Category extends Category {

    /**
     * category_type and category_order are Integer, while category_id and category_type_main are
     * String, so equality on the first two compares numbers and on the last two compares text.
     */
    private final String category_id;
    private final String category_name;
    private final String icon_name;
    private final String icon_url;
    private final Integer category_type;
    private final Integer category_order;
    private final String category_type_main;
    private final String ext_cid;

    /**
     * Parameter order must match callers exactly. Six parameters are String, so passing icon_name
     * and icon_url swapped would compile and go unnoticed.
     */
    $AutoValue_Category(
        @Nullable String category_id,
        @Nullable String category_name,
        @Nullable String icon_name,
        @Nullable String icon_url,
        @Nullable Integer category_type,
        @Nullable Integer category_order,
        @Nullable String category_type_main,
        @Nullable String ext_cid) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.icon_name = icon_name;
        this.icon_url = icon_url;
        this.category_type = category_type;
        this.category_order = category_order;
        this.category_type_main = category_type_main;
        this.ext_cid = ext_cid;
    }

    /**
     * Accessors hand back the stored references, and null means the value was never supplied.
     */
    @Nullable
    @Override
    public String category_id() {
        return category_id;
    }

    @Nullable
    @Override
    public String category_name() {
        return category_name;
    }

    @Nullable
    @Override
    public String icon_name() {
        return icon_name;
    }

    @Nullable
    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public Integer category_type() {
        return category_type;
    }

    @Nullable
    @Override
    public Integer category_order() {
        return category_order;
    }

    @Nullable
    @Override
    public String category_type_main() {
        return category_type_main;
    }

    @Nullable
    @Override
    public String ext_cid() {
        return ext_cid;
    }

    @Override
    public String toString() {
        // Fields print in declaration order with nulls written as null; a category with only
        // category_name set to Food prints category_name=Food and null for the other seven.
        return "Category{"
            + "category_id=" + category_id + ", "
            + "category_name=" + category_name + ", "
            + "icon_name=" + icon_name + ", "
            + "icon_url=" + icon_url + ", "
            + "category_type=" + category_type + ", "
            + "category_order=" + category_order + ", "
            + "category_type_main=" + category_type_main + ", "
            + "ext_cid=" + ext_cid
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Category and reads the other side through its accessors; a null argument
        // fails this test and returns false.
        if (o instanceof Category) {
            Category that = (Category) o;
            // The null-safe field checks stop at the first difference, so a differing category_id
            // skips the remaining seven comparisons.
            return ((this.category_id == null) ? (that.category_id() == null) : this.category_id.equals(that.category_id()))
                && ((this.category_name == null) ? (that.category_name() == null) : this.category_name.equals(that.category_name()))
                && ((this.icon_name == null) ? (that.icon_name() == null) : this.icon_name.equals(that.icon_name()))
                && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
                && ((this.category_type == null) ? (that.category_type() == null) : this.category_type.equals(that.category_type()))
                && ((this.category_order == null) ? (that.category_order() == null) : this.category_order.equals(that.category_order()))
                && ((this.category_type_main == null) ? (that.category_type_main() == null) : this.category_type_main.equals(that.category_type_main()))
                && ((this.ext_cid == null) ? (that.ext_cid() == null) : this.ext_cid.equals(that.ext_cid()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Walks the fields in the same order as equals, multiplying by 1000003 and then XORing
        // each field's hash, or 0 for null. String hashes depend only on content, so two
        // separately built categories with equal fields hash the same.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (category_id == null) ? 0 : this.category_id.hashCode();
        h$ *= 1000003;
        h$ ^= (category_name == null) ? 0 : this.category_name.hashCode();
        h$ *= 1000003;
        h$ ^= (icon_name == null) ? 0 : this.icon_name.hashCode();
        h$ *= 1000003;
        h$ ^= (icon_url == null) ? 0 : this.icon_url.hashCode();
        h$ *= 1000003;
        h$ ^= (category_type == null) ? 0 : this.category_type.hashCode();
        h$ *= 1000003;
        h$ ^= (category_order == null) ? 0 : this.category_order.hashCode();
        h$ *= 1000003;
        h$ ^= (category_type_main == null) ? 0 : this.category_type_main.hashCode();
        h$ *= 1000003;
        h$ ^= (ext_cid == null) ? 0 : this.ext_cid.hashCode();
        return h$;
    }

}
