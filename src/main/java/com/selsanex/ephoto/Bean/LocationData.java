/*
 * Mutable record of one person's location report: identity and affiliation fields, a start time
 * and an end time held as text, a location source code and a latitude/longitude pair held as
 * doubles. It only stores values, with no conversion or checks.
 */
package com.selsanex.ephoto.Bean;

public class LocationData {

    /**
     * personName :
     * personIDCard :
     * personType : 1
     * personProject :
     * personCompany :
     * locationTime : 2017-09-12 16:16:00
     * endTime :
     * locationType : 1 (1=gps, 2=基站)
     * locationLat : 1234.12423
     * locationLng : 1234.12312
     */

    private String personName;
    private String personIDCard;
    /**
     * personType is an int code, 1 in the sample. Nothing here limits which codes are allowed.
     */
    private int personType;
    private String personProject;
    private String personCompany;
    /**
     * locationTime is kept as text in the sample's "yyyy-MM-dd HH:mm:ss" form, and nothing here
     * parses it. endTime is likewise text and is empty in the sample.
     */
    private String locationTime;
    private String endTime;
    /**
     * locationType follows the sample: 1 means GPS and 2 means base station. Any other int can
     * still be stored.
     */
    private int locationType;
    /**
     * Latitude and longitude are primitive doubles, so an unset value reads as 0.0 instead of
     * null. A report at 0.0, 0.0 therefore looks the same as one with no position.
     */
    private double locationLat;
    private double locationLng;

    /**
     * An explicit public no-arg constructor, so instances can be created empty and then filled
     * through the setters.
     */
    public LocationData() {
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonIDCard() {
        return personIDCard;
    }

    public void setPersonIDCard(String personIDCard) {
        this.personIDCard = personIDCard;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getPersonProject() {
        return personProject;
    }

    public void setPersonProject(String personProject) {
        this.personProject = personProject;
    }

    public String getPersonCompany() {
        return personCompany;
    }

    public void setPersonCompany(String personCompany) {
        this.personCompany = personCompany;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }
}
