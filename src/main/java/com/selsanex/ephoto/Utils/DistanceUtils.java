/*
 * Distance and formatting helpers for longitude/latitude given in degrees. GetShortDistance uses a
 * flat projection and GetLongDistance the spherical law of cosines, both on the sphere radius
 * DEF_R. The dataformat methods render numbers as fixed-decimal text, and UseList tests array
 * membership.
 */
package com.selsanex.ephoto.Utils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class DistanceUtils {
    static final double DEF_PI = 3.14159265359; // PI
    static final double DEF_2PI = 6.28318530712; // 2*PI
    static final double DEF_PI180 = 0.01745329252; // PI/180.0
    static final double DEF_R =6370693.5; // radius of earth

    /**
     * * 计算两点间距离，精度比较低，适合比较近的两点
     * @param lng1 - 第1点的经度
     * @param lat1 - 第1点的纬度
     * @param lng2 - 第2点的经度
     * @param lat2 - 第2点的纬度
     * @return 两点间直线距离乘以1000。
     */
    public static double GetShortDistance(double lng1, double lat1, double lng2,
                                          double lat2)
    {
        double ew1, ns1, ew2, ns2;
        double dx, dy, dew;
        double distance;
        // 角度转换为弧度
        ew1 = lng1 * DEF_PI180;
        ns1 = lat1 * DEF_PI180;
        ew2 = lng2 * DEF_PI180;
        ns2 = lat2 * DEF_PI180;
        // 经度差
        dew = ew1 - ew2;
        // 若跨东经和西经180 度，进行调整
        if (dew > DEF_PI)
            dew = DEF_2PI - dew;
        else if (dew < -DEF_PI)
            dew = DEF_2PI + dew;
        dx = DEF_R * Math.cos(ns1) * dew; // 东西方向长度(在纬度圈上的投影长度)
        dy = DEF_R * (ns1 - ns2); // 南北方向长度(在经度圈上的投影长度)
        // 勾股定理求斜边长
        distance = Math.sqrt(dx * dx + dy * dy);
        // The metre result is multiplied by 1000. For example, two equator points 0.001° of
        // longitude apart give about 111.2 m, which is returned as about 111190.
        return distance*1000;
    }
    /**
     * * 计算两点间距离，精度比较高，适合比较远的两点
     * @param lng1 - 第1点的经度
     * @param lat1 - 第1点的纬度
     * @param lng2 - 第2点的经度
     * @param lat2 - 第2点的纬度
     * @return 两点间球面大圆距离，单位: 米。
     */
    public  static double GetLongDistance(double lng1, double lat1,
                                          double lng2, double lat2)
    {
        double ew1, ns1, ew2, ns2;
        double distance;

        // 角度转换为弧度
        ew1 = lng1 * DEF_PI180;
        ns1 = lat1 * DEF_PI180;
        ew2 = lng2 * DEF_PI180;
        ns2 = lat2 * DEF_PI180;
        // 求大圆劣弧与球心所夹的角(弧度)
        distance = Math.sin(ns1) * Math.sin(ns2) + Math.cos(ns1) * Math.cos(ns2) * Math.cos(ew1 - ew2);
        // 调整到[-1..1]范围内，避免溢出
        if (distance > 1.0)
            distance = 1.0;
        else if (distance < -1.0)
            distance = -1.0;
        // 求大圆劣弧长度
        distance = DEF_R * Math.acos(distance);
        return distance;
    }

    /**
     * * 格式化到小数点后2位
     */
    public static String dataformat(double number) {

        // DecimalFormat rounds half-even and uses the default locale's separator: 3.14159 gives
        // 3.14 and 0.5 gives 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(number);
    }
    public static String dataformatX(double number) {

        DecimalFormat df = new DecimalFormat("#0.000000");
        return df.format(number);
    }
    public static String dataformatY(double number) {

        // With no decimals, half-even rounding applies: 2.5 gives 2 and 3.5 gives 4.
        DecimalFormat df = new DecimalFormat("#0");
        return df.format(number);
    }
    public static boolean UseList(String[] arrList, String value) {
        // contains compares with equals, so a null value matches a null element; arrList itself
        // must not be null.
        List<String> list = Arrays.asList(arrList);

        if(list.contains(value)){
            return true;
        }
        return false;
    }
}
