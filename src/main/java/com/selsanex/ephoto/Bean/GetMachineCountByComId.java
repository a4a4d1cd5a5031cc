/*
 * Mutable record of one company's machine summary: an id, a name, a machine count, a device-type
 * string and one more name field. None of these values is derived or checked here.
 */
package com.selsanex.ephoto.Bean;

public class GetMachineCountByComId {


    /**
     * companyId : 1
     * companyname :
     * machinecount : 9
     * DVTYPE : 中央处理器;显存;显卡;温度传感器;硬盘;声卡;系统盘;记录仪;主板
     */

    private int companyId;
    private String companyname;
    private int machinecount;
    /**
     * DVTYPE is kept as one String. In the sample it lists nine device types joined by ';', and
     * nothing here splits it, so callers must split the text themselves.
     */
    private String DVTYPE;
    /**
     * companyJC does not appear in the sample above. It stays null unless it is set or present in
     * the source data.
     */
    private String companyJC;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public int getMachinecount() {
        return machinecount;
    }

    public void setMachinecount(int machinecount) {
        this.machinecount = machinecount;
    }

    public String getDVTYPE() {
        return DVTYPE;
    }

    public void setDVTYPE(String DVTYPE) {
        this.DVTYPE = DVTYPE;
    }

    public String getCompanyJC() {
        return companyJC;
    }

    public void setCompanyJC(String companyJC) {
        this.companyJC = companyJC;
    }
}
