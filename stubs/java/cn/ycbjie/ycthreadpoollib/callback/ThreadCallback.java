package cn.ycbjie.ycthreadpoollib.callback;

/**
 * Stand-in for ycthreadpoollib's ThreadCallback: hears each task's start, completion or error, named
 * by its thread, on the worker thread (see PoolThread).
 */
public interface ThreadCallback {
    void onError(String threadName, Throwable t);

    void onCompleted(String threadName);

    void onStart(String threadName);
}
