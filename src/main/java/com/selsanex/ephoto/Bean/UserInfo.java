/*
 * Mutable profile of one user: ID-card details such as name, nation, gender, birth date, address,
 * ID number and card dates, plus team, project, company and job fields, and a phone number. It can
 * be sent through an Android Parcel. writeToParcel emits 17 values, 15 Strings and 2 ints, in one
 * fixed order, and the protected Parcel constructor reads them back in exactly that order. Field
 * declaration order does not matter; only the order of those two lists does. toString joins a
 * subset of the fields into a multi-line label.
 */
package com.selsanex.ephoto.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every String field except user_tel starts as "" rather than null. userType and user_team start
 * at 0.
 */
public class UserInfo implements Parcelable {

    /**
     * user_tel is declared first but has no initializer, so it stays null until set. It is the
     * last value written to and read from the Parcel.
     */
    private String user_tel;

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    /**
     * A no-arg constructor: the field initializers give every String field except user_tel the
     * value "".
     */
    public UserInfo() {
    }

    /**
     * The "" defaults mean an unset field prints as empty in toString instead of "null". A setter
     * can still store null.
     */
    private String user_name =  "";
    private String user_nation =  "";
    private String user_gender =  "";
    private String user_datebirth =  "";
    private String user_address =  "";
    private String user_id =  "";
    private String dateofissue=    "";
    private String issuingauthority=    "";
    private String expirationdate=    "";
    /**
     * user_team is an int, so it defaults to 0 and is written with writeInt between the String
     * fields.
     */
    private int user_team =  0;
    private String user_project =    "";
    //施工单位（招与返工采集）
    private String user_cooperator = "";

    public String getDateofissue() {
        return dateofissue;
    }

    public void setDateofissue(String dateofissue) {
        this.dateofissue = dateofissue;
    }

    public String getIssuingauthority() {
        return issuingauthority;
    }

    public void setIssuingauthority(String issuingauthority) {
        this.issuingauthority = issuingauthority;
    }

    public String getExpirationdate() {
        return expirationdate;
    }

    public void setExpirationdate(String expirationdate) {
        this.expirationdate = expirationdate;
    }

    //施工班组负责人（招与返工采集）
    private String teamLeader =  "";

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_nation() {
        return user_nation;
    }

    public void setUser_nation(String user_nation) {
        this.user_nation = user_nation;
    }

    /**
     * userType is the second int in the Parcel layout, written after teamLeader and before
     * typeOfwork.
     */
    private int userType = 0;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_datebirth() {
        return user_datebirth;
    }

    public void setUser_datebirth(String user_datebirth) {
        this.user_datebirth = user_datebirth;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getUser_team() {
        return user_team;
    }

    public void setUser_team(int user_team) {
        this.user_team = user_team;
    }

    public String getUser_project() {
        return user_project;
    }

    public void setUser_project(String user_project) {
        this.user_project = user_project;
    }

    public String getUser_cooperator() {
        return user_cooperator;
    }

    public void setUser_cooperator(String user_cooperator) {
        this.user_cooperator = user_cooperator;
    }

    public String getTeamLeader() {
        return teamLeader;
    }

    public void setTeamLeader(String teamLeader) {
        this.teamLeader = teamLeader;
    }

    /**
     * These accessors come before the typeOfwork and userCompanyName declarations below. Java
     * allows a method to use a field declared later in the class.
     */
    public String getTypeOfwork() {
        return typeOfwork;
    }

    public void setTypeOfwork(String typeOfwork) {
        this.typeOfwork = typeOfwork;
    }

    public String getUserCompanyName() {
        return userCompanyName;
    }

    public void setUserCompanyName(String userCompanyName) {
        this.userCompanyName = userCompanyName;
    }

    //工种（招与返工采集）
    private String typeOfwork =  "";
    //公司名称（招与返工采集）
    private String userCompanyName = "";

    /**
     * Uses five fields. The first line ends with "\r\n" and the rest end with "\n". For example, a
     * name "A" and a company "C" give "用户名:A\r\n民族:…\n…所属公司:C". The ID number, phone and other
     * fields are not included.
     */
    @Override
    public String toString() {
        return   "用户名:"+user_name+"\r\n"
                +"民族:"+user_nation+"\n"
                +"住址:"+user_address+"\n"
                +"出生年月:"+user_datebirth+"\n"
                +"所属公司:"+userCompanyName;
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, nation, gender, birth date, address, ID, issue date, authority,
        // expiry, team (int), project, cooperator, team leader, user type (int), job, company and
        // phone. Any new field must be added at the same position here and in the constructor.
        dest.writeString(this.user_name);
        dest.writeString(this.user_nation);
        dest.writeString(this.user_gender);
        dest.writeString(this.user_datebirth);
        dest.writeString(this.user_address);
        dest.writeString(this.user_id);
        dest.writeString(this.dateofissue);
        dest.writeString(this.issuingauthority);
        dest.writeString(this.expirationdate);
        dest.writeInt(this.user_team);
        dest.writeString(this.user_project);
        dest.writeString(this.user_cooperator);
        dest.writeString(this.teamLeader);
        dest.writeInt(this.userType);
        dest.writeString(this.typeOfwork);
        dest.writeString(this.userCompanyName);
        dest.writeString(this.user_tel);
    }

    /**
     * The field initializers run before this body, then every field is replaced by what was read.
     * A null that was written with writeString comes back as null, overriding the "" default.
     */
    protected UserInfo(Parcel in) {
        this.user_name = in.readString();
        this.user_nation = in.readString();
        this.user_gender = in.readString();
        this.user_datebirth = in.readString();
        this.user_address = in.readString();
        this.user_id = in.readString();
        this.dateofissue = in.readString();
        this.issuingauthority = in.readString();
        this.expirationdate = in.readString();
        this.user_team = in.readInt();
        this.user_project = in.readString();
        this.user_cooperator = in.readString();
        this.teamLeader = in.readString();
        this.userType = in.readInt();
        this.typeOfwork = in.readString();
        this.userCompanyName = in.readString();
        this.user_tel = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR field. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
