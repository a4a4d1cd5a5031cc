/*
 * Keeps only the data list of the cooperator answer. Each entry pairs a numeric company id with
 * its display name, and the other keys of the answer are not stored.
 */
package com.selsanex.ephoto.Bean;

import java.util.List;

/**
 * Open API /person/cooperator/list answer: success, code, message, data[{corpId, corpName}].
 */
public class CooperatorCompany {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * corpId stays 0 when the key is missing.
         */
        private int corpId;
        private String corpName;

        public int getCorpId() {
            return corpId;
        }

        public String getCorpName() {
            return corpName;
        }
    }
}
