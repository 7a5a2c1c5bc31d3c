package com.mygeneral.utils;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The one AsyncHttpClient that every request of the app goes through.
 */
public class AsyncHttpClientUtil {
    private static AsyncHttpClient client;

    public static AsyncHttpClient getInstance() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }
}
