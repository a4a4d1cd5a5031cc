package com.rallevia.geocoding;

import com.rallevia.core.MapPos;
import com.rallevia.core.NativeHeap;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the map SDK's native geocoding engine (not here), shared by the geocoding
 * *ModuleJNI classes. It has NO address data and makes no network calls, so online and offline
 * services answer alike: forward geocoding finds only a query that is itself a coordinate pair
 * "x, y" (one result there, when max results allows one), and reverse geocoding answers with the
 * asked location itself, its address being its coordinates "x, y". A service keeps its settings
 * (language, autocomplete, max results, custom service URL) and what it was created from.
 */
final class GeocodingEngine {
    private static final Pattern COORDINATES = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*[,\\s]\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    private GeocodingEngine() {
    }

    /** A forward service: default language (""), no autocomplete, at most 10 results. */
    static long forwardService(String cls, Object... settings) {
        long ptr = reverseService(cls, settings);
        NativeHeap.set(ptr, "autocomplete", false);
        NativeHeap.set(ptr, "maxResults", 10);
        return ptr;
    }

    static long reverseService(String cls, Object... settings) {
        long ptr = NativeHeap.create(cls, settings);
        NativeHeap.set(ptr, "language", "");
        return ptr;
    }

    /** An offline service opens its database file, which must exist. */
    static long offlineService(String cls, boolean forward, String path) throws IOException {
        if (!new File(path).isFile()) throw new IOException("Failed to open database " + path);
        return forward ? forwardService(cls, "path", path) : reverseService(cls, "path", path);
    }

    static long geocode(long service, long request) {
        int maxResults = (Integer) NativeHeap.field(service, "maxResults");
        String query = (String) NativeHeap.field(request, "query");
        GeocodingResultVector results = new GeocodingResultVector();
        Matcher m = COORDINATES.matcher(query);
        if (m.matches() && maxResults > 0) {
            results.add(new GeocodingResult(new MapPos(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))), query.trim()));
        }
        return NativeHeap.put(results);
    }

    static long reverseGeocode(long service, long request) {
        NativeHeap.obj(service);
        MapPos pos = (MapPos) NativeHeap.field(request, "location");
        GeocodingResultVector results = new GeocodingResultVector();
        results.add(new GeocodingResult(pos, String.format(Locale.ROOT, "%.6f, %.6f", pos.getX(), pos.getY())));
        return NativeHeap.put(results);
    }
}
