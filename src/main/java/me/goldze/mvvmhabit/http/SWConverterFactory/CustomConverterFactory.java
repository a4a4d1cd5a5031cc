/*
 * Picks a Retrofit response-body converter for each service method from its ResponseFormat
 * annotation: json goes to Gson, string to the scalars factory, and swstring to
 * SWStringConverterFactory. The three delegate factories are created once per instance and reused
 * for every lookup. A null result tells Retrofit to try the next registered factory, so methods
 * without the annotation, or with any other value, fall through.
 */
package me.goldze.mvvmhabit.http.SWConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit2 自定义Converter工厂类
 * 根据方法上的ResponseFormat注解选择响应体转换器
 */

public class CustomConverterFactory  extends Converter.Factory{
    /**
     * The scalars factory returns null for types it cannot handle, and that null is passed
     * straight back to Retrofit.
     */
    private final Converter.Factory stringFactory = ScalarsConverterFactory.create();
    private final Converter.Factory jsonFactory = GsonConverterFactory.create();
    private final Converter.Factory swstringFactory = SWStringConverterFactory.create();

    public static CustomConverterFactory create() {
        return new CustomConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseFormat) {
                // The value is compared case-sensitively with the constants, so "JSON" matches
                // none of them.
                String format = ((ResponseFormat) annotation).value();
                if (ResponseFormat.JSON.equals(format)) {
                    return this.jsonFactory.responseBodyConverter(type, annotations, retrofit);
                } else if (ResponseFormat.STRING.equals(format)) {
                    return this.stringFactory.responseBodyConverter(type, annotations, retrofit);
                }else if (ResponseFormat.SWSTRING.equals(format)) {
                    return this.swstringFactory.responseBodyConverter(type, annotations, retrofit);
                }
            }
        }
        return null;
    }
}
