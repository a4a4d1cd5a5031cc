package cn.ycbjie.ycthreadpoollib;

import android.os.Handler;
import android.os.Looper;

import cn.ycbjie.ycthreadpoollib.callback.AsyncCallback;
import cn.ycbjie.ycthreadpoollib.callback.ThreadCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for ycthreadpoollib's PoolThread: a small pool of daemon threads. Each task reports start,
 * completion or error (with the thread's name) to the ThreadCallback on its worker thread; an async
 * task's AsyncCallback hears onStart, onSuccess and onFailed on the main thread.
 */
public class PoolThread {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "PoolThread-" + COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadCallback callback;

    public PoolThread(ThreadCallback callback) {
        this.callback = callback;
    }

    public void execute(final Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String name = Thread.currentThread().getName();
                callback.onStart(name);
                try {
                    runnable.run();
                    callback.onCompleted(name);
                } catch (RuntimeException e) {
                    callback.onError(name, e);
                }
            }
        });
    }

    public <T> void async(final Callable<T> task, final AsyncCallback<T> asyncCallback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String name = Thread.currentThread().getName();
                callback.onStart(name);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        asyncCallback.onStart(name);
                    }
                });
                try {
                    final T result = task.call();
                    callback.onCompleted(name);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            asyncCallback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    callback.onError(name, e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            asyncCallback.onFailed(e);
                        }
                    });
                }
            }
        });
    }
}
