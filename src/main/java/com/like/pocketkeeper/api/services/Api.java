/*
 * Builds a Retrofit service with Gson decoding and RxJava 1 call adaptation, creating a new
 * Retrofit instance on every call.
 */
package com.like.pocketkeeper.api.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.like.pocketkeeper.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services; returns null when the device has no connected network.
 */
public class Api {

    public static <T> T create(Class<T> service, Context context) {
        // The base URL comes from the api_base_url string resource; createThird takes any other
        // host.
        return createThird(service, context.getString(R.string.api_base_url), context);
    }

    public static <T> T createThird(Class<T> service, String baseUrl, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, so both paths return null
        // offline and callers must check.
        if (info == null || !info.isConnected()) {
            return null;
        }
        // Retrofit rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
