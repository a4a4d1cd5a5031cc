/*
 * Gson binds this holder to a JSON object whose keys are the strings "1" through "15". Each key
 * fills the String field with the same number through its @SerializedName annotation, so the JSON
 * key comes from the annotation and not from the field name. Each field has a plain getter and
 * setter with no conversion. A key missing from the JSON leaves its field null, and any key
 * outside "1"–"15" is ignored.
 */
package com.selsanex.ephoto.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so a number or boolean in the JSON reaches callers as text only if Gson
 * can coerce it. Nested objects or arrays under these keys cannot be bound to these fields.
 */
public class BaiduInfo {

    // 自定义字段名 策略
    @SerializedName("1")
    private String baiduField1;
    /**
     * Each annotation value must stay unique within the class, because Gson refuses to build an
     * adapter when two fields declare the same serialized name. Numbering follows the pattern key
     * "N" to baiduFieldN, for example "2" to baiduField2.
     */
    @SerializedName("2")
    private String baiduField2;
    @SerializedName("3")
    private String baiduField3;
    @SerializedName("4")
    private String baiduField4;
    @SerializedName("5")
    private String baiduField5;
    @SerializedName("6")
    private String baiduField6;
    @SerializedName("7")
    private String baiduField7;
    @SerializedName("8")
    private String baiduField8;
    @SerializedName("9")
    private String baiduField9;
    @SerializedName("10")
    private String baiduField10;
    @SerializedName("11")
    private String baiduField11;
    @SerializedName("12")
    private String baiduField12;
    @SerializedName("13")
    private String baiduField13;
    @SerializedName("14")
    private String baiduField14;
    @SerializedName("15")
    private String baiduField15;

    /**
     * Accessors for fields 11–15 come before those for 1–10. Source order has no effect on Gson
     * binding, which works on fields and not on these methods.
     */
    public String getBaiduField11() {
        return baiduField11;
    }

    public void setBaiduField11(String baiduField11) {
        this.baiduField11 = baiduField11;
    }

    public String getBaiduField12() {
        return baiduField12;
    }

    public void setBaiduField12(String baiduField12) {
        this.baiduField12 = baiduField12;
    }

    public String getBaiduField13() {
        return baiduField13;
    }

    public void setBaiduField13(String baiduField13) {
        this.baiduField13 = baiduField13;
    }

    public String getBaiduField14() {
        return baiduField14;
    }

    public void setBaiduField14(String baiduField14) {
        this.baiduField14 = baiduField14;
    }

    public String getBaiduField15() {
        return baiduField15;
    }

    public void setBaiduField15(String baiduField15) {
        this.baiduField15 = baiduField15;
    }

    public String getBaiduField1() {
        return baiduField1;
    }

    public void setBaiduField1(String baiduField1) {
        this.baiduField1 = baiduField1;
    }

    public String getBaiduField2() {
        return baiduField2;
    }

    public void setBaiduField2(String baiduField2) {
        this.baiduField2 = baiduField2;
    }

    public String getBaiduField3() {
        return baiduField3;
    }

    public void setBaiduField3(String baiduField3) {
        this.baiduField3 = baiduField3;
    }

    public String getBaiduField4() {
        return baiduField4;
    }

    public void setBaiduField4(String baiduField4) {
        this.baiduField4 = baiduField4;
    }

    public String getBaiduField5() {
        return baiduField5;
    }

    public void setBaiduField5(String baiduField5) {
        this.baiduField5 = baiduField5;
    }

    public String getBaiduField6() {
        return baiduField6;
    }

    public void setBaiduField6(String baiduField6) {
        this.baiduField6 = baiduField6;
    }

    public String getBaiduField7() {
        return baiduField7;
    }

    public void setBaiduField7(String baiduField7) {
        this.baiduField7 = baiduField7;
    }

    public String getBaiduField8() {
        return baiduField8;
    }

    public void setBaiduField8(String baiduField8) {
        this.baiduField8 = baiduField8;
    }

    public String getBaiduField9() {
        return baiduField9;
    }

    public void setBaiduField9(String baiduField9) {
        this.baiduField9 = baiduField9;
    }

    public String getBaiduField10() {
        return baiduField10;
    }

    public void setBaiduField10(String baiduField10) {
        this.baiduField10 = baiduField10;
    }
}
