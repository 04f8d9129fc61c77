/*
 * Gson type token preserving HashMap<String, String> for deserializing string maps.
 */
package com.caltafen.android.manager.stock;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
