package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.aboutus.AboutUsItem;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class AboutUsListType extends TypeToken<List<AboutUsItem>> {
}
