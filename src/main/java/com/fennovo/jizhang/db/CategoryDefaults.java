/*
 * Supplies built-in seed data for categories. Fourteen static factories each build a fresh list of
 * CategoryIcon objects for one icon group, and getDefaultCategories builds the 38 starting
 * Category rows: 33 with type "expenses" and 5 with type "income". getCategoryNames and
 * getIconsForCategory let a caller walk the icon groups by Chinese group name. Nothing is cached
 * or shared; every call allocates new lists and new objects, so callers may sort or edit what they
 * receive without touching other callers, and no call order is required.
 */
package com.fennovo.jizhang.db;

import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state and every member is static, so callers use it without creating an instance.
 */
public class CategoryDefaults {

    /**
     * Builds the catering group of 20 icons; ArrayList keeps insertion order, so moving a line
     * here moves that icon's index in the returned list.
     */
    public static List<CategoryIcon> getCateringIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_catering_ice_lolly"));
        ss.add(new CategoryIcon("cc_catering_banana"));
        ss.add(new CategoryIcon("cc_catering_chicken"));
        ss.add(new CategoryIcon("cc_catering_apple"));
        ss.add(new CategoryIcon("cc_catering_sushi"));
        ss.add(new CategoryIcon("cc_catering_noodle"));
        ss.add(new CategoryIcon("cc_catering_beer"));
        ss.add(new CategoryIcon("cc_catering_bottle"));
        ss.add(new CategoryIcon("cc_catering_drumstick"));
        ss.add(new CategoryIcon("cc_catering_birthday_cake"));
        ss.add(new CategoryIcon("cc_catering_rice"));
        ss.add(new CategoryIcon("cc_catering_skewer"));
        ss.add(new CategoryIcon("cc_catering_tea"));
        ss.add(new CategoryIcon("cc_catering_red_wine"));
        ss.add(new CategoryIcon("cc_catering_cake"));
        ss.add(new CategoryIcon("cc_catering_hot_pot"));
        ss.add(new CategoryIcon("cc_catering_hamburg"));
        ss.add(new CategoryIcon("cc_catering_seafood"));
        ss.add(new CategoryIcon("cc_catering_ice_cream"));
        ss.add(new CategoryIcon("cc_catering_coffee"));
        return ss;
    }

    /**
     * Builds 19 entertainment icons whose names use the prefix "cc_entertainmente_" exactly as
     * spelled, the same spelling as the "e_entertainmente" icon given to default category e108.
     */
    public static List<CategoryIcon> getEntertainmentIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_entertainmente_game"));
        ss.add(new CategoryIcon("cc_entertainmente_ping_pong"));
        ss.add(new CategoryIcon("cc_entertainmente_swimming"));
        ss.add(new CategoryIcon("cc_entertainmente_chess"));
        ss.add(new CategoryIcon("cc_entertainmente_whirligig"));
        ss.add(new CategoryIcon("cc_entertainmente_climbing"));
        ss.add(new CategoryIcon("cc_entertainmente_archery"));
        ss.add(new CategoryIcon("cc_entertainmente_poker"));
        ss.add(new CategoryIcon("cc_entertainmente_basketball"));
        ss.add(new CategoryIcon("cc_entertainmente_roller_skating"));
        ss.add(new CategoryIcon("cc_entertainmente_badminton"));
        ss.add(new CategoryIcon("cc_entertainmente_baseball"));
        ss.add(new CategoryIcon("cc_entertainmente_racing"));
        ss.add(new CategoryIcon("cc_entertainmente_billiards"));
        ss.add(new CategoryIcon("cc_entertainmente_sailing"));
        ss.add(new CategoryIcon("cc_entertainmente_movies"));
        ss.add(new CategoryIcon("cc_entertainmente_skiing"));
        ss.add(new CategoryIcon("cc_entertainmente_gambling"));
        ss.add(new CategoryIcon("cc_entertainmente_bowling"));
        return ss;
    }

    /**
     * Builds 10 family icons; "cc_family_baby" is a different name from "cc_shopping_baby", so the
     * two groups can each hold a baby icon without sharing an entry.
     */
    public static List<CategoryIcon> getFamilyIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_family_pet_food"));
        ss.add(new CategoryIcon("cc_family_baby_carriage"));
        ss.add(new CategoryIcon("cc_family_toy_duck"));
        ss.add(new CategoryIcon("cc_family_teddy_bear"));
        ss.add(new CategoryIcon("cc_family_feeding_bottle"));
        ss.add(new CategoryIcon("cc_family_pet_home"));
        ss.add(new CategoryIcon("cc_family_baby"));
        ss.add(new CategoryIcon("cc_family_dog"));
        ss.add(new CategoryIcon("cc_family_nipple"));
        ss.add(new CategoryIcon("cc_family_wooden_horse"));
        return ss;
    }

    /**
     * Builds 12 fitness icons, reached through getIconsForCategory with the name "健身".
     */
    public static List<CategoryIcon> getFitnessIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_fitness_skating"));
        ss.add(new CategoryIcon("cc_fitness_treadmills"));
        ss.add(new CategoryIcon("cc_fitness_barbell"));
        ss.add(new CategoryIcon("cc_fitness_fitball"));
        ss.add(new CategoryIcon("cc_fitness_elliptical_machine"));
        ss.add(new CategoryIcon("cc_fitness_bodybuilding"));
        ss.add(new CategoryIcon("cc_fitness_weightlifting"));
        ss.add(new CategoryIcon("cc_fitness_running"));
        ss.add(new CategoryIcon("cc_fitness_boxing"));
        ss.add(new CategoryIcon("cc_fitness_sit_in"));
        ss.add(new CategoryIcon("cc_fitness_dumbbell"));
        ss.add(new CategoryIcon("cc_fitness_hand_muscle_developer"));
        return ss;
    }

    /**
     * Builds 15 home icons; names such as "cc_home_w_and_e" are kept as written because each
     * string is stored on the icon unchanged.
     */
    public static List<CategoryIcon> getHomeIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_home_bathtub"));
        ss.add(new CategoryIcon("cc_home_renovate"));
        ss.add(new CategoryIcon("cc_home_washing_machine"));
        ss.add(new CategoryIcon("cc_home_tools"));
        ss.add(new CategoryIcon("cc_home_water"));
        ss.add(new CategoryIcon("cc_home_bed"));
        ss.add(new CategoryIcon("cc_home_sofa"));
        ss.add(new CategoryIcon("cc_home_air_conditioner"));
        ss.add(new CategoryIcon("cc_home_wardrobe"));
        ss.add(new CategoryIcon("cc_home_bread_machine"));
        ss.add(new CategoryIcon("cc_home_microwave_oven"));
        ss.add(new CategoryIcon("cc_home_bulb"));
        ss.add(new CategoryIcon("cc_home_w_and_e"));
        ss.add(new CategoryIcon("cc_home_hair_drier"));
        ss.add(new CategoryIcon("cc_home_refrigerator"));
        return ss;
    }

    /**
     * Builds 10 income icons numbered "cc_income_1" to "cc_income_10" with no gaps, so the list
     * size equals the highest suffix and index i holds suffix i + 1.
     */
    public static List<CategoryIcon> getIncomeIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_income_1"));
        ss.add(new CategoryIcon("cc_income_2"));
        ss.add(new CategoryIcon("cc_income_3"));
        ss.add(new CategoryIcon("cc_income_4"));
        ss.add(new CategoryIcon("cc_income_5"));
        ss.add(new CategoryIcon("cc_income_6"));
        ss.add(new CategoryIcon("cc_income_7"));
        ss.add(new CategoryIcon("cc_income_8"));
        ss.add(new CategoryIcon("cc_income_9"));
        ss.add(new CategoryIcon("cc_income_10"));
        return ss;
    }

    /**
     * Builds 12 life icons; "cc_life_tea" and "cc_catering_tea" are distinct strings in separate
     * groups, so the same word can appear in two groups.
     */
    public static List<CategoryIcon> getLifeIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_life_moods_of_love"));
        ss.add(new CategoryIcon("cc_life_hotel"));
        ss.add(new CategoryIcon("cc_life_bath"));
        ss.add(new CategoryIcon("cc_life_buddha"));
        ss.add(new CategoryIcon("cc_life_candlelight"));
        ss.add(new CategoryIcon("cc_life_sunbath"));
        ss.add(new CategoryIcon("cc_life_tent"));
        ss.add(new CategoryIcon("cc_life_tea"));
        ss.add(new CategoryIcon("cc_life_trip"));
        ss.add(new CategoryIcon("cc_life_date"));
        ss.add(new CategoryIcon("cc_life_spa"));
        ss.add(new CategoryIcon("cc_life_holiday"));
        return ss;
    }

    /**
     * Builds 10 medical icons, returned for the group name "医疗", which is also the display name of
     * default expense category e121.
     */
    public static List<CategoryIcon> getMedicalIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_medical_ct"));
        ss.add(new CategoryIcon("cc_medical_injection"));
        ss.add(new CategoryIcon("cc_medical_wheelchair"));
        ss.add(new CategoryIcon("cc_medical_transfusion"));
        ss.add(new CategoryIcon("cc_medical_doctor"));
        ss.add(new CategoryIcon("cc_medical_echometer"));
        ss.add(new CategoryIcon("cc_medical_pregnant"));
        ss.add(new CategoryIcon("cc_medical_medicine"));
        ss.add(new CategoryIcon("cc_medical_tooth"));
        ss.add(new CategoryIcon("cc_medical_child"));
        return ss;
    }

    /**
     * Builds 9 office icons, the second smallest group after the 7 in getOtherIcons.
     */
    public static List<CategoryIcon> getOfficeIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_office_mouse"));
        ss.add(new CategoryIcon("cc_office_computer"));
        ss.add(new CategoryIcon("cc_office_clip"));
        ss.add(new CategoryIcon("cc_office_keyboard"));
        ss.add(new CategoryIcon("cc_office_drawing_board"));
        ss.add(new CategoryIcon("cc_office_desk"));
        ss.add(new CategoryIcon("cc_office_pen_container"));
        ss.add(new CategoryIcon("cc_office_printer"));
        ss.add(new CategoryIcon("cc_office_pen_ruler"));
        return ss;
    }

    /**
     * Builds 7 icons for the group that getIconsForCategory reaches with "其它"; its final branch
     * maps that exact spelling to this list.
     */
    public static List<CategoryIcon> getOtherIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_other_diamond"));
        ss.add(new CategoryIcon("cc_other_memorial_day"));
        ss.add(new CategoryIcon("cc_other_flag"));
        ss.add(new CategoryIcon("cc_other_crown"));
        ss.add(new CategoryIcon("cc_other_zongzi"));
        ss.add(new CategoryIcon("cc_other_lantern"));
        ss.add(new CategoryIcon("cc_other_firecracker"));
        return ss;
    }

    /**
     * Builds 11 personal icons, returned for the group name "个人".
     */
    public static List<CategoryIcon> getPersonalIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_personal_handshake"));
        ss.add(new CategoryIcon("cc_personal_marry"));
        ss.add(new CategoryIcon("cc_personal_bill"));
        ss.add(new CategoryIcon("cc_personal_money"));
        ss.add(new CategoryIcon("cc_personal_friend"));
        ss.add(new CategoryIcon("cc_personal_pc"));
        ss.add(new CategoryIcon("cc_personal_phone"));
        ss.add(new CategoryIcon("cc_personal_love"));
        ss.add(new CategoryIcon("cc_personal_clap"));
        ss.add(new CategoryIcon("cc_personal_facial"));
        ss.add(new CategoryIcon("cc_personal_favourite"));
        return ss;
    }

    /**
     * Builds the largest group, 30 shopping icons; anything that pages or sizes a grid by group
     * should expect this count rather than the typical 10 to 16.
     */
    public static List<CategoryIcon> getShoppingIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_shopping_kettle"));
        ss.add(new CategoryIcon("cc_shopping_baby"));
        ss.add(new CategoryIcon("cc_shopping_ring"));
        ss.add(new CategoryIcon("cc_shopping_glasses"));
        ss.add(new CategoryIcon("cc_shopping_high_heels"));
        ss.add(new CategoryIcon("cc_shopping_watch"));
        ss.add(new CategoryIcon("cc_shopping_camera"));
        ss.add(new CategoryIcon("cc_shopping_necklace"));
        ss.add(new CategoryIcon("cc_shopping_sneaker"));
        ss.add(new CategoryIcon("cc_shopping_boots"));
        ss.add(new CategoryIcon("cc_shopping_flowerpot"));
        ss.add(new CategoryIcon("cc_shopping_belt"));
        ss.add(new CategoryIcon("cc_shopping_skirt"));
        ss.add(new CategoryIcon("cc_shopping_knickers"));
        ss.add(new CategoryIcon("cc_shopping_bikini"));
        ss.add(new CategoryIcon("cc_shopping_headset"));
        ss.add(new CategoryIcon("cc_shopping_tie"));
        ss.add(new CategoryIcon("cc_shopping_trousers"));
        ss.add(new CategoryIcon("cc_shopping_necktie"));
        ss.add(new CategoryIcon("cc_shopping_hat"));
        ss.add(new CategoryIcon("cc_shopping_toiletries"));
        ss.add(new CategoryIcon("cc_shopping_lipstick"));
        ss.add(new CategoryIcon("cc_shopping_cosmetics"));
        ss.add(new CategoryIcon("cc_shopping_mascara"));
        ss.add(new CategoryIcon("cc_shopping_flower"));
        ss.add(new CategoryIcon("cc_shopping_package"));
        ss.add(new CategoryIcon("cc_shopping_eye_shadow"));
        ss.add(new CategoryIcon("cc_shopping_shopping_trolley"));
        ss.add(new CategoryIcon("cc_shopping_earrings"));
        ss.add(new CategoryIcon("cc_shopping_hand_cream"));
        return ss;
    }

    /**
     * Builds 10 study icons, returned for the group name "学习", which is also the display name of
     * default expense category e123.
     */
    public static List<CategoryIcon> getStudyIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_study_school"));
        ss.add(new CategoryIcon("cc_study_lamp"));
        ss.add(new CategoryIcon("cc_study_blackboard"));
        ss.add(new CategoryIcon("cc_study_guitars"));
        ss.add(new CategoryIcon("cc_study_calculator"));
        ss.add(new CategoryIcon("cc_study_penruler"));
        ss.add(new CategoryIcon("cc_study_book"));
        ss.add(new CategoryIcon("cc_study_hat"));
        ss.add(new CategoryIcon("cc_study_piano"));
        ss.add(new CategoryIcon("cc_study_penpaper"));
        return ss;
    }

    /**
     * Builds 16 traffic icons, returned for the group name "交通".
     */
    public static List<CategoryIcon> getTrafficIcons() {
        List<CategoryIcon> ss = new ArrayList<>();
        ss.add(new CategoryIcon("cc_traffic_charge"));
        ss.add(new CategoryIcon("cc_traffic_plane"));
        ss.add(new CategoryIcon("cc_traffic_bike"));
        ss.add(new CategoryIcon("cc_traffic_expressway"));
        ss.add(new CategoryIcon("cc_traffic_taxi"));
        ss.add(new CategoryIcon("cc_traffic_refuel"));
        ss.add(new CategoryIcon("cc_traffic_parking"));
        ss.add(new CategoryIcon("cc_traffic_truck"));
        ss.add(new CategoryIcon("cc_traffic_motorbike"));
        ss.add(new CategoryIcon("cc_traffic_car"));
        ss.add(new CategoryIcon("cc_traffic_double_deck_bus"));
        ss.add(new CategoryIcon("cc_traffic_car_wash"));
        ss.add(new CategoryIcon("cc_traffic_gasoline"));
        ss.add(new CategoryIcon("cc_traffic_car_insurance"));
        ss.add(new CategoryIcon("cc_traffic_train"));
        ss.add(new CategoryIcon("cc_traffic_ship"));
        return ss;
    }

    /**
     * Each create call receives an id, a Chinese display name, an icon name prefixed "e_" or "i_",
     * an empty string, an int that is 0 on every expense row and 2 on every income row, a sixth
     * argument that counts 1 to 33 for expenses and restarts at 1 to 5 for income, the type
     * string, and a last string that counts 1 to 38 across the whole list without restarting. For
     * example, i100 gets sixth argument 1 but last string "34"; inserting a row means keeping both
     * counters in step.
     */
    public static List<Category> getDefaultCategories() {
        List<Category> defaultCategories = new ArrayList<>();

        // Expense rows come first; their list index equals the sixth argument minus one, e.g. e100
        // at index 0 with 1.
        defaultCategories.add(Category.CREATOR.create("e100", "餐饮", "e_catering", "", 0, 1, "expenses", "1"));
        defaultCategories.add(Category.CREATOR.create("e101", "购物", "e_shopping", "", 0, 2, "expenses", "2"));
        defaultCategories.add(Category.CREATOR.create("e102", "日用", "e_commodity", "", 0, 3, "expenses", "3"));
        defaultCategories.add(Category.CREATOR.create("e103", "交通", "e_traffic", "", 0, 4, "expenses", "4"));
        defaultCategories.add(Category.CREATOR.create("e104", "蔬菜", "e_vegetable", "", 0, 5, "expenses", "5"));
        defaultCategories.add(Category.CREATOR.create("e105", "水果", "e_fruite", "", 0, 6, "expenses", "6"));
        defaultCategories.add(Category.CREATOR.create("e106", "零食", "e_snack", "", 0, 7, "expenses", "7"));
        defaultCategories.add(Category.CREATOR.create("e107", "运动", "e_sport", "", 0, 8, "expenses", "8"));
        defaultCategories.add(Category.CREATOR.create("e108", "娱乐", "e_entertainmente", "", 0, 9, "expenses", "9"));
        defaultCategories.add(Category.CREATOR.create("e109", "通讯", "e_communicate", "", 0, 10, "expenses", "10"));
        defaultCategories.add(Category.CREATOR.create("e110", "服饰", "e_dress", "", 0, 11, "expenses", "11"));
        defaultCategories.add(Category.CREATOR.create("e111", "美容", "e_beauty", "", 0, 12, "expenses", "12"));
        defaultCategories.add(Category.CREATOR.create("e112", "住房", "e_house", "", 0, 13, "expenses", "13"));
        defaultCategories.add(Category.CREATOR.create("e113", "居家", "e_home", "", 0, 14, "expenses", "14"));
        defaultCategories.add(Category.CREATOR.create("e114", "孩子", "e_child", "", 0, 15, "expenses", "15"));
        defaultCategories.add(Category.CREATOR.create("e115", "长辈", "e_elder", "", 0, 16, "expenses", "16"));
        defaultCategories.add(Category.CREATOR.create("e116", "社交", "e_social", "", 0, 17, "expenses", "17"));
        defaultCategories.add(Category.CREATOR.create("e117", "旅行", "e_travel", "", 0, 18, "expenses", "18"));
        defaultCategories.add(Category.CREATOR.create("e118", "烟酒", "e_smoke", "", 0, 19, "expenses", "19"));
        defaultCategories.add(Category.CREATOR.create("e119", "数码", "e_digital", "", 0, 20, "expenses", "20"));
        defaultCategories.add(Category.CREATOR.create("e120", "汽车", "e_car", "", 0, 21, "expenses", "21"));
        defaultCategories.add(Category.CREATOR.create("e121", "医疗", "e_medical", "", 0, 22, "expenses", "22"));
        defaultCategories.add(Category.CREATOR.create("e122", "书籍", "e_books", "", 0, 23, "expenses", "23"));
        defaultCategories.add(Category.CREATOR.create("e123", "学习", "e_study", "", 0, 24, "expenses", "24"));
        defaultCategories.add(Category.CREATOR.create("e124", "宠物", "e_pet", "", 0, 25, "expenses", "25"));
        defaultCategories.add(Category.CREATOR.create("e125", "礼金", "e_money", "", 0, 26, "expenses", "26"));
        defaultCategories.add(Category.CREATOR.create("e126", "礼物", "e_gift", "", 0, 27, "expenses", "27"));
        defaultCategories.add(Category.CREATOR.create("e127", "办公", "e_office", "", 0, 28, "expenses", "28"));
        defaultCategories.add(Category.CREATOR.create("e128", "维修", "e_repair", "", 0, 29, "expenses", "29"));
        defaultCategories.add(Category.CREATOR.create("e129", "捐赠", "e_donate", "", 0, 30, "expenses", "30"));
        defaultCategories.add(Category.CREATOR.create("e130", "彩票", "e_lottery", "", 0, 31, "expenses", "31"));
        defaultCategories.add(Category.CREATOR.create("e1131", "亲友", "e_friend", "", 0, 32, "expenses", "32"));
        defaultCategories.add(Category.CREATOR.create("e1132", "快递", "e_express", "", 0, 33, "expenses", "33"));

        // Income rows follow the 33 expense rows at indices 33 to 37; "礼金" appears both here
        // (i103) and among expenses (e125) with different ids and icons, so the display name alone
        // does not identify a row.
        defaultCategories.add(Category.CREATOR.create("i100", "工资", "i_wage", "", 2, 1, "income", "34"));
        defaultCategories.add(Category.CREATOR.create("i101", "兼职", "i_parttimework", "", 2, 2, "income", "35"));
        defaultCategories.add(Category.CREATOR.create("i102", "理财", "i_finance", "", 2, 3, "income", "36"));
        defaultCategories.add(Category.CREATOR.create("i103", "礼金", "i_money", "", 2, 4, "income", "37"));
        defaultCategories.add(Category.CREATOR.create("i104", "其他", "i_other", "", 2, 5, "income", "38"));

        return defaultCategories;
    }

    /**
     * Returns a new mutable ArrayList rather than a shared immutable one, so a caller may add to
     * it.
     */
    public static List<Category> getEmptyCategories() {
        return new ArrayList<>();
    }

    /**
     * Each branch calls equals on the constant, so a null argument matches nothing and falls
     * through to an empty list instead of throwing. Matching is exact: "饮食" returns the 20
     * catering icons, while "餐饮" (the display name of default category e100) returns an empty
     * list, because this chain keys on its own group names, not on default category names.
     */
    public static List<CategoryIcon> getIconsForCategory(String categoryName) {
        if ("娱乐".equals(categoryName)) {
            return getEntertainmentIcons();
        } else if ("饮食".equals(categoryName)) {
            return getCateringIcons();
        } else if ("医疗".equals(categoryName)) {
            return getMedicalIcons();
        } else if ("学习".equals(categoryName)) {
            return getStudyIcons();
        } else if ("交通".equals(categoryName)) {
            return getTrafficIcons();
        } else if ("购物".equals(categoryName)) {
            return getShoppingIcons();
        } else if ("生活".equals(categoryName)) {
            return getLifeIcons();
        } else if ("个人".equals(categoryName)) {
            return getPersonalIcons();
        } else if ("家居".equals(categoryName)) {
            return getHomeIcons();
        } else if ("家庭".equals(categoryName)) {
            return getFamilyIcons();
        } else if ("健身".equals(categoryName)) {
            return getFitnessIcons();
        } else if ("办公".equals(categoryName)) {
            return getOfficeIcons();
        } else if ("收入".equals(categoryName)) {
            return getIncomeIcons();
        } else if ("其它".equals(categoryName)) {
            return getOtherIcons();
        }
        // Unknown names get a new empty list, never null, so callers can iterate the result
        // without a null check.
        return new ArrayList<>();
    }

    /**
     * Returns the 14 group names in the same order as the branches of getIconsForCategory, and
     * each one matches a branch. Passing every name back therefore yields a non-empty list, 191
     * icons in all. A new group needs both a name here and a branch there.
     */
    public static List<String> getCategoryNames() {
        List<String> names = new ArrayList<>();
        names.add("娱乐");
        names.add("饮食");
        names.add("医疗");
        names.add("学习");
        names.add("交通");
        names.add("购物");
        names.add("生活");
        names.add("个人");
        names.add("家居");
        names.add("家庭");
        names.add("健身");
        names.add("办公");
        names.add("收入");
        names.add("其它");
        return names;
    }
}
