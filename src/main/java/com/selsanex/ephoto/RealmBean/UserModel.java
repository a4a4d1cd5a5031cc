/*
 * Holds one user's login and company details as a Realm object: nine text fields, two int fields
 * and one boolean flag. Every public accessor delegates to the matching realmGet$ or realmSet$
 * method, and those touch the private field. Keeping that indirection lets a Realm proxy subclass
 * override the pair and reach stored data instead. The constructor injects a context only when the
 * instance is such a proxy, so objects built with new stay unmanaged.
 */
package com.selsanex.ephoto.RealmBean;

import io.realm.RealmObject;
import io.realm.com_selsanex_ephoto_RealmBean_UserModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserModel extends RealmObject implements com_selsanex_ephoto_RealmBean_UserModelRealmProxyInterface {
    private String username;
    /**
     * This is a primitive int, so an unset id reads as 0 and cannot be told apart from a stored 0;
     * companyId behaves the same way.
     */
    private int userId;
    /**
     * Kept as a plain String field and returned unchanged by getUserpassword; nothing in this
     * class transforms it.
     */
    private String userpassword;
    private String companyName;
    private String companyType;
    private String companyJC;
    private String companyBM;
    private String mangageInfo;
    private String str_tel;
    private int companyId;
    /**
     * Defaults to false on a new instance, and its getter is named isFlag, following the boolean
     * bean convention.
     */
    private boolean flag;
    private String aliasName;

    public UserModel() {
        // This is true only for an instance that Realm itself created as a proxy; objects made
        // with new skip the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors never touch fields directly but call realmGet$ and realmSet$. The same code
     * therefore works on unmanaged objects and on managed proxies, where Realm requires setters to
     * run inside a write transaction.
     */
    public boolean isFlag() {
        return this.realmGet$flag();
    }

    public void setFlag(boolean flag) {
        this.realmSet$flag(flag);
    }

    public String getCompanyType() {
        return this.realmGet$companyType();
    }

    public void setCompanyType(String companyType) {
        this.realmSet$companyType(companyType);
    }

    public String getCompanyName() {
        return this.realmGet$companyName();
    }

    public void setCompanyName(String companyName) {
        this.realmSet$companyName(companyName);
    }

    public String getCompanyJC() {
        return this.realmGet$companyJC();
    }

    public void setCompanyJC(String companyJC) {
        this.realmSet$companyJC(companyJC);
    }

    public String getCompanyBM() {
        return this.realmGet$companyBM();
    }

    public void setCompanyBM(String companyBM) {
        this.realmSet$companyBM(companyBM);
    }

    public String getMangageInfo() {
        return this.realmGet$mangageInfo();
    }

    public void setMangageInfo(String mangageInfo) {
        this.realmSet$mangageInfo(mangageInfo);
    }

    public String getUsername() {
        return this.realmGet$username();
    }

    public void setUsername(String username) {
        this.realmSet$username(username);
    }

    public String getUserpassword() {
        return this.realmGet$userpassword();
    }

    public void setUserpassword(String userpassword) {
        this.realmSet$userpassword(userpassword);
    }

    public String getStr_tel() {
        return this.realmGet$str_tel();
    }

    public void setStr_tel(String str_tel) {
        this.realmSet$str_tel(str_tel);
    }

    public int getCompanyId() {
        return this.realmGet$companyId();
    }

    public void setCompanyId(int companyId) {
        this.realmSet$companyId(companyId);
    }

    public String getAliasName() {
        return this.realmGet$aliasName();
    }

    public void setAliasName(String aliasName) {
        this.realmSet$aliasName(aliasName);
    }

    public int getUserId() {
        return this.realmGet$userId();
    }

    public void setUserId(int userId) {
        this.realmSet$userId(userId);
    }

    @Override
    public String realmGet$aliasName() {
        return this.aliasName;
    }

    @Override
    public String realmGet$companyBM() {
        return this.companyBM;
    }

    @Override
    public int realmGet$companyId() {
        return this.companyId;
    }

    @Override
    public String realmGet$companyJC() {
        return this.companyJC;
    }

    @Override
    public String realmGet$companyName() {
        return this.companyName;
    }

    @Override
    public String realmGet$companyType() {
        return this.companyType;
    }

    @Override
    public boolean realmGet$flag() {
        return this.flag;
    }

    @Override
    public String realmGet$mangageInfo() {
        return this.mangageInfo;
    }

    @Override
    public String realmGet$str_tel() {
        return this.str_tel;
    }

    @Override
    public int realmGet$userId() {
        return this.userId;
    }

    @Override
    public String realmGet$username() {
        return this.username;
    }

    @Override
    public String realmGet$userpassword() {
        return this.userpassword;
    }

    /**
     * These are plain field writes with no checks: null strings and any int value are accepted as
     * given.
     */
    @Override
    public void realmSet$aliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    @Override
    public void realmSet$companyBM(String companyBM) {
        this.companyBM = companyBM;
    }

    @Override
    public void realmSet$companyId(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public void realmSet$companyJC(String companyJC) {
        this.companyJC = companyJC;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$companyType(String companyType) {
        this.companyType = companyType;
    }

    @Override
    public void realmSet$flag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$mangageInfo(String mangageInfo) {
        this.mangageInfo = mangageInfo;
    }

    @Override
    public void realmSet$str_tel(String str_tel) {
        this.str_tel = str_tel;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void realmSet$userpassword(String userpassword) {
        this.userpassword = userpassword;
    }
}
