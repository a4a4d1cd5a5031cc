package com.selsanex.ephoto.Bean;

import java.util.List;

/**
 * Person lookup by ID card: data[{idCardNumber, workerName, cellPhone, nation, bD, status, corpId}];
 * status 1 means on site.
 */
public class GetPersonIfoBean {
    /**
     * Only four of the answer's fields are mapped.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String workerName;
        private String cellPhone;
        /**
         * The section, as listed in the account's QXInfo.
         */
        private String bD;
        /**
         * 1 means on site; any other value means not on site.
         */
        private int status;

        public String getWorkerName() {
            return workerName;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getBD() {
            return bD;
        }

        public int getStatus() {
            return status;
        }
    }
}
