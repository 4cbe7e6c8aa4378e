/*
 * Defines the Room row for the "category" table, plus the rules that turn its integer
 * category_type code into income or expense and system or custom, and a fixed seed list of
 * built-in categories. The int code carries two facts at once: 0 and 1 are expense, 2 and 3 are
 * income, and 0 and 2 are the system variants. The string category_type_main carries the direction
 * again. The companion helpers convert between the two forms, and the instance properties apply
 * the same tests to the row's own code. categoryList() builds each seed row as an entity and turns
 * it into ContentValues through toContentValues(), so the column keys used there are the only link
 * to the table schema.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import android.content.ContentValues
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennovo.jizhang.db.CategoryIconMapper

/**
 * 分类实体
 * @property category_id 分类id
 * @property category_name 分类名称
 * @property icon_name 图标名称
 * @property icon_url 图标地址
 * @property category_type 分类类型
 *      0：支出-系统分类；1：支出-自定义分类；2：收入-系统分类；3：收入-自定义分类
 * @property category_type_main 分类主类型
 *      "income"：收入；"expenses"：支出；
 */
@Entity(tableName = "category")
data class LedgerCategoryEntity(
    @PrimaryKey
    val category_id: Long,
    var category_name: String,
    var icon_name: String,
    var icon_url: String,
    var category_type: Int,
    var category_type_main: String
) {
    /**
     * The constants and helpers live in the companion so they can be used on a raw code or string
     * before any entity exists, for example when building a query filter or a new custom row.
     */
    companion object {
        /**
         * Every helper below treats only 2 and 3 as income, so any other int, including an unknown
         * value such as 7 or -1, falls into the expense branch.
         */
        const val TYPE_E_SYSTEM = 0
        const val TYPE_E_CUSTOM = 1
        const val TYPE_I_SYSTEM = 2
        const val TYPE_I_CUSTOM = 3

        /**
         * Every helper compares with TYPE_INCOME only, so any other string counts as expense,
         * including an empty one or "Income" with a capital letter, because the comparison is
         * case-sensitive.
         */
        const val TYPE_INCOME = "income"
        const val TYPE_EXPENSES = "expenses"

        /**
         * These are the user-facing labels returned by the *Show helpers; the stored value is
         * always the English constant above.
         */
        const val TYPE_INCOME_SHOW = "收入"
        const val TYPE_EXPENSES_SHOW = "支出"

        /**
         * No seed row uses this icon name; all built-in rows carry their own icon_name.
         */
        const val CUSTOM_ICON_NAME = "tallytype_custom"

        /**
         * 当前分类是否是自定义分类
         * @param categoryType 分类编号
         */
        fun isCustomCategory(categoryType: Int): Boolean {
            // Custom is decided by exclusion, so 1 and 3 return true, but so does an out-of-range
            // code such as 4.
            return categoryType != TYPE_E_SYSTEM && categoryType != TYPE_I_SYSTEM
        }

        /**
         * 取分类类型
         * @return 分类类型
         */
        fun getCategoryType(categoryType: String): Array<Int> {
            // Returns both codes of one direction, so it can be used as a filter on category_type:
            // "income" gives [2, 3], and anything else gives [0, 1].
            return if (TYPE_INCOME == categoryType) {
                getIncomeType()
            } else {
                getExpensesType()
            }
        }

        /**
         * 取分类类型，显示字符串值
         * @return 分类类型字符串值
         */
        fun getCategoryTypeShow(categoryType: String): String {
            // Same fallback as the other String helpers: only an exact "income" gives "收入".
            return if (TYPE_INCOME == categoryType) {
                TYPE_INCOME_SHOW
            } else {
                TYPE_EXPENSES_SHOW
            }
        }

        /**
         * 取分类类型，显示字符串值
         * @return 分类类型字符串值
         */
        fun getCategoryTypeShow(categoryType: Int): String {
            // This Int overload checks the direction part of the code: 3 gives "收入", while 1, 0
            // and any unknown code give "支出".
            return if (categoryType == TYPE_I_SYSTEM || categoryType == TYPE_I_CUSTOM) {
                TYPE_INCOME_SHOW
            } else {
                TYPE_EXPENSES_SHOW
            }
        }

        /**
         * 取分类类型of类型字符串值
         * @return 分类类型字符串值
         */
        fun getCategoryType(categoryType: Int): String {
            // Maps a code back to the value stored in category_type_main, for example 2 gives
            // "income" and 1 gives "expenses". The instance property categoryType repeats this
            // test on the row's own code.
            return if (categoryType == TYPE_I_SYSTEM || categoryType == TYPE_I_CUSTOM) {
                TYPE_INCOME
            } else {
                TYPE_EXPENSES
            }
        }

        /**
         * 获取自定义分类识别值
         * @param categoryType 分类类型字符串值
         */
        fun getCustomType(categoryType: String): Int {
            // Gives the code for a new user-made category of the given direction: "income" gives
            // 3, and every other string gives 1.
            return if (TYPE_INCOME == categoryType) {
                TYPE_I_CUSTOM
            } else {
                TYPE_E_CUSTOM
            }
        }

        /**
         * 返回所有支出分类类型
         * @return 支出分类类型数组
         */
        fun getExpensesType(): Array<Int> {
            // A new array is built on each call, so a caller that changes the result does not
            // affect other callers.
            return arrayOf(TYPE_E_SYSTEM, TYPE_E_CUSTOM)
        }

        /**
         * 返回所有收入分类类型
         * @return 收入分类类型数组
         */
        fun getIncomeType(): Array<Int> {
            // Returns a fresh array holding the two income codes, 2 and 3, in system-then-custom
            // order.
            return arrayOf(TYPE_I_SYSTEM, TYPE_I_CUSTOM)
        }

        /**
         * 分类构造列表
         */
        fun categoryList(): ArrayList<ContentValues> {
            // Builds the built-in category rows, with ids assigned in list order, ready for bulk
            // insertion as ContentValues.
            val categoryList: ArrayList<ContentValues> = ArrayList()
            var a = 1L
            // The first block runs from here to the "快递" row and holds expense rows with ids 1 to
            // 33.
            categoryList.add(LedgerCategoryEntity(a++, "餐饮", "e_catering", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "购物", "e_shopping", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "日用", "e_commodity", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "交通", "e_traffic", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "蔬菜", "e_vegetable", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "水果", "e_fruite", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "零食", "e_snack", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "运动", "e_sport", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "娱乐", "e_entertainmente", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "通讯", "e_communicate", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "服饰", "e_dress", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "美容", "e_beauty", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "住房", "e_house", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "居家", "e_home", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "孩子", "e_child", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "长辈", "e_elder", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "社交", "e_social", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "旅行", "e_travel", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "烟酒", "e_smoke", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "数码", "e_digital", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "汽车", "e_car", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "医疗", "e_medical", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "书籍", "e_books", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "学习", "e_study", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "宠物", "e_pet", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            // The name "礼金" appears twice, here as expense id 26 and later as income id 37, so
            // names are unique only within one direction.
            categoryList.add(LedgerCategoryEntity(a++, "礼金", "e_money", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "礼物", "e_gift", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "办公", "e_office", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "维修", "e_repair", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "捐赠", "e_donate", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "彩票", "e_lottery", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "亲友", "e_friend", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "快递", "e_express", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            // This income block holds ids 34 to 38.
            categoryList.add(LedgerCategoryEntity(a++, "工资", "i_wage", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "兼职", "i_parttimework", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "理财", "i_finance", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "礼金", "i_money", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "其他", "i_other", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())

            // This expense block holds ids 39 to 56. Its icon names are reused from earlier rows;
            // for example, "包装耗材" shares "e_shopping" with id 2, so icon_name does not identify a
            // category.
            categoryList.add(LedgerCategoryEntity(a++, "货品物料", "cc_traffic_truck", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "包装耗材", "e_shopping", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "设备器材", "cc_home_microwave_oven", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "快递物流", "e_express", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "场地租金", "e_money", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "水电物业", "cc_home_w_and_e", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "通讯网费", "e_communicate", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "宣传推广", "cc_other_flag", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "人员工资", "i_wage", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "交通差旅", "e_traffic", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "财务税费", "cc_income_7", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "烂账损失", "cc_income_4", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "赔偿罚款", "cc_income_2", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "装修", "cc_home_renovate", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "礼物礼金", "e_gift", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "保险", "cc_personal_love", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "前期启动", "cc_income_5", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "押金", "i_parttimework", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())

            // This income block holds ids 57 to 62.
            categoryList.add(LedgerCategoryEntity(a++, "营业收入", "i_wage", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "退款", "cc_income_3", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "退税补贴", "cc_income_7", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "闲置出售", "cc_personal_money", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "金融投资", "i_finance", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "意外收入", "cc_income_2", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())

            // This expense block holds ids 63 to 74. Several names overlap in meaning with earlier
            // rows but get distinct ids, for example "水电" here and "水电物业" at id 44.
            categoryList.add(LedgerCategoryEntity(a++, "娱乐活动", "e_entertainmente", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "住宿", "e_house", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "邮寄", "e_express", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "招待", "cc_life_date", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "燃油", "cc_traffic_gasoline", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "手续", "cc_income_7", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "水电", "cc_home_w_and_e", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "租赁", "e_money", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "审计", "cc_personal_bill", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "咨询", "cc_personal_friend", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "检验", "cc_study_lamp", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "劳务", "cc_fitness_running", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())

            // This income block holds ids 75 to 77.
            categoryList.add(LedgerCategoryEntity(a++, "报销", "cc_income_3", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "补贴", "i_wage", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "红包", "cc_income_9", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())

            // This expense block holds ids 78 to 80.
            categoryList.add(LedgerCategoryEntity(a++, "饮料", "cc_catering_red_wine", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "门票", "cc_life_trip", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "团队物资", "e_office", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())

            // This income block holds ids 81 and 82.
            categoryList.add(LedgerCategoryEntity(a++, "团队经费", "i_wage", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "利息收入", "i_finance", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())

            // This expense block holds ids 83 to 89.
            categoryList.add(LedgerCategoryEntity(a++, "进货", "cc_traffic_truck", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "促销礼品", "e_gift", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "关系维护", "cc_personal_handshake", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "办公用品", "e_office", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "代理招纳", "cc_personal_friend", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "代理培训", "cc_study_blackboard", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "保证金", "i_parttimework", "", TYPE_E_SYSTEM, TYPE_EXPENSES).toContentValues())

            // This income block holds ids 90 to 96.
            categoryList.add(LedgerCategoryEntity(a++, "代理出货", "cc_income_2", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "零售出货", "i_wage", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "广告收入", "cc_income_1", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "平台返利", "i_money", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "代理费", "i_other", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            categoryList.add(LedgerCategoryEntity(a++, "直播收入", "i_finance", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            // This row takes a without incrementing, so the last id is 96 and the counter stays at
            // 96. A row added after it would need a fresh id, or it would repeat 96 on the primary
            // key.
            categoryList.add(LedgerCategoryEntity(a, "退款退货", "cc_income_3", "", TYPE_I_SYSTEM, TYPE_INCOME).toContentValues())
            // The list holds 96 rows, all with system codes 0 or 2 and an empty icon_url, in the
            // same order as their ids.
            return categoryList
        }
    }

    /**
     * 当前分类是否是自定义分类
     * false：系统分类；true：自定义分类
     */
    val isCustomCategory: Boolean
        get() {
            // This delegates to the companion helper, so the row and a raw code always follow the
            // same custom rule.
            return isCustomCategory(this.category_type)
        }

    /**
     * 取分类类型字符串值
     * @return 分类类型字符串值
     */
    val categoryType: String
        get() {
            // Derived from the int code and not from the stored category_type_main, so if the two
            // fields disagree, this property follows category_type.
            return if (category_type == TYPE_I_SYSTEM || category_type == TYPE_I_CUSTOM) {
                TYPE_INCOME
            } else {
                TYPE_EXPENSES
            }
        }

    /**
     * 取分类类型，显示字符串值
     * @return 分类类型字符串值
     */
    val categoryTypeShow: String
        get() {
            // Uses the same income test on codes 2 and 3 as categoryType, so the label always
            // matches the value that property returns.
            return if (category_type == TYPE_I_SYSTEM || category_type == TYPE_I_CUSTOM) {
                TYPE_INCOME_SHOW
            } else {
                TYPE_EXPENSES_SHOW
            }
        }

    /**
     * isIncome and isExpenses go through categoryType, which only ever returns one of the two
     * constants, so exactly one of them is true for any row.
     */
    val isIncome: Boolean
        get() = TYPE_INCOME == categoryType
    /**
     * For a code outside 0 to 3 this is true, because categoryType falls back to expense.
     */
    val isExpenses: Boolean
        get() = TYPE_EXPENSES == categoryType

    /**
     * 获取分类图标
     * @return 图标资源id
     */
    val iconResId: IntArray
        get() {
            // Looks up the icon by icon_name through the shared CategoryIconMapper instance, so
            // two categories with the same icon_name get the same resources.
            return CategoryIconMapper.instance.getCategoryIcons(icon_name)
        }

    /**
     * Category转换为ContentValues
     */
    fun toContentValues(): ContentValues {
        // There are six entries, one per column. The keys must match the column names Room gives
        // this entity, which are the property names because no column renaming is shown. Renaming
        // a property therefore also means changing its key here.
        val values = ContentValues(6)
        // The id is written into the values, so an insert keeps the fixed seed id instead of
        // letting the database pick one.
        values.put("category_id", category_id)
        values.put("category_name", category_name)
        values.put("icon_name", icon_name)
        values.put("icon_url", icon_url)
        // The code is stored as an int and the direction string separately, so both values travel
        // together and the two fields stay as consistent as the entity that produced them.
        values.put("category_type", category_type)
        values.put("category_type_main", category_type_main)
        return values
    }
}
