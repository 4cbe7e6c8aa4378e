/*
 * Maps the integer asset type codes used by the asset screens to display text, icon ints and
 * subtype lists. Top-level types are 1 to 8, and types 2 to 5 also have subtype ids from 9 to 39,
 * which subtypeIdsOf returns. Most methods first pass (type, subtype) through normalizeType, which
 * uses subtype only when type is 0, so a record stored as (0, 3) reads as a credit card.
 * iconForType and bankName take a single id and accept both top-level and subtype ids. The debit
 * and credit subtypes of the same bank (9 and 20, 10 and 21, and so on) give the same result.
 */
package com.fennovo.jizhang.assets;

public final class AssetTypeHelper {

    /**
     * The only instance; besides the two shared arrays below, the class holds no state.
     */
    public static final AssetTypeHelper INSTANCE = new AssetTypeHelper();

    /**
     * Top-level type ids 1 to 8, returned as is by getAllTypeIds; typeName has a name for each of
     * them.
     */
    private static final Integer[] SUBTYPE_IDS = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Types that have subtypes: exactly those for which subtypeIdsOf returns a non-null array.
     */
    private static final Integer[] GROUP_IDS = new Integer[]{2, 3, 4, 5};

    private AssetTypeHelper() {
    }

    /**
     * Returns a short list of example account kinds for normalized types 3 to 7. Every other value
     * gets an empty string, including 1, 2 and 8.
     */
    public final String describeSubtypes(Integer type, Integer subtype) {
        int normalized = normalizeType(type, subtype);
        switch (normalized) {
            case 3:
                return "信用卡/蚂蚁花呗/京东白条";
            case 4:
                return "支付宝/微信";
            case 5:
                return "股票/基金/P2P";
            case 6:
                return "贷款/借入";
            case 7:
                return "应收/借出";
            default:
                return "";
        }
    }

    /**
     * Matches the id against fixed groups and returns one fixed int per group. A top-level type
     * shares its value with its "other" subtype: 2 with 19, 3 with 30, 4 with 33 and 5 with 36.
     * Null or any unlisted id falls back to the value for type 2. The id is not normalized, so
     * pass the subtype id when type is 0.
     */
    public final int iconForType(Integer type) {
        return type != null && type == 1 ? 2131232875
                : type != null && (type == 2 || type == 19) ? 2131232879
                : type != null && (type == 3 || type == 30) ? 2131232876
                : type != null && (type == 4 || type == 33) ? 2131232899
                : type != null && (type == 5 || type == 36) ? 2131232880
                : type != null && type == 6 ? 2131232881
                : type != null && type == 7 ? 2131232877
                : type != null && type == 8 ? 2131232878
                : type != null && (type == 9 || type == 20) ? 2131232893
                : type != null && (type == 10 || type == 21) ? 2131232886
                : type != null && (type == 11 || type == 22) ? 2131232882
                : type != null && (type == 12 || type == 23) ? 2131232884
                : type != null && (type == 13 || type == 24) ? 2131232889
                : type != null && (type == 14 || type == 25) ? 2131232883
                : type != null && (type == 15 || type == 26) ? 2131232888
                : type != null && (type == 16 || type == 27) ? 2131232896
                : type != null && (type == 17 || type == 28) ? 2131232887
                : type != null && (type == 18 || type == 29) ? 2131232891
                : type != null && type == 37 ? 2131232892
                : type != null && type == 38 ? 2131232885
                : type != null && type == 39 ? 2131232895
                : type != null && type == 31 ? 2131232898
                : type != null && type == 32 ? 2131232897
                : type != null && type == 34 ? 2131232894
                : type != null && type == 35 ? 2131232890
                : 2131232879;
    }

    /**
     * Names the eight top-level types: cash, debit card, credit card, virtual account, investment
     * account, liability, receivable and custom asset. Anything else gives an empty string; for
     * example, typeName(0, null) normalizes to 0 and returns empty.
     */
    public final String typeName(Integer type, Integer subtype) {
        switch (normalizeType(type, subtype)) {
            case 1:
                return "现金";
            case 2:
                return "储蓄卡";
            case 3:
                return "信用卡";
            case 4:
                return "虚拟账户";
            case 5:
                return "投资账户";
            case 6:
                return "负债";
            case 7:
                return "债权";
            case 8:
                return "自定义资产";
            default:
                return "";
        }
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes what every
     * later call sees.
     */
    public final Integer[] getGroupIds() {
        return GROUP_IDS;
    }

    /**
     * Also the shared static array, with the same rule against writing into it.
     */
    public final Integer[] getAllTypeIds() {
        return SUBTYPE_IDS;
    }

    /**
     * Builds a new array on each call: 11 ids for type 2, 14 for type 3 (37 to 39, then 20 to 30),
     * and 3 each for types 4 and 5. Any other type, or null, gives null, so callers must check for
     * null.
     */
    public final Integer[] subtypeIdsOf(Integer type) {
        // 储蓄卡
        return type != null && type == 2 ?
                new Integer[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19} :
                // 信用卡
                (type != null && type == 3 ?
                        new Integer[]{37, 38, 39, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30} :
                        // 虚拟账户
                        (type != null && type == 4 ?
                                new Integer[]{31, 32, 33} :
                                // 投资账户
                                (type != null && type == 5 ?
                                        new Integer[]{34, 35, 36} :
                                        null)));
    }

    /**
     * True only when the normalized type is 3. A bare subtype id gives false, for example
     * isCreditCard(20, null), because only type 0 defers to subtype.
     */
    public final boolean isCreditCard(Integer type, Integer subtype) {
        return normalizeType(type, subtype) == 3;
    }

    public final boolean isDebitCard(Integer type, Integer subtype) {
        return normalizeType(type, subtype) == 2;
    }

    /**
     * Type 0 means the real type is in subtype. (0, 3) gives 3, (0, null) gives 0, (5, 9) gives 5
     * and (null, 7) gives 0, so a null type never falls through to subtype.
     */
    public final int normalizeType(Integer type, Integer subtype) {
        return type != null && type == 0 ? (subtype != null ? subtype : 0) : (type != null ? type : 0);
    }

    /**
     * Gives the display name of a subtype id, with one name shared by a bank's debit and credit
     * ids (for example 9 and 20), plus a name for cash (1). Null, the other top-level ids and any
     * unlisted id get an empty string.
     */
    public final String bankName(Integer type) {
        return type != null && type == 1 ? "现金"
                : type != null && (type == 9 || type == 20) ? "工商银行"
                : type != null && (type == 10 || type == 21) ? "建设银行"
                : type != null && (type == 11 || type == 22) ? "农业银行"
                : type != null && (type == 12 || type == 23) ? "中国银行"
                : type != null && (type == 13 || type == 24) ? "招商银行"
                : type != null && (type == 14 || type == 25) ? "交通银行"
                : type != null && (type == 15 || type == 26) ? "中信银行"
                : type != null && (type == 16 || type == 27) ? "浦发银行"
                : type != null && (type == 17 || type == 28) ? "光大银行"
                : type != null && (type == 18 || type == 29) ? "广发银行"
                : type != null && (type == 30 || type == 19) ? "其他银行"
                : type != null && type == 37 ? "蚂蚁花呗"
                : type != null && type == 38 ? "京东白条"
                : type != null && type == 39 ? "苏宁任意付"
                : type != null && type == 31 ? "支付宝"
                : type != null && type == 32 ? "微信"
                : type != null && type == 33 ? "其他虚拟账户"
                : type != null && type == 34 ? "股票"
                : type != null && type == 35 ? "基金"
                : type != null && type == 36 ? "其他投资账户"
                : "";
    }
}
