/*
 * Carries three lists of code/name pairs under BD, MK and TJ, and can be passed through an Android
 * Parcel. The outer object writes its lists in the fixed order BD, MK, TJ, and its protected
 * Parcel constructor reads them back in that same order. BD elements are Parcelable themselves. MK
 * and TJ elements are Serializable, so they go through the Parcel's generic list support instead
 * of a typed CREATOR. Any change to the fields must update both writeToParcel and the Parcel
 * constructor in step.
 */
package com.selsanex.ephoto.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The three list fields start null. The getters return the stored list itself, not a copy.
 */
public class MangageInfo implements Parcelable {
    private List<BDBean> bD;
    private List<MKBean> mK;
    private List<TJBean> tJ;

    public List<BDBean> getBD() {
        return bD;
    }

    public void setBD(List<BDBean> bD) {
        this.bD = bD;
    }

    public List<MKBean> getMK() {
        return mK;
    }

    public void setMK(List<MKBean> mK) {
        this.mK = mK;
    }

    public List<TJBean> getTJ() {
        return tJ;
    }

    public void setTJ(List<TJBean> tJ) {
        this.tJ = tJ;
    }

    /**
     * BDBean writes code and then name, and its Parcel constructor reads them in that same order.
     * Swapping either side would put the code into name and the name into code.
     */
    public static class BDBean implements Parcelable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BDBean() {
        }


        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        /**
         * Called only through CREATOR, so it must read exactly what writeToParcel wrote: two
         * strings.
         */
        protected BDBean(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each BD element.
         */
        public static final Parcelable.Creator<BDBean> CREATOR = new Parcelable.Creator<BDBean>() {
            @Override
            public BDBean createFromParcel(Parcel source) {
                return new BDBean(source);
            }

            @Override
            public BDBean[] newArray(int size) {
                return new BDBean[size];
            }
        };
    }

    /**
     * MKBean and TJBean use Serializable instead of Parcelable. This is why the outer class writes
     * them with writeList, which falls back to Java serialization for each element.
     */
    public static class MKBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class TJBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A no-arg constructor for building an empty instance to fill through the setters.
     */
    public MangageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // bD is written as a typed list and rebuilt through BDBean.CREATOR. mK and tJ go through
        // writeList, their elements as Serializable, and are read back with the element class's loader.
        dest.writeTypedList(this.bD);
        dest.writeList(this.mK);
        dest.writeList(this.tJ);
    }

    /**
     * Reads in write order: BD first, then MK, then TJ.
     */
    protected MangageInfo(Parcel in) {
        this.bD = in.createTypedArrayList(BDBean.CREATOR);
        // readList appends into the list it is given, so a fresh ArrayList is created first. As a
        // result, mK and tJ are non-null lists after unparceling, even if they were null before
        // parceling.
        this.mK = new ArrayList<MKBean>();
        in.readList(this.mK, MKBean.class.getClassLoader());
        this.tJ = new ArrayList<TJBean>();
        in.readList(this.tJ, TJBean.class.getClassLoader());
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR field.
     */
    public static final Creator<MangageInfo> CREATOR = new Creator<MangageInfo>() {
        @Override
        public MangageInfo createFromParcel(Parcel source) {
            return new MangageInfo(source);
        }

        @Override
        public MangageInfo[] newArray(int size) {
            return new MangageInfo[size];
        }
    };
}
