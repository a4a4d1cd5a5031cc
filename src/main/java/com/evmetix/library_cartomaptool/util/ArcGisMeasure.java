/*
 * Turns map taps into point, length or area measurements on top of Draw and labels each result on
 * the map. The first startMeasured* call of a session picks the mode and starts the matching Draw
 * shape. Later calls to any of the three only add a point through drawMapPosXY, which sends the
 * shape returned by drawByGisPoint to showCoord, showLength or showArea. Length totals follow
 * Draw's undo and redo through lengthList and tmpLengthList. endMeasure or clearMeasure reset the
 * mode and totals so the next start call begins a new session.
 */
package com.evmetix.library_cartomaptool.util;

import android.content.Context;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.ui.MapView;
import com.rallevia.vectorelements.Line;
import com.rallevia.vectorelements.Polygon;
import com.evmetix.library_cartomaptool.MapPosUtil;
import com.evmetix.library_cartomaptool.common.Draw;
import com.evmetix.library_cartomaptool.common.Variable;
import com.evmetix.library_cartomaptool.entity.DrawEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图上展示测量结果，扩展Draw类
 */
public class ArcGisMeasure extends Draw {
    private Context context;
    private MapView mapView;
    /**
     * Null means no measurement is running; it is set by the first start call and reset only by
     * endMeasure and clearMeasure.
     */
    private Variable.DrawType drawType = null;
    private Variable.Measure measureLengthType = Variable.Measure.M;
    private Variable.Measure measureAreaType = Variable.Measure.M2;

    /**
     * Running total in metres; it always equals the last entry of lengthList, or 0 when that list
     * is empty.
     */
    private double lineLength = 0d;

    /**
     * Holds the running total after each length click, in order, and serves as the undo stack;
     * tmpLengthList keeps the list as it stood at the latest click so nextDraw can re-add totals
     * that were undone.
     */
    private List<Double> lengthList;
    private List<Double> tmpLengthList;

    public ArcGisMeasure(Context context, MapView mapView) {
        super(context, mapView);
        this.context = context;
        this.mapView = mapView;
        this.lengthList = new ArrayList<>();
        this.tmpLengthList = new ArrayList<>();
    }

    /**
     * 设置长度类型
     */
    public void setLengthType(Variable.Measure measureLengthType) {
        this.measureLengthType = measureLengthType;
    }

    /**
     * 设置面积类型
     */
    public void setAreaType(Variable.Measure measureAreaType) {
        this.measureAreaType = measureAreaType;
    }

    /**
     * 开始测量点坐标
     */
    public void startMeasuredPoint(MapPos mapPos) {
        //绘图类型null
        if (drawType == null) {
            //开始绘制点
            super.startPoint();
            // Later calls skip this block, so a running session keeps its first mode even if a
            // different start method is called.
            drawType = Variable.DrawType.POINT;
        }

        /*************************************绘制********************************************************/
        drawMapPosXY(mapPos);
    }

    /**
     * 开始测量长度
     */
    public void startMeasuredLength(MapPos mapPos) {
        //绘图类型null
        if (drawType == null) {
            //开始绘制线段
            super.startLine();
            drawType = Variable.DrawType.LINE;
        }

        /*************************************绘制********************************************************/
        drawMapPosXY(mapPos);
    }

    /**
     * 开始测量面积
     */
    public void startMeasuredArea(MapPos mapPos) {
        //绘图类型null
        if (drawType == null) {
            //开始绘制面
            super.startPolygon();
            drawType = Variable.DrawType.POLYGON;
        }

        /*************************************绘制********************************************************/
        drawMapPosXY(mapPos);
    }

    /**
     * 绘制坐标点
     */
    private void drawMapPosXY(MapPos mapPos) {
        // The result of drawByGisPoint is cast to the shape type of the mode the session was
        // started in.
        if (drawType == Variable.DrawType.POINT) {
            showCoord((MapPos) super.drawByGisPoint(mapPos));
        } else if (drawType == Variable.DrawType.LINE) {
            Line pointLine = (Line) super.drawByGisPoint(mapPos);
            showLength(pointLine, mapPos);
        } else if (drawType == Variable.DrawType.POLYGON) {
            showArea((Polygon) super.drawByGisPoint(mapPos));
        }
    }

    /**
     * 上一步
     * <p>
     * 清除上一步数据
     */
    @Override
    public boolean prevDraw() {
        // Example: totals [10, 15] become [10] with lineLength 10; with one entry or none the
        // total drops to 0. tmpLengthList is left intact so nextDraw can bring back 15.
        if (lengthList.size() > 1) {
            //有2个及以上数据
            lengthList.remove(lengthList.size() - 1);
            lineLength = lengthList.get(lengthList.size() - 1);
        } else {
            //最多有1个数据
            lengthList.clear();
            lineLength = 0d;
        }
        // The length bookkeeping runs before Draw is asked to undo, and the boolean returned comes
        // from Draw.
        return super.prevDraw();
    }

    /**
     * 下一步
     * <p>
     * 显示下一步数据
     */
    @Override
    public boolean nextDraw() {
        // Redo is possible only while tmpLengthList holds more totals than lengthList; the next
        // total is read from the same index, so [10] with history [10, 15] becomes [10, 15].
        if (lengthList.size() < tmpLengthList.size()) {
            lengthList.add(tmpLengthList.get(lengthList.size()));
            lineLength = lengthList.get(lengthList.size() - 1);
        }
        return super.nextDraw();
    }

    /**
     * 完成测量地面点，线段，面积
     * <p>
     * 绘制功能清空
     * 长度缓存清空
     *
     * @return 返回坐标点、线段、面
     */
    public DrawEntity endMeasure() {
        //置空绘制功能
        drawType = null;
        // Totals are reset before Draw finishes, so the next session starts from zero length.
        lineLength = 0d;
        tmpLengthList.clear();
        lengthList.clear();

        //调用显示绘制结果
        return super.endDraw();
    }

    /**
     * 清空测量地面点，线段，面积
     * <p>
     * 绘制数据清空
     * 绘制功能清空
     * 长度缓存清空
     *
     * @return 返回清空前的坐标点、线段、面
     */
    public DrawEntity clearMeasure() {
        //置空绘制功能
        drawType = null;
        // Same reset as endMeasure; only the final call differs, clear instead of endDraw.
        lineLength = 0d;
        tmpLengthList.clear();
        lengthList.clear();

        //调用清空
        return super.clear();
    }


    /**
     * 设置点坐标展示
     */
    private void showCoord(MapPos mapPos) {
        if (mapPos != null) {

            // The pattern "#" prints the P and H values as whole numbers with no decimals.
            DecimalFormat xyFormat = new DecimalFormat("#");

            // Map x and y go in as longitude and latitude, are converted by
            // CoordinateUtils.gcj02ToWGS84 and then to P and H by Wgs84ToPH.
            double[] wgs84 = CoordinateUtils.gcj02ToWGS84(mapPos.getX(), mapPos.getY());

            Wgs84ToPH coordinateBean = new Wgs84ToPH(wgs84[0], wgs84[1]);

            super.drawText(mapPos, "P:" + xyFormat.format(coordinateBean.valueP) + ",H:" + xyFormat.format(coordinateBean.valueH), false);

        }
    }

    /**
     * 显示长度
     */
    private void showLength(Line line, MapPos mapPos) {
        if (line != null) {
            MapPosVector poses = line.getPoses();
            List<MapPos> mapPositions = new ArrayList<>();
            for (int i = 0; i < poses.size(); i++) {
                mapPositions.add(poses.get(i));
            }

            // The length of the Line returned for this click is added to the running total, so the
            // label at the clicked point shows the cumulative length.
            double length = MapPosUtil.computeLength(mapPositions);
            lineLength += length;
            lengthList.add(lineLength);
            // A new click replaces the redo history with the current totals and drops any undone
            // ones. After undo from [10, 15] to [10], a click adding 3 leaves both lists at [10,
            // 13].
            tmpLengthList.clear();
            tmpLengthList.addAll(lengthList);

            //格式化保留小数
            String lengthLabel = Util.forMatDouble(Util.metresTo(lineLength, measureLengthType));
            //单位
            lengthLabel = lengthLabel + Util.lengthEnameToCname(measureLengthType);
            //显示文本
            super.drawText(mapPos, lengthLabel, false);
        }
    }

    /**
     * 展示面积
     */
    private void showArea(Polygon polygon) {
        if (polygon != null) {
            MapPosVector poses = polygon.getPoses();
            List<MapPos> mapPositions = new ArrayList<>();
            for (int i = 0; i < poses.size(); i++) {
                mapPositions.add(poses.get(i));
            }
            // The area from MapPosUtil.computeArea is converted into measureAreaType, formatted by
            // Util.forMatDouble and labelled at the polygon's centre with the unit text from
            // Util.lengthEnameToCname.
            String measure = Util.forMatDouble(Util.metresTo(MapPosUtil.computeArea(mapPositions), measureAreaType));
            measure = measure + Util.lengthEnameToCname(measureAreaType);
            super.drawText(polygon.getGeometry().getCenterPos(), measure, true);
        }
    }
}
