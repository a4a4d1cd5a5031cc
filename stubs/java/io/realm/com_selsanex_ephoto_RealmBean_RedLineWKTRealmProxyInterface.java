package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for RedLineWKT: the accessors a
 * managed proxy would override.
 */
public interface com_selsanex_ephoto_RealmBean_RedLineWKTRealmProxyInterface {
    String realmGet$Type();

    void realmSet$Type(String value);

    String realmGet$Str_Polyline();

    void realmSet$Str_Polyline(String value);

    String realmGet$Str_lineSymbol();

    void realmSet$Str_lineSymbol(String value);
}
