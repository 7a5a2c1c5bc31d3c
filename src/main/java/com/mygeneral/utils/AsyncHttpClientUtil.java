package com.mygeneral.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * The one AsyncHttpClient that every request of the app goes through.
 */
public class AsyncHttpClientUtil {
    private static AsyncHttpClient client;

    public static AsyncHttpClient getInstance() {
        if (client == null) {
            client = new AsyncHttpClient() {
                /**
                 * Screens send requests at once (the sport tab its lists and weather), so each
                 * gets a context of its own over the shared one: in one shared context a request
                 * picks up another's connection, already released, and fails.
                 */
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                               String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
                }
            };
        }
        return client;
    }
}
