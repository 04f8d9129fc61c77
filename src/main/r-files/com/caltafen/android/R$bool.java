/*
 * Maps boolean resource names to IDs with package 0x7f and type 0x08, covering entries 0x0000 to
 * 0x0005. abc_action_bar_embed_tabs_pre_jb (0x0) and abc_config_allowActionMenuItemTextWithIcon
 * (0x1) come first in entry order, though not in the listing.
 */
package com.caltafen.android;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs=0x7f080002;
    public static final int abc_action_bar_embed_tabs_pre_jb=0x7f080000;
    public static final int abc_action_bar_expanded_action_views_exclusive=0x7f080003;
    public static final int abc_config_actionMenuItemAllCaps=0x7f080004;
    public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f080001;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f080005;
}
