package io.realm;

import android.content.Context;
import android.util.AtomicFile;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's Realm (the library is served, but its native core has no build for this JVM).
 * The objects of each model class are one list shared in the process, kept in the app's files as one
 * JSON file per class (files/realm/&lt;class name&gt;.json, read on first use after init, written with
 * fastjson after each transaction and at close). Queries hand out the live instances, so changing one
 * inside a transaction saves it. Objects are plain instances of the model class (never proxies).
 * A transaction that throws is not rolled back in memory; it is only not written.
 */
public final class Realm {
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static File dir;
    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static synchronized void init(Context context) {
        dir = new File(context.getFilesDir(), "realm");
        STORE.clear();
    }

    public static synchronized Realm getDefaultInstance() {
        if (dir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        // Unlike Realm, which hands each thread one reference-counted instance, every call makes a
        // new instance that is closed on its own.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(objects(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            E object = clazz.newInstance();
            objects(clazz).add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        inTransaction = true;
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
        save();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (!closed) {
            closed = true;
            save();
        }
    }

    /**
     * Unlike Realm, there is no thread check, so an instance may be used from any thread; Realm
     * throws in that case.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized <E> List<E> objects(Class<E> clazz) {
        List<Object> list = STORE.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            AtomicFile file = file(clazz);
            try {
                list.addAll(JSON.parseArray(new String(file.readFully(), StandardCharsets.UTF_8), clazz));
            } catch (FileNotFoundException e) {
                // nothing stored yet
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file.getBaseFile(), e);
            }
            STORE.put(clazz, list);
        }
        return (List<E>) list;
    }

    private static synchronized void save() {
        dir.mkdirs();
        for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
            AtomicFile file = file(entry.getKey());
            FileOutputStream out = null;
            try {
                out = file.startWrite();
                out.write(JSON.toJSONString(entry.getValue()).getBytes(StandardCharsets.UTF_8));
                file.finishWrite(out);
            } catch (IOException e) {
                file.failWrite(out);
                throw new IllegalStateException("Cannot write " + file.getBaseFile(), e);
            }
        }
    }

    private static AtomicFile file(Class<?> clazz) {
        return new AtomicFile(new File(dir, clazz.getName() + ".json"));
    }
}
