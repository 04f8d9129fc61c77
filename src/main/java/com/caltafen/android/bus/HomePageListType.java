package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.homepage.HomePageInfo;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class HomePageListType extends TypeToken<List<HomePageInfo>> {
}
