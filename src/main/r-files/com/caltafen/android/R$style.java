/*
 * Maps style names to fixed int identifiers, one public static final int per name, so other code
 * can pass a style by name rather than by a raw number. Nothing runs here and no state changes:
 * every field is a compile-time constant, which Java copies into each class that reads it when
 * that class is compiled. The values lie between 2131427328 and 2131427690, and declaration order
 * does not follow numeric order, so callers should reach a value only through its name. Names with
 * the AppCompat prefix and names without it share the same value range.
 */
package com.caltafen.android;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and no instance is ever needed. The dollar
 * sign is a legal identifier character, so other code refers to these fields as R$style.Name.
 */
public final class R$style {
    /**
     * Every field here is a constant expression, so a reading class holds its own copy of the
     * number. Changing a value here reaches only the classes compiled after the change; a class
     * compiled earlier keeps the old number. Because the fields are constants, they can also serve
     * as case labels in a switch, where two names with the same value would stop that switch from
     * compiling.
     */
    public static final int AppBaseTheme = 2131427433;
    /**
     * AppStartFullScreen holds 2131427367, well below AppBaseTheme's 2131427433 on the line above,
     * which shows that reading the fields top to bottom does not give rising values.
     */
    public static final int AppStartFullScreen = 2131427367;
    /**
     * AppStartFullScreen at 2131427367, AppTheme at 2131427368 and FullScreenTheme at 2131427369,
     * declared much further down, form a run of three consecutive values even though their
     * declarations are far apart.
     */
    public static final int AppTheme = 2131427368;
    /**
     * Theme_Swipe_Back holds 2131427514 and Theme_No_ActionBar on the next line holds 2131427513.
     * The pair is declared in reverse numeric order, and both values come straight after
     * Theme_AppCompat_NoActionBar at 2131427512.
     */
    public static final int Theme_Swipe_Back = 2131427514;
    public static final int Theme_No_ActionBar = 2131427513;
    /**
     * borderless_edit holds 2131427574, directly after animation_error_dialog at 2131427573 and
     * before card_add_item_label at 2131427575, so neighbours in value need not be neighbours in
     * the file.
     */
    public static final int borderless_edit = 2131427574;
    /**
     * dlg_red_button is 2131427584 and dlg_grey_button is 2131427583, one apart. red_button at
     * 2131427630 and grey_button at 2131427589 share the colour words but sit 41 apart, so a
     * shared word in two names says nothing about how close their values are.
     */
    public static final int dlg_red_button = 2131427584;
    public static final int dlg_grey_button = 2131427583;
    /**
     * The txt_white_ trio runs txt_white_10 at 2131427673, txt_white_12 at 2131427674 and
     * txt_white_14 at 2131427675. The numeric suffix is part of the name only and never appears in
     * the value.
     */
    public static final int txt_white_12 = 2131427674;
    public static final int txt_white_10 = 2131427673;
    public static final int item_black1_clickable = 2131427594;
    public static final int grey_button = 2131427589;
    public static final int red_button = 2131427630;
    public static final int txt_black_18 = 2131427648;
    public static final int transparentFrameWindowStyle = 2131427646;
    /**
     * The dialog_ names run dialog_apple_style 2131427578, dialog_caption 2131427579,
     * dialog_content 2131427580, dialog_progress_transparent 2131427581 and dialog_style
     * 2131427582. Their values rise in the alphabetical order of the names, not in the order the
     * fields are declared.
     */
    public static final int dialog_progress_transparent = 2131427581;
    public static final int dialog_style = 2131427582;
    public static final int dialog_content = 2131427580;
    public static final int dialog_caption = 2131427579;
    /**
     * home_tab_tv holds 2131427591 and home_tab_new_tv on the next line holds 2131427590. The
     * longer name gets the lower number, matching its alphabetical position.
     */
    public static final int home_tab_tv = 2131427591;
    public static final int home_tab_new_tv = 2131427590;
    public static final int dialog_apple_style = 2131427578;
    public static final int animation_error_dialog = 2131427573;
    public static final int error_dialog = 2131427586;
    /**
     * font_l_12 at 2131427588 sits one above font_l at 2131427587, and the two are declared in the
     * opposite order.
     */
    public static final int font_l_12 = 2131427588;
    public static final int font_l = 2131427587;
    /**
     * In the line_ group, line_gray_horizontal_10dip holds 2131427600, one below
     * line_gray_horizontal_1dip at 2131427601. A number inside a name therefore gives no hint of
     * the value's size. The group continues with 1dp_e8 at 602, 1dp_ee at 603 and 1px at 604, then
     * the vertical pair at 605 and 606.
     */
    public static final int line_gray_horizontal_1dp_e8 = 2131427602;
    public static final int line_gray_horizontal_10dip = 2131427600;
    public static final int line_gray_vertical_1dip = 2131427605;
    public static final int line_gray_vertical_1px = 2131427606;
    /**
     * line_orange_horizontal_1dip at 2131427609 closes the line_ run, just after
     * line_item_gray_h_1dip at 2131427607 and line_item_gray_home_h_1dip at 2131427608, both
     * declared much further down.
     */
    public static final int line_orange_horizontal_1dip = 2131427609;
    public static final int individual_txt_desc = 2131427592;
    public static final int individual_txt_title = 2131427593;
    /**
     * txt_normal_10, txt_normal_12 and txt_normal_14 hold 2131427662, 2131427663 and 2131427664,
     * but txt_normal_9 holds 2131427665, above all three. Code that picks a size by adding to one
     * of these values would land on the wrong name.
     */
    public static final int txt_normal_10 = 2131427662;
    public static final int txt_gray_a8_10 = 2131427652;
    public static final int txt_item_red_10 = 2131427660;
    public static final int txt_red_rectangle = 2131427667;
    /**
     * The four txt_homepage_item_ names fill 2131427654 through 2131427657 in the order subtitle,
     * title, txt, value. The fields are declared as subtitle, value, txt, title, so no value can
     * be computed from its position in the file.
     */
    public static final int txt_homepage_item_subtitle = 2131427654;
    public static final int txt_homepage_item_value = 2131427657;
    public static final int txt_homepage_item_txt = 2131427656;
    public static final int txt_homepage_item_title = 2131427655;
    public static final int txt_gray_75_10 = 2131427649;
    public static final int txt_item_gray = 2131427659;
    public static final int txt_title_bar = 2131427670;
    public static final int txt_gray_858688_10 = 2131427651;
    public static final int txt_gray_a8_12 = 2131427653;
    public static final int title_bar_new_cus = 2131427645;
    public static final int title_bar_new = 2131427644;
    public static final int txt_white_14 = 2131427675;
    /**
     * item_pursue_rank_detail at 2131427597 sits between item_number_gray at 2131427596 and
     * item_ratingbar_style at 2131427598. item_number_black, declared much later, takes 2131427595
     * to start that run.
     */
    public static final int item_pursue_rank_detail = 2131427597;
    public static final int item_number_gray = 2131427596;
    public static final int line_gray_horizontal_1dip = 2131427601;
    public static final int line_gray_horizontal_1px = 2131427604;
    public static final int editbox = 2131427585;
    public static final int line_gray_horizontal_1dp_ee = 2131427603;
    /**
     * The stock_ names fill 2131427631 through 2131427642. Within each label and value pair the
     * label holds the lower number, for example stock_brief_info_label 2131427634 and
     * stock_brief_info_value 2131427635, even where the value field is declared first.
     */
    public static final int stock_number_big = 2131427640;
    public static final int txt_strategy_indicators = 2131427668;
    public static final int txt_strategy_range = 2131427669;
    public static final int item_ratingbar_style = 2131427598;
    public static final int item_ratingbar_style_new = 2131427599;
    public static final int stock_more_info_text_value = 2131427639;
    public static final int stock_more_info_text_label = 2131427638;
    public static final int stock_more_info_relative_layout = 2131427636;
    public static final int stock_more_info_relative_layout_last_column = 2131427637;
    public static final int stock_brief_info_value = 2131427635;
    public static final int stock_brief_info_label = 2131427634;
    public static final int stock_text_value = 2131427642;
    public static final int stock_text_label = 2131427641;
    /**
     * The uc_invest_ names span 2131427676 to 2131427685. uc_invest_item_normal, declared on the
     * last line of the class, still takes 2131427680, between uc_invest_item_blue at 2131427679
     * and uc_invest_item_orange at 2131427681.
     */
    public static final int uc_invest_title = 2131427685;
    public static final int uc_invest_line_horizontal = 2131427684;
    public static final int uc_invest_item_black = 2131427678;
    /**
     * personal_info_action 2131427627, personal_info_item_layout 2131427628 and
     * personal_info_label_layout 2131427629 are consecutive, though the three are declared in a
     * different order.
     */
    public static final int personal_info_action = 2131427627;
    public static final int personal_info_label_layout = 2131427629;
    public static final int uc_invest_item_red = 2131427682;
    public static final int uc_invest_item_blue = 2131427679;
    public static final int personal_info_item_layout = 2131427628;
    public static final int stock_base_info_text_label = 2131427632;
    public static final int stock_base_info_text_value = 2131427633;
    public static final int uc_invest_item_upper = 2131427683;
    public static final int uc_invest_item = 2131427676;
    public static final int uc_invest_item_big = 2131427677;
    public static final int uc_invest_item_orange = 2131427681;
    /**
     * my_peizi_item_value_multi and my_peizi_item_value_single hold 2131427612 and 2131427613.
     * my_peizi_item_label at 2131427610 and my_peizi_item_layout at 2131427611, declared below
     * them, take the two values just before.
     */
    public static final int my_peizi_item_value_multi = 2131427612;
    public static final int my_peizi_item_value_single = 2131427613;
    /**
     * The peizi_detail_text_ names fill 2131427614 through 2131427625, from big at 614 to small at
     * 625. The hint variants sit together at 618, 619 and 620 for hint, hint_big and hint_small.
     * peizi_tag_day then follows at 2131427626.
     */
    public static final int peizi_detail_text_small = 2131427625;
    public static final int my_peizi_item_layout = 2131427611;
    public static final int my_peizi_item_label = 2131427610;
    public static final int peizi_detail_text_normal = 2131427621;
    public static final int peizi_detail_text_red_small = 2131427624;
    public static final int peizi_detail_text_blue_big = 2131427616;
    public static final int peizi_detail_text_hint = 2131427618;
    public static final int peizi_detail_text_red_big = 2131427622;
    public static final int peizi_detail_text_blue_small = 2131427617;
    public static final int peizi_detail_text_red_normal = 2131427623;
    public static final int peizi_detail_text_big = 2131427614;
    public static final int peizi_detail_text_blue = 2131427615;
    public static final int peizi_detail_text_hint_small = 2131427620;
    public static final int peizi_detail_text_hint_big = 2131427619;
    /**
     * card_add_item_label holds 2131427575, card_add_item_layout 2131427576 and
     * card_add_item_value 2131427577. The value field is declared before the layout field yet
     * holds the larger number.
     */
    public static final int card_add_item_label = 2131427575;
    public static final int peizi_tag_day = 2131427626;
    public static final int card_add_item_value = 2131427577;
    public static final int card_add_item_layout = 2131427576;
    public static final int stock_article_caption = 2131427631;
    /**
     * up_down_menu_animstyle at 2131427686 precedes the user_center_ trio at 2131427687,
     * 2131427688 and 2131427689, although it is declared between two of them.
     */
    public static final int user_center_item_layout = 2131427687;
    public static final int up_down_menu_animstyle = 2131427686;
    public static final int user_center_item_title = 2131427688;
    public static final int user_center_line_horizontal = 2131427689;
    public static final int txt_homepage_title = 2131427658;
    public static final int line_item_gray_h_1dip = 2131427607;
    public static final int animation_dialog = 2131427572;
    public static final int txt_normal_9 = 2131427665;
    public static final int item_number_black = 2131427595;
    public static final int txt_item_red_9 = 2131427661;
    /**
     * wealth_line_horizontal_dashed holds 2131427690, the largest value in the class, yet it is
     * declared in the middle of it.
     */
    public static final int wealth_line_horizontal_dashed = 2131427690;
    public static final int txt_normal_12 = 2131427663;
    public static final int txt_black_10 = 2131427647;
    public static final int line_item_gray_home_h_1dip = 2131427608;
    /**
     * ad_fund_omit holds 2131427571, the lowest value among the names without the AppCompat prefix
     * that begin with a lowercase letter. It is followed by animation_dialog at 2131427572 and
     * animation_error_dialog at 2131427573.
     */
    public static final int ad_fund_omit = 2131427571;
    public static final int txt_normal_blue = 2131427666;
    public static final int txt_title_hint_red = 2131427672;
    public static final int txt_normal_14 = 2131427664;
    public static final int txt_title_hint = 2131427671;
    public static final int txt_gray_75_8 = 2131427650;
    public static final int FullScreenTheme = 2131427369;
    /**
     * The AppCompat-prefixed names start here and are also listed with no numeric order. For
     * example, Base_Theme_AppCompat_Light_DialogWhenLarge at 2131427329 appears a few lines above
     * Base_Theme_AppCompat_DialogWhenLarge at 2131427328, the smallest value in the class.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427401;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427400;
    public static final int Platform_AppCompat_Light_Dialog = 2131427350;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131427329;
    public static final int Platform_AppCompat_Dialog = 2131427348;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131427388;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427398;
    public static final int Base_TextAppearance_AppCompat_Title = 2131427389;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131427328;
    public static final int Base_Theme_AppCompat_Light = 2131427338;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131427343;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131427333;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427494;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427489;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131427330;
    /**
     * The RtlOverlay_ names fill 2131427355 through 2131427366, from
     * RtlOverlay_Widget_AppCompat_ActionBar_TitleItem at 355 to this SearchView_MagIcon entry at
     * 366. That run ends just before AppStartFullScreen at 2131427367.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131427366;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427490;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131427399;
    /**
     * Theme_AppCompat at 2131427503 opens a run through Theme_AppCompat_NoActionBar at 2131427512.
     * Theme_No_ActionBar and Theme_Swipe_Back, which lack the prefix, continue it at 513 and 514.
     */
    public static final int Theme_AppCompat = 2131427503;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131427331;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131427410;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427488;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427549;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427397;
    public static final int Platform_AppCompat_Light = 2131427349;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131427484;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131427439;
    public static final int Theme_AppCompat_NoActionBar = 2131427512;
    public static final int Base_V7_Theme_AppCompat_Light = 2131427443;
    public static final int Base_V7_Theme_AppCompat = 2131427441;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427493;
    public static final int TextAppearance_AppCompat = 2131427459;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131427482;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131427523;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427492;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131427361;
    public static final int TextAppearance_AppCompat_Small = 2131427481;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427495;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131427486;
    /**
     * The ThemeOverlay_AppCompat_ names fill 2131427515 through 2131427519, with Light last at
     * 519. They sit directly between Theme_Swipe_Back at 514 and Widget_AppCompat_ActionBar at
     * 520.
     */
    public static final int ThemeOverlay_AppCompat_Light = 2131427519;
    public static final int Base_Widget_AppCompat_SearchView = 2131427456;
    public static final int Theme_AppCompat_Light = 2131427507;
    public static final int Theme_AppCompat_CompactMenu = 2131427504;
    public static final int Base_Widget_AppCompat_Toolbar = 2131427457;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131427532;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131427437;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427551;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131427411;
    public static final int Base_V14_Theme_AppCompat_Light = 2131427353;
    public static final int Base_Widget_AppCompat_EditText = 2131427450;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427475;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427491;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131427383;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131427408;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131427438;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131427416;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427487;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427394;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131427425;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131427359;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131427427;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131427499;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131427511;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427502;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131427429;
    /**
     * Widget_AppCompat_ActionBar holds 2131427520 and opens the Widget_AppCompat_ run, which ends
     * with Widget_AppCompat_Toolbar_Button_Navigation at 2131427570. ad_fund_omit, outside the
     * prefix, follows at 571.
     */
    public static final int Widget_AppCompat_ActionBar = 2131427520;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427546;
    public static final int Base_TextAppearance_AppCompat_Small = 2131427387;
    public static final int ThemeOverlay_AppCompat = 2131427515;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131427334;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427545;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131427421;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131427339;
    public static final int Widget_AppCompat_ActivityChooserView = 2131427529;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131427418;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131427561;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131427355;
    public static final int Base_Widget_AppCompat_ActionMode = 2131427447;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131427414;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427430;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131427419;
    public static final int Theme_AppCompat_Light_Dialog = 2131427509;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131427567;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131427446;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131427357;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131427531;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427480;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131427431;
    public static final int Widget_AppCompat_ProgressBar = 2131427563;
    public static final int Widget_AppCompat_Spinner = 2131427566;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427497;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131427412;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131427403;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131427358;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131427426;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427474;
    public static final int Base_ThemeOverlay_AppCompat = 2131427402;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131427527;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427552;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427536;
    public static final int Theme_AppCompat_Dialog = 2131427505;
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131427341;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131427335;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131427506;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427538;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131427452;
    public static final int Base_Theme_AppCompat = 2131427336;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131427553;
    public static final int Base_TextAppearance_AppCompat_Large = 2131427380;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427547;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131427451;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131427345;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427479;
    public static final int Widget_AppCompat_Light_SearchView = 2131427555;
    public static final int Base_Widget_AppCompat_Spinner = 2131427346;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131427521;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427556;
    public static final int Widget_AppCompat_EditText = 2131427534;
    public static final int Base_V14_Theme_AppCompat_Dialog = 2131427352;
    public static final int ThemeOverlay_AppCompat_Dark = 2131427517;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131427417;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131427385;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131427434;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131427374;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427396;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131427435;
    public static final int Widget_AppCompat_ListPopupWindow = 2131427557;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427564;
    public static final int Base_V11_Theme_AppCompat_Light = 2131427342;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427472;
    public static final int Base_Widget_AppCompat_ActionButton = 2131427413;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427500;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427510;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131427384;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131427378;
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 2131427454;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427533;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427496;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427550;
    public static final int TextAppearance_AppCompat_Display2 = 2131427465;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427381;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427537;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131427364;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427539;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427420;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131427344;
    public static final int TextAppearance_AppCompat_Subhead = 2131427483;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131427365;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427393;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131427386;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427501;
    public static final int TextAppearance_AppCompat_Headline = 2131427468;
    public static final int TextAppearance_AppCompat_Menu = 2131427478;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 2131427356;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131427570;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131427453;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131427428;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131427375;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131427448;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131427332;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427473;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427392;
    public static final int Widget_AppCompat_ListView_DropDown = 2131427558;
    public static final int Widget_AppCompat_ListView_Menu = 2131427559;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427568;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427395;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131427376;
    public static final int Base_TextAppearance_AppCompat = 2131427370;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131427442;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427542;
    public static final int Widget_AppCompat_SearchView = 2131427565;
    public static final int Base_V21_Theme_AppCompat_Light = 2131427409;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131427455;
    public static final int Base_V14_Theme_AppCompat = 2131427351;
    public static final int Widget_AppCompat_ActionMode = 2131427528;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131427522;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131427508;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427436;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131427424;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131427405;
    public static final int Widget_AppCompat_PopupWindow = 2131427562;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131427554;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131427360;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427382;
    public static final int Widget_AppCompat_ActionButton = 2131427525;
    public static final int Base_TextAppearance_AppCompat_Button = 2131427373;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131427440;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131427406;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131427377;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131427471;
    /**
     * Animation holds 2131427432 and SwipeBackLayout holds 2131427458. Both lack the AppCompat
     * prefix yet fall among Base_ values, with SwipeBackLayout between
     * Base_Widget_AppCompat_Toolbar at 457 and TextAppearance_AppCompat at 459.
     */
    public static final int Animation = 2131427432;
    public static final int Base_Theme_AppCompat_Dialog = 2131427337;
    public static final int SwipeBackLayout = 2131427458;
    public static final int Widget_AppCompat_Toolbar = 2131427569;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131427530;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131427518;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131427371;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131427372;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131427379;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427390;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427391;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131427404;
    public static final int Base_V11_Theme_AppCompat = 2131427340;
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 2131427354;
    public static final int Base_V21_Theme_AppCompat = 2131427407;
    public static final int Base_Widget_AppCompat_ActionBar = 2131427444;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131427445;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131427415;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131427449;
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 2131427422;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131427423;
    /**
     * Platform_AppCompat at 2131427347 begins a run with Platform_AppCompat_Dialog at 348,
     * Platform_AppCompat_Light at 349 and Platform_AppCompat_Light_Dialog at 350. The four are
     * declared in scattered places and out of that order.
     */
    public static final int Platform_AppCompat = 2131427347;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131427362;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131427363;
    public static final int TextAppearance_AppCompat_Body1 = 2131427460;
    public static final int TextAppearance_AppCompat_Body2 = 2131427461;
    public static final int TextAppearance_AppCompat_Button = 2131427462;
    public static final int TextAppearance_AppCompat_Caption = 2131427463;
    public static final int TextAppearance_AppCompat_Display1 = 2131427464;
    public static final int TextAppearance_AppCompat_Display3 = 2131427466;
    public static final int TextAppearance_AppCompat_Display4 = 2131427467;
    public static final int TextAppearance_AppCompat_Inverse = 2131427469;
    public static final int TextAppearance_AppCompat_Large = 2131427470;
    public static final int TextAppearance_AppCompat_Medium = 2131427476;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131427477;
    public static final int TextAppearance_AppCompat_Title = 2131427485;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427498;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131427516;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131427524;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427526;
    public static final int Widget_AppCompat_Light_ActionBar = 2131427535;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427540;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427541;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427543;
    public static final int Widget_AppCompat_Light_ActionButton = 2131427544;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427548;
    public static final int Widget_AppCompat_PopupMenu = 2131427560;
    /**
     * title_bar holds 2131427643, one below title_bar_new at 2131427644 and two below
     * title_bar_new_cus at 2131427645. transparentFrameWindowStyle at 2131427646 follows them.
     */
    public static final int title_bar = 2131427643;
    /**
     * uc_invest_item_normal, at 2131427680, is the last field declared, but its value sits in the
     * middle of the uc_invest_ run rather than at its end.
     */
    public static final int uc_invest_item_normal = 2131427680;
}
