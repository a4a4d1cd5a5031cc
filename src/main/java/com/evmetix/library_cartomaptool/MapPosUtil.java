/*
 * Spherical geometry on MapPos points, reading getX as longitude and getY as latitude in degrees
 * on a sphere of radius EARTH_RADIUS metres. The angular distance from computeAngleBetween
 * underlies distances, path and perimeter lengths and interpolation, and spherical-triangle areas
 * give polygon area. computeHeading, computeOffset and computeOffsetOrigin convert between points,
 * headings and distances. wrap and mod normalise angles, and the dataformat methods render numbers
 * with fixed decimals.
 */
package com.evmetix.library_cartomaptool;

import com.rallevia.core.MapPos;

import java.text.DecimalFormat;
import java.util.List;

public class MapPosUtil {
    /**
     * Mean Earth radius in metres. Angles multiplied by it once give metres, and multiplied by its
     * square give square metres.
     */
    static final double EARTH_RADIUS = 6371009;

    private MapPosUtil() {

    }

    /**
     * Two decimals with at least one integer digit, so 3.14159 becomes "3.14" and 0.5 becomes
     * "0.50"; the separator follows the default locale.
     */
    public static String dataformat(double d) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(d);
    }

    public static String dataformatX(double d) {
        DecimalFormat df = new DecimalFormat("#0.000000");
        return df.format(d);
    }

    public static String dataformatY(double d) {
        DecimalFormat df = new DecimalFormat("#0");
        return df.format(d);
    }

    /**
     * Picks a formula by the relative position of the two points and adds a base of 0, 90, 180 or
     * 270 to an atan2 angle in degrees. For example, pre (1,1) and cur (0,0) take the first
     * branch: atan2(1,1) gives 45.
     */
    public static double getDegree(MapPos prePosition, MapPos curPosition) {
        double x1 = prePosition.getX();
        double y1 = prePosition.getY();
        double x2 = curPosition.getX();
        double y2 = curPosition.getY();
        double jiaodu;
        if (x1 >= x2 && y1 > y2) {// first
            jiaodu = Math.atan2(x1 - x2, y1 - y2) * 180 / Math.PI;
        } else if (x1 > x2 && y1 <= y2) {// second
            jiaodu = 90 + Math.atan2(y2 - y1, x1 - x2) * 180 / Math.PI;
        } else if (!(x1 < x2 && y1 >= y2)) {// third
            jiaodu = 180 + Math.atan2(x2 - x1, y2 - y1) * 180 / Math.PI;
        } else {
            jiaodu = 270 + Math.atan2(y1 - y2, x2 - x1) * 180 / Math.PI;
        }
        return jiaodu;
    }

    /**
     * Initial great-circle bearing, clockwise from north, wrapped to [-180, 180). For example, due
     * east along the equator gives atan2(sin dLng, 0) = 90.
     */
    public static double computeHeading(MapPos from, MapPos to) {
        double fromLatRad = Math.toRadians(from.getY());
        double fromLngRad = Math.toRadians(from.getX());
        double toLatRad = Math.toRadians(to.getY());
        double toLngRad = Math.toRadians(to.getX());
        double dLng = toLngRad - fromLngRad;
        double heading = Math.atan2(Math.sin(dLng) * Math.cos(toLatRad), Math.cos(fromLatRad) * Math.sin(toLatRad)
                - Math.sin(fromLatRad) * Math.cos(toLatRad) * Math.cos(dLng));
        return wrap(Math.toDegrees(heading), -180, 180);
    }

    public static MapPos computeOffset(MapPos from, double distance, double heading) {
        // Turns metres into a central angle so the trigonometry below works in radians.
        distance /= EARTH_RADIUS;
        heading = Math.toRadians(heading);
        double fromLatRad = Math.toRadians(from.getY());
        double fromLngRad = Math.toRadians(from.getX());
        double cosDistance = Math.cos(distance);
        double sinDistance = Math.sin(distance);
        double sinFromLat = Math.sin(fromLatRad);
        double cosFromLat = Math.cos(fromLatRad);
        // Destination latitude comes from the spherical law of cosines, and dLng is the longitude
        // change from the start; the resulting longitude is not wrapped.
        double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(heading);
        double dLng = Math.atan2(sinDistance * cosFromLat * Math.sin(heading), cosDistance - sinFromLat * sinLat);
        return new MapPos(Math.toDegrees(fromLngRad + dLng), Math.toDegrees(Math.asin(sinLat)));
    }

    /**
     * Reverses computeOffset by finding the start point that reaches `to` after travelling
     * distance along heading. It solves a quadratic, tries the + root first, and falls back to the
     * − root if the latitude lies outside ±90°. It returns null when the discriminant is negative
     * or neither root gives a valid latitude.
     */
    public static MapPos computeOffsetOrigin(MapPos to, double distance, double heading) {
        heading = Math.toRadians(heading);
        distance /= EARTH_RADIUS;
        double n1 = Math.cos(distance);
        double n2 = Math.sin(distance) * Math.cos(heading);
        double n3 = Math.sin(distance) * Math.sin(heading);
        double n4 = Math.sin(Math.toRadians(to.getY()));
        double n12 = n1 * n1;
        double discriminant = n2 * n2 * n12 + n12 * n12 - n12 * n4 * n4;
        if (discriminant < 0) {
            return null;
        }
        double b = n2 * n4;
        double a = (b + Math.sqrt(discriminant)) / (n12 + n2 * n2);
        double n5 = (n4 - n2 * a) / n1;
        double fromLatRad = Math.atan2(n5, a);
        if (fromLatRad < -Math.PI / 2 || fromLatRad > Math.PI / 2) {
            a = (b - Math.sqrt(discriminant)) / (n12 + n2 * n2);
            fromLatRad = Math.atan2(n5, a);
        }
        if (fromLatRad < -Math.PI / 2 || fromLatRad > Math.PI / 2) {
            return null;
        }
        double fromLngRad = Math.toRadians(to.getX()) - Math.atan2(n3, n1 * Math.cos(fromLatRad) - n2 * Math.sin(fromLatRad));
        return new MapPos(Math.toDegrees(fromLngRad), Math.toDegrees(fromLatRad));
    }

    public static MapPos interpolate(MapPos from, MapPos to, double fraction) {
        double fromLatRad = Math.toRadians(from.getY());
        double fromLngRad = Math.toRadians(from.getX());
        double toLatRad = Math.toRadians(to.getY());
        double toLngRad = Math.toRadians(to.getX());
        double cosFromLat = Math.cos(fromLatRad);
        double cosToLat = Math.cos(toLatRad);
        double angle = computeAngleBetween(from, to);
        double sinAngle = Math.sin(angle);
        // Points closer than about 6 m, coincident or antipodal give a near-zero sine. Dividing by
        // it would blow up, so the degrees are interpolated linearly instead.
        if (sinAngle < 1E-6) {
            return new MapPos(from.getX() + fraction * (to.getX() - from.getX()), from.getY() + fraction * (to.getY() - from.getY()));
        }
        // Slerp weights: fraction 0 gives a = 1, b = 0 (from), and fraction 1 gives a = 0, b = 1
        // (to). The weighted unit vectors are then turned back into latitude and longitude.
        double a = Math.sin((1 - fraction) * angle) / sinAngle;
        double b = Math.sin(fraction * angle) / sinAngle;
        double x = a * cosFromLat * Math.cos(fromLngRad) + b * cosToLat * Math.cos(toLngRad);
        double y = a * cosFromLat * Math.sin(fromLngRad) + b * cosToLat * Math.sin(toLngRad);
        double z = a * Math.sin(fromLatRad) + b * Math.sin(toLatRad);
        double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
        double lng = Math.atan2(y, x);
        return new MapPos(Math.toDegrees(lng), Math.toDegrees(lat));
    }

    /**
     * Haversine formula giving the central angle in radians, from 0 to π.
     */
    static double computeAngleBetween(MapPos from, MapPos to) {
        double fromLatRad = Math.toRadians(from.getY());
        double fromLngRad = Math.toRadians(from.getX());
        double toLatRad = Math.toRadians(to.getY());
        double toLngRad = Math.toRadians(to.getX());
        double dLat = fromLatRad - toLatRad;
        double dLng = fromLngRad - toLngRad;
        return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) + Math.cos(fromLatRad) * Math.cos(toLatRad)
                * Math.pow(Math.sin(dLng / 2), 2)));
    }

    public static double computeDistanceBetween(MapPos from, MapPos to) {
        return computeAngleBetween(from, to) * EARTH_RADIUS;
    }

    public static double computeLength(List<MapPos> path) {
        double length = 0;
        // Sums consecutive segment distances; an empty or single-point path gives 0.
        for (int i = 0, len = path.size() - 1; i < len; ++i) {
            length += computeDistanceBetween(path.get(i), path.get(i + 1));
        }
        return length;
    }

    public static double computeAreaLength(List<MapPos> poly) {
        double length = 0;
        for (int i = 0, len = poly.size() - 1; i < len; ++i) {
            length += computeDistanceBetween(poly.get(i), poly.get(i + 1));
        }
        // Closes the ring with the last-to-first edge. The list needs at least one point, since an
        // empty list makes get(-1) throw.
        length += computeDistanceBetween(poly.get(poly.size() - 1), poly.get(0));
        return length;
    }

    public static double computeArea(List<MapPos> poly) {
        return Math.abs(computeSignedArea(poly));
    }

    public static double computeSignedArea(List<MapPos> poly) {
        // Fans triangles out from the first vertex and sums their signed spherical excesses, then
        // scales by the radius squared. Fewer than three points give 0, while an empty list throws
        // on get(0).
        MapPos center = poly.get(0);
        double sum = 0;
        for (int i = 1, len = poly.size() - 1; i < len; ++i) {
            sum += computeSignedTriangleArea(center, poly.get(i), poly.get(i + 1));
        }
        return sum * EARTH_RADIUS * EARTH_RADIUS;
    }

    static double computeSignedTriangleArea(MapPos p0, MapPos p1, MapPos p2) {
        return computeTriangleArea(p0, p1, p2) * isCCW(p0, p1, p2);
    }

    /**
     * L'Huilier's theorem: with side angles l and half-perimeter s2, the excess is
     * 4·atan(sqrt(tan(s2/2)·Π tan((s2 − l_i)/2))). abs keeps a slightly negative rounded product
     * from turning sqrt into NaN.
     */
    static double computeTriangleArea(MapPos p0, MapPos p1, MapPos p2) {
        // Repeating p0 at the end lets the loop read every edge as poly[i] to poly[i+1], including
        // the closing one.
        MapPos[] poly = new MapPos[]{p0, p1, p2, p0};
        double[] l = new double[3];
        double sum = 0;
        for (int i = 0; i < 3; ++i) {
            l[i] = computeAngleBetween(poly[i], poly[i + 1]);
            sum += l[i];
        }
        double s2 = sum / 2;
        double t = Math.tan(s2 / 2);
        for (int i = 0; i < 3; ++i) {
            t *= Math.tan((s2 - l[i]) / 2);
        }
        return 4 * Math.atan(Math.sqrt(Math.abs(t)));
    }

    /**
     * Converts each point to a unit vector and takes the sign of the 3×3 determinant (the triple
     * product). A zero determinant, as for points on one great circle, counts as -1.
     */
    static int isCCW(MapPos p0, MapPos p1, MapPos p2) {
        MapPos[] triple = new MapPos[]{p0, p1, p2};
        double[][] unit = new double[3][];
        for (int i = 0; i < 3; ++i) {
            MapPos p = triple[i];
            double lat = Math.toRadians(p.getY());
            double lng = Math.toRadians(p.getX());
            final double a = Math.cos(lat) * Math.cos(lng);
            final double b = Math.cos(lat) * Math.sin(lng);
            final double c = Math.sin(lat);
            unit[i] = new double[]{a, b, c};
        }
        return det(unit[0], unit[1], unit[2]) > 0 ? 1 : -1;
    }

    static double det(double[] u, double[] v, double[] w) {
        return u[0] * v[1] * w[2] + v[0] * w[1] * u[2] + w[0] * u[1] * v[2] - u[0] * w[1] * v[2] - v[0] * u[1] * w[2] - w[0] * v[1] * u[2];
    }

    // normalizes value to [min,max) range
    static double wrap(double value, double min, double max) {
        // For example, wrap(190, -180, 180): 370 mod 360 = 10, plus -180 gives -170.
        return (value >= min && value < max) ? value : mod(value - min, max - min) + min;
    }

    // positive modulo
    static double mod(double value, double modulus) {
        // Adding modulus after Java's % moves negatives into [0, modulus): mod(-30, 360) = (-30 +
        // 360) % 360 = 330.
        return (value % modulus + modulus) % modulus;
    }
}
