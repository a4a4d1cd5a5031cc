package com.selsanex.ephoto.Utils;

import me.goldze.mvvmhabit.http.SWConverterFactory.CustomConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit on one OkHttpClient for every service. Calls without a urlname header go to the
 * face service's base URL; BaseUrlInterceptor sends the others to their server.
 */
public class RetrofitClient {
    /**
     * The base for calls that carry no urlname header.
     */
    private static final String BASE_URL = "https://aip.baidubce.com/";
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        // One client, and its interceptor, is shared by every service created from this instance.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Utils.host(BASE_URL))
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that only one Retrofit and one client are ever built.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
