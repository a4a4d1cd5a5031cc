/*
 * Angle helpers: getDegree and getRotationBetweenLines turn two plane points into a full-circle
 * direction by case analysis, and getBearing applies the atan2 bearing formula.
 */
package com.selsanex.ephoto.Utils;

public class Degree {
/**
 * 根据两点坐标所在的象限，补全一周的角度
 return : 一周的角度
 */
public static double getDegree(double x1,double y1,double x2,double y2)
    {
       double degree=0.0;
       // Each branch measures from a different axis and adds its offset. Relative to (0,0), point
       // (1,1) gives 45, (1,0) gives 90 and (-1,-1) gives 225. Equal points fall to the last
       // branch and return 180.
       if(x1>=x2 && y1> y2){
           //第1象限
           degree=Math.atan2((x1-x2),(y1-y2))*180/Math.PI;
       }else if(x1>x2 && y1<= y2){
           //第2象限
           degree=Math.atan2((y2-y1),(x1-x2))*180/Math.PI+90;
       }else if(x1<x2 && y1>=y2){
           //第3象限
           degree=Math.atan2((y1-y2),(x2-x1))*180/Math.PI+270;
       }else {
           //第4象限
           degree=Math.atan2((x2-x1),(y2-y1))*180/Math.PI+180;
       }
       return degree;
    }
    /**
     * 计算坐标点与正北方向的顺时针夹角
     *
     * @param lat_a 纬度1
     * @param lng_a 经度1
     * @param lat_b 纬度2
     * @param lng_b 经度2
     * @return 坐标点与正北方向的顺时针夹角(度)
     */

    public static double getBearing(double lat_a, double lng_a, double lat_b, double lng_b) {
        //求经度差
        double deltaLng = lng_b - lng_a;
        // The arguments go straight into Math.sin and Math.cos, which read them as radians.
        double y = Math.sin(deltaLng) * Math.cos(lat_b);
        double x = Math.cos(lat_a) * Math.sin(lat_b) - Math.sin(lat_a)
                * Math.cos(lat_b) * Math.cos(deltaLng);
        //使用Math.atan2(y , x)计算反正切的返回值，此反正切值确定相对于
        //X轴点角坐标的大小。点（x,y）的坐标输入顺序很重要。返回值单位为弧度。
        double bearing = Math.toDegrees(Math.atan2(y, x));

        // atan2 yields a value in (-180, 180], and adding 360 to negatives maps the result into
        // [0, 360); for example, -90 becomes 270.
        return bearing < 0 ? bearing + 360 : bearing;

    }
    public static int getRotationBetweenLines(double centerX, double centerY, double targetX, double targetY) {
        double rotation = 0;
        // k1 is the slope of the horizontal through the center, 0.
        double k1 = 0;
        double k2 = (targetY - centerY) / (targetX - centerX);
        // With k1 = 0 this is atan(|k2|) in degrees, the target's angle from the horizontal. The
        // branches assume y grows downward: center (0,0) and target (1,-1) give 45.
        double tmpDegree = Math.atan(Math.abs(k1 - k2) / (1 + k1 * k2)) / Math.PI * 180;
        if(targetX > centerX && targetY < centerY) {
            rotation = 90 - tmpDegree;
        } else if(targetX > centerX && targetY > centerY) {
            rotation = 90 + tmpDegree;
        } else if(targetX < centerX && targetY > centerY) {
            rotation = 270 - tmpDegree;
        } else if(targetX < centerX && targetY < centerY) {
            rotation = 270 + tmpDegree;
        } else if(targetX == centerX && targetY < centerY) {
            rotation = 0;
        } else if(targetX == centerX && targetY > centerY) {
            rotation = 180;
        }
        // A target level with the center, on either side, or equal to it matches no branch and
        // returns 0. The int cast truncates any fraction.
        return (int)rotation;
    }
}
