/*
 * Converts one latitude/longitude pair in degrees into two planar values through one fixed chain
 * of private calls started by the constructor. The point goes to Cartesian coordinates on the 1984
 * ellipsoid, through a seven-parameter Helmert transform, back to latitude, longitude and height
 * on the 1980 ellipsoid, then through a 3-degree Gauss-Krüger projection and a final scale, shift
 * and rotation. Each step passes its result straight to the next, so nothing returns a value. The
 * output is left in the public fields valueP and valueH, and converted becomes true once they are
 * written.
 */
package com.selsanex.ephoto.util;

public class Wgs84ToPH {
    static final double semiMajorAxis1954 = 6378245;
    static final double semiMajorAxis1980 = 6378140;
    static final double semiMajorAxis1984 = 6378137;

    static final double flattening1954 = 0.003352329869259135;
    static final double flattening1980 = 0.00335281069344662;
    static final double flattening1984 = 0.0033528106647474805;

    static final double PI = Math.PI;

    /**
     * Results written only by Trans80ToPH; they stay at 0.0 unless the whole chain completes.
     */
    public double valueH;
    public double valueP;
    /**
     * Filled in Trans84To80: three translations, three rotations in arcseconds, then the scale
     * term.
     */
    private double[] helmertParams = new double[7];
    public boolean converted = false;

    public Wgs84ToPH(double latitude,double longitude)
    {
        // Reset before the chain runs, so it reads true only after Trans80ToPH has stored both
        // values.
        converted = false;
        Trans84To80(latitude,longitude);
    }
    /**
     * 计算3度带投影中央子午线经度
     * @return L0
     */
    private double CalMidLongitude(double longitude){
        // Rounds longitude/3 to the nearest integer, with halves rounding up. For example, 113.6
        // gives 37.87, the floor is 37, and 37.87 >= 37.5 gives 38, so the meridian is 114.
        double L = longitude/3;
        double l = Math.floor(L);
        if(L >= l + 0.5)
        {
            l = l+1;
        }
        return l*3;
    }
    private void Trans84To80(double lat, double Lon)
    {
        double[] LLH = new double[3];
        LLH[0] = lat;
        LLH[1] = Lon;
        // Height is fixed at zero, so the point is treated as lying on the ellipsoid surface.
        LLH[2] = 0;
        helmertParams[0] = 188.936932;
        helmertParams[1] = 68.780098;
        helmertParams[2] = 65.892232;
        helmertParams[3] = 1.39354566;
        helmertParams[4] = 2.05924469;
        helmertParams[5] = -2.36593983;
        helmertParams[6] = -6.00525e-07;
        BLHtoXYZ(LLH, semiMajorAxis1984, flattening1984, helmertParams);


    }
    private void BLHtoXYZ(double[] L,double a,double f,double[] helmertParams) {

        //WGS84椭球体 a 为长半轴 b 为短半轴 f 为扁率 e2 为第一偏心率平方
        double b = a*(1-f);
        double e2 =(a*a-b*b)/a/a;
        // L 为纬度、经度以及大地高 e2 为第一偏心率平方
        double B = ToHu(L[0]);
        double J = ToHu(L[1]);
        double H = L[2];
        //卯酉圈曲率半径
        double N = a / Math.sqrt(1.0 - Math.sin(B) * e2 * Math.sin(B));
        double[] xyz = new double[3];
        xyz[0] = (N + H) * Math.cos(B) * Math.cos(J);
        xyz[1] = (N + H) * Math.cos(B) * Math.sin(J);
        xyz[2] = (N * (1 - e2) + H) * Math.sin(B);
        XYZtoXYZ(xyz,helmertParams);

    }
    private void XYZtoXYZ(double[] xyz,double[] helmertParams){

        //xyz WGS84空间直角坐标 dx~dz 为平移量 rx~rz 为旋转量 s 为缩放量

        //xyz1 西安80坐标系空间直角坐标

        double [] xyz1 = new double[3];

        double dx = helmertParams[0];
        double dy = helmertParams[1];
        double dz = helmertParams[2];
        double rx = helmertParams[3];
        // Rotations are given in arcseconds: dividing by 3600 gives degrees, then ToHu gives
        // radians.
        rx = ToHu(rx / 3600);
        double ry = helmertParams[4];
        ry = ToHu(ry / 3600);
        double rz = helmertParams[5];
        rz = ToHu(rz / 3600);
        double s = helmertParams[6];

        // Small-angle rotation form. The scale s is added as an increment, because xyz[0]*s plus
        // xyz[0] equals xyz[0]*(1+s).
        xyz1[0] = dx + xyz[0] * s - xyz[2] * ry + xyz[1] * rz + xyz[0];
        xyz1[1] = dy + xyz[1] * s + xyz[2] * rx - rz * xyz[0] + xyz[1];
        xyz1[2] = dz + s * xyz[2] - rx * xyz[1] + ry * xyz[0] + xyz[2];

        XYZtoBLH(xyz1, semiMajorAxis1980, flattening1980);
    }

    private void XYZtoBLH(double[] xyz,double a,double f){
        // a 为长半轴 b 为短半轴 f 为扁率 e 为第一偏心率平方 e2 为第二偏心率平方

        double X = xyz[0];
        double Y = xyz[1];
        double Z = xyz[2];
        double b = a - a * f;
        // Here e2 holds the second eccentricity squared and e the first, the reverse of their use
        // in BLHtoXYZ.
        double e2 = (Math.pow(a, 2) - Math.pow(b, 2)) / Math.pow(b, 2);
        double e = (Math.pow(a, 2) - Math.pow(b, 2)) / Math.pow(a, 2);
        double J = Math.atan(Y / X);

        J = ToJiao(J);


        // Squared distance from the polar axis; Math.sqrt(p) is used wherever the distance itself
        // is needed.
        double p = X * X + Y * Y;


        // Parametric latitude, which seeds the one-step closed-form latitude on the next line.
        double u = Math.atan((Z * a) / (Math.sqrt(p) * b));

        double zpindu = Math.atan((Z + e2 * b * Math.pow(Math.sin(u), 3)) / (Math.sqrt(p) - e * a * Math.pow(Math.cos(u),
                3)));


        double Nhudu = a / Math.sqrt((1 - e * Math.pow(Math.sin(zpindu), 2)));

        double[] L = new double[3];
        //计算大地高
        L[2] = Math.sqrt(p) / Math.cos(zpindu) - Nhudu;

        L[0] = ToJiao(zpindu);

        L[1] = J;
        BLtoxy(L, semiMajorAxis1980, flattening1980);


    }
    private void BLtoxy(double[] L,double a,double f){
        //A 高斯投影中央子午线经度
        //l 当前纬度

            double l = L[0];
            double A = CalMidLongitude(L[1]);
            double[] PH = new double[3];


            double b = a - a*f;
            double e2 = (Math.pow(a,2)-Math.pow(b,2))/Math.pow(a,2);

            double ep2 = (Math.pow(a,2)-Math.pow(b,2))/Math.pow(b,2);
            // Series coefficients for meridian arc length, expanded in powers of the first
            // eccentricity squared up to e2^4.
            double a0 = a*(1-e2)*(1+3*e2/4+45*Math.pow(e2,2)/64+175*Math.pow(e2,3)/256+11025*Math.pow(e2,4)/16384);
            double a1 = -a*(1-e2)*(3*e2/4+15*Math.pow(e2,2)/16+525*Math.pow(e2,3)/512+2205*Math.pow(e2, 4)/2048)/2;
            double a2 = a*(1-e2)*(15*Math.pow(e2,2)/64+105*Math.pow(e2,3)/256+2205*Math.pow(e2,4)/4096)/4;
            double a3 = -0.16666666666666666*a*(1-e2)*(35*Math.pow(e2,3)/512+315*Math.pow(e2,4)/2048);
            double a4 = a*(1-e2)*(315*Math.pow(e2,4)/16384)/8;

        l = ToHu(l);
            // Longitude offset from the zone's central meridian, in radians.
            double B = ToHu(L[1]-A);
            //子午线弧长
            double xita = a0*l +a1*Math.sin(2*l)+a2*Math.sin(4*l)+a3*Math.sin(6*l)+a4*Math.sin(8*l);
            // Here N is ep2*cos²(latitude), and T on the next line is the prime-vertical radius
            // a²/b/sqrt(1+N).
            double N = Math.pow(Math.cos(l),2)*ep2;
            double T = a*a/b/Math.sqrt(1+N );
            double T11 = Math.tan(l);
            double T22 = Math.cos(l)*B;
            double T1 = 5 - T11*T11 + (9 + 4*N)*N + ((T11*T11 - 58)*T11*T11 + 61 + (9 - 11*T11*T11)*30*N + (((543 - T11*T11)*T11*T11 - 3111)*T11*T11 + 1385)*T22*T22/56)*T22*T22/30;
            double T2 = 1 - T11*T11 + N + ((T11*T11 - 18 - 58*N)*(T11*T11) + 5 + N*14 + (((179 - T11*T11)*T11*T11 - 479)*T11*T11 + 61)*T22*T22/42)*T22*T22/20;
        PH[0] =xita+ T*T11*(T1*T22*T22/12 + 1)*T22*T22/2;
        // Adds 500000 to the easting so that points west of the central meridian stay positive.
        PH[1] =500000+ T*(T2*T22*T22/6 + 1)*T22;
        PH[2] = L[2];

        // Easting is passed as x and northing as y.
        Trans80ToPH(PH[1],PH[0]);

    }
    private void Trans80ToPH(double x, double y)
    {
        // 尺度改正后平移并旋转到测区坐标系
        double b = 3352191.477;
        double a = 3358570.596;
        double angle = 0.16529533380093994;

        double x0 = x + 598885.615 - 1000000;
        double scale = x0 * x0 / 3.24717128E14 - 3.6885889185371213e-06 + 1;
        double y2 = (y - a) / scale + a - b;
        // Both axes are divided by the same scale about fixed pivots; that scale depends
        // quadratically on x0.
        double x2 = (x - 598885.615) / scale + 598885.615 - 601876.741;

        // Rotates (y2, x2) by angle radians; valueH takes the negated x2 term.
        valueP = Math.cos(angle) * y2 + Math.sin(angle) * x2;
        valueH = y2 * Math.sin(angle) - x2 * Math.cos(angle);
        converted = true;

    }
    private double ToHu(double L)
    {
        return (L*PI/180);
    }
    private double ToJiao(double L)
    {
        L = L*180/PI;
        if(L<0)
        {
            // Only negative angles change; they are shifted by 180 degrees.
            L=L+180;
        }
        return L;
    }


}
