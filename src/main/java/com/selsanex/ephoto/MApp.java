/*
 * Application subclass that runs once per process. onCreate records the instance for the static
 * getters and initialises Realm and the utility library before any screen uses them. It also
 * creates one shared thread pool on first request.
 */
package com.selsanex.ephoto;

import android.app.Application;

import cn.ycbjie.ycthreadpoollib.PoolThread;

import io.realm.Realm;

public class MApp extends Application {
    private static MApp instance;
    private PoolThread threadPool;

    /**
     * Both getters return the same object. They return null if called before onCreate has run.
     */
    public static MApp getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is recorded first, so code run during the initialisers below can already
        // reach it.
        instance = this;
        Realm.init(this);
        com.blankj.utilcode.util.Utils.init(this);
    }

    /**
     * The app's one thread pool, made on first use; its tasks are logged by LogCallback.
     */
    public synchronized PoolThread getThreadPool() {
        // The lock makes concurrent first calls create just one pool.
        if (threadPool == null) {
            threadPool = new PoolThread(new LogCallback());
        }
        return threadPool;
    }
}
