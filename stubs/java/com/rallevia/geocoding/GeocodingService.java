package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;
import com.rallevia.utils.Log;

import java.io.IOException;

/**
 * Stand-in for the map SDK's base proxy of forward geocoding services (counterpart of
 * ReverseGeocodingService); its engine part is GeocodingEngine.
 */
public class GeocodingService {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public GeocodingService(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(GeocodingService obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                NativeHeap.free(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        NativeHeap.changeOwnership(swigCPtr, this, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        NativeHeap.changeOwnership(swigCPtr, this, true);
    }

    public static GeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        if (cPtr == 0) {
            return null;
        }
        Object director = NativeHeap.director(cPtr);
        if (director != null) {
            return (GeocodingService) director;
        }
        String clsName = NativeHeap.className(cPtr);
        try {
            Class<?> clsObj = Class.forName("com.rallevia.geocoding." + clsName);
            return (GeocodingService) clsObj.getDeclaredConstructor(long.class, boolean.class).newInstance(cPtr, cMemoryOwn);
        } catch (Exception ex) {
            Log.error("Carto Mobile SDK: Could not instantiate class: " + clsName + " error: " + ex.getMessage());
            return null;
        }
    }

    /** For Java subclasses: an owned engine service connected to this object. */
    protected GeocodingService() {
        this(GeocodingEngine.forwardService("GeocodingService"), true);
        NativeHeap.connect(swigCPtr, this, true);
    }

    public boolean isAutocomplete() {
        return (Boolean) NativeHeap.field(swigCPtr, "autocomplete");
    }

    public void setAutocomplete(boolean autocomplete) {
        NativeHeap.set(swigCPtr, "autocomplete", autocomplete);
    }

    public String getLanguage() {
        return (String) NativeHeap.field(swigCPtr, "language");
    }

    public void setLanguage(String language) {
        NativeHeap.set(swigCPtr, "language", language);
    }

    public int getMaxResults() {
        return (Integer) NativeHeap.field(swigCPtr, "maxResults");
    }

    public void setMaxResults(int maxResults) {
        NativeHeap.set(swigCPtr, "maxResults", maxResults);
    }

    public GeocodingResultVector calculateAddresses(GeocodingRequest request) throws IOException {
        return new GeocodingResultVector(GeocodingEngine.geocode(swigCPtr, GeocodingRequest.getCPtr(request)), true);
    }

    public long swigGetRawPtr() {
        return NativeHeap.rawPtr(swigCPtr);
    }

    public String swigGetClassName() {
        return NativeHeap.className(swigCPtr);
    }

    public Object swigGetDirectorObject() {
        return NativeHeap.director(swigCPtr);
    }
}
