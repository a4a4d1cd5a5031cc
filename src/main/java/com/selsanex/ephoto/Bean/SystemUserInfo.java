/*
 * Holds one account as returned by the user-info call: user id, display name, company id and
 * codes, company type and the managed sections. Every field has a plain getter and setter. Ints
 * default to 0 and references to null until set, so an account missing a key cannot be told apart
 * from one holding 0.
 */
package com.selsanex.ephoto.Bean;

/**
 * An account of WebService2.asmx/GetUserInfo. companyType "2" and "3" may use this app;
 * QXInfo holds the sections (bD) the account manages.
 */
public class SystemUserInfo {
    private int userId;
    private String aliasName;
    private int companyId;
    private String companyBM;
    private String companyJC;
    private String companyName;
    /**
     * companyType is a String, so access checks compare text such as "2", not numbers.
     */
    private String companyType;
    /**
     * The section information is a separate MangageInfo object and stays null when the answer
     * leaves it out.
     */
    private MangageInfo QXInfo;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyBM() {
        return companyBM;
    }

    public void setCompanyBM(String companyBM) {
        this.companyBM = companyBM;
    }

    public String getCompanyJC() {
        return companyJC;
    }

    public void setCompanyJC(String companyJC) {
        this.companyJC = companyJC;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public MangageInfo getQXInfo() {
        return QXInfo;
    }

    public void setQXInfo(MangageInfo QXInfo) {
        this.QXInfo = QXInfo;
    }
}
