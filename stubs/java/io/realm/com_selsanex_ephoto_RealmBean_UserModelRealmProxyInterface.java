package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for UserModel: the accessors a
 * managed proxy would override.
 */
public interface com_selsanex_ephoto_RealmBean_UserModelRealmProxyInterface {
    String realmGet$username();

    void realmSet$username(String value);

    int realmGet$userId();

    void realmSet$userId(int value);

    String realmGet$userpassword();

    void realmSet$userpassword(String value);

    String realmGet$companyName();

    void realmSet$companyName(String value);

    String realmGet$companyType();

    void realmSet$companyType(String value);

    String realmGet$companyJC();

    void realmSet$companyJC(String value);

    String realmGet$companyBM();

    void realmSet$companyBM(String value);

    String realmGet$mangageInfo();

    void realmSet$mangageInfo(String value);

    String realmGet$str_tel();

    void realmSet$str_tel(String value);

    int realmGet$companyId();

    void realmSet$companyId(int value);

    boolean realmGet$flag();

    void realmSet$flag(boolean value);

    String realmGet$aliasName();

    void realmSet$aliasName(String value);
}
