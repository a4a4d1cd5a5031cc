/*
 * Converts a response by reading the whole body as a string and returning what
 * StringUtils.replaceErrData makes of it.
 */
package me.goldze.mvvmhabit.http.SWConverterFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import me.goldze.mvvmhabit.utils.StringUtils;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 将ResponseBody字符串经StringUtils.replaceErrData处理后返回
 */

public class SWRequestBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson mGson;
    private TypeAdapter<T> mAdapter;

    public SWRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.mAdapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The cast to T is unchecked, so if T does not match the returned value, a
        // ClassCastException is raised where the caller uses the value, not here.
        return (T)StringUtils.replaceErrData(responseBody.string());
    }
}
