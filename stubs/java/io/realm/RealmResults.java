package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm's RealmResults (see Realm): a live, read-only view of the objects of one model
 * class; it follows objects added later.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
