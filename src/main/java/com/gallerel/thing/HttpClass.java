package com.gallerel.thing;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

/**
 * The app's one way to its servers: a blocking GET that returns the body. The URL is taken as
 * written; spaces and Arabic letters in its query are percent-encoded by OkHttp's HttpUrl.
 */
public class HttpClass {

    /**
     * One shared client, so connections are reused across calls.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Blocks until the whole body is read. Android throws if this is called on the main thread.
     */
    public static String data(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            // A body is returned for any HTTP status. Only network failures and timeouts throw.
            return response.body().string();
        }
    }
}
