package me.goldze.mvvmhabit.utils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.ResponseThrowable;

import retrofit2.HttpException;

/**
 * Stand-in for MVVMHabit's RxUtils: the request's thread switch (work on io, results on the main thread)
 * and its error mapping (every error becomes a ResponseThrowable whose message says what went wrong).
 */
public class RxUtils {
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.<T>error(handleException(e)));
    }

    private static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        String message;
        if (e instanceof HttpException) {
            message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException) {
            message = "解析错误";
        } else if (e instanceof ConnectException) {
            message = "连接失败";
        } else if (e instanceof SocketTimeoutException) {
            message = "连接超时";
        } else if (e instanceof UnknownHostException) {
            message = "主机地址未知";
        } else if (e instanceof SSLException) {
            message = "证书验证失败";
        } else {
            message = "未知错误";
        }
        return new ResponseThrowable(e, message);
    }
}
