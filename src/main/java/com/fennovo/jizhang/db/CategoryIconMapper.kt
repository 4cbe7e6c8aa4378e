/*
 * Maps a category key string to a pair of drawable resource ids, the first for the selected state
 * and the second for the normal state. A lookup starts in getCategoryIcons, which lowercases the
 * key and checks a short table of "e_" and "i_" keys. Any key it does not know is handed,
 * unchanged, to getCcIcons, which checks a longer table of "cc_" keys. If neither table matches,
 * the caller gets the "i_salary" pair instead. The class holds no fields, so its one shared
 * instance carries nothing from one call to the next.
 */
package com.fennovo.jizhang.db

import com.fennovo.jizhang.R
import java.util.Locale

/**
 * The constructor is private, so the only way to get a mapper is the companion's instance. Every
 * branch of both lookups builds a fresh two-element IntArray with intArrayOf. A caller therefore
 * always gets an array of length 2, never null, and can change its copy without affecting any
 * other caller. Index 0 is the selected or plain-named drawable and index 1 is the normal or "_n"
 * drawable, in every branch including the fallback.
 */
class CategoryIconMapper private constructor() {
    /**
     * Resolves a key in two stages, and it never fails on null, empty or unknown input. A null
     * name stays null through the safe call, matches no literal, and goes through getCcIcons to
     * the salary fallback. The empty string takes the same path. For example, "E_Books" becomes
     * "e_books" and returns the pair e_books_selected and e_books_normal. The key "cc_home_bed" is
     * unchanged by lowercasing, misses this table and returns cc_home_bed and cc_home_bed_n from
     * getCcIcons.
     */
    fun getCategoryIcons(name: String?): IntArray {
        // Lowercasing uses the device's default locale, so how a mixed-case key folds depends on
        // that locale's case rules. Matching then uses exact string equality against the literals
        // below, and the first equal branch wins. The keys here do not always spell out their
        // drawable names. For example, "e_entertainmente" maps to the e_entertainment drawables
        // and "e_fruite" to the e_fruit drawables, so the key spelling must be kept exactly as
        // written. In the else branch the original name is passed on, not the lowercased one. So
        // "Cc_Home_Bed" reaches getCcIcons with its capitals, matches nothing there, and returns
        // the salary pair.
        when (name?.lowercase(Locale.getDefault())) {
            "e_books" -> return intArrayOf(R.drawable.e_books_selected, R.drawable.e_books_normal)
            "e_child" -> return intArrayOf(R.drawable.e_child_selected, R.drawable.e_child_normal)
            "e_dress" -> return intArrayOf(R.drawable.e_dress_selected, R.drawable.e_dress_normal)
            "e_elder" -> return intArrayOf(R.drawable.e_elder_selected, R.drawable.e_elder_normal)
            "e_house" -> return intArrayOf(R.drawable.e_house_selected, R.drawable.e_house_normal)
            "e_money" -> return intArrayOf(R.drawable.e_money_selected, R.drawable.e_money_normal)
            "e_smoke" -> return intArrayOf(R.drawable.e_smoke_selected, R.drawable.e_smoke_normal)
            "e_snack" -> return intArrayOf(R.drawable.e_snack_selected, R.drawable.e_snack_normal)
            "e_sport" -> return intArrayOf(R.drawable.e_sport_selected, R.drawable.e_sport_normal)
            "e_study" -> return intArrayOf(R.drawable.e_study_selected, R.drawable.e_study_normal)
            "e_gift" -> return intArrayOf(R.drawable.e_gift_selected, R.drawable.e_gift_normal)
            "e_home" -> return intArrayOf(R.drawable.e_home_selected, R.drawable.e_home_normal)
            "e_vegetable" -> return intArrayOf(R.drawable.e_vegetable_selected, R.drawable.e_vegetable_normal)
            "i_wage" -> return intArrayOf(R.drawable.i_wage_selected, R.drawable.i_wage_normal)
            "e_express" -> return intArrayOf(R.drawable.e_express_selected, R.drawable.e_express_normal)
            "e_communicate" -> return intArrayOf(R.drawable.e_communicate_selected, R.drawable.e_communicate_normal)
            "e_traffic" -> return intArrayOf(R.drawable.e_traffic_selected, R.drawable.e_traffic_normal)
            "e_entertainmente" -> return intArrayOf(R.drawable.e_entertainment_selected, R.drawable.e_entertainment_normal)
            "e_car" -> return intArrayOf(R.drawable.e_car_selected, R.drawable.e_car_normal)
            "e_pet" -> return intArrayOf(R.drawable.e_pet_selected, R.drawable.e_pet_normal)
            "e_commodity" -> return intArrayOf(R.drawable.e_commodity_selected, R.drawable.e_commodity_normal)
            "e_lottery" -> return intArrayOf(R.drawable.e_lottery_selected, R.drawable.e_lottery_normal)
            "i_finance" -> return intArrayOf(R.drawable.i_finance_selected, R.drawable.i_finance_normal)
            "e_medical" -> return intArrayOf(R.drawable.e_medical_selected, R.drawable.e_medical_normal)
            "e_beauty" -> return intArrayOf(R.drawable.e_beauty_selected, R.drawable.e_beauty_normal)
            "e_donate" -> return intArrayOf(R.drawable.e_donate_selected, R.drawable.e_donate_normal)
            "e_friend" -> return intArrayOf(R.drawable.e_friend_selected, R.drawable.e_friend_normal)
            "e_fruite" -> return intArrayOf(R.drawable.e_fruit_selected, R.drawable.e_fruit_normal)
            "e_shopping" -> return intArrayOf(R.drawable.e_shopping_selected, R.drawable.e_shopping_normal)
            "i_money" -> return intArrayOf(R.drawable.i_money_selected, R.drawable.i_money_normal)
            "i_other" -> return intArrayOf(R.drawable.i_other_selected, R.drawable.i_other_normal)
            "e_office" -> return intArrayOf(R.drawable.e_office_selected, R.drawable.e_office_normal)
            "e_repair" -> return intArrayOf(R.drawable.e_repair_selected, R.drawable.e_repair_normal)
            "e_social" -> return intArrayOf(R.drawable.e_social_selected, R.drawable.e_social_normal)
            "e_catering" -> return intArrayOf(R.drawable.e_catering_selected, R.drawable.e_catering_normal)
            "e_travel" -> return intArrayOf(R.drawable.e_travel_selected, R.drawable.e_travel_normal)
            "i_parttimework" -> return intArrayOf(R.drawable.i_parttimework_selected, R.drawable.i_parttimework_normal)
            "e_digital" -> return intArrayOf(R.drawable.e_digital_selected, R.drawable.e_digital_normal)
            else -> return getCcIcons(name)
        }
    }

    /**
     * Public, so callers can reach it directly and skip the first table and its lowercasing.
     * Unlike getCategoryIcons it compares the name exactly as given, so "cc_home_bed" matches but
     * "CC_HOME_BED" does not. Each hit returns the plain-named drawable first and its "_n"
     * counterpart second. Any other string, including null and the empty string, falls through to
     * the i_salary_selected and i_salary_normal pair, which no key in either table names
     * explicitly. That fallback is also what getCategoryIcons returns for every key it cannot
     * resolve itself.
     */
    fun getCcIcons(name: String?): IntArray {
        // Keys are matched literally, and a few do not echo their drawable names.
        // "cc_life_moods_of_love" yields the cc_moods_of_love drawables, and "cc_traffic_car"
        // pairs cc_traffic_car with cc_traffic_carr rather than an "_n" name. So when adding or
        // renaming an entry, copy both the key and the resource ids exactly. Do not derive one
        // from the other. A key added here must be lowercase to be reachable through
        // getCategoryIcons, because only lowercased strings that miss the first table ever arrive
        // here by that route.
        when (name) {
            "cc_traffic_car_insurance" -> return intArrayOf(R.drawable.cc_traffic_car_insurance, R.drawable.cc_traffic_car_insurance_n)
            "cc_office_pen_ruler" -> return intArrayOf(R.drawable.cc_office_pen_ruler, R.drawable.cc_office_pen_ruler_n)
            "cc_entertainmente_climbing" -> return intArrayOf(R.drawable.cc_entertainmente_climbing, R.drawable.cc_entertainmente_climbing_n)
            "cc_other_diamond" -> return intArrayOf(R.drawable.cc_other_diamond, R.drawable.cc_other_diamond_n)
            "cc_shopping_high_heels" -> return intArrayOf(R.drawable.cc_shopping_high_heels, R.drawable.cc_shopping_high_heels_n)
            "cc_family_baby_carriage" -> return intArrayOf(R.drawable.cc_family_baby_carriage, R.drawable.cc_family_baby_carriage_n)
            "cc_study_penpaper" -> return intArrayOf(R.drawable.cc_study_penpaper, R.drawable.cc_study_penpaper_n)
            "cc_study_penruler" -> return intArrayOf(R.drawable.cc_study_penruler, R.drawable.cc_study_penruler_n)
            "cc_study_calculator" -> return intArrayOf(R.drawable.cc_study_calculator, R.drawable.cc_study_calculator_n)
            "cc_life_holiday" -> return intArrayOf(R.drawable.cc_life_holiday, R.drawable.cc_life_holiday_n)
            "cc_traffic_gasoline" -> return intArrayOf(R.drawable.cc_traffic_gasoline, R.drawable.cc_traffic_gasoline_n)
            "cc_fitness_elliptical_machine" -> return intArrayOf(R.drawable.cc_fitness_elliptical_machine, R.drawable.cc_fitness_elliptical_machine_n)
            "cc_life_moods_of_love" -> return intArrayOf(R.drawable.cc_moods_of_love, R.drawable.cc_moods_of_love_n)
            "cc_home_w_and_e" -> return intArrayOf(R.drawable.cc_home_w_and_e, R.drawable.cc_home_w_and_e_n)
            "cc_office_pen_container" -> return intArrayOf(R.drawable.cc_office_pen_container, R.drawable.cc_office_pen_container_n)
            "cc_home_bread_machine" -> return intArrayOf(R.drawable.cc_home_bread_machine, R.drawable.cc_home_bread_machine_n)
            "cc_study_school" -> return intArrayOf(R.drawable.cc_study_school, R.drawable.cc_study_school_n)
            "cc_study_guitars" -> return intArrayOf(R.drawable.cc_study_guitars, R.drawable.cc_study_guitars_n)
            "cc_office_drawing_board" -> return intArrayOf(R.drawable.cc_office_drawing_board, R.drawable.cc_office_drawing_board_n)
            "cc_home_refrigerator" -> return intArrayOf(R.drawable.cc_home_refrigerator, R.drawable.cc_home_refrigerator_n)
            "cc_shopping_necktie" -> return intArrayOf(R.drawable.cc_shopping_necktie, R.drawable.cc_shopping_necktie_n)
            "cc_entertainmente_ping_pong" -> return intArrayOf(R.drawable.cc_entertainmente_ping_pong, R.drawable.cc_entertainmente_ping_pong_n)
            "cc_family_dog" -> return intArrayOf(R.drawable.cc_family_dog, R.drawable.cc_family_dog_n)
            "cc_catering_birthday_cake" -> return intArrayOf(R.drawable.cc_catering_birthday_cake, R.drawable.cc_catering_birthday_cake_n)
            "cc_family_wooden_horse" -> return intArrayOf(R.drawable.cc_family_wooden_horse, R.drawable.cc_family_wooden_horse_n)
            "cc_traffic_expressway" -> return intArrayOf(R.drawable.cc_traffic_expressway, R.drawable.cc_traffic_expressway_n)
            "cc_catering_banana" -> return intArrayOf(R.drawable.cc_catering_banana, R.drawable.cc_catering_banana_n)
            "cc_catering_bottle" -> return intArrayOf(R.drawable.cc_catering_bottle, R.drawable.cc_catering_bottle_n)
            "cc_entertainmente_game" -> return intArrayOf(R.drawable.cc_entertainmente_game, R.drawable.cc_entertainmente_game_n)
            "cc_other_memorial_day" -> return intArrayOf(R.drawable.cc_other_memorial_day, R.drawable.cc_other_memorial_day_n)
            "cc_medical_echometer" -> return intArrayOf(R.drawable.cc_medical_echometer, R.drawable.cc_medical_echometer_n)
            "cc_catering_coffee" -> return intArrayOf(R.drawable.cc_catering_coffee, R.drawable.cc_catering_coffee_n)
            "cc_shopping_necklace" -> return intArrayOf(R.drawable.cc_shopping_necklace, R.drawable.cc_shopping_necklace_n)
            "cc_fitness_weightlifting" -> return intArrayOf(R.drawable.cc_fitness_weightlifting, R.drawable.cc_fitness_weightlifting_n)
            "cc_other_firecracker" -> return intArrayOf(R.drawable.cc_other_firecracker, R.drawable.cc_other_firecracker_n)
            "cc_home_bulb" -> return intArrayOf(R.drawable.cc_home_bulb, R.drawable.cc_home_bulb_n)
            "cc_home_sofa" -> return intArrayOf(R.drawable.cc_home_sofa, R.drawable.cc_home_sofa_n)
            "cc_home_renovate" -> return intArrayOf(R.drawable.cc_home_renovate, R.drawable.cc_home_renovate_n)
            "cc_shopping_sneaker" -> return intArrayOf(R.drawable.cc_shopping_sneaker, R.drawable.cc_shopping_sneaker_n)
            "cc_fitness_running" -> return intArrayOf(R.drawable.cc_fitness_running, R.drawable.cc_fitness_running_n)
            "cc_traffic_double_deck_bus" -> return intArrayOf(R.drawable.cc_traffic_double_deck_bus, R.drawable.cc_traffic_double_deck_bus_n)
            "cc_study_hat" -> return intArrayOf(R.drawable.cc_study_hat, R.drawable.cc_study_hat_n)
            "cc_catering_noodle" -> return intArrayOf(R.drawable.cc_catering_noodle, R.drawable.cc_catering_noodle_n)
            "cc_home_tools" -> return intArrayOf(R.drawable.cc_home_tools, R.drawable.cc_home_tools_n)
            "cc_home_water" -> return intArrayOf(R.drawable.cc_home_water, R.drawable.cc_home_water_n)
            "cc_fitness_bodybuilding" -> return intArrayOf(R.drawable.cc_fitness_bodybuilding, R.drawable.cc_fitness_bodybuilding_n)
            "cc_catering_skewer" -> return intArrayOf(R.drawable.cc_catering_skewer, R.drawable.cc_catering_skewer_n)
            "cc_shopping_lipstick" -> return intArrayOf(R.drawable.cc_shopping_lipstick, R.drawable.cc_shopping_lipstick_n)
            "cc_personal_favourite" -> return intArrayOf(R.drawable.cc_personal_favourite, R.drawable.cc_personal_favourite_n)
            "cc_catering_ice_cream" -> return intArrayOf(R.drawable.cc_catering_ice_cream, R.drawable.cc_catering_ice_cream_n)
            "cc_catering_ice_lolly" -> return intArrayOf(R.drawable.cc_catering_ice_lolly, R.drawable.cc_catering_ice_lolly_n)
            "cc_traffic_bike" -> return intArrayOf(R.drawable.cc_traffic_bike, R.drawable.cc_traffic_bike_n)
            "cc_traffic_ship" -> return intArrayOf(R.drawable.cc_traffic_ship, R.drawable.cc_traffic_ship_n)
            "cc_traffic_taxi" -> return intArrayOf(R.drawable.cc_traffic_taxi, R.drawable.cc_traffic_taxi_n)
            "cc_medical_injection" -> return intArrayOf(R.drawable.cc_medical_injection, R.drawable.cc_medical_injection_n)
            "cc_life_buddha" -> return intArrayOf(R.drawable.cc_life_buddha, R.drawable.cc_life_buddha_n)
            "cc_traffic_plane" -> return intArrayOf(R.drawable.cc_traffic_plane, R.drawable.cc_traffic_plane_n)
            "cc_traffic_train" -> return intArrayOf(R.drawable.cc_traffic_train, R.drawable.cc_traffic_train_n)
            "cc_traffic_truck" -> return intArrayOf(R.drawable.cc_traffic_truck, R.drawable.cc_traffic_truck_n)
            "cc_medical_wheelchair" -> return intArrayOf(R.drawable.cc_medical_wheelchair, R.drawable.cc_medical_wheelchair_n)
            "cc_entertainmente_roller_skating" -> return intArrayOf(R.drawable.cc_entertainmente_roller_skating, R.drawable.cc_entertainmente_roller_skating_n)
            "cc_catering_beer" -> return intArrayOf(R.drawable.cc_catering_beer, R.drawable.cc_catering_beer_n)
            "cc_catering_cake" -> return intArrayOf(R.drawable.cc_catering_cake, R.drawable.cc_catering_cake_n)
            "cc_catering_rice" -> return intArrayOf(R.drawable.cc_catering_rice, R.drawable.cc_catering_rice_n)
            "cc_life_sunbath" -> return intArrayOf(R.drawable.cc_life_sunbath, R.drawable.cc_life_sunbath_n)
            "cc_shopping_boots" -> return intArrayOf(R.drawable.cc_shopping_boots, R.drawable.cc_shopping_boots_n)
            "cc_personal_facial" -> return intArrayOf(R.drawable.cc_personal_facial, R.drawable.cc_personal_facial_n)
            "cc_shopping_skirt" -> return intArrayOf(R.drawable.cc_shopping_skirt, R.drawable.cc_shopping_skirt_n)
            "cc_shopping_watch" -> return intArrayOf(R.drawable.cc_shopping_watch, R.drawable.cc_shopping_watch_n)
            "cc_other_zongzi" -> return intArrayOf(R.drawable.cc_other_zongzi, R.drawable.cc_other_zongzi_n)
            "cc_home_microwave_oven" -> return intArrayOf(R.drawable.cc_home_microwave_oven, R.drawable.cc_home_microwave_oven_n)
            "cc_fitness_skating" -> return intArrayOf(R.drawable.cc_fitness_skating, R.drawable.cc_fitness_skating_n)
            "cc_personal_friend" -> return intArrayOf(R.drawable.cc_personal_friend, R.drawable.cc_personal_friend_n)
            "cc_traffic_parking" -> return intArrayOf(R.drawable.cc_traffic_parking, R.drawable.cc_traffic_parking_n)
            "cc_income_10" -> return intArrayOf(R.drawable.cc_income_10, R.drawable.cc_income_10_n)
            "cc_shopping_trousers" -> return intArrayOf(R.drawable.cc_shopping_trousers, R.drawable.cc_shopping_trousers_n)
            "cc_catering_apple" -> return intArrayOf(R.drawable.cc_catering_apple, R.drawable.cc_catering_apple_n)
            "cc_life_candlelight" -> return intArrayOf(R.drawable.cc_life_candlelight, R.drawable.cc_life_candlelight_n)
            "cc_entertainmente_sailing" -> return intArrayOf(R.drawable.cc_entertainmente_sailing, R.drawable.cc_entertainmente_sailing_n)
            "cc_catering_sushi" -> return intArrayOf(R.drawable.cc_catering_sushi, R.drawable.cc_catering_sushi_n)
            "cc_catering_tea" -> return intArrayOf(R.drawable.cc_catering_tea, R.drawable.cc_catering_tea_n)
            "cc_entertainmente_gambling" -> return intArrayOf(R.drawable.cc_entertainmente_gambling, R.drawable.cc_entertainmente_gambling_n)
            "cc_office_computer" -> return intArrayOf(R.drawable.cc_office_computer, R.drawable.cc_office_computer_n)
            "cc_medical_doctor" -> return intArrayOf(R.drawable.cc_medical_doctor, R.drawable.cc_medical_doctor_n)
            "cc_entertainmente_baseball" -> return intArrayOf(R.drawable.cc_entertainmente_baseball, R.drawable.cc_entertainmente_baseball_n)
            "cc_shopping_hand_cream" -> return intArrayOf(R.drawable.cc_shopping_hand_cream, R.drawable.cc_shopping_hand_cream_n)
            "cc_home_air_conditioner" -> return intArrayOf(R.drawable.cc_home_air_conditioner, R.drawable.cc_home_air_conditioner_n)
            "cc_medical_ct" -> return intArrayOf(R.drawable.cc_medical_ct, R.drawable.cc_medical_ct_n)
            "cc_personal_bill" -> return intArrayOf(R.drawable.cc_personal_bill, R.drawable.cc_personal_bill_n)
            "cc_personal_clap" -> return intArrayOf(R.drawable.cc_personal_clap, R.drawable.cc_personal_clap_n)
            "cc_personal_love" -> return intArrayOf(R.drawable.cc_personal_love, R.drawable.cc_personal_love_n)
            "cc_home_wardrobe" -> return intArrayOf(R.drawable.cc_home_wardrobe, R.drawable.cc_home_wardrobe_n)
            "cc_home_washing_machine" -> return intArrayOf(R.drawable.cc_home_washing_machine, R.drawable.cc_home_washing_machine_n)
            "cc_traffic_car_wash" -> return intArrayOf(R.drawable.cc_traffic_car_wash, R.drawable.cc_traffic_car_wash_n)
            "cc_home_bed" -> return intArrayOf(R.drawable.cc_home_bed, R.drawable.cc_home_bed_n)
            "cc_personal_marry" -> return intArrayOf(R.drawable.cc_personal_marry, R.drawable.cc_personal_marry_n)
            "cc_personal_money" -> return intArrayOf(R.drawable.cc_personal_money, R.drawable.cc_personal_money_n)
            "cc_personal_phone" -> return intArrayOf(R.drawable.cc_personal_phone, R.drawable.cc_personal_phone_n)
            "cc_entertainmente_basketball" -> return intArrayOf(R.drawable.cc_entertainmente_basketball, R.drawable.cc_entertainmente_basketball_n)
            "cc_shopping_bikini" -> return intArrayOf(R.drawable.cc_shopping_bikini, R.drawable.cc_shopping_bikini_n)
            "cc_shopping_camera" -> return intArrayOf(R.drawable.cc_shopping_camera, R.drawable.cc_shopping_camera_n)
            "cc_shopping_flower" -> return intArrayOf(R.drawable.cc_shopping_flower, R.drawable.cc_shopping_flower_n)
            "cc_entertainmente_chess" -> return intArrayOf(R.drawable.cc_entertainmente_chess, R.drawable.cc_entertainmente_chess_n)
            "cc_entertainmente_poker" -> return intArrayOf(R.drawable.cc_entertainmente_poker, R.drawable.cc_entertainmente_poker_n)
            "cc_fitness_boxing" -> return intArrayOf(R.drawable.cc_fitness_boxing, R.drawable.cc_fitness_boxing_n)
            "cc_study_piano" -> return intArrayOf(R.drawable.cc_study_piano, R.drawable.cc_study_piano_n)
            "cc_fitness_hand_muscle_developer" -> return intArrayOf(R.drawable.cc_fitness_hand_muscle_developer, R.drawable.cc_fitness_hand_muscle_developer_n)
            "cc_catering_red_wine" -> return intArrayOf(R.drawable.cc_catering_red_wine, R.drawable.cc_catering_red_wine_n)
            "cc_shopping_package" -> return intArrayOf(R.drawable.cc_shopping_package, R.drawable.cc_shopping_package_n)
            "cc_shopping_kettle" -> return intArrayOf(R.drawable.cc_shopping_kettle, R.drawable.cc_shopping_kettle_n)
            "cc_catering_hamburg" -> return intArrayOf(R.drawable.cc_catering_hamburg, R.drawable.cc_catering_hamburg_n)
            "cc_catering_chicken" -> return intArrayOf(R.drawable.cc_catering_chicken, R.drawable.cc_catering_chicken_n)
            "cc_traffic_car" -> return intArrayOf(R.drawable.cc_traffic_car, R.drawable.cc_traffic_carr)
            "cc_office_mouse" -> return intArrayOf(R.drawable.cc_office_mouse, R.drawable.cc_office_mouse_n)
            "cc_other_crown" -> return intArrayOf(R.drawable.cc_other_crown, R.drawable.cc_other_crown_n)
            "cc_shopping_flowerpot" -> return intArrayOf(R.drawable.cc_shopping_flowerpot, R.drawable.cc_shopping_flowerpot_n)
            "cc_fitness_sit_in" -> return intArrayOf(R.drawable.cc_fitness_sit_in, R.drawable.cc_fitness_sit_in_n)
            "cc_other_lantern" -> return intArrayOf(R.drawable.cc_other_lantern, R.drawable.cc_other_lantern_n)
            "cc_catering_hot_pot" -> return intArrayOf(R.drawable.cc_catering_hot_pot, R.drawable.cc_catering_hot_pot_n)
            "cc_life_bath" -> return intArrayOf(R.drawable.cc_life_bath, R.drawable.cc_life_bath_n)
            "cc_life_date" -> return intArrayOf(R.drawable.cc_life_date, R.drawable.cc_life_date_n)
            "cc_life_tent" -> return intArrayOf(R.drawable.cc_life_tent, R.drawable.cc_life_tent_n)
            "cc_life_trip" -> return intArrayOf(R.drawable.cc_life_trip, R.drawable.cc_life_trip_n)
            "cc_family_toy_duck" -> return intArrayOf(R.drawable.cc_family_toy_duck, R.drawable.cc_family_toy_duck_n)
            "cc_shopping_toiletries" -> return intArrayOf(R.drawable.cc_shopping_toiletries, R.drawable.cc_shopping_toiletries_n)
            "cc_shopping_shopping_trolley" -> return intArrayOf(R.drawable.cc_shopping_shopping_trolley, R.drawable.cc_shopping_shopping_trolley_n)
            "cc_entertainmente_movies" -> return intArrayOf(R.drawable.cc_entertainmente_movies, R.drawable.cc_entertainmente_movies_n)
            "cc_office_keyboard" -> return intArrayOf(R.drawable.cc_office_keyboard, R.drawable.cc_office_keyboard_n)
            "cc_entertainmente_billiards" -> return intArrayOf(R.drawable.cc_entertainmente_billiards, R.drawable.cc_entertainmente_billiards_n)
            "cc_office_clip" -> return intArrayOf(R.drawable.cc_office_clip, R.drawable.cc_office_clip_n)
            "cc_office_desk" -> return intArrayOf(R.drawable.cc_office_desk, R.drawable.cc_office_desk_n)
            "cc_fitness_fitball" -> return intArrayOf(R.drawable.cc_fitness_fitball, R.drawable.cc_fitness_fitball_n)
            "cc_entertainmente_racing" -> return intArrayOf(R.drawable.cc_entertainmente_racing, R.drawable.cc_entertainmente_racing_n)
            "cc_entertainmente_skiing" -> return intArrayOf(R.drawable.cc_entertainmente_skiing, R.drawable.cc_entertainmente_skiing_n)
            "cc_traffic_charge" -> return intArrayOf(R.drawable.cc_traffic_charge, R.drawable.cc_traffic_charge_n)
            "cc_family_baby" -> return intArrayOf(R.drawable.cc_family_baby, R.drawable.cc_family_baby_n)
            "cc_medical_pregnant" -> return intArrayOf(R.drawable.cc_medical_pregnant, R.drawable.cc_medical_pregnant_n)
            "cc_personal_handshake" -> return intArrayOf(R.drawable.cc_personal_handshake, R.drawable.cc_personal_handshake_n)
            "cc_fitness_dumbbell" -> return intArrayOf(R.drawable.cc_fitness_dumbbell, R.drawable.cc_fitness_dumbbell_n)
            "cc_shopping_glasses" -> return intArrayOf(R.drawable.cc_shopping_glasses, R.drawable.cc_shopping_glasses_n)
            "cc_shopping_hat" -> return intArrayOf(R.drawable.cc_shopping_hat, R.drawable.cc_shopping_hat_n)
            "cc_shopping_tie" -> return intArrayOf(R.drawable.cc_shopping_tie, R.drawable.cc_shopping_tie_n)
            "cc_life_hotel" -> return intArrayOf(R.drawable.cc_life_hotel, R.drawable.cc_life_hotel_n)
            "cc_entertainmente_badminton" -> return intArrayOf(R.drawable.cc_entertainmente_badminton, R.drawable.cc_entertainmente_badminton_n)
            "cc_home_bathtub" -> return intArrayOf(R.drawable.cc_home_bathtub, R.drawable.cc_home_bathtub_n)
            "cc_entertainmente_archery" -> return intArrayOf(R.drawable.cc_entertainmente_archery, R.drawable.cc_entertainmente_archery_n)
            "cc_entertainmente_swimming" -> return intArrayOf(R.drawable.cc_entertainmente_swimming, R.drawable.cc_entertainmente_swimming_n)
            "cc_life_spa" -> return intArrayOf(R.drawable.cc_life_spa, R.drawable.cc_life_spa_n)
            "cc_life_tea" -> return intArrayOf(R.drawable.cc_life_tea, R.drawable.cc_life_tea_n)
            "cc_medical_medicine" -> return intArrayOf(R.drawable.cc_medical_medicine, R.drawable.cc_medical_medicine_n)
            "cc_traffic_refuel" -> return intArrayOf(R.drawable.cc_traffic_refuel, R.drawable.cc_traffic_refuel_n)
            "cc_fitness_barbell" -> return intArrayOf(R.drawable.cc_fitness_barbell, R.drawable.cc_fitness_barbell_n)
            "cc_shopping_earrings" -> return intArrayOf(R.drawable.cc_shopping_earrings, R.drawable.cc_shopping_earrings_n)
            "cc_office_printer" -> return intArrayOf(R.drawable.cc_office_printer, R.drawable.cc_office_printer_n)
            "cc_catering_seafood" -> return intArrayOf(R.drawable.cc_catering_seafood, R.drawable.cc_catering_seafood_n)
            "cc_family_teddy_bear" -> return intArrayOf(R.drawable.cc_family_teddy_bear, R.drawable.cc_family_teddy_bear_n)
            "cc_entertainmente_whirligig" -> return intArrayOf(R.drawable.cc_entertainmente_whirligig, R.drawable.cc_entertainmente_whirligig_n)
            "cc_family_feeding_bottle" -> return intArrayOf(R.drawable.cc_family_feeding_bottle, R.drawable.cc_family_feeding_bottle_n)
            "cc_personal_pc" -> return intArrayOf(R.drawable.cc_personal_pc, R.drawable.cc_personal_pc_n)
            "cc_medical_transfusion" -> return intArrayOf(R.drawable.cc_medical_transfusion, R.drawable.cc_medical_transfusion_n)
            "cc_study_book" -> return intArrayOf(R.drawable.cc_study_book, R.drawable.cc_study_book_n)
            "cc_study_lamp" -> return intArrayOf(R.drawable.cc_study_lamp, R.drawable.cc_study_lamp_n)
            "cc_shopping_cosmetics" -> return intArrayOf(R.drawable.cc_shopping_cosmetics, R.drawable.cc_shopping_cosmetics_n)
            "cc_shopping_knickers" -> return intArrayOf(R.drawable.cc_shopping_knickers, R.drawable.cc_shopping_knickers_n)
            "cc_family_nipple" -> return intArrayOf(R.drawable.cc_family_nipple, R.drawable.cc_family_nipple_n)
            "cc_catering_drumstick" -> return intArrayOf(R.drawable.cc_catering_drumstick, R.drawable.cc_catering_drumstick_n)
            "cc_shopping_headset" -> return intArrayOf(R.drawable.cc_shopping_headset, R.drawable.cc_shopping_headset_n)
            "cc_fitness_treadmills" -> return intArrayOf(R.drawable.cc_fitness_treadmills, R.drawable.cc_fitness_treadmills_n)
            "cc_shopping_mascara" -> return intArrayOf(R.drawable.cc_shopping_mascara, R.drawable.cc_shopping_mascara_n)
            "cc_shopping_eye_shadow" -> return intArrayOf(R.drawable.cc_shopping_eye_shadow, R.drawable.cc_shopping_eye_shadow_n)
            "cc_shopping_baby" -> return intArrayOf(R.drawable.cc_shopping_baby, R.drawable.cc_shopping_baby_n)
            "cc_shopping_belt" -> return intArrayOf(R.drawable.cc_shopping_belt, R.drawable.cc_shopping_belt_n)
            "cc_shopping_ring" -> return intArrayOf(R.drawable.cc_shopping_ring, R.drawable.cc_shopping_ring_n)
            "cc_medical_child" -> return intArrayOf(R.drawable.cc_medical_child, R.drawable.cc_medical_child_n)
            "cc_medical_tooth" -> return intArrayOf(R.drawable.cc_medical_tooth, R.drawable.cc_medical_tooth_n)
            "cc_other_flag" -> return intArrayOf(R.drawable.cc_other_flag, R.drawable.cc_other_flag_n)
            "cc_family_pet_food" -> return intArrayOf(R.drawable.cc_family_pet_food, R.drawable.cc_family_pet_food_n)
            "cc_family_pet_home" -> return intArrayOf(R.drawable.cc_family_pet_home, R.drawable.cc_family_pet_home_n)
            "cc_traffic_motorbike" -> return intArrayOf(R.drawable.cc_traffic_motorbike, R.drawable.cc_traffic_motorbike_n)
            "cc_study_blackboard" -> return intArrayOf(R.drawable.cc_study_blackboard, R.drawable.cc_study_blackboard_n)
            "cc_home_hair_drier" -> return intArrayOf(R.drawable.cc_home_hair_drier, R.drawable.cc_home_hair_drier_n)
            "cc_entertainmente_bowling" -> return intArrayOf(R.drawable.cc_entertainmente_bowling, R.drawable.cc_entertainmente_bowling_n)
            "cc_income_1" -> return intArrayOf(R.drawable.cc_income_1, R.drawable.cc_income_1_n)
            "cc_income_2" -> return intArrayOf(R.drawable.cc_income_2, R.drawable.cc_income_2_n)
            "cc_income_3" -> return intArrayOf(R.drawable.cc_income_3, R.drawable.cc_income_3_n)
            "cc_income_4" -> return intArrayOf(R.drawable.cc_income_4, R.drawable.cc_income_4_n)
            "cc_income_5" -> return intArrayOf(R.drawable.cc_income_5, R.drawable.cc_income_5_n)
            "cc_income_6" -> return intArrayOf(R.drawable.cc_income_6, R.drawable.cc_income_6_n)
            "cc_income_7" -> return intArrayOf(R.drawable.cc_income_7, R.drawable.cc_income_7_n)
            "cc_income_8" -> return intArrayOf(R.drawable.cc_income_8, R.drawable.cc_income_8_n)
            "cc_income_9" -> return intArrayOf(R.drawable.cc_income_9, R.drawable.cc_income_9_n)
            else -> return intArrayOf(R.drawable.i_salary_selected, R.drawable.i_salary_normal)
        }
    }

    /**
     * Holds the single mapper that the private constructor allows.
     */
    companion object {
        @JvmField
        val instance = CategoryIconMapper()
    }
}
