package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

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
