package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson type of ReqServerBus's reply list. */
public class SalesDepartSearchListType extends TypeToken<ArrayList<String>> {
}
