/*
 * Holds one row of the review table: who the worker is, where they work, their bank details,
 * contacts and health code, plus the row's check state. Every field is a plain property with a
 * getter and setter and no checks, so values are stored exactly as given and any string left unset
 * stays null. Reflection-based readers see a field's name, while JavaBeans readers see a property
 * name derived from the getter, and the two differ for the capitalised bank fields.
 */
package com.selsanex.ephoto.Bean;

/**
 * A person awaiting review (verifyPeople/getPeopleInfobyPage). The table's columns read these fields
 * by name; is2PM doubles as the row's check mark.
 */
public class PersonVerifyBean {
    /**
     * Checking or unchecking the row calls setIs2PM, so the same flag is both the server's value
     * and the selection state.
     */
    private boolean is2PM;
    private String workerName;
    private String idCardNumber;
    /**
     * Because the first two letters are capitals, the getter getBDName keeps the property name
     * BDName, which matches the field.
     */
    private String BDName;
    private String corpName;
    private String teamName;
    private String cellPhone;
    private String workTypeName;
    /**
     * The field is Bank, but getBank gives the bean property name bank. A column keyed by field
     * must use Bank, and one keyed by property must use bank.
     */
    private String Bank;
    /**
     * Likewise, getBankIDCard gives the bean property name bankIDCard, while the field is
     * BankIDCard.
     */
    private String BankIDCard;
    private String address;
    private String birthday;
    private String emergencyContact;
    private String emergencyPhone;
    private String gender;
    private String healthCode;
    private String leaderName;
    private String leaderPhoneNum;
    private String livingAdress;
    private String nation;

    /**
     * A boolean getter named isIs2PM gives the bean property name is2PM, the same as the field.
     */
    public boolean isIs2PM() {
        return is2PM;
    }

    public void setIs2PM(boolean is2PM) {
        this.is2PM = is2PM;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getBDName() {
        return BDName;
    }

    public void setBDName(String BDName) {
        this.BDName = BDName;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String Bank) {
        this.Bank = Bank;
    }

    public String getBankIDCard() {
        return BankIDCard;
    }

    public void setBankIDCard(String BankIDCard) {
        this.BankIDCard = BankIDCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(String healthCode) {
        this.healthCode = healthCode;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderPhoneNum() {
        return leaderPhoneNum;
    }

    public void setLeaderPhoneNum(String leaderPhoneNum) {
        this.leaderPhoneNum = leaderPhoneNum;
    }

    public String getLivingAdress() {
        return livingAdress;
    }

    public void setLivingAdress(String livingAdress) {
        this.livingAdress = livingAdress;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
