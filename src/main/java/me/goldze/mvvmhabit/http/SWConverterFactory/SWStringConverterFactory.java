/*
 * Gives Retrofit one converter per response type, passing the shared Gson and its adapter for the
 * declared type to SWRequestBodyConverter.
 */
package me.goldze.mvvmhabit.http.SWConverterFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit2 Converter工厂类：响应体交给SWRequestBodyConverter，去掉服务端的包装后按字符串返回
 */

public class SWStringConverterFactory extends Converter.Factory {
    /**
     * Shared by every converter this factory creates.
     */
    private final Gson gson = new Gson();

    public static SWStringConverterFactory create() {
        return new SWStringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so this factory handles every response type and any factory
        // registered after it is never asked.
        return new SWRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
