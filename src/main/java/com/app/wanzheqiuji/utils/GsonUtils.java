package com.app.wanzheqiuji.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static <T> T parseJSON(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
