/*
 * Maps each attribute name to an int resource ID of the form 0x7f01EEEE. Here 0x7f is the
 * application package, 0x01 the attribute type, and the low four hex digits the entry number,
 * which runs from 0x0000 to 0x012b. Code and layouts refer to an attribute by these constants
 * rather than by name, so each field must keep the value the packaged resource table holds for
 * that name. Fields are listed alphabetically, so declaration order says nothing about entry
 * order. Related attributes instead share runs of consecutive entries, which the comments below
 * trace.
 */
package com.caltafen.android;

/**
 * Holds only static final int constants and declares no constructor or methods. Because the fields
 * are compile-time constants, Java inlines their values into the code that reads them, so that
 * code sees a changed value only once it is itself recompiled.
 */
public final class R$attr {
    /**
     * Entry 0x0000 is the lowest in the class. Entries 0x0000 to 0x001f go to this and to names
     * such as drawerArrowStyle, title, displayOptions, contentInsetStart and
     * expandActivityOverflowButtonDrawable.
     */
    public static final int SwipeBackLayoutStyle=0x7f010000;
    public static final int actionBarDivider=0x7f0100da;
    public static final int actionBarItemBackground=0x7f0100db;
    public static final int actionBarPopupTheme=0x7f0100d4;
    public static final int actionBarSize=0x7f0100d9;
    public static final int actionBarSplitStyle=0x7f0100d6;
    public static final int actionBarStyle=0x7f0100d5;
    public static final int actionBarTabBarStyle=0x7f0100d0;
    public static final int actionBarTabStyle=0x7f0100cf;
    public static final int actionBarTabTextStyle=0x7f0100d1;
    public static final int actionBarTheme=0x7f0100d7;
    public static final int actionBarWidgetTheme=0x7f0100d8;
    public static final int actionButtonStyle=0x7f0100f2;
    public static final int actionDropDownStyle=0x7f0100ed;
    public static final int actionLayout=0x7f01008b;
    public static final int actionMenuTextAppearance=0x7f0100dc;
    public static final int actionMenuTextColor=0x7f0100dd;
    /**
     * The ten actionMode drawable and background names fill 0x00e0 to 0x00e9, with
     * actionModeBackground first and actionModeWebSearchDrawable last. actionModeStyle (0xde) and
     * actionModeCloseButtonStyle (0xdf) sit just before them.
     */
    public static final int actionModeBackground=0x7f0100e0;
    public static final int actionModeCloseButtonStyle=0x7f0100df;
    public static final int actionModeCloseDrawable=0x7f0100e2;
    public static final int actionModeCopyDrawable=0x7f0100e4;
    public static final int actionModeCutDrawable=0x7f0100e3;
    public static final int actionModeFindDrawable=0x7f0100e8;
    public static final int actionModePasteDrawable=0x7f0100e5;
    public static final int actionModePopupWindowStyle=0x7f0100ea;
    public static final int actionModeSelectAllDrawable=0x7f0100e6;
    public static final int actionModeShareDrawable=0x7f0100e7;
    public static final int actionModeSplitBackground=0x7f0100e1;
    public static final int actionModeStyle=0x7f0100de;
    public static final int actionModeWebSearchDrawable=0x7f0100e9;
    public static final int actionOverflowButtonStyle=0x7f0100d2;
    public static final int actionOverflowMenuStyle=0x7f0100d3;
    public static final int actionProviderClass=0x7f01008d;
    public static final int actionViewClass=0x7f01008c;
    public static final int activityChooserViewStyle=0x7f0100f9;
    public static final int arcProgressStyle=0x7f01011c;
    /**
     * The thirteen arc_ names occupy entries 0x0020 to 0x002c in a different order than listed.
     * arc_progress is 0x20, arc_angle 0x21, arc_stroke_width 0x22 and arc_max 0x23, and
     * arc_bottom_text_size ends the run at 0x2c.
     */
    public static final int arc_angle=0x7f010021;
    public static final int arc_bottom_text=0x7f01002b;
    public static final int arc_bottom_text_size=0x7f01002c;
    public static final int arc_finished_color=0x7f010025;
    public static final int arc_max=0x7f010023;
    public static final int arc_progress=0x7f010020;
    public static final int arc_stroke_width=0x7f010022;
    public static final int arc_suffix_text=0x7f010028;
    public static final int arc_suffix_text_padding=0x7f01002a;
    public static final int arc_suffix_text_size=0x7f010029;
    public static final int arc_text_color=0x7f010027;
    public static final int arc_text_size=0x7f010026;
    public static final int arc_unfinished_color=0x7f010024;
    public static final int back_ground=0x7f010072;
    /**
     * Each name ending in _cus has its own entry, 0x33 below the same name without the suffix:
     * back_ground_cus is 0x003f and back_ground is 0x0072, since 0x72 − 0x3f = 0x33. The 21 _cus
     * entries fill 0x003f to 0x0053 and the 21 plain ones fill 0x0072 to 0x0086, so swapping one
     * constant for its pair reads a different attribute.
     */
    public static final int back_ground_cus=0x7f01003f;
    public static final int background=0x7f01000d;
    public static final int backgroundSplit=0x7f01000f;
    public static final int backgroundStacked=0x7f01000e;
    public static final int barSize=0x7f01006d;
    /**
     * border_width (0x2d) and border_color (0x2e) sit between the arc_ run and the ci_ run, so
     * border_color is the higher of the two although it is listed first.
     */
    public static final int border_color=0x7f01002e;
    public static final int border_width=0x7f01002d;
    /**
     * bottom_line_drawable (0x0086) is the last of the plain run and bottom_line_drawable_cus
     * (0x0053) the last of the _cus run. bottom_line_visiable and bottom_shadow_visible precede
     * them at 0x84 and 0x85.
     */
    public static final int bottom_line_drawable=0x7f010086;
    public static final int bottom_line_drawable_cus=0x7f010053;
    public static final int bottom_line_visiable=0x7f010084;
    public static final int bottom_line_visiable_cus=0x7f010051;
    public static final int bottom_shadow_visible=0x7f010085;
    public static final int bottom_shadow_visible_cus=0x7f010052;
    public static final int buttonBarButtonStyle=0x7f0100f4;
    public static final int buttonBarStyle=0x7f0100f3;
    public static final int center_image=0x7f01007c;
    public static final int center_image_cus=0x7f010049;
    public static final int center_sub_text=0x7f01007b;
    public static final int center_sub_text_cus=0x7f010048;
    public static final int center_text=0x7f01007a;
    public static final int center_text_cus=0x7f010047;
    public static final int center_type=0x7f010079;
    public static final int center_type_cus=0x7f010046;
    /**
     * The seven ci_ names fill entries 0x002f to 0x0035. ci_width comes first at 0x2f and
     * ci_drawable_unselected last at 0x35, with ci_animator and ci_animator_reverse at 0x32 and
     * 0x33.
     */
    public static final int ci_animator=0x7f010032;
    public static final int ci_animator_reverse=0x7f010033;
    public static final int ci_drawable=0x7f010034;
    public static final int ci_drawable_unselected=0x7f010035;
    public static final int ci_height=0x7f010030;
    public static final int ci_margin=0x7f010031;
    public static final int ci_width=0x7f01002f;
    /**
     * circleProgressStyle (0x011a), donutProgressStyle (0x011b) and arcProgressStyle (0x011c) form
     * a run far above the circle_, donut_ and arc_ entries whose prefixes they share.
     */
    public static final int circleProgressStyle=0x7f01011a;
    public static final int circle_finished_color=0x7f010039;
    public static final int circle_max=0x7f010037;
    public static final int circle_prefix_text=0x7f01003c;
    public static final int circle_progress=0x7f010036;
    public static final int circle_suffix_text=0x7f01003d;
    public static final int circle_text_color=0x7f01003b;
    public static final int circle_text_size=0x7f01003a;
    public static final int circle_unfinished_color=0x7f010038;
    public static final int closeIcon=0x7f0100ae;
    public static final int closeItemLayout=0x7f01001d;
    public static final int collapseContentDescription=0x7f010127;
    public static final int collapseIcon=0x7f010126;
    /**
     * color (0x0067) opens a run through thickness (0x006e). In entry order, the run also holds
     * spinBars, drawableSize, gapBetweenBars, topBottomBarArrowSize, middleBarArrowSize and
     * barSize.
     */
    public static final int color=0x7f010067;
    /**
     * colorPrimary through colorSwitchThumbNormal fill entries 0x0112 to 0x0119, though
     * colorAccent is listed first. colorPrimary is 0x112, colorPrimaryDark 0x113 and colorAccent
     * 0x114, followed by colorControlNormal, colorControlActivated, colorControlHighlight,
     * colorButtonNormal and colorSwitchThumbNormal.
     */
    public static final int colorAccent=0x7f010114;
    public static final int colorButtonNormal=0x7f010118;
    public static final int colorControlActivated=0x7f010116;
    public static final int colorControlHighlight=0x7f010117;
    public static final int colorControlNormal=0x7f010115;
    public static final int colorPrimary=0x7f010112;
    public static final int colorPrimaryDark=0x7f010113;
    public static final int colorSwitchThumbNormal=0x7f010119;
    public static final int columnNum=0x7f010099;
    public static final int commitIcon=0x7f0100b2;
    public static final int contentInsetEnd=0x7f010018;
    public static final int contentInsetLeft=0x7f010019;
    public static final int contentInsetRight=0x7f01001a;
    public static final int contentInsetStart=0x7f010017;
    public static final int customNavigationLayout=0x7f010010;
    public static final int dashGap=0x7f010056;
    public static final int dashLength=0x7f010055;
    public static final int dashThickness=0x7f010057;
    public static final int disableChildrenWhenDisabled=0x7f0100b9;
    public static final int displayOptions=0x7f010006;
    public static final int divider=0x7f01000c;
    public static final int dividerHorizontal=0x7f0100f8;
    public static final int dividerPadding=0x7f010089;
    public static final int dividerVertical=0x7f0100f7;
    public static final int donutProgressStyle=0x7f01011b;
    /**
     * The fourteen donut_ names fill 0x0059 to 0x0066, starting at donut_progress and ending at
     * donut_inner_bottom_text_color. donut_background_color is 0x63, after both the text and the
     * stroke entries.
     */
    public static final int donut_background_color=0x7f010063;
    public static final int donut_finished_color=0x7f01005c;
    public static final int donut_finished_stroke_width=0x7f01005d;
    public static final int donut_inner_bottom_text=0x7f010064;
    public static final int donut_inner_bottom_text_color=0x7f010066;
    public static final int donut_inner_bottom_text_size=0x7f010065;
    public static final int donut_max=0x7f01005a;
    public static final int donut_prefix_text=0x7f010061;
    public static final int donut_progress=0x7f010059;
    public static final int donut_suffix_text=0x7f010062;
    public static final int donut_text_color=0x7f010060;
    public static final int donut_text_size=0x7f01005f;
    public static final int donut_unfinished_color=0x7f01005b;
    public static final int donut_unfinished_stroke_width=0x7f01005e;
    public static final int drawableSize=0x7f010069;
    public static final int drawerArrowStyle=0x7f010001;
    public static final int dropDownListViewStyle=0x7f01010a;
    public static final int dropdownListPreferredItemHeight=0x7f0100ee;
    /**
     * edge_size (0x00bc) comes before edge_flag (0x00bd) in entry order. The three shadow_ names
     * follow at 0x00be to 0x00c0, in the order shadow_left, shadow_right, shadow_bottom.
     */
    public static final int edge_flag=0x7f0100bd;
    public static final int edge_size=0x7f0100bc;
    public static final int editTextBackground=0x7f0100ff;
    public static final int editTextColor=0x7f0100fe;
    public static final int el_contentLayout=0x7f010070;
    public static final int el_duration=0x7f010071;
    public static final int el_headerLayout=0x7f01006f;
    public static final int elevation=0x7f01001b;
    public static final int expandActivityOverflowButtonDrawable=0x7f01001f;
    public static final int gapBetweenBars=0x7f01006a;
    public static final int goIcon=0x7f0100af;
    public static final int height=0x7f010002;
    public static final int hideOnContentScroll=0x7f010016;
    public static final int homeAsUpIndicator=0x7f0100f1;
    public static final int homeLayout=0x7f010011;
    public static final int icon=0x7f01000a;
    public static final int iconifiedByDefault=0x7f0100ac;
    public static final int indeterminateProgressStyle=0x7f010013;
    public static final int initialActivityCount=0x7f01001e;
    public static final int isLightTheme=0x7f010003;
    public static final int itemPadding=0x7f010015;
    /**
     * layout (0x00ab) through submitBackground (0x00b5) are consecutive. iconifiedByDefault,
     * queryHint, closeIcon, goIcon, searchIcon, voiceIcon, commitIcon, suggestionRowLayout and
     * queryBackground sit between them, in that order.
     */
    public static final int layout=0x7f0100ab;
    public static final int left_image=0x7f010075;
    public static final int left_image_cus=0x7f010042;
    public static final int left_text=0x7f010076;
    public static final int left_text_cus=0x7f010043;
    public static final int left_text_drawable=0x7f010077;
    public static final int left_text_drawable_cus=0x7f010044;
    public static final int left_text_drawable_padding=0x7f010078;
    public static final int left_text_drawable_padding_cus=0x7f010045;
    public static final int left_type=0x7f010074;
    public static final int left_type_cus=0x7f010041;
    public static final int listChoiceBackgroundIndicator=0x7f010111;
    public static final int listPopupWindowStyle=0x7f01010b;
    public static final int listPreferredItemHeight=0x7f010105;
    public static final int listPreferredItemHeightLarge=0x7f010107;
    public static final int listPreferredItemHeightSmall=0x7f010106;
    public static final int listPreferredItemPaddingLeft=0x7f010108;
    public static final int listPreferredItemPaddingRight=0x7f010109;
    public static final int logo=0x7f01000b;
    public static final int maxButtonHeight=0x7f010124;
    public static final int measureWithLargestChild=0x7f010087;
    public static final int middleBarArrowSize=0x7f01006c;
    public static final int navigationContentDescription=0x7f010129;
    public static final int navigationIcon=0x7f010128;
    public static final int navigationMode=0x7f010005;
    public static final int orientation=0x7f010058;
    public static final int overlapAnchor=0x7f0100a9;
    public static final int overspread=0x7f010098;
    /**
     * paddingStart (0x012a) and paddingEnd (0x012b) are the two highest entries in the class.
     */
    public static final int paddingEnd=0x7f01012b;
    public static final int paddingStart=0x7f01012a;
    public static final int panelBackground=0x7f01010e;
    public static final int panelMenuListTheme=0x7f010110;
    public static final int panelMenuListWidth=0x7f01010f;
    public static final int popupMenuStyle=0x7f0100fc;
    public static final int popupPromptView=0x7f0100b8;
    public static final int popupTheme=0x7f01001c;
    public static final int popupWindowStyle=0x7f0100fd;
    public static final int preserveIconSpacing=0x7f01008e;
    public static final int progressBarPadding=0x7f010014;
    public static final int progressBarStyle=0x7f010012;
    public static final int prompt=0x7f0100b6;
    /**
     * The fifteen psts names fill 0x009a to 0x00a8, with pstsIndicatorColor opening the run and
     * pstsTextSelectedSize closing it. pstsTextAllCaps sits at 0xa4, apart from textAllCaps at
     * 0x003e.
     */
    public static final int pstsDividerColor=0x7f01009c;
    public static final int pstsDividerPadding=0x7f01009f;
    public static final int pstsIndicatorColor=0x7f01009a;
    public static final int pstsIndicatorHeight=0x7f01009d;
    public static final int pstsScrollOffset=0x7f0100a1;
    public static final int pstsShouldExpand=0x7f0100a3;
    public static final int pstsTabBackground=0x7f0100a2;
    public static final int pstsTabPaddingLeftRight=0x7f0100a0;
    public static final int pstsTextAllCaps=0x7f0100a4;
    public static final int pstsTextColor=0x7f0100a5;
    public static final int pstsTextSelectedColor=0x7f0100a7;
    public static final int pstsTextSelectedSize=0x7f0100a8;
    public static final int pstsTextSize=0x7f0100a6;
    public static final int pstsUnderlineColor=0x7f01009b;
    public static final int pstsUnderlineHeight=0x7f01009e;
    public static final int queryBackground=0x7f0100b4;
    public static final int queryHint=0x7f0100ad;
    public static final int right_image=0x7f01007f;
    public static final int right_image_cus=0x7f01004c;
    public static final int right_text=0x7f01007e;
    public static final int right_text_color=0x7f010080;
    public static final int right_text_color_cus=0x7f01004d;
    public static final int right_text_cus=0x7f01004b;
    public static final int right_text_drawable=0x7f010081;
    public static final int right_text_drawable_cus=0x7f01004e;
    public static final int right_text_drawable_padding=0x7f010082;
    public static final int right_text_drawable_padding_cus=0x7f01004f;
    public static final int right_type=0x7f01007d;
    public static final int right_type_cus=0x7f01004a;
    public static final int right_view=0x7f010083;
    public static final int right_view_cus=0x7f010050;
    public static final int searchIcon=0x7f0100b0;
    public static final int searchViewStyle=0x7f010104;
    public static final int selectableItemBackground=0x7f0100f5;
    public static final int selectableItemBackgroundBorderless=0x7f0100f6;
    public static final int shadow_bottom=0x7f0100c0;
    public static final int shadow_left=0x7f0100be;
    public static final int shadow_right=0x7f0100bf;
    /**
     * showAsAction (0x008a) through preserveIconSpacing (0x008e) form one run, with actionLayout,
     * actionViewClass and actionProviderClass at 0x8b to 0x8d. measureWithLargestChild,
     * showDividers and dividerPadding sit just before at 0x87 to 0x89.
     */
    public static final int showAsAction=0x7f01008a;
    public static final int showDividers=0x7f010088;
    public static final int showText=0x7f0100c7;
    public static final int spinBars=0x7f010068;
    public static final int spinnerDropDownItemStyle=0x7f0100f0;
    public static final int spinnerMode=0x7f0100b7;
    public static final int spinnerStyle=0x7f0100ef;
    public static final int splitTrack=0x7f0100c6;
    public static final int state_above_anchor=0x7f0100aa;
    public static final int stuckShadowDrawable=0x7f0100bb;
    public static final int stuckShadowHeight=0x7f0100ba;
    public static final int submitBackground=0x7f0100b5;
    public static final int subtitle=0x7f010007;
    public static final int subtitleTextAppearance=0x7f01011e;
    public static final int subtitleTextStyle=0x7f010009;
    public static final int suggestionRowLayout=0x7f0100b3;
    public static final int switchMinWidth=0x7f0100c4;
    public static final int switchPadding=0x7f0100c5;
    public static final int switchStyle=0x7f010100;
    public static final int switchTextAppearance=0x7f0100c3;
    public static final int textAllCaps=0x7f01003e;
    public static final int textAppearanceLargePopupMenu=0x7f0100eb;
    public static final int textAppearanceListItem=0x7f01010c;
    public static final int textAppearanceListItemSmall=0x7f01010d;
    public static final int textAppearanceSearchResultSubtitle=0x7f010102;
    public static final int textAppearanceSearchResultTitle=0x7f010101;
    public static final int textAppearanceSmallPopupMenu=0x7f0100ec;
    /**
     * textColor (0x008f) starts a run through columnNum (0x0099). In between come textSize 0x90,
     * textWordMargin 0x91, textLineMargin 0x92 and textBackground 0x93. Next are the four
     * textPadding names at 0x94 to 0x97, in the order left, right, top, bottom, then overspread at
     * 0x98.
     */
    public static final int textBackground=0x7f010093;
    public static final int textColor=0x7f01008f;
    public static final int textColorSearchUrl=0x7f010103;
    public static final int textLineMargin=0x7f010092;
    public static final int textPaddingBottom=0x7f010097;
    public static final int textPaddingLeft=0x7f010094;
    public static final int textPaddingRight=0x7f010095;
    public static final int textPaddingTop=0x7f010096;
    public static final int textSize=0x7f010090;
    public static final int textWordMargin=0x7f010091;
    /**
     * text_color (0x0073), textColor (0x008f) and text_color_cus (0x0040) are three separate
     * entries that differ only in spelling, so the exact constant used decides which attribute is
     * read.
     */
    public static final int text_color=0x7f010073;
    public static final int text_color_cus=0x7f010040;
    public static final int theme=0x7f010125;
    public static final int thickness=0x7f01006e;
    public static final int thumbTextPadding=0x7f0100c2;
    public static final int title=0x7f010004;
    public static final int titleMarginBottom=0x7f010123;
    public static final int titleMarginEnd=0x7f010121;
    public static final int titleMarginStart=0x7f010120;
    public static final int titleMarginTop=0x7f010122;
    /**
     * titleMargins (0x011f) precedes titleMarginStart, titleMarginEnd, titleMarginTop and
     * titleMarginBottom at 0x120 to 0x123, which is not their alphabetical order.
     * titleTextAppearance and subtitleTextAppearance sit just before at 0x11d and 0x11e.
     */
    public static final int titleMargins=0x7f01011f;
    public static final int titleTextAppearance=0x7f01011d;
    public static final int titleTextStyle=0x7f010008;
    public static final int toolbarNavigationButtonStyle=0x7f0100fb;
    public static final int toolbarStyle=0x7f0100fa;
    public static final int topBottomBarArrowSize=0x7f01006b;
    /**
     * track (0x00c1) opens a run through showText (0x00c7). In that order, the run also holds
     * thumbTextPadding, switchTextAppearance, switchMinWidth, switchPadding and splitTrack.
     */
    public static final int track=0x7f0100c1;
    public static final int vertical_line_color=0x7f010054;
    public static final int voiceIcon=0x7f0100b1;
    /**
     * windowActionBar, windowActionBarOverlay and windowActionModeOverlay take entries 0xc8 to
     * 0xca. They are followed by windowFixedWidthMajor 0xcb, windowFixedHeightMinor 0xcc,
     * windowFixedWidthMinor 0xcd and windowFixedHeightMajor 0xce.
     */
    public static final int windowActionBar=0x7f0100c8;
    public static final int windowActionBarOverlay=0x7f0100c9;
    public static final int windowActionModeOverlay=0x7f0100ca;
    public static final int windowFixedHeightMajor=0x7f0100ce;
    public static final int windowFixedHeightMinor=0x7f0100cc;
    public static final int windowFixedWidthMajor=0x7f0100cb;
    public static final int windowFixedWidthMinor=0x7f0100cd;
}
