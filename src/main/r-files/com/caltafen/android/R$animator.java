/*
 * Animator resource IDs of type 0x06: indicator_animator is 0x7f060000 and scale_with_alpha is
 * 0x7f060001.
 */
package com.caltafen.android;

public final class R$animator {
    public static final int indicator_animator=0x7f060000;
    public static final int scale_with_alpha=0x7f060001;
}
