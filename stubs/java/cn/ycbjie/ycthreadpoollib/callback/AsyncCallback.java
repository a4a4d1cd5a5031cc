package cn.ycbjie.ycthreadpoollib.callback;

/**
 * Stand-in for ycthreadpoollib's AsyncCallback: hears an async task's start, result or failure on the
 * main thread (see PoolThread).
 */
public interface AsyncCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable t);

    void onStart(String threadName);
}
