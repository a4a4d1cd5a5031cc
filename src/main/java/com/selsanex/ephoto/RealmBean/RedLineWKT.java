/*
 * Stores one record of three text values (Type, Str_Polyline and Str_lineSymbol) through Realm.
 * Each public getter and setter goes through the matching realmGet$ or realmSet$ method, and on an
 * unmanaged instance those read or write the private field directly.
 */
package com.selsanex.ephoto.RealmBean;

import io.realm.RealmObject;
import io.realm.com_selsanex_ephoto_RealmBean_RedLineWKTRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RedLineWKT extends RealmObject implements com_selsanex_ephoto_RealmBean_RedLineWKTRealmProxyInterface {
    private String Type;
    private String Str_Polyline;
    private String Str_lineSymbol;

    /**
     * An instance that Realm hands out as a managed object is a RealmObjectProxy subclass, and
     * only then is the object context injected. A plain new RedLineWKT() stays an unmanaged object
     * backed by its fields.
     */
    public RedLineWKT() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$Type rather than the field, so a proxy that overrides that method can
     * supply the stored value.
     */
    public String getType() {
        return this.realmGet$Type();
    }

    public void setType(String type) {
        this.realmSet$Type(type);
    }

    public String getStr_Polyline() {
        return this.realmGet$Str_Polyline();
    }

    public void setStr_Polyline(String str_Polyline) {
        this.realmSet$Str_Polyline(str_Polyline);
    }

    public String getStr_lineSymbol() {
        return this.realmGet$Str_lineSymbol();
    }

    public void setStr_lineSymbol(String str_lineSymbol) {
        this.realmSet$Str_lineSymbol(str_lineSymbol);
    }

    @Override
    public String realmGet$Str_Polyline() {
        return this.Str_Polyline;
    }

    @Override
    public String realmGet$Str_lineSymbol() {
        return this.Str_lineSymbol;
    }

    @Override
    public String realmGet$Type() {
        return this.Type;
    }

    @Override
    public void realmSet$Str_Polyline(String str_Polyline) {
        this.Str_Polyline = str_Polyline;
    }

    @Override
    public void realmSet$Str_lineSymbol(String str_lineSymbol) {
        this.Str_lineSymbol = str_lineSymbol;
    }

    @Override
    public void realmSet$Type(String type) {
        this.Type = type;
    }
}
