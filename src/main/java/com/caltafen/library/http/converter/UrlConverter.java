/*
 * Static helpers that move between query strings and String maps: two parse a query into a
 * HashMap, one builds a string starting with '?' from a map.
 */
package com.caltafen.library.http.converter;

import com.caltafen.library.utils.StrUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 链接转换工具
 */
public class UrlConverter {

    /**
     * 从url地址中获取参数
     */
    public static HashMap<String, String> getUrlParams(String url) {
        HashMap<String, String> result = new HashMap<String, String>();

        // Any failure, such as a malformed URL, is swallowed and the map filled so far is
        // returned, often empty.
        try {
            URL urlString = new URL(url);
            String query = urlString.getQuery();
            if (query != null && query.length() > 0) {
                String[] keyValues = query.split("&");

                for (int i = 0; i < keyValues.length; i++) {
                    String[] keyValue = keyValues[i].split("=");

                    // Pairs without '=' or with an empty value are dropped. For a=1=2 the split
                    // gives three parts and only 1 is kept. A later duplicate key overwrites an
                    // earlier one.
                    if (keyValue != null && keyValue.length > 1) {
                        result.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 将参数钻换成字符参数
     */
    public static String getUrlParamString(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();

        Iterator<Map.Entry<String, String>> entrys = params.entrySet().iterator();

        while (entrys.hasNext()) {
            Map.Entry<String, String> entry = entrys.next();

            // Each entry gets a leading '&'. Values are not encoded, and the order follows HashMap
            // iteration.
            sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }

        // The first '&' is swapped for '?', so {a=1} gives ?a=1.
        sb.deleteCharAt(0);
        sb.insert(0, "?");

        return sb.toString();
    }

    /**
     * 解析解析url后的参数
     */
    public static HashMap<String,String> parseUrlParams(String params){
        HashMap<String,String> paramsMap = new HashMap<String, String>();
        if(!StrUtils.isBlank(params)){
            if(params.indexOf('?') > -1)
                params = params.substring(1);
            String [] arrays = params.split("&");
            for(int i=0; i<arrays.length; i++){
                String [] values = arrays[i].split("=");
                // Unlike getUrlParams, a pair must split into exactly two parts, so a=1=2 is
                // dropped here.
                if(values.length == 2){
                    paramsMap.put(values[0], values[1]);
                }
            }
        }
        return paramsMap;
    }
}
