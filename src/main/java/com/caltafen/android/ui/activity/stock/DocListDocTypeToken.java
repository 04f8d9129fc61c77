/*
 * Gson type token capturing ArrayList<StockDoc>, so the element type survives erasure when a list
 * of documents is deserialized.
 */
package com.caltafen.android.ui.activity.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDoc;

import java.util.ArrayList;

class DocListDocTypeToken extends TypeToken<ArrayList<StockDoc>> {
    final DocListActivity activity;

    DocListDocTypeToken(DocListActivity activity) {
        this.activity = activity;
    }
}
