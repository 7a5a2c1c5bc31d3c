/*
 * Parses JSON text into the given class with the Gson that GsonUtil.buildGson returns.
 */
package com.app.wanzheqiuji.utils;

import com.mygeneral.utils.GsonUtil;

public class GsonUtils {

    public static <T> T parseJSON(String json, Class<T> type) {
        return GsonUtil.buildGson().fromJson(json, type);
    }
}
