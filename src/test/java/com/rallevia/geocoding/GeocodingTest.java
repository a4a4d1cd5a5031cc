/*
 * Exercises the geocoding proxy classes: forward and reverse lookups, settings kept by each of the
 * ten services, request parameters, creation of Java objects from native pointers, and the
 * ownership rule behind delete.
 */
package com.rallevia.geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rallevia.core.MapPos;
import com.rallevia.core.NativeHeap;
import com.rallevia.core.Variant;
import com.rallevia.packagemanager.PackageManager;
import com.rallevia.projections.EPSG4326;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The geocoding service and request proxies over the engine stand-in. */
public class GeocodingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void geocodesAndReverseGeocodes() throws Exception {
        MapBoxOnlineGeocodingService service = new MapBoxOnlineGeocodingService("key");
        service.setLanguage("zh");
        service.setCustomServiceURL("http://geo.example/{query}");
        assertEquals("zh", service.getLanguage());
        assertEquals("http://geo.example/{query}", service.getCustomServiceURL());
        // A query made of coordinates gives one result at that position.
        GeocodingResultVector found = service.calculateAddresses(new GeocodingRequest(new EPSG4326(), "115.04, 30.34"));
        assertEquals(1, found.size());
        assertEquals(30.34, found.get(0).getLocation().getY(), 1e-9);

        ReverseGeocodingRequest request = new ReverseGeocodingRequest(new EPSG4326(), new MapPos(115.04, 30.34));
        request.setSearchRadius(50);
        request.setCustomParameter("layer", new Variant("road"));
        assertEquals(50f, request.getSearchRadius(), 0);
        assertEquals("road", request.getCustomParameter("layer").getString());
        // An unset parameter gives an empty-string Variant, not null.
        assertEquals("", request.getCustomParameter("none").getString());
        assertEquals(115.04, request.getLocation().getX(), 1e-9);
        assertTrue(request.getProjection() instanceof EPSG4326);
        GeocodingResultVector address = new MapBoxOnlineReverseGeocodingService("key").calculateAddresses(request);
        // The reverse address writes the coordinates with six decimals.
        assertEquals("115.040000, 30.340000", address.get(0).getAddress());
        // A proxy made from the raw pointer without ownership equals the original, since equality
        // follows the pointer.
        assertEquals(request, new ReverseGeocodingRequest(ReverseGeocodingRequest.getCPtr(request), false));
    }

    @Test
    public void everyServiceKeepsItsSettings() throws Exception {
        // An empty file with this name is enough for the offline services; a path that does not
        // exist throws IOException below.
        String db = tmp.newFile("osm.nutigeodb").getPath();
        PackageManager pm = new PackageManager();
        GeocodingService[] forward = {new MapBoxOnlineGeocodingService("k"), new PeliasOnlineGeocodingService("k"),
                new TomTomOnlineGeocodingService("k"), new PackageManagerGeocodingService(pm), new OSMOfflineGeocodingService(db)};
        for (GeocodingService s : forward) {
            s.setLanguage("de");
            s.setAutocomplete(true);
            // A limit of 0 results means each forward lookup below returns nothing.
            s.setMaxResults(0);
            // The class name as the failure message shows which service failed.
            assertEquals(s.swigGetClassName(), "de", s.getLanguage());
            assertTrue(s.isAutocomplete());
            assertEquals(0, s.getMaxResults());
            assertEquals(0, s.calculateAddresses(new GeocodingRequest(new EPSG4326(), "1, 2")).size());
        }
        ReverseGeocodingService[] reverse = {new MapBoxOnlineReverseGeocodingService("k"), new PeliasOnlineReverseGeocodingService("k"),
                new TomTomOnlineReverseGeocodingService("k"), new PackageManagerReverseGeocodingService(pm), new OSMOfflineReverseGeocodingService(db)};
        for (ReverseGeocodingService s : reverse) {
            s.setLanguage("fr");
            assertEquals(s.swigGetClassName(), "fr", s.getLanguage());
            // Each reverse service returns exactly one result for the same point.
            assertEquals(1, s.calculateAddresses(new ReverseGeocodingRequest(new EPSG4326(), new MapPos(1, 2))).size());
        }
        PeliasOnlineReverseGeocodingService pelias = (PeliasOnlineReverseGeocodingService) reverse[1];
        TomTomOnlineGeocodingService tomTom = (TomTomOnlineGeocodingService) forward[2];
        pelias.setCustomServiceURL("http://pelias.example");
        tomTom.setCustomServiceURL("http://tomtom.example");
        assertEquals("http://pelias.example", pelias.getCustomServiceURL());
        assertEquals("http://tomtom.example", tomTom.getCustomServiceURL());
        assertThrows(IOException.class, () -> new OSMOfflineGeocodingService(new File(tmp.getRoot(), "none").getPath()));
    }

    @Test
    public void polymorphicCreationAndSubclasses() {
        PeliasOnlineGeocodingService sub = new PeliasOnlineGeocodingService("k") {
            @Override
            public String getLanguage() {
                return "sub:" + super.getLanguage();
            }
        };
        sub.setLanguage("it");
        assertEquals("sub:it", sub.getLanguage());
        // The pointer of a Java subclass maps back to that same object, so its override keeps
        // working.
        assertSame(sub, PeliasOnlineGeocodingService.swigCreatePolymorphicInstance(PeliasOnlineGeocodingService.getCPtr(sub), false));
        // an engine object with no Java side gets a proxy of its own class
        long ptr = NativeHeap.put(NativeHeap.obj(TomTomOnlineReverseGeocodingService.getCPtr(new TomTomOnlineReverseGeocodingService("k"))).copy());
        ReverseGeocodingService made = ReverseGeocodingService.swigCreatePolymorphicInstance(ptr, true);
        assertEquals(TomTomOnlineReverseGeocodingService.class, made.getClass());
        // A zero pointer gives null.
        assertNull(MapBoxOnlineGeocodingService.swigCreatePolymorphicInstance(0, true));
    }

    @Test
    public void deleteFreesOnlyWhatItOwns() {
        MapBoxOnlineGeocodingService owned = new MapBoxOnlineGeocodingService("k");
        long ptr = MapBoxOnlineGeocodingService.getCPtr(owned);
        owned.delete();
        // A second delete does nothing, and getCPtr is 0 afterwards.
        owned.delete();
        assertEquals(0, MapBoxOnlineGeocodingService.getCPtr(owned));
        // The native object was freed, so a proxy over the old pointer throws.
        assertThrows(NullPointerException.class, () -> new MapBoxOnlineGeocodingService(ptr, false).getLanguage());

        MapBoxOnlineReverseGeocodingService kept = new MapBoxOnlineReverseGeocodingService("k");
        long keptPtr = MapBoxOnlineReverseGeocodingService.getCPtr(kept);
        // Without ownership, delete leaves the native object alive, and the new proxy reads its
        // default empty language.
        kept.swigReleaseOwnership();
        kept.delete();
        assertEquals("", new MapBoxOnlineReverseGeocodingService(keptPtr, false).getLanguage());
    }
}
