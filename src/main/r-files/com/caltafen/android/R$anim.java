/*
 * Maps each animation resource name to an int ID of the form 0x7f05EEEE, where 0x7f is the
 * application package and 0x05 the anim type. The seventeen entries run from 0x0000 to 0x0010 in
 * the same order as the names are listed, and code that loads an animation passes one of these
 * constants.
 */
package com.caltafen.android;

public final class R$anim {
    public static final int abc_fade_in=0x7f050000;
    public static final int abc_fade_out=0x7f050001;
    public static final int abc_slide_in_bottom=0x7f050002;
    public static final int abc_slide_in_top=0x7f050003;
    public static final int abc_slide_out_bottom=0x7f050004;
    public static final int abc_slide_out_top=0x7f050005;
    public static final int dialog_down_out_anim=0x7f050006;
    public static final int dialog_upper_in_anim=0x7f050007;
    public static final int float_textview_in=0x7f050008;
    public static final int float_textview_out=0x7f050009;
    public static final int function_rotate_in=0x7f05000a;
    public static final int function_rotate_out=0x7f05000b;
    public static final int rotating=0x7f05000c;
    public static final int slide_left_in=0x7f05000d;
    public static final int slide_left_out=0x7f05000e;
    public static final int slide_right_in=0x7f05000f;
    public static final int slide_right_out=0x7f050010;
}
