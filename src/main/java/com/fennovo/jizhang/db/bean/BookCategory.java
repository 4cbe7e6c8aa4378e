/*
 * Mutable row object for the book_category table. It holds six nullable fields in the table's
 * column order, exposes them through the model interface's accessors and lets callers change them
 * through setters. CREATOR, FACTORY and MAPPER are chained, so statements built by FACTORY and
 * rows read by MAPPER come back as BookCategory instances.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

public class BookCategory implements BookCategoryModel {
    //Type:integer PK auto_increment
    Long id;
    String cid;
    String uid;
    String bid;
    Integer corder;
    Integer is_more;

    /**
     * Passes each column value through unchanged, nulls included. Factory and Mapper call it for
     * every row they build.
     */
    public static final Creator<BookCategory> CREATOR = new Creator<BookCategory>() {
        @Override
        public BookCategory create(@Nullable Long id, @Nullable String cid, @Nullable String
                uid, @Nullable String bid, @Nullable Integer corder, @Nullable Integer is_more) {
            return new BookCategory(id, cid, uid, bid, corder, is_more);
        }
    };

    public static final Factory<BookCategory> FACTORY = new Factory<>(CREATOR);

    /**
     * Reads cursor columns 0 to 5 into a BookCategory, so it needs the book_category column order,
     * as in a plain select * from that table.
     */
    public static final Mapper<BookCategory> MAPPER = new Mapper<>(FACTORY);

    public BookCategory(Long id, String cid, String uid, String bid, Integer corder, Integer
            is_more) {
        this.id = id;
        this.cid = cid;
        this.uid = uid;
        this.bid = bid;
        this.corder = corder;
        this.is_more = is_more;
    }

    @Override
    public @Nullable Long id() {
        return id;
    }

    @Override
    public @Nullable String cid() {
        return cid;
    }

    @Override
    public @Nullable String uid() {
        return uid;
    }

    @Override
    public @Nullable String bid() {
        return bid;
    }

    @Override
    public @Nullable Integer corder() {
        return corder;
    }

    @Override
    public @Nullable Integer is_more() {
        return is_more;
    }

    /**
     * The setters only assign a field. No database row changes as a result.
     */
    public void setId(@Nullable Long id) {
        this.id = id;
    }

    public void setCid(@Nullable String cid) {
        this.cid = cid;
    }

    public void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    public void setBid(@Nullable String bid) {
        this.bid = bid;
    }

    public void setCorder(@Nullable Integer corder) {
        this.corder = corder;
    }

    public void setIs_more(@Nullable Integer is_more) {
        this.is_more = is_more;
    }

    @Override
    public String toString() {
        return "BookCategory{" +
                "id=" + id +
                ", cid='" + cid + '\'' +
                ", uid='" + uid + '\'' +
                ", bid='" + bid + '\'' +
                ", corder=" + corder +
                ", is_more=" + is_more +
                '}';
    }
}
