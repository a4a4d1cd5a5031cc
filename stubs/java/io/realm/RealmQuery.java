package io.realm;

import java.util.List;

/**
 * Stand-in for Realm's RealmQuery (see Realm): a query without conditions over the live objects of
 * one model class.
 */
public class RealmQuery<E> {
    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }
}
