/*
 * Maps each string resource name to a fixed int id in the Android resource-id layout, so code can
 * name a piece of text by a constant and the platform supplies the text at run time. Every id
 * shares the top two bytes 0x7f07 and differs only in its low 16 bits, which rise from 0x0000 one
 * step per entry with no gap, while the names run in ascending character order. A lookup such as
 * Resources.getString(int) turns one of these ids into the text for the current configuration. The
 * class holds no state beyond its constants and declares no methods.
 */
package com.caltafen.android;

/**
 * The '$' is a legal identifier character, so this is a top-level class whose binary name matches
 * that of a nested class string inside R. Because it is final and every member is static, nothing
 * here needs an instance.
 */
public final class R$string {
    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant, and
     * the Java compiler copies its value into every class that reads it. Changing an id here
     * without recompiling those classes leaves them using the old number. An id splits into three
     * parts: 0x7f in the top byte, the package id Android gives an app's own resources; 0x07 as
     * the type byte, shared by every entry in this class; and an entry index in the low 16 bits,
     * here 0x0000 for the first name.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
    public static final int abc_action_bar_up_description = 0x7f070003;
    public static final int abc_action_menu_overflow_description = 0x7f070004;
    public static final int abc_action_mode_done = 0x7f070005;
    public static final int abc_activity_chooser_view_see_all = 0x7f070006;
    public static final int abc_activitychooserview_choose_application = 0x7f070007;
    public static final int abc_searchview_description_clear = 0x7f070008;
    public static final int abc_searchview_description_query = 0x7f070009;
    public static final int abc_searchview_description_search = 0x7f07000a;
    public static final int abc_searchview_description_submit = 0x7f07000b;
    public static final int abc_searchview_description_voice = 0x7f07000c;
    public static final int abc_shareactionprovider_share_with = 0x7f07000d;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000e;
    /**
     * The last of the 16 names that share the abc_ prefix, which hold indexes 0x0000 through
     * 0x000f. They come before app_name because their second character b sorts below its p.
     */
    public static final int abc_toolbar_collapse_description = 0x7f07000f;
    /**
     * Index 0x0010 is 16, the seventeenth position, because counting starts at zero: the entry
     * index of any field equals the number of names listed before it. Suppose ids keep being
     * assigned in this sorted, gapless order and a string named apple is added. It would sort
     * right after this one, since app_ comes before appl ('_' is 0x5f and 'l' is 0x6c). It would
     * take 0x0011, and every later id would move up by one.
     */
    public static final int app_name = 0x7f070010;
    public static final int are_you_update_app = 0x7f070011;
    public static final int auto_day_guide = 0x7f070012;
    public static final int auto_month_guide = 0x7f070013;
    /**
     * The bank_card_ group runs through index 0x0026. It sorts ahead of bank_choice because the
     * two names first differ at the seventh character, where 'a' is lower than 'h'.
     */
    public static final int bank_card_account_city = 0x7f070014;
    public static final int bank_card_add = 0x7f070015;
    public static final int bank_card_bank_choice = 0x7f070016;
    public static final int bank_card_bank_nochoice = 0x7f070017;
    public static final int bank_card_bind = 0x7f070018;
    public static final int bank_card_branch = 0x7f070019;
    public static final int bank_card_branch_input_hint = 0x7f07001a;
    public static final int bank_card_city_branch_empty = 0x7f07001b;
    public static final int bank_card_city_branch_short = 0x7f07001c;
    public static final int bank_card_city_nochoice = 0x7f07001d;
    public static final int bank_card_info = 0x7f07001e;
    public static final int bank_card_name = 0x7f07001f;
    public static final int bank_card_notice = 0x7f070020;
    public static final int bank_card_number = 0x7f070021;
    public static final int bank_card_number_empty = 0x7f070022;
    public static final int bank_card_number_error = 0x7f070023;
    public static final int bank_card_number_input_hint = 0x7f070024;
    public static final int bank_card_unset = 0x7f070025;
    public static final int bank_card_warn = 0x7f070026;
    public static final int bank_choice = 0x7f070027;
    public static final int bank_choice_recommend = 0x7f070028;
    /**
     * This name comes after bank_choice_recommend although it looks shorter. At the fifth
     * character, the '_' (0x5f) of bank_ is lower than the 'c' (0x63) of bankc, so every bank_
     * name sorts first. Index 0x0029 is 41, so 41 names precede it.
     */
    public static final int bankcard_auth_guide = 0x7f070029;
    public static final int borrow_agreement = 0x7f07002a;
    public static final int call_phone = 0x7f07002b;
    /**
     * Index 0x002c equals 44. Passing this constant to getString on a Context or Resources returns
     * the text stored under cancel. An id missing from the app's resource table makes Resources
     * throw Resources.NotFoundException instead of returning null.
     */
    public static final int cancel = 0x7f07002c;
    /**
     * The seven chicang_ names take indexes 0x002d through 0x0033. city_choice follows them
     * because chi sorts before cit.
     */
    public static final int chicang_cost_price = 0x7f07002d;
    public static final int chicang_current_price = 0x7f07002e;
    public static final int chicang_float_percent = 0x7f07002f;
    public static final int chicang_float_profit = 0x7f070030;
    public static final int chicang_newest_market_value = 0x7f070031;
    public static final int chicang_positions = 0x7f070032;
    public static final int chicang_stock_num = 0x7f070033;
    public static final int city_choice = 0x7f070034;
    public static final int city_choice_hot_city = 0x7f070035;
    public static final int city_input_hint = 0x7f070036;
    public static final int confirm_update = 0x7f070037;
    /**
     * The two footer_hint_load_ ids come just before the fund_detail group, because 'o' sorts
     * below 'u'. That group then holds ten consecutive indexes, 0x003a through 0x0043.
     */
    public static final int footer_hint_load_normal = 0x7f070038;
    public static final int footer_hint_load_ready = 0x7f070039;
    public static final int fund_detail = 0x7f07003a;
    public static final int fund_detail_balance = 0x7f07003b;
    public static final int fund_detail_choice_detail = 0x7f07003c;
    public static final int fund_detail_choice_time = 0x7f07003d;
    public static final int fund_detail_date = 0x7f07003e;
    public static final int fund_detail_income = 0x7f07003f;
    public static final int fund_detail_invest_fund = 0x7f070040;
    public static final int fund_detail_pay = 0x7f070041;
    public static final int fund_detail_program = 0x7f070042;
    public static final int fund_detail_yuan = 0x7f070043;
    public static final int get_more_project = 0x7f070044;
    /**
     * Four header_hint_refresh_ ids, 0x0045 through 0x0048. Each suffix sorts by its first letter:
     * loading, normal, ready, time.
     */
    public static final int header_hint_refresh_loading = 0x7f070045;
    public static final int header_hint_refresh_normal = 0x7f070046;
    public static final int header_hint_refresh_ready = 0x7f070047;
    public static final int header_hint_refresh_time = 0x7f070048;
    /**
     * The home_ names span indexes 0x0049 through 0x007e. That is 0x7e − 0x49 + 1 = 126 − 73 + 1 =
     * 54 entries, all kept together because they share the prefix home_.
     */
    public static final int home_borrow_money = 0x7f070049;
    public static final int home_borrow_money_label = 0x7f07004a;
    public static final int home_crowdfunding = 0x7f07004b;
    public static final int home_crowdfunding_hot = 0x7f07004c;
    public static final int home_crowdfunding_left_days = 0x7f07004d;
    public static final int home_crowdfunding_period = 0x7f07004e;
    public static final int home_crowdfunding_target_profit = 0x7f07004f;
    public static final int home_crowdfunding_target_profit_year = 0x7f070050;
    public static final int home_crowdfunding_trader = 0x7f070051;
    public static final int home_hgtzjlx = 0x7f070052;
    public static final int home_investment_program = 0x7f070053;
    public static final int home_investment_program_borrow = 0x7f070054;
    public static final int home_investment_program_fund = 0x7f070055;
    public static final int home_investment_program_limit = 0x7f070056;
    public static final int home_investment_program_publish_time = 0x7f070057;
    public static final int home_investment_program_rate = 0x7f070058;
    public static final int home_investment_program_tiya = 0x7f070059;
    public static final int home_investment_program_worth = 0x7f07005a;
    public static final int home_investment_total = 0x7f07005b;
    public static final int home_jzjdzs = 0x7f07005c;
    public static final int home_last_position_transfer = 0x7f07005d;
    public static final int home_make_money = 0x7f07005e;
    public static final int home_make_money_label = 0x7f07005f;
    public static final int home_market = 0x7f070060;
    public static final int home_money_ten_thousand = 0x7f070061;
    public static final int home_money_unit = 0x7f070062;
    public static final int home_new_guideline_label = 0x7f070063;
    public static final int home_optional_stocks = 0x7f070064;
    public static final int home_page = 0x7f070065;
    public static final int home_peizi = 0x7f070066;
    public static final int home_profit_last_three_month = 0x7f070067;
    public static final int home_profit_superior_ranking = 0x7f070068;
    public static final int home_profit_total = 0x7f070069;
    public static final int home_readings = 0x7f07006a;
    public static final int home_security_protect_label = 0x7f07006b;
    public static final int home_show_shicang = 0x7f07006c;
    public static final int home_steady_investment = 0x7f07006d;
    public static final int home_stock_amount = 0x7f07006e;
    public static final int home_stock_buy_time = 0x7f07006f;
    public static final int home_stock_choice_strategy = 0x7f070070;
    public static final int home_stock_comment = 0x7f070071;
    public static final int home_stock_deal_price = 0x7f070072;
    public static final int home_stock_operate_buy = 0x7f070073;
    public static final int home_stock_operate_sell = 0x7f070074;
    public static final int home_stock_operate_success_rate = 0x7f070075;
    public static final int home_stock_position_account = 0x7f070076;
    public static final int home_stock_position_new = 0x7f070077;
    public static final int home_stock_profit_per_month = 0x7f070078;
    public static final int home_strategy = 0x7f070079;
    public static final int home_superior_ranking = 0x7f07007a;
    public static final int home_trade_software_label = 0x7f07007b;
    public static final int home_user_center = 0x7f07007c;
    public static final int home_wealth = 0x7f07007d;
    public static final int home_zdt5 = 0x7f07007e;
    /**
     * This name follows home_zdt5 instead of sitting among the home_ names. home_ and homep differ
     * at the fifth character, where '_' (0x5f) is lower than 'p' (0x70), so the whole home_ group
     * sorts first, home_zdt5 included.
     */
    public static final int homepage_look_high = 0x7f07007f;
    public static final int homepage_shoupan_xuangu = 0x7f070080;
    public static final int item_homepage_profit_dream = 0x7f070081;
    public static final int item_homepage_profit_ratio = 0x7f070082;
    public static final int jiesuan_confirm = 0x7f070083;
    /**
     * Three consecutive ids, 0x0084 to 0x0086, in the order cyb, ss, sz. The numbers reflect only
     * that sort order and say nothing about the text each one holds.
     */
    public static final int market_index_cyb = 0x7f070084;
    public static final int market_index_ss = 0x7f070085;
    public static final int market_index_sz = 0x7f070086;
    public static final int msg_reading = 0x7f070087;
    /**
     * The my_peizi group covers 0x0088 through 0x00a3, which is 163 − 136 + 1 = 28 entries. The
     * bare name my_peizi comes first because a name that is a prefix of another sorts before it.
     */
    public static final int my_peizi = 0x7f070088;
    public static final int my_peizi_cycle = 0x7f070089;
    public static final int my_peizi_deal_account = 0x7f07008a;
    public static final int my_peizi_deal_pwd = 0x7f07008b;
    public static final int my_peizi_ensure_fund = 0x7f07008c;
    public static final int my_peizi_market_value = 0x7f07008d;
    public static final int my_peizi_menu_add_ensure_fund = 0x7f07008e;
    public static final int my_peizi_menu_cancle = 0x7f07008f;
    public static final int my_peizi_menu_pay = 0x7f070090;
    public static final int my_peizi_menu_put_off = 0x7f070091;
    public static final int my_peizi_menu_see = 0x7f070092;
    public static final int my_peizi_menu_wind_up = 0x7f070093;
    public static final int my_peizi_menu_withdwaw = 0x7f070094;
    public static final int my_peizi_order = 0x7f070095;
    public static final int my_peizi_peizi_fund = 0x7f070096;
    public static final int my_peizi_progress = 0x7f070097;
    public static final int my_peizi_status = 0x7f070098;
    public static final int my_peizi_status_billing = 0x7f070099;
    public static final int my_peizi_status_checking = 0x7f07009a;
    public static final int my_peizi_status_finish = 0x7f07009b;
    public static final int my_peizi_status_funding = 0x7f07009c;
    public static final int my_peizi_status_prepare_account = 0x7f07009d;
    public static final int my_peizi_status_trading = 0x7f07009e;
    public static final int my_peizi_status_unpay = 0x7f07009f;
    public static final int my_peizi_time = 0x7f0700a0;
    public static final int my_peizi_unwinding_line = 0x7f0700a1;
    public static final int my_peizi_warn_line = 0x7f0700a2;
    public static final int my_peizi_yuan = 0x7f0700a3;
    /**
     * Index 0x00a4 follows the my_peizi group because 't' sorts above 'p' at the fourth character.
     */
    public static final int my_touzi = 0x7f0700a4;
    public static final int net_connect_error = 0x7f0700a5;
    public static final int new_version_available = 0x7f0700a6;
    public static final int new_version_force_update = 0x7f0700a7;
    public static final int optional_shares = 0x7f0700a8;
    public static final int optional_shares_change_num = 0x7f0700a9;
    public static final int optional_shares_change_range = 0x7f0700aa;
    public static final int optional_shares_market_value = 0x7f0700ab;
    public static final int optional_shares_name = 0x7f0700ac;
    public static final int optional_shares_none_hint = 0x7f0700ad;
    public static final int optional_shares_price = 0x7f0700ae;
    /**
     * peizi_day_guide sorts before every peizi_detail_ name because da is lower than de. The
     * detail group then runs from 0x00b0 through 0x00c8, 25 entries.
     */
    public static final int peizi_day_guide = 0x7f0700af;
    public static final int peizi_detail_benefit_part1 = 0x7f0700b0;
    public static final int peizi_detail_benefit_part3 = 0x7f0700b1;
    public static final int peizi_detail_chooseother = 0x7f0700b2;
    public static final int peizi_detail_day_limit = 0x7f0700b3;
    public static final int peizi_detail_daylilv = 0x7f0700b4;
    public static final int peizi_detail_finish = 0x7f0700b5;
    public static final int peizi_detail_fulltime_part1 = 0x7f0700b6;
    public static final int peizi_detail_funding_ktzj = 0x7f0700b7;
    public static final int peizi_detail_hkfs = 0x7f0700b8;
    public static final int peizi_detail_info = 0x7f0700b9;
    public static final int peizi_detail_info_day = 0x7f0700ba;
    public static final int peizi_detail_invest_flow = 0x7f0700bb;
    public static final int peizi_detail_law = 0x7f0700bc;
    public static final int peizi_detail_law_info = 0x7f0700bd;
    public static final int peizi_detail_limit = 0x7f0700be;
    public static final int peizi_detail_project_info = 0x7f0700bf;
    public static final int peizi_detail_project_intro = 0x7f0700c0;
    public static final int peizi_detail_secure = 0x7f0700c1;
    public static final int peizi_detail_security_info = 0x7f0700c2;
    public static final int peizi_detail_title = 0x7f0700c3;
    public static final int peizi_detail_touzi_info = 0x7f0700c4;
    public static final int peizi_detail_touzi_text = 0x7f0700c5;
    public static final int peizi_detail_yearlilv = 0x7f0700c6;
    /**
     * zj_ybt sorts before zjtg because '_' (0x5f) is lower than 't' (0x74) at the third character
     * of the suffix.
     */
    public static final int peizi_detail_zj_ybt = 0x7f0700c7;
    public static final int peizi_detail_zjtg = 0x7f0700c8;
    public static final int peizi_month_guide = 0x7f0700c9;
    /**
     * per_stock_tools comes after the whole peizi group: the names first differ at the third
     * character, and 'r' sorts above 'i'.
     */
    public static final int per_stock_tools = 0x7f0700ca;
    public static final int personal_info = 0x7f0700cb;
    public static final int personal_info_login_pwd = 0x7f0700cc;
    public static final int personal_info_mobile_binded = 0x7f0700cd;
    public static final int personal_info_mobile_unbind = 0x7f0700ce;
    public static final int personal_info_modify = 0x7f0700cf;
    public static final int personal_info_name_auth = 0x7f0700d0;
    public static final int personal_info_name_authed = 0x7f0700d1;
    public static final int personal_info_name_unauth = 0x7f0700d2;
    public static final int personal_info_safety_high = 0x7f0700d3;
    public static final int personal_info_safety_level = 0x7f0700d4;
    public static final int personal_info_safety_low = 0x7f0700d5;
    public static final int personal_info_withdraw_pwd = 0x7f0700d6;
    public static final int project_comment = 0x7f0700d7;
    public static final int qcg_phone = 0x7f0700d8;
    public static final int readings_list_network_failed = 0x7f0700d9;
    public static final int realtime_stock = 0x7f0700da;
    public static final int register_agreement = 0x7f0700db;
    public static final int report_domen = 0x7f0700dc;
    public static final int secure_ensurance = 0x7f0700dd;
    public static final int setting_about_us = 0x7f0700de;
    public static final int setting_latest_version = 0x7f0700df;
    public static final int setting_personal_info = 0x7f0700e0;
    public static final int setting_update_info = 0x7f0700e1;
    public static final int share_msg = 0x7f0700e2;
    public static final int share_title = 0x7f0700e3;
    public static final int shicang_accounted = 0x7f0700e4;
    public static final int shicang_buy_time = 0x7f0700e5;
    public static final int shicang_comment = 0x7f0700e6;
    public static final int shicang_deal_price = 0x7f0700e7;
    public static final int shicang_operate = 0x7f0700e8;
    public static final int shicang_profit = 0x7f0700e9;
    public static final int shicang_sell_time = 0x7f0700ea;
    public static final int shicang_stock_num = 0x7f0700eb;
    public static final int software_download = 0x7f0700ec;
    public static final int software_upgrade = 0x7f0700ed;
    public static final int stock_dateil_on_rank_no_data = 0x7f0700ee;
    public static final int stock_quotation = 0x7f0700ef;
    public static final int stock_search = 0x7f0700f0;
    public static final int stock_search_clear_on_rank = 0x7f0700f1;
    public static final int stock_search_gdgl_hint = 0x7f0700f2;
    public static final int stock_search_input_hint = 0x7f0700f3;
    public static final int stock_search_input_hint_on_rank = 0x7f0700f4;
    public static final int stock_search_input_hint_sales_depart = 0x7f0700f5;
    public static final int stock_search_result_hint = 0x7f0700f6;
    /**
     * stocktrade_list_title follows every stock_ name, because after stock the '_' (0x5f) sorts
     * below 't'. Its index 0x00f7 is one above the last stock_search_ id.
     */
    public static final int stocktrade_list_title = 0x7f0700f7;
    /**
     * str_prompt precedes strategy because '_' (0x5f) is lower than 'a' (0x61) at the fourth
     * character.
     */
    public static final int str_prompt = 0x7f0700f8;
    public static final int strategy = 0x7f0700f9;
    public static final int strategy_history_desc = 0x7f0700fa;
    public static final int superior_list_title = 0x7f0700fb;
    public static final int uc_contact_us = 0x7f0700fc;
    public static final int uc_id_card = 0x7f0700fd;
    public static final int uc_real_auth = 0x7f0700fe;
    /**
     * This takes 0x00ff, the largest index that fits in one byte. The next entry moves to 0x0100,
     * which still fits in the 16-bit entry field, so the type byte stays 0x07 and the layout does
     * not change.
     */
    public static final int uc_setting_logout = 0x7f0700ff;
    /**
     * The user_center_ group holds 22 ids, 0x0100 through 0x0115, the first of them wider than one
     * byte.
     */
    public static final int user_center_account_balance = 0x7f070100;
    public static final int user_center_auto_bid = 0x7f070101;
    public static final int user_center_auto_tixi = 0x7f070102;
    public static final int user_center_band_card = 0x7f070103;
    public static final int user_center_earning_rule = 0x7f070104;
    public static final int user_center_forget_pwd = 0x7f070105;
    public static final int user_center_free_practice = 0x7f070106;
    public static final int user_center_fund_detail = 0x7f070107;
    public static final int user_center_mdf_drawpwd = 0x7f070108;
    public static final int user_center_my_investment = 0x7f070109;
    public static final int user_center_my_peizhi = 0x7f07010a;
    public static final int user_center_peizi_guide = 0x7f07010b;
    public static final int user_center_personal_info = 0x7f07010c;
    public static final int user_center_popularize = 0x7f07010d;
    public static final int user_center_recharge = 0x7f07010e;
    public static final int user_center_red_envolop = 0x7f07010f;
    public static final int user_center_reset_pwd_succ = 0x7f070110;
    public static final int user_center_set = 0x7f070111;
    public static final int user_center_set_drawpwd = 0x7f070112;
    public static final int user_center_trade_software = 0x7f070113;
    public static final int user_center_withdraw = 0x7f070114;
    public static final int user_center_withdraw_list = 0x7f070115;
    /**
     * user_guide comes after every user_center_ name because 'g' sorts above 'c'. The eleven
     * user_shop_ ids then follow, 0x0117 through 0x0121.
     */
    public static final int user_guide = 0x7f070116;
    public static final int user_shop_funs = 0x7f070117;
    public static final int user_shop_month_shouyi = 0x7f070118;
    public static final int user_shop_pay_attention = 0x7f070119;
    public static final int user_shop_private_letter = 0x7f07011a;
    public static final int user_shop_tab_chicang = 0x7f07011b;
    public static final int user_shop_tab_discuss = 0x7f07011c;
    public static final int user_shop_tab_program = 0x7f07011d;
    public static final int user_shop_tab_shicang = 0x7f07011e;
    public static final int user_shop_tab_statistics = 0x7f07011f;
    public static final int user_shop_year_shouyi = 0x7f070120;
    public static final int user_shop_zixuan = 0x7f070121;
    /**
     * The wealth_ group holds 16 ids, 0x0122 through 0x0131. wealth_agreement leads it because 'a'
     * is the lowest first letter after the shared prefix.
     */
    public static final int wealth_agreement = 0x7f070122;
    public static final int wealth_detail_ann = 0x7f070123;
    public static final int wealth_detail_buy = 0x7f070124;
    public static final int wealth_detail_ensure = 0x7f070125;
    public static final int wealth_detail_funding_ktzj = 0x7f070126;
    public static final int wealth_detail_intro = 0x7f070127;
    public static final int wealth_detail_law = 0x7f070128;
    public static final int wealth_detail_project_include = 0x7f070129;
    public static final int wealth_detail_title = 0x7f07012a;
    public static final int wealth_detail_touzi_info = 0x7f07012b;
    public static final int wealth_home_qfits = 0x7f07012c;
    public static final int wealth_peizi_list = 0x7f07012d;
    public static final int wealth_price_intro = 0x7f07012e;
    public static final int wealth_project_intro = 0x7f07012f;
    public static final int wealth_qfits_book = 0x7f070130;
    public static final int wealth_qfits_intro = 0x7f070131;
    /**
     * Three withdraw_ ids, 0x0132 to 0x0134, ordered amount, bankcard, memo by their first
     * differing letter.
     */
    public static final int withdraw_amount = 0x7f070132;
    public static final int withdraw_bankcard = 0x7f070133;
    public static final int withdraw_memo = 0x7f070134;
    /**
     * wx_chart sorts before wx_weibo because 'c' is lower than 'w'.
     */
    public static final int wx_chart = 0x7f070135;
    /**
     * 0x0136 is 310, the highest index here, so the class holds 311 constants. The highest index
     * stays far inside the 0xffff limit of the low 16 bits, and every field stays in the same
     * 0x7f07 range.
     */
    public static final int wx_weibo = 0x7f070136;
}
