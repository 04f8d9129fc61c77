package com.caltafen.android;

public final class R {}
