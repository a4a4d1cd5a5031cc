/*
 * A method annotation, kept at runtime so the converter factory can read it by reflection, naming
 * the response converter to use.
 */
package me.goldze.mvvmhabit.http.SWConverterFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定接口方法响应体使用的转换器类型
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ResponseFormat {
    String STRING = "string";
    String JSON = "json";
    String SWSTRING = "swstring";

    // The empty default matches no constant, so the factory returns null for it.
    String value() default "";
}
