/*
 * Abstract hook that turns an int and a JsonObject into a T.
 */
package com.caltafen.library.http.converter;

import com.google.gson.JsonObject;

public abstract class BaseConverter<T> {

    /**
     * 类型转换器
     */
    public abstract T convert(int statusCode, JsonObject response);

}
