/*
 * Carries four text values about a worker (name, card id, project id and company name) as a plain
 * getter/setter bean.
 */
package com.selsanex.ephoto.RealmBean;

/**
 * Unlike RedLineWKT and UserModel, this class does not extend RealmObject, so its instances are
 * ordinary Java objects that Realm does not store through this class.
 */
public class WorkerModel {
    private String workerName;
    private String workerCardId;
    private String workerProjectId;
    private String workerCompanyName;

    public WorkerModel() {
    }

    public String getWorkerName() {
        return this.workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerCardId() {
        return this.workerCardId;
    }

    public void setWorkerCardId(String workerCardId) {
        this.workerCardId = workerCardId;
    }

    public String getWorkerProjectId() {
        return this.workerProjectId;
    }

    public void setWorkerProjectId(String workerProjectId) {
        this.workerProjectId = workerProjectId;
    }

    public String getWorkerCompanyName() {
        return this.workerCompanyName;
    }

    public void setWorkerCompanyName(String workerCompanyName) {
        this.workerCompanyName = workerCompanyName;
    }
}
