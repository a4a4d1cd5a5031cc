package io.realm;

/**
 * Stand-in for Realm's RealmObject, the base class of the app's models (see Realm). It adds nothing:
 * the stand-in keeps the models' own fields.
 */
public abstract class RealmObject {
}
