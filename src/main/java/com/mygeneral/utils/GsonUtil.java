/*
 * Builds a Gson with default settings from an empty GsonBuilder.
 */
package com.mygeneral.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    public static Gson buildGson() {
        return new GsonBuilder().create();
    }
}
