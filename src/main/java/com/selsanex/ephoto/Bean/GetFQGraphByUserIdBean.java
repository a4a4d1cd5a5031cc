/*
 * Mutable tree for one project's graph data: a project id and name plus three lists of area
 * entries under the keys DJ, TF and GQ. Each list has its own nested type, and all three types
 * have identical fields: an int id, a name, a geometry string and two coordinate strings. A
 * project is filled by reading the lists through the getters, then the fields of each element.
 * Nothing here parses the geometry or coordinates.
 */
package com.selsanex.ephoto.Bean;

import java.util.List;

/**
 * The example comment shows proId 12 with a matching proName. The three list fields start as null,
 * and nothing here replaces a null with an empty list.
 */
public class GetFQGraphByUserIdBean {

    /**
     * proId : 12
     * proName : DJ2标（0901）
     */

    private int proId;
    private String proName;
    /**
     * The list field names DJ, TF and GQ are upper case so they match the keys of the incoming
     * data. Renaming one changes which key it reads under name-based mapping.
     */
    private List<DJBean> DJ;
    private List<TFBean> TF;
    private List<GQBean> GQ;

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public List<DJBean> getDJ() {
        return DJ;
    }

    public void setDJ(List<DJBean> DJ) {
        this.DJ = DJ;
    }

    public List<TFBean> getTF() {
        return TF;
    }

    public void setTF(List<TFBean> TF) {
        this.TF = TF;
    }

    public List<GQBean> getGQ() {
        return GQ;
    }

    public void setGQ(List<GQBean> GQ) {
        this.GQ = GQ;
    }

    /**
     * DJBean, TFBean and GQBean are separate classes even though their contents match. A
     * List<DJBean> therefore cannot be passed where a List<TFBean> is expected, and code that
     * treats all three alike must be written once per type.
     */
    public static class DJBean {

        private int fqId;
        private String fqName;
        /**
         * fqGeo holds the area geometry as one unparsed String.
         */
        private String fqGeo;
        /**
         * GC_B and GC_L hold the coordinate pair as text, with no numeric check.
         */
        private String GC_B;
        private String GC_L;

        public int getFqId() {
            return fqId;
        }

        public void setFqId(int fqId) {
            this.fqId = fqId;
        }

        public String getFqName() {
            return fqName;
        }

        public void setFqName(String fqName) {
            this.fqName = fqName;
        }

        public String getFqGeo() {
            return fqGeo;
        }

        public void setFqGeo(String fqGeo) {
            this.fqGeo = fqGeo;
        }

        public String getGC_B() {
            return GC_B;
        }

        public void setGC_B(String GC_B) {
            this.GC_B = GC_B;
        }

        public String getGC_L() {
            return GC_L;
        }

        public void setGC_L(String GC_L) {
            this.GC_L = GC_L;
        }
    }

    /**
     * TFBean mirrors DJBean field for field. A field added to one of the three nested types is not
     * added to the others.
     */
    public static class TFBean {

        private int fqId;
        private String fqName;
        private String fqGeo;
        private String GC_B;
        private String GC_L;

        public int getFqId() {
            return fqId;
        }

        public void setFqId(int fqId) {
            this.fqId = fqId;
        }

        public String getFqName() {
            return fqName;
        }

        public void setFqName(String fqName) {
            this.fqName = fqName;
        }

        public String getFqGeo() {
            return fqGeo;
        }

        public void setFqGeo(String fqGeo) {
            this.fqGeo = fqGeo;
        }

        public String getGC_B() {
            return GC_B;
        }

        public void setGC_B(String GC_B) {
            this.GC_B = GC_B;
        }

        public String getGC_L() {
            return GC_L;
        }

        public void setGC_L(String GC_L) {
            this.GC_L = GC_L;
        }
    }

    /**
     * GQBean is the third copy of the same shape and is filled from the GQ list.
     */
    public static class GQBean {

        private int fqId;
        private String fqName;
        private String fqGeo;
        private String GC_B;
        private String GC_L;

        public int getFqId() {
            return fqId;
        }

        public void setFqId(int fqId) {
            this.fqId = fqId;
        }

        public String getFqName() {
            return fqName;
        }

        public void setFqName(String fqName) {
            this.fqName = fqName;
        }

        public String getFqGeo() {
            return fqGeo;
        }

        public void setFqGeo(String fqGeo) {
            this.fqGeo = fqGeo;
        }

        public String getGC_B() {
            return GC_B;
        }

        public void setGC_B(String GC_B) {
            this.GC_B = GC_B;
        }

        public String getGC_L() {
            return GC_L;
        }

        public void setGC_L(String GC_L) {
            this.GC_L = GC_L;
        }
    }
}
