package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy, the interface of the generated managed proxies. The Realm
 * stand-in makes no proxies, so models stay plain objects and never pass an instanceof check.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
