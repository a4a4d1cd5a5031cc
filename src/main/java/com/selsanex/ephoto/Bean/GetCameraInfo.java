/*
 * Mutable record of one camera entry: an int id, a name, a UID and several coordinate and offset
 * values, all held as Strings. The field names copy the keys of the JSON sample below exactly,
 * with upper case and underscores. Nothing here parses or checks the coordinates.
 */
package com.selsanex.ephoto.Bean;

public class GetCameraInfo {

    /**
     * "camId": 13,//摄像头ID
     "camName": "camera002",//摄像头名称
     "GC_LON": "",//高斯经纬度
     "GC_LAT": "",//
     "UID": "<camera-uid>",//摄像头UID
     "WGS_LON": "",//84经纬度
     "WGS_LAT": "",//
     "PM_EAST": "",//坐标X
     "PM_NORTH": "",//坐标Y
     "PH_P": "",//控制点桩号
     "PH_H": ""//偏移距离
     */

    private int camId;
    /**
     * The int camId defaults to 0 when never set, so a missing id cannot be told apart from an id
     * of 0.
     */
    private String camName;
    /**
     * Both coordinate pairs, GC_* and WGS_*, are kept as raw text. In the sample they are empty,
     * so callers must handle empty or non-numeric text before converting to a number.
     */
    private String GC_LON;
    private String GC_LAT;
    private String UID;
    private String WGS_LON;
    private String WGS_LAT;
    /**
     * PM_EAST and PM_NORTH map to the sample's X and Y coordinates and are also kept as unparsed
     * Strings.
     */
    private String PM_EAST;
    private String PM_NORTH;
    /**
     * PH_P and PH_H keep the control-point station and offset distance as text, exactly as
     * received.
     */
    private String PH_P;
    private String PH_H;

    public int getCamId() {
        return camId;
    }

    public void setCamId(int camId) {
        this.camId = camId;
    }

    public String getCamName() {
        return camName;
    }

    public void setCamName(String camName) {
        this.camName = camName;
    }

    public String getGC_LON() {
        return GC_LON;
    }

    public void setGC_LON(String GC_LON) {
        this.GC_LON = GC_LON;
    }

    public String getGC_LAT() {
        return GC_LAT;
    }

    public void setGC_LAT(String GC_LAT) {
        this.GC_LAT = GC_LAT;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getWGS_LON() {
        return WGS_LON;
    }

    public void setWGS_LON(String WGS_LON) {
        this.WGS_LON = WGS_LON;
    }

    public String getWGS_LAT() {
        return WGS_LAT;
    }

    public void setWGS_LAT(String WGS_LAT) {
        this.WGS_LAT = WGS_LAT;
    }

    public String getPM_EAST() {
        return PM_EAST;
    }

    public void setPM_EAST(String PM_EAST) {
        this.PM_EAST = PM_EAST;
    }

    public String getPM_NORTH() {
        return PM_NORTH;
    }

    public void setPM_NORTH(String PM_NORTH) {
        this.PM_NORTH = PM_NORTH;
    }

    public String getPH_P() {
        return PH_P;
    }

    public void setPH_P(String PH_P) {
        this.PH_P = PH_P;
    }

    public String getPH_H() {
        return PH_H;
    }

    public void setPH_H(String PH_H) {
        this.PH_H = PH_H;
    }
}
