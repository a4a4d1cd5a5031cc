/*
 * Checks MapPosUtil's distances, path lengths, headings, offsets and areas on a sphere of radius
 * 6371009 m against values worked out by hand.
 */
package com.evmetix.library_cartomaptool;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.rallevia.core.MapPos;

import java.util.List;

import org.junit.Test;

/** Spherical calculations (R 6371009 m) on values worked out by hand. */
public class MapPosUtilTest {
    private static final MapPos O = new MapPos(0, 0);

    @Test
    public void distancesAlongGreatCircles() {
        // One degree of arc is 6371009 × π / 180 = 111195.0837 m.
        assertEquals(111195.0837, MapPosUtil.computeDistanceBetween(O, new MapPos(1, 0)), 1e-3);
        // Two one-degree legs, along the equator and then along a meridian, give twice that.
        assertEquals(222390.1674, MapPosUtil.computeLength(asList(O, new MapPos(1, 0), new MapPos(1, 1))), 1e-3);
        // A single point has no legs, so its length is 0.
        assertEquals(0, MapPosUtil.computeLength(asList(O)), 0);
    }

    @Test
    public void headingsFromNorthWithinMinus180To180() {
        assertEquals(90, MapPosUtil.computeHeading(O, new MapPos(1, 0)), 1e-9);
        assertEquals(-90, MapPosUtil.computeHeading(O, new MapPos(-1, 0)), 1e-9);
        // Due south comes out as -180, not 180.
        assertEquals(-180, MapPosUtil.computeHeading(O, new MapPos(0, -1)), 1e-9);
        // Slightly under 45 because a degree of longitude at latitude 1 is a little shorter than a
        // degree of latitude.
        assertEquals(44.995636, MapPosUtil.computeHeading(O, new MapPos(1, 1)), 1e-6);
    }

    @Test
    public void offsetsGoTheDistanceAlongTheHeading() {
        // Going the one-degree distance east from the origin lands exactly on (1, 0).
        MapPos east = MapPosUtil.computeOffset(O, 111195.0837, 90);
        assertEquals(1, east.getX(), 1e-8);
        assertEquals(0, east.getY(), 1e-8);
        MapPos north = MapPosUtil.computeOffset(new MapPos(10, 20), 111195.0837, 0);
        assertEquals(10, north.getX(), 1e-8);
        assertEquals(21, north.getY(), 1e-8);
    }

    @Test
    public void areaOfAnOctantSignedByWinding() {
        List<MapPos> octant = asList(O, new MapPos(90, 0), new MapPos(0, 90));
        // The octant is an eighth of the sphere: 4πR² / 8 = π × 6371009² / 2 ≈ 6.3758e13 m²,
        // positive for this winding.
        assertEquals(63758239124631.9, MapPosUtil.computeArea(octant), 1e2);
        // The same triangle wound the other way gives the same area with a negative sign.
        assertEquals(-63758239124631.9, MapPosUtil.computeSignedArea(asList(O, new MapPos(0, 90), new MapPos(90, 0))), 1e2);
        // Two points enclose nothing.
        assertEquals(0, MapPosUtil.computeArea(asList(O, new MapPos(1, 1))), 0);
    }
}
