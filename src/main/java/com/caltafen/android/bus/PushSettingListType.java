package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.pushsetting.PushSettingBean;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class PushSettingListType extends TypeToken<List<PushSettingBean>> {
}
