/*
 * Converts one WGS84 longitude and latitude into local plane P and H values, all inside the
 * constructor. The work is a chain of private steps, each calling the next. It goes from geodetic
 * to earth-centred XYZ on the WGS84 ellipsoid, through a seven-parameter transform, and back to
 * latitude, longitude and height on the 1980 ellipsoid. It then applies a Gauss projection in a
 * 3-degree zone and a fixed scale, shift and rotation. Results are written only to the public
 * fields valueP and valueH, and converted becomes true once the last step has run.
 */
package com.evmetix.library_cartomaptool.util;

/**
 * WGS84经纬度转换为P、H坐标
 */
public class Wgs84ToPH {
    static final double PI = 3.141592653589793;
    /**
     * Seven transform parameters, refilled by Trans84To80 on each construction: three shifts,
     * three rotations in arc-seconds and a scale term.
     */
    private double[] helmertParams = new double[7];
    static final double semiMajorAxis1954         = 6378245.0;                           //克拉索夫斯基椭球a
    static final double flattening1954            = 0.003352329869259135;                //克拉索夫斯基椭球扁率

    static final double semiMajorAxis1980         = 6378140.0;                           //1980年大地参考系a
    static final double flattening1980            = 0.00335281069344662;                 //1980年大地参考系扁率

    static final double semiMajorAxis1984         = 6378137.0;                           //WGS_84椭球a
    static final double flattening1984            = 0.0033528106647474805;               //WGS_84椭球扁率

    /**
     * Written by Trans80ToPH; both stay 0 until the chain completes.
     */
    public double  valueH;
    public double  valueP;
    /**
     * Reset to false in the constructor and set true only at the end of Trans80ToPH.
     */
    public boolean converted = false;

    public Wgs84ToPH(double valueWGS84Lon, double valueWGS84Lat) {

        converted =false;
        Trans84To80(valueWGS84Lat, valueWGS84Lon);
    }

    /**
     * Rounds a longitude to the nearest multiple of 3 degrees, the central meridian of its zone.
     * For example, 116.8 gives 116.8/3 = 38.93 and floor 38; since 38.93 >= 38.5 the result is 39
     * * 3 = 117. For 115.2, 115.2/3 = 38.4 stays at 38, giving 114.
     */
    private double CalMidLongitude(double dLongitude) {
        double mod;
        dLongitude = dLongitude / 3.0;
        mod = Math.floor(dLongitude);
        if (dLongitude >= 0.5 + mod) {
            mod = mod + 1.0;
        }
        return mod * 3.0;
    }

    private void Trans84To80(double valueWGS84Lat, double valueWGS84Lon) {
        double B = valueWGS84Lat;
        double L = valueWGS84Lon;
        // Height is fixed at 0, so the chain treats the point as lying on the WGS84 ellipsoid
        // surface.
        double[] B1 = {B, L, 0};
        // XYZtoXYZ reads indexes 0 to 2 as shifts, 3 to 5 as arc-second rotations and 6 as the
        // scale offset.
        helmertParams[0] = 188.936932;
        helmertParams[1] = 68.780098;
        helmertParams[2] = 65.892232;
        helmertParams[3] = 1.39354566;
        helmertParams[4] = 2.05924469;
        helmertParams[5] = -2.36593983;
        helmertParams[6] = -0.00000060052500;

        //WGS84大地坐标转空间直角坐标
        BLHtoXYZ(B1, semiMajorAxis1984, flattening1984, helmertParams);
    }

    private void BLHtoXYZ(double[] dB, double a, double f, double[] dParameters) {
        double[] dXYZ = new double[3];
        // Here b is the semi-minor axis, a(1-f), and e2 is the first eccentricity squared.
        double b = (1.0 - f) * a;
        double e2 = (a * a - b * b) / a / a;
        double radB = toRadians(dB[0]);
        double radL = toRadians(dB[1]);
        double h = dB[2];
        // dN is the prime vertical radius of curvature at this latitude; X and Y scale it by cos B
        // and the longitude, while Z uses dN(1 - e2) because the ellipsoid is flattened at the
        // poles.
        double dN = a / Math.sqrt(1.0 - Math.sin(radB) * e2 * Math.sin(radB));
        double nh = dN + h;
        dXYZ[0] = Math.cos(radB) * nh * Math.cos(radL);
        dXYZ[1] = nh * Math.cos(radB) * Math.sin(radL);
        dXYZ[2] = (dN * (1.0 - e2) + h) * Math.sin(radB);
        //七参数转换到1980坐标系
        XYZtoXYZ(dXYZ, dParameters);
    }

    //七参数変換
    private void XYZtoXYZ(double[] XYZ, double[] para) {
        double[] result = new double[3];
        double dx = para[0];
        double dy = para[1];
        double dz = para[2];
        // Rotations are given in arc-seconds, so dividing by 3600 gives degrees before the
        // conversion to radians.
        double rx = toRadians(para[3] / 3600.0);
        double ry = toRadians(para[4] / 3600.0);
        double rz = toRadians(para[5] / 3600.0);
        double s = para[6];

        // Small-angle form: each output is the input scaled by 1 + s, plus the shift and the cross
        // terms of the rotation angles, so no sines or cosines are needed.
        result[0] = dx + XYZ[0] * s - XYZ[2] * ry + XYZ[1] * rz + XYZ[0];
        result[1] = dy + XYZ[1] * s + XYZ[2] * rx - rz * XYZ[0] + XYZ[1];
        result[2] = dz + s * XYZ[2] - rx * XYZ[1] + ry * XYZ[0] + XYZ[2];
        //空间直角坐标转1980大地坐标
        XYZtoBLH(result, semiMajorAxis1980, flattening1980);
    }

    //空间直角坐标转大地坐标
    private void XYZtoBLH(double[] dXYZ, double a, double f) {
        double[] dB = new double[3];
        double dx = dXYZ[0];
        double dy = dXYZ[1];
        double dz = dXYZ[2];
        double b = a - a * f;
        // Here e2 is the second eccentricity squared (divided by b^2) and e1 the first (divided by
        // a^2), the reverse of the naming in BLHtoXYZ.
        double e2 = (Math.pow(a, 2) - Math.pow(b, 2)) / Math.pow(b, 2);
        double e1 = (Math.pow(a, 2) - Math.pow(b, 2)) / Math.pow(a, 2);
        double L = toDegrees(Math.atan(dy / dx));
        double sumSquares = dx * dx + dy * dy;
        // u is the parametric latitude; the next line turns it into geodetic latitude in one step,
        // with no iteration.
        double u = Math.atan(dz * a / (Math.sqrt(sumSquares) * b));
        double radB = Math.atan((dz + e2 * b * Math.pow(Math.sin(u), 3)) / (Math.sqrt(sumSquares) - e1 * a * Math.pow(Math.cos(u), 3)));
        double N = a / Math.sqrt(1 - e1 * Math.pow(Math.sin(radB), 2));
        // Height is the horizontal radius divided by cos B, minus the prime vertical radius N.
        double H = Math.sqrt(sumSquares) / Math.cos(radB) - N;
        dB[2] = H;
        dB[0] = toDegrees(radB);
        dB[1] = L;
        //1980大地坐标到高斯投影
        BLtoxy(dB, semiMajorAxis1980, flattening1980);
    }

    private void BLtoxy(double[] blh, double a, double f) {
        double[] dB = new double[3];
        double b = a - a * f;
        // dL is the central meridian of the zone; l below is the longitude offset from it, in
        // radians.
        double dL = CalMidLongitude(blh[1]);
        double e1 = (Math.pow(a, 2) - Math.pow(b, 2)) / Math.pow(a, 2);
        double e2 = (Math.pow(a, 2) - Math.pow(b, 2)) / Math.pow(b, 2);

        // z1 to z5 are the series coefficients for meridian arc length on the 1980 ellipsoid; X
        // below is the arc from the equator to latitude B.
        double z1 = a * (1 - e1) * (1 + 0.75 * e1 + 45.0 / 64 * Math.pow(e1, 2) + 175.0 / 256 * Math.pow(e1, 3) + 11025.0 / 16384 * Math.pow(e1, 4));
        double z2 = -0.5 * a * (1 - e1) * (0.75 * e1 + 15.0 / 16 * Math.pow(e1, 2) + 525.0 / 512 * Math.pow(e1, 3) + 2205.0 / 2048 * Math.pow(e1, 4));
        double z3 = 0.25 * a * (1 - e1) * (15.0 / 64 * Math.pow(e1, 2) + 105.0 / 256 * Math.pow(e1, 3) + 2205.0 / 4096 * Math.pow(e1, 4));
        double z4 = -1.0 / 6 * a * (1 - e1) * (35.0 / 512 * Math.pow(e1, 3) + 315.0 / 2048 * Math.pow(e1, 4));
        double z5 = 0.125 * a * (1 - e1) * (315.0 / 16384 * Math.pow(e1, 4));
        double radB = toRadians(blh[0]);
        double l = toRadians(blh[1] - dL);
        double X = z1 * radB + z2 * Math.sin(radB * 2) + z3 * Math.sin(radB * 4) + z4 * Math.sin(radB * 6) + z5 * Math.sin(8 * radB);
        double eta2 = Math.pow(Math.cos(radB), 2) * e2;
        // N is the prime vertical radius, written as c / sqrt(1 + eta^2) with c = a^2 / b.
        double N = a * a / b / Math.sqrt(eta2 + 1);
        double t = Math.tan(radB);
        double m = Math.cos(radB) * l;
        double t2 = t * t;
        // Northing is the meridian arc plus the even-power projection series in m = l cos B,
        // nested so each term reuses the previous one.
        dB[0] = X + N * t * ((5 - t2 + (4 * eta2 + 9) * eta2 + ((t2 - 58) * t * t + 61 + (9 - 11 * t * t) * 30 * eta2
                + (((543 - t2) * t * t - 3111) * t * t + 1385) * m * m / 56) * m * m / 30)
                * m * m / 12 + 1) * m * m / 2;
        // Easting uses the odd-power series of the same expansion, then adds 500000 m so points
        // west of the central meridian keep positive values.
        dB[1] = N * ((1 - t2 + eta2 + ((t2 - 18 - 58 * eta2) * t2 + 5 + eta2 * 14
                + (((179 - t2) * t * t - 479) * t * t + 61) * m * m / 42) * m * m / 20)
                * m * m / 6 + 1) * m + 500000;
        dB[2] = blh[2];
        // Easting is passed on as P and northing as H.
        Trans80ToPH(dB[1], dB[0]);
    }

    private void Trans80ToPH(double P, double H) {
        double h0 = 598885.615;
        double c0 = 3358570.596;
        //旋转角（弧度）
        double angle = 0.16529533380093994;
        double dx = P + h0 - 1000000.0;
        //尺度系数
        double k = dx * dx / 3.24717128E14 - 3.6885889185371213e-06 + 1.0;
        double x1 = (H - c0) / k + c0 - 3352191.477;
        double y1 = (P - h0) / k + h0 - 601876.741;
        // The shifted coordinates are rotated by angle; the sign pattern (determinant -1) also
        // mirrors one axis, so valueH is not a plain rotation of y1.
        valueP = Math.cos(angle) * x1 + Math.sin(angle) * y1;
        valueH = x1 * Math.sin(angle) - y1 * Math.cos(angle);
        converted = true;

    }

    private double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    private double toDegrees(double radian) {
        double degrees = radian * 180 / Math.PI;
        if (degrees < 0)
            degrees += 180;
        return degrees;
    }
}
