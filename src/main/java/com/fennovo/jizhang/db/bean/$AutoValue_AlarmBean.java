/*
 * Immutable pair of a nullable Integer id and a Long date with value-based equals, hashCode and
 * toString; two beans are equal when both fields match, and a null matches only a null.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

// @formatter:off
@SuppressWarnings("all") //Generated code
abstract class $AutoValue_AlarmBean extends AlarmBean {

    private final Integer id;
    private final Long date;

    $AutoValue_AlarmBean(
        @Nullable Integer id,
        @Nullable Long date) {
        this.id = id;
        this.date = date;
    }

    @Nullable
    @Override
    public Integer id() {
        return id;
    }

    @Nullable
    @Override
    public Long date() {
        return date;
    }

    @Override
    public String toString() {
        // An id of 3 with no date renders as AlarmBean{id=3, date=null}.
        return "AlarmBean{"
            + "id=" + id + ", "
            + "date=" + date
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AlarmBean) {
            AlarmBean that = (AlarmBean) o;
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null the XORs add nothing, so the hash is 1000003 squared wrapped to
        // int: 1000006000009 becomes -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (date == null) ? 0 : this.date.hashCode();
        return h$;
    }

}
