package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.indistock.IndiStockFragment;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class HomeIndividualStockListType extends TypeToken<List<IndiStockFragment>> {
}
