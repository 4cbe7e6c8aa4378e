/*
 * Holds one immutable account record of eighteen nullable values and gives it value semantics.
 * Accessors return the stored fields, toString lists every field by name, and equals and hashCode
 * both cover all eighteen, so two records match only when every field matches. Instances are
 * assembled through the nested Builder. Its setters fill mutable fields, and its build() passes
 * them in declaration order to the AutoValue_AccountDetail constructor. The class is abstract and
 * its constructor package-private, so outside code obtains records through the Builder.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

// @formatter:off
@SuppressWarnings("all") //Generated code
abstract class $AutoValue_AccountDetail extends AccountDetail {

    /**
     * Fields are final and set once in the constructor, and any of them may be null because
     * neither the constructor nor the Builder rejects nulls.
     */
    private final Long record_id;
    private final String client_id;
    private final String server_id;
    private final Double account;
    private final String year;
    private final String month;
    private final String day;
    private final String week;
    private final Long date;
    private final Long date_s;
    private final Long ctime;
    private final String remark;
    private final Integer auto_tally;
    private final Integer db_status;
    private final String uid;
    private final String cid;
    private final String bid;
    private final Integer asset_id;

    /**
     * Parameter order is fixed and must match the argument order in Builder.build(). Swapping two
     * parameters of the same type, such as year and month, would still compile but would store the
     * values in the wrong fields.
     */
    $AutoValue_AccountDetail(
        @Nullable Long record_id,
        @Nullable String client_id,
        @Nullable String server_id,
        @Nullable Double account,
        @Nullable String year,
        @Nullable String month,
        @Nullable String day,
        @Nullable String week,
        @Nullable Long date,
        @Nullable Long date_s,
        @Nullable Long ctime,
        @Nullable String remark,
        @Nullable Integer auto_tally,
        @Nullable Integer db_status,
        @Nullable String uid,
        @Nullable String cid,
        @Nullable String bid,
        @Nullable Integer asset_id) {
        this.record_id = record_id;
        this.client_id = client_id;
        this.server_id = server_id;
        this.account = account;
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.date = date;
        this.date_s = date_s;
        this.ctime = ctime;
        this.remark = remark;
        this.auto_tally = auto_tally;
        this.db_status = db_status;
        this.uid = uid;
        this.cid = cid;
        this.bid = bid;
        this.asset_id = asset_id;
    }

    /**
     * Accessors return the stored reference unchanged, with no defaulting, so a field never set on
     * the builder reads back as null.
     */
    @Nullable
    @Override
    public Long record_id() {
        return record_id;
    }

    @Nullable
    @Override
    public String client_id() {
        return client_id;
    }

    @Nullable
    @Override
    public String server_id() {
        return server_id;
    }

    @Nullable
    @Override
    public Double account() {
        return account;
    }

    /**
     * year, month, day and week are kept as strings, so equals compares their text: "03" and "3"
     * count as different months.
     */
    @Nullable
    @Override
    public String year() {
        return year;
    }

    @Nullable
    @Override
    public String month() {
        return month;
    }

    @Nullable
    @Override
    public String day() {
        return day;
    }

    @Nullable
    @Override
    public String week() {
        return week;
    }

    @Nullable
    @Override
    public Long date() {
        return date;
    }

    @Nullable
    @Override
    public Long date_s() {
        return date_s;
    }

    @Nullable
    @Override
    public Long ctime() {
        return ctime;
    }

    @Nullable
    @Override
    public String remark() {
        return remark;
    }

    @Nullable
    @Override
    public Integer auto_tally() {
        return auto_tally;
    }

    @Nullable
    @Override
    public Integer db_status() {
        return db_status;
    }

    @Nullable
    @Override
    public String uid() {
        return uid;
    }

    @Nullable
    @Override
    public String cid() {
        return cid;
    }

    @Nullable
    @Override
    public String bid() {
        return bid;
    }

    @Nullable
    @Override
    public Integer asset_id() {
        return asset_id;
    }

    /**
     * Concatenates every field in declaration order, and a null prints as the word null. For
     * example, a record whose only set field is record_id=7 begins AccountDetail{record_id=7,
     * client_id=null and ends asset_id=null}. The remark text appears as stored.
     */
    @Override
    public String toString() {
        return "AccountDetail{"
            + "record_id=" + record_id + ", "
            + "client_id=" + client_id + ", "
            + "server_id=" + server_id + ", "
            + "account=" + account + ", "
            + "year=" + year + ", "
            + "month=" + month + ", "
            + "day=" + day + ", "
            + "week=" + week + ", "
            + "date=" + date + ", "
            + "date_s=" + date_s + ", "
            + "ctime=" + ctime + ", "
            + "remark=" + remark + ", "
            + "auto_tally=" + auto_tally + ", "
            + "db_status=" + db_status + ", "
            + "uid=" + uid + ", "
            + "cid=" + cid + ", "
            + "bid=" + bid + ", "
            + "asset_id=" + asset_id
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns at once when an object is compared with itself, skipping all
        // eighteen field comparisons.
        if (o == this) {
            return true;
        }
        // Any AccountDetail qualifies, not just this class; the other object's values are read
        // through its accessors, while this side reads fields directly.
        if (o instanceof AccountDetail) {
            AccountDetail that = (AccountDetail) o;
            // Each field matches when both sides are null or when equals holds, and the chain
            // stops at the first mismatch, starting with record_id. account uses Double.equals,
            // which compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
            return ((this.record_id == null) ? (that.record_id() == null) : this.record_id.equals(that.record_id()))
                && ((this.client_id == null) ? (that.client_id() == null) : this.client_id.equals(that.client_id()))
                && ((this.server_id == null) ? (that.server_id() == null) : this.server_id.equals(that.server_id()))
                && ((this.account == null) ? (that.account() == null) : this.account.equals(that.account()))
                && ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
                && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()))
                && ((this.day == null) ? (that.day() == null) : this.day.equals(that.day()))
                && ((this.week == null) ? (that.week() == null) : this.week.equals(that.week()))
                && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
                && ((this.date_s == null) ? (that.date_s() == null) : this.date_s.equals(that.date_s()))
                && ((this.ctime == null) ? (that.ctime() == null) : this.ctime.equals(that.ctime()))
                && ((this.remark == null) ? (that.remark() == null) : this.remark.equals(that.remark()))
                && ((this.auto_tally == null) ? (that.auto_tally() == null) : this.auto_tally.equals(that.auto_tally()))
                && ((this.db_status == null) ? (that.db_status() == null) : this.db_status.equals(that.db_status()))
                && ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()))
                && ((this.cid == null) ? (that.cid() == null) : this.cid.equals(that.cid()))
                && ((this.bid == null) ? (that.bid() == null) : this.bid.equals(that.bid()))
                && ((this.asset_id == null) ? (that.asset_id() == null) : this.asset_id.equals(that.asset_id()));
        }
        // Null and objects that are not AccountDetail fall through to false.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and
        // then XORs in that field's hash, using 0 for null; int overflow simply wraps. Because the
        // hashed fields are exactly those compared in equals, equal records get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        // If record_id is 5, Long.hashCode gives 5, so after this step h$ is 1000003 ^ 5 =
        // 1000006.
        h$ ^= (record_id == null) ? 0 : this.record_id.hashCode();
        h$ *= 1000003;
        h$ ^= (client_id == null) ? 0 : this.client_id.hashCode();
        h$ *= 1000003;
        h$ ^= (server_id == null) ? 0 : this.server_id.hashCode();
        h$ *= 1000003;
        h$ ^= (account == null) ? 0 : this.account.hashCode();
        h$ *= 1000003;
        h$ ^= (year == null) ? 0 : this.year.hashCode();
        h$ *= 1000003;
        h$ ^= (month == null) ? 0 : this.month.hashCode();
        h$ *= 1000003;
        h$ ^= (day == null) ? 0 : this.day.hashCode();
        h$ *= 1000003;
        h$ ^= (week == null) ? 0 : this.week.hashCode();
        h$ *= 1000003;
        // date, date_s and ctime are Long, whose hash XORs the upper 32 bits into the lower ones,
        // so values that differ only above bit 31 can still collide.
        h$ ^= (date == null) ? 0 : this.date.hashCode();
        h$ *= 1000003;
        h$ ^= (date_s == null) ? 0 : this.date_s.hashCode();
        h$ *= 1000003;
        h$ ^= (ctime == null) ? 0 : this.ctime.hashCode();
        h$ *= 1000003;
        h$ ^= (remark == null) ? 0 : this.remark.hashCode();
        h$ *= 1000003;
        h$ ^= (auto_tally == null) ? 0 : this.auto_tally.hashCode();
        h$ *= 1000003;
        h$ ^= (db_status == null) ? 0 : this.db_status.hashCode();
        h$ *= 1000003;
        h$ ^= (uid == null) ? 0 : this.uid.hashCode();
        h$ *= 1000003;
        h$ ^= (cid == null) ? 0 : this.cid.hashCode();
        h$ *= 1000003;
        h$ ^= (bid == null) ? 0 : this.bid.hashCode();
        h$ *= 1000003;
        h$ ^= (asset_id == null) ? 0 : this.asset_id.hashCode();
        return h$;
    }

    /**
     * Mutable holder for the eighteen values. Each setter overwrites one field and returns this so
     * calls can be chained, and a later call for the same field replaces the earlier value.
     */
    static final class Builder extends AccountDetail.Builder {
        private Long record_id;
        private String client_id;
        private String server_id;
        private Double account;
        private String year;
        private String month;
        private String day;
        private String week;
        private Long date;
        private Long date_s;
        private Long ctime;
        private String remark;
        private Integer auto_tally;
        private Integer db_status;
        private String uid;
        private String cid;
        private String bid;
        private Integer asset_id;
        /**
         * Package-private, so builders are created only from inside this package, and every field
         * starts as null.
         */
        Builder() {
        }
        /**
         * Setters accept null, so leaving a field unset and setting it to null give the same
         * result.
         */
        @Override
        public AccountDetail.Builder record_id(@Nullable Long record_id) {
            this.record_id = record_id;
            return this;
        }
        @Override
        public AccountDetail.Builder client_id(@Nullable String client_id) {
            this.client_id = client_id;
            return this;
        }
        @Override
        public AccountDetail.Builder server_id(@Nullable String server_id) {
            this.server_id = server_id;
            return this;
        }
        /**
         * account takes a Double rather than a primitive, so a missing amount stays null instead
         * of becoming 0.0.
         */
        @Override
        public AccountDetail.Builder account(@Nullable Double account) {
            this.account = account;
            return this;
        }
        @Override
        public AccountDetail.Builder year(@Nullable String year) {
            this.year = year;
            return this;
        }
        @Override
        public AccountDetail.Builder month(@Nullable String month) {
            this.month = month;
            return this;
        }
        @Override
        public AccountDetail.Builder day(@Nullable String day) {
            this.day = day;
            return this;
        }
        @Override
        public AccountDetail.Builder week(@Nullable String week) {
            this.week = week;
            return this;
        }
        @Override
        public AccountDetail.Builder date(@Nullable Long date) {
            this.date = date;
            return this;
        }
        @Override
        public AccountDetail.Builder date_s(@Nullable Long date_s) {
            this.date_s = date_s;
            return this;
        }
        @Override
        public AccountDetail.Builder ctime(@Nullable Long ctime) {
            this.ctime = ctime;
            return this;
        }
        @Override
        public AccountDetail.Builder remark(@Nullable String remark) {
            this.remark = remark;
            return this;
        }
        @Override
        public AccountDetail.Builder auto_tally(@Nullable Integer auto_tally) {
            this.auto_tally = auto_tally;
            return this;
        }
        @Override
        public AccountDetail.Builder db_status(@Nullable Integer db_status) {
            this.db_status = db_status;
            return this;
        }
        @Override
        public AccountDetail.Builder uid(@Nullable String uid) {
            this.uid = uid;
            return this;
        }
        @Override
        public AccountDetail.Builder cid(@Nullable String cid) {
            this.cid = cid;
            return this;
        }
        @Override
        public AccountDetail.Builder bid(@Nullable String bid) {
            this.bid = bid;
            return this;
        }
        @Override
        public AccountDetail.Builder asset_id(@Nullable Integer asset_id) {
            this.asset_id = asset_id;
            return this;
        }
        /**
         * Builds a new object from the current field values on every call and does not reset the
         * builder. The same builder can therefore produce several records, and setting fields
         * after build() affects only later builds. No field is required, so an empty builder
         * yields an all-null record.
         */
        @Override
        public AccountDetail build() {
            // Arguments follow the declaration order of the fields and must line up with the
            // constructor parameters.
            return new AutoValue_AccountDetail(
                this.record_id,
                this.client_id,
                this.server_id,
                this.account,
                this.year,
                this.month,
                this.day,
                this.week,
                this.date,
                this.date_s,
                this.ctime,
                this.remark,
                this.auto_tally,
                this.db_status,
                this.uid,
                this.cid,
                this.bid,
                this.asset_id);
        }
    }

}
