package com.caltafen.android.bus.event;

/** Bus event without data. */
public class CloseSearchAndDetailOnRank {
}
