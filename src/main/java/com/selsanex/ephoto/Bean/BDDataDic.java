/*
 * Plain mutable record for one bid section: an int id and three String fields, each read and
 * written only through its own getter and setter, with no checks, defaults beyond Java's, or
 * derived values.
 */
package com.selsanex.ephoto.Bean;

//标段Bean
public class BDDataDic {
    //ID
    private int id;
    //标段编号
    private String BDCode;
    //指挥部机构代码
    private String PMcode;
    //标段名称
    private String BDName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBDCode() {
        return BDCode;
    }

    public void setBDCode(String BDCode) {
        this.BDCode = BDCode;
    }

    public String getPMcode() {
        return PMcode;
    }

    public void setPMcode(String PMcode) {
        this.PMcode = PMcode;
    }

    public String getBDName() {
        return BDName;
    }

    public void setBDName(String BDName) {
        this.BDName = BDName;
    }
}
