/*
 * Maps array resource names to IDs with package 0x7f and type 0x0c. The nine entries run in listed
 * order, from bank_logos at 0x0000 to home_functions at 0x0008.
 */
package com.caltafen.android;

public final class R$array {
    public static final int bank_logos=0x7f0c0000;
    public static final int bank_pinyin=0x7f0c0001;
    public static final int banks=0x7f0c0002;
    public static final int city_map=0x7f0c0003;
    public static final int citys=0x7f0c0004;
    public static final int citys_hot=0x7f0c0005;
    public static final int fund_detail_time=0x7f0c0006;
    public static final int fund_detail_type=0x7f0c0007;
    public static final int home_functions=0x7f0c0008;
}
