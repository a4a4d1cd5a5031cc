/*
 * Checks the app's plain calculation helpers against values worked out independently. It covers
 * the WGS84-to-P/H conversion in both its app and library forms, compass angles between points, a
 * great-circle bearing, distances on a sphere, and the lookup of a section from a project id. Each
 * test calls constructors or static methods directly, with no Android runtime and no shared state.
 */
package com.selsanex.ephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selsanex.ephoto.Data.ZhuangZhuang.ZhuangzhuangConfig;
import com.selsanex.ephoto.Utils.Degree;
import com.selsanex.ephoto.Utils.DistanceUtils;
import com.selsanex.ephoto.util.Wgs84ToPH;

import org.junit.Test;

/** The app's plain calculations on values worked out apart from the app. */
public class CalculationsTest {

    /** Site centre, WGS84 30.3379733 N 115.043926 E: Xi'an 80 Gauss plane (central meridian 114) then local P/H. */
    @Test
    public void bothWgs84ToPHGiveTheSitePH() {
        // The app's class takes latitude first and the library's takes longitude first; both are
        // built for the same point so their outputs can be compared.
        Wgs84ToPH app = new Wgs84ToPH(30.3379733, 115.043926);
        com.evmetix.library_cartomaptool.util.Wgs84ToPH tool = new com.evmetix.library_cartomaptool.util.Wgs84ToPH(115.043926, 30.3379733);
        // P and H are checked against the reference to within 0.01, then the two classes must
        // agree with each other to within 1e-6.
        assertEquals(5505.785, app.valueP, 0.01);
        assertEquals(2550.638, app.valueH, 0.01);
        assertEquals(app.valueP, tool.valueP, 1e-6);
        assertEquals(app.valueH, tool.valueH, 1e-6);
    }

    /**
     * getDegree takes a point, then a centre, with y growing upward, so (1, -1) around the origin
     * lies south-east at 135. getRotationBetweenLines takes the centre first in screen
     * coordinates, where y grows downward, so (200, 200) from (100, 100) is also 135. A point
     * lying on its own centre gives 180 in getDegree.
     */
    @Test
    public void degreeFillsTheFourQuadrantsClockwiseFromNorth() {
        assertEquals(0, Degree.getDegree(0, 1, 0, 0), 1e-9);
        assertEquals(45, Degree.getDegree(1, 1, 0, 0), 1e-9);
        assertEquals(135, Degree.getDegree(1, -1, 0, 0), 1e-9);
        assertEquals(225, Degree.getDegree(-1, -1, 0, 0), 1e-9);
        assertEquals(315, Degree.getDegree(-1, 1, 0, 0), 1e-9);
        assertEquals(180, Degree.getDegree(2, 2, 2, 2), 1e-9);
        assertEquals(45, Degree.getRotationBetweenLines(100, 100, 200, 0));
        assertEquals(135, Degree.getRotationBetweenLines(100, 100, 200, 200));
        assertEquals(225, Degree.getRotationBetweenLines(100, 100, 0, 200));
        assertEquals(315, Degree.getRotationBetweenLines(100, 100, 0, 0));
        assertEquals(180, Degree.getRotationBetweenLines(100, 100, 100, 200));
        assertEquals(45, Degree.getRotationBetweenLines(0, 100, 100, 0));
    }

    /** From 45 N 0 E to 45 N 90 E the great circle sets off at atan(sqrt 2) = 54.7356 degrees east of north. */
    @Test
    public void bearingIsTheGreatCircleBearing() {
        // Latitudes and longitudes go in as radians, and the bearing comes back in degrees.
        assertEquals(54.7356, Degree.getBearing(Math.PI / 4, 0, Math.PI / 4, Math.PI / 2), 1e-4);
    }

    /** Earth radius 6370693.5 m: one degree of arc is 111189.5772 m. */
    @Test
    public void distancesOnTheEarthAndAcrossTheDateLine() {
        // Arguments run longitude, latitude, longitude, latitude, so this is one degree along the
        // equator.
        assertEquals(111189.5772, DistanceUtils.GetLongDistance(0, 0, 1, 0), 1e-3);
        // Going from 179 E to 179 W counts the 2 degrees across the date line, not 358, which
        // gives twice the one-degree figure.
        assertEquals(222379.1544, DistanceUtils.GetLongDistance(179, 0, -179, 0), 1e-3);
        // For one degree along a meridian, the short form returns a thousand times the long form's
        // figure for the same arc.
        assertEquals(111189577.2, DistanceUtils.GetShortDistance(0, 0, 0, 1), 1);
        assertEquals(222379154.4, DistanceUtils.GetShortDistance(179, 0, -179, 0), 1);
    }

    @Test
    public void bdIdLooksUpTheSectionOfAProjectId() {
        assertEquals("20B", ZhuangzhuangConfig.getBdId("1002760"));
        assertEquals("CONO", ZhuangzhuangConfig.getBdId("1145422"));
        // An unknown id and a null id both give null rather than throwing.
        assertNull(ZhuangzhuangConfig.getBdId("999"));
        assertNull(ZhuangzhuangConfig.getBdId(null));
    }
}
