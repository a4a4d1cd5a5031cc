/*
 * Sketches points, lines and areas on a map view in vector layers, with undo and redo. A caller
 * picks a mode with startPoint, startLine or startPolygon, then passes each position to
 * drawByGisPoint, which stores it in mapPosList and draws a marker, a segment from the previous
 * position, or a redrawn area once three positions exist. Each sketch's layers are created on
 * first use and also kept in per-kind lists, so endDraw can snapshot them and clear can take all
 * of them off the map. prevDraw and nextDraw step through positions and texts buffered in
 * tmpMapPosList and tmpTextList.
 */
package com.evmetix.library_cartomaptool.common;

import android.content.Context;
import android.graphics.Color;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.datasources.LocalVectorDataSource;
import com.rallevia.layers.VectorLayer;
import com.rallevia.projections.EPSG4326;
import com.rallevia.projections.Projection;
import com.rallevia.styles.BillboardScaling;
import com.rallevia.styles.LineStyle;
import com.rallevia.styles.LineStyleBuilder;
import com.rallevia.styles.PointStyle;
import com.rallevia.styles.PointStyleBuilder;
import com.rallevia.styles.PolygonStyle;
import com.rallevia.styles.PolygonStyleBuilder;
import com.rallevia.styles.TextStyle;
import com.rallevia.styles.TextStyleBuilder;
import com.rallevia.ui.MapView;
import com.rallevia.vectorelements.Line;
import com.rallevia.vectorelements.Point;
import com.rallevia.vectorelements.Polygon;
import com.rallevia.vectorelements.Text;
import com.rallevia.vectorelements.VectorElement;
import com.rallevia.vectorelements.VectorElementVector;
import com.evmetix.library_cartomaptool.Colors;
import com.evmetix.library_cartomaptool.entity.DrawEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 繪圖工具類
 */

public class Draw {

    private Context context;
    private MapView mapView;
    /**
     * Null means no mode is chosen; drawByGisPoint then draws nothing and returns null, and
     * endDraw and clear set it back to null.
     */
    private Variable.DrawType drawType = null; // 繪圖類別
    /**
     * Set only while nextDraw replays a step, so drawPoint and drawTextByGisPoint leave the redo
     * buffers they are reading from unchanged.
     */
    private boolean isNext = false; // 是否通過按下"下一步"來觸發繪圖
    /**
     * Set only while prevDraw redraws an area label, so that label is neither recorded again in
     * textList nor copied into tmpTextList.
     */
    private boolean isPrev = false; // 是否通過按下"上一步"來觸發繪圖

    // 圖層
    private VectorLayer drawTextVectorLayer = null; // 暫存 繪圖文字 用的圖層
    /**
     * Created on the first point of a sketch and set back to null by endDraw and clear, so the
     * next sketch draws into a new layer.
     */
    private VectorLayer drawPointVectorLayer = null; // 暫存 點圖層
    private VectorLayer drawLineVectorLayer = null; // 暫存 線圖層
    private VectorLayer drawPolygonVectorLayer = null; // 暫存 面圖層
    /**
     * These lists gather every layer created across sketches and are emptied only by clear, which
     * also takes those layers off the map.
     */
    private List<VectorLayer> textVectorLayerList = null; // 文字圖層群組
    private List<VectorLayer> polygonVectorLayerList = null; // 面圖層群組
    private List<VectorLayer> lineVectorLayerList = null; // 線圖層群組
    private List<VectorLayer> pointVectorLayerList = null; // 點圖層群組

    /**
     * endDraw appends one finished sketch's position list here.
     */
    private List<List<MapPos>> mapPosGroup = null; // 暫存點 集合 的集合
    private List<MapPos> mapPosList = null; // 繪圖時 暫存點 的集合
    /**
     * Refreshed from mapPosList after each freshly drawn point; nextDraw replays the entries
     * beyond mapPosList.size().
     */
    private List<MapPos> tmpMapPosList = null; // 繪圖後 暫存點 的集合 (可透過上、下一步再次畫一樣的圖或查看點的資訊)
    private List<Text> textList = null; // 繪圖時 暫存文字 的集合
    private List<Text> tmpTextList = null; // 繪圖後 暫存文字 的集合 (可透過上、下一步再次畫一樣的文字)
    /**
     * Field initializers run before the constructor body, so these shared styles are built once
     * per instance.
     */
    private TextStyle textStyle = getTextStyle();
    private PointStyle pointStyle = getPointStyle();
    private LineStyle lineStyle = getLineStyle();
    private PolygonStyle polygonStyle = getPolygonStyle();
    /**
     * Positions are read as longitude/latitude in this projection when the layers' data sources
     * are created.
     */
    Projection baseProjection = new EPSG4326(); //初始化 點/線/面/文字 圖層用的

    public Draw(Context context, MapView mapView) {
        mapPosList = new ArrayList<>();
        tmpMapPosList = new ArrayList<>();
        textList = new ArrayList<>();
        tmpTextList = new ArrayList<>();

        textVectorLayerList = new ArrayList<>();
        polygonVectorLayerList = new ArrayList<>();
        lineVectorLayerList = new ArrayList<>();
        pointVectorLayerList = new ArrayList<>();
        mapPosGroup = new ArrayList<>();

        this.context = context;
        this.mapView = mapView;

        init();
    }

    private void init(){
    }

    /**
     * 開始繪點
     */
    protected void startPoint(){
        // Only the mode changes; positions already in mapPosList stay, so the next drawByGisPoint
        // continues the same sketch.
        drawType = Variable.DrawType.POINT;
    }

    /**
     * 開始繪線
     */
    protected void startLine(){
        drawType = Variable.DrawType.LINE;
    }

    /**
     * 開始繪面
     */
    protected void startPolygon(){
        drawType = Variable.DrawType.POLYGON;
    }

    /**
     *  依繪圖類別繪圖
     */
    protected Object drawByGisPoint(MapPos gpt) {
        // The result depends on the mode: the position itself for points, the new Line (null for
        // the first position) for lines, and the rebuilt Polygon (null below three positions) for
        // areas.
        if (drawType == Variable.DrawType.POINT){ // 點
            return drawPointByGisPoint(gpt);
        }else
        if(drawType == Variable.DrawType.LINE){ // 線
            return drawLineByGisPoint(gpt);
        }else
        if(drawType == Variable.DrawType.POLYGON){ // 面
            return drawPolygonByGisPoint(gpt);
        }
        return null;
    }

    /**
     * 繪圖文字
     * @param gPT 繪圖文字位置
     * @param strText 繪圖文字內容
     */
    private void drawTextByGisPoint(MapPos gPT, String strText) {
        if (drawTextVectorLayer == null) {
            final LocalVectorDataSource source = new LocalVectorDataSource(baseProjection);
            drawTextVectorLayer = new VectorLayer(source);
            mapView.getLayers().add(drawTextVectorLayer);

            textVectorLayerList.add(drawTextVectorLayer); // 放入 圖層集合 中
        }

        Text aText = new Text(gPT, textStyle, strText);
        final LocalVectorDataSource source = (LocalVectorDataSource) drawTextVectorLayer.getDataSource();
        source.add(aText);
        // During an undo redraw the label already exists in textList, so recording it again would
        // add a duplicate entry.
        if (!isPrev){ // 非上一步
            // 暫存繪圖文字資訊
            textList.add(aText);
        }

        // Only fresh drawing refreshes the redo buffer; a replay or undo must leave it intact
        // because nextDraw indexes into it.
        if (!isNext && !isPrev){
            // 暫存繪圖後的 文字 資訊
            tmpTextList.clear();
            tmpTextList.addAll(textList);
        }
    }

    /**
     * 繪點
     * @param gPT 選取的點位置
     */
    private void drawPoint(MapPos gPT) {
        if (drawPointVectorLayer == null) {
            final LocalVectorDataSource source = new LocalVectorDataSource(baseProjection);
            drawPointVectorLayer = new VectorLayer(source);
            mapView.getLayers().add(drawPointVectorLayer);

            pointVectorLayerList.add(drawPointVectorLayer); // 放入 圖層集合 中
        }

        PointStyle pointStyleT;
        // In point mode each marker is red and size 10; line and area vertices use the shared
        // green size-7 style instead.
        if (drawType == Variable.DrawType.POINT){ // Point
            PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
            pointStyleBuilder.setColor(Colors.toCartoColor(Color.RED));
            pointStyleBuilder.setSize(10);
            pointStyleT = pointStyleBuilder.buildStyle();
        }else {
            pointStyleT = pointStyle;
        }

        Point aPoint = new Point(gPT, pointStyleT);
        final LocalVectorDataSource source = (LocalVectorDataSource) drawPointVectorLayer.getDataSource();
        source.add(aPoint);

        // 暫存繪圖中的點 放入集合 中 (繪圖後 會將 mapPosList 內容暫存到 mapPosGroup 中)
        mapPosList.add(gPT);

        // After a fresh point the redo buffer is cut down to the current positions, e.g. undoing
        // from 5 to 3 positions and drawing a new one leaves a 4-position buffer, dropping the two
        // undone ones.
        if (!isNext){  // 不是下一步
            // 暫存繪圖後的 點 資訊 (供下一步使用)
            tmpMapPosList.clear();
            tmpMapPosList.addAll(mapPosList);
        }
    }

    /**
     *  繪線
     * @param gpt1
     * @param gpt2
     */
    private Line drawLine(MapPos gpt1, MapPos gpt2) {
        if (drawLineVectorLayer == null) {
            final LocalVectorDataSource source = new LocalVectorDataSource(baseProjection);
            drawLineVectorLayer = new VectorLayer(source);
            mapView.getLayers().add(drawLineVectorLayer);

            // 放入 圖層集合 中
            lineVectorLayerList.add(drawLineVectorLayer);
        }

        // Each segment is its own two-node line, so undo can remove just the last segment from the
        // layer.
        MapPosVector lineNode = new MapPosVector();
        lineNode.add(gpt1);
        lineNode.add(gpt2);

        final Line line = new Line(lineNode, lineStyle);
        final LocalVectorDataSource source = (LocalVectorDataSource) drawLineVectorLayer.getDataSource();
        source.add(line);
        return line;
    }

    /**
     * 繪圖面
     * @return
     */
    private Polygon drawPolygon() {
        if (drawPolygonVectorLayer == null) {
            final LocalVectorDataSource source = new LocalVectorDataSource(baseProjection);
            drawPolygonVectorLayer = new VectorLayer(source);
            mapView.getLayers().add(drawPolygonVectorLayer);

            // 放入 圖層集合 中
            polygonVectorLayerList.add(drawPolygonVectorLayer);
        }

        MapPosVector polygonNode = new MapPosVector();

        // Nodes follow the order the positions were drawn, which sets the outline of the area.
        for (MapPos mapPos : mapPosList) {
            polygonNode.add(mapPos); // 一個一個將點加入 polygonNode 中
        }
        final Polygon polygon = new Polygon(polygonNode, polygonStyle);
        final LocalVectorDataSource source = (LocalVectorDataSource) drawPolygonVectorLayer.getDataSource();
        source.clear(); // 每次都以全部的點重畫面，所以要畫之前要 先清前面 畫的面
        source.add(polygon);
        return polygon;
    }

    /**
     * 繪製點(點的級別)
     * @param gpt
     * @return
     */
    private MapPos drawPointByGisPoint(MapPos gpt) {
        drawPoint(gpt);
        return gpt;
    }

    /**
     * 繪製線(先繪點，再與上一點連成線)
     * @param gpt
     * @return
     */
    private Line drawLineByGisPoint(MapPos gpt) {
        // The position is stored before the segment is drawn, so getLastPoint returns the one
        // before it; e.g. with A and B drawn, adding C gives three positions and the segment B–C.
        MapPos gpt2 = drawPointByGisPoint(gpt);
        if (getPointSize() > 1) { // 至少兩點才能連線
            return drawLine(getLastPoint(), gpt2);
        }
        return null;
    }

    /**
     * 繪製線(跟點繪製成拘)
     * @param gpt1
     * @param gpt2
     * @return
     */
    private Line drawLineByGisPoint(MapPos gpt1, MapPos gpt2) {
        // Used by endDraw to draw the closing segment of an area, which is not stored in
        // mapPosList.
        return drawLine(gpt1, gpt2);
    }

    /**
     * 繪製面(跟點繪製成拘)
     * @param gpt1
     * @return
     */
    private Polygon drawPolygonByGisPoint(MapPos gpt1) {
        // Each area vertex also gets a marker and a segment; the fill appears from the third
        // position on, e.g. the third click draws a triangle.
        drawLineByGisPoint(gpt1); // 可以利用 線 做繪製
        if (getPointSize() >= 3) { // 輪廓線為 3 條線時(形成面)，再繪製面
            return drawPolygon();
        }
        return null;
    }

    /**
     *  繪圖文字 (點與點中間)
     * @param gpt
     * @param strText  繪圖文字
     */
    protected void drawText(MapPos gpt, String strText, boolean isClearLayer) {
        // Clearing removes only the labels in the current sketch's text layer, before the new
        // label is added.
        if (isClearLayer){
            if (drawTextVectorLayer != null){
                final LocalVectorDataSource source = (LocalVectorDataSource) drawTextVectorLayer.getDataSource();
                source.clear();
            }
        }
        drawTextByGisPoint(gpt, strText);
    }

    /**
     * 上一步
     */
    protected boolean prevDraw(){
        boolean result = false;

        // At least two positions are needed, so the first position of a sketch can never be
        // undone.
        if (mapPosList.size() > 1){
            // tmpMapPosList is not touched here, so nextDraw can later replay the removed
            // position.
            mapPosList.remove(mapPosList.size() - 1);
            if (textList.size() > 0){
                textList.remove(textList.size() - 1);
            }

            // Removes the newest marker and the segment that ends at it; in point mode the line
            // layer was never created and removePrevVectorLayer returns at once.
            removePrevVectorLayer(drawPointVectorLayer); // 移除圖層及關聯資料源的點
            removePrevVectorLayer(drawLineVectorLayer); // 移除圖層及關聯資料源的線

            if (drawType == Variable.DrawType.POINT) { // 點，只能刪除點文字
                removePrevVectorLayer(drawTextVectorLayer); // 移除圖層及關聯資料源的文字

            } else if (drawType == Variable.DrawType.LINE) { // 線，只能刪除線文字
                removePrevVectorLayer(drawTextVectorLayer); // 移除圖層及關聯資料源的文字

            } else if (drawType == Variable.DrawType.POLYGON) { // 面
                Text aText;
                if (textList.size() > 0){
                    aText = tmpTextList.get(textList.size() - 1);
                }else {
                    aText = new Text(new MapPos(), textStyle, "12345");
                }
                // The area is rebuilt from the shortened mapPosList, replacing the previous one in
                // its layer.
                Polygon polygon = drawPolygon(); // 退後，重繪圖
                isPrev = true;
                // The area layer carries a single label, cleared here and redrawn at the new
                // area's centre.
                if (drawTextVectorLayer != null){
                    final LocalVectorDataSource source = (LocalVectorDataSource) drawTextVectorLayer.getDataSource();
                    source.clear();
                }
                if (mapPosList.size() > 2) { // 輪廓線為 3 條線時(形成面)，再繪製面文字
                    drawText(polygon.getGeometry().getCenterPos(), aText.getText(), false); // 繪圖文字 (點與點中間)
                }
                isPrev = false;
            }
        }
        // True while more than one position remains, e.g. undoing from 4 positions leaves 3 and
        // returns true, from 2 leaves 1 and returns false.
        if (mapPosList.size() > 1)  result = true;
        return result;
    }

    /**
     * 下一步
     */
    protected boolean nextDraw(){
        boolean result = true;
        // Must be set before any replayed drawing so the redo buffers are not overwritten
        // mid-replay.
        isNext = true;
        // Redo needs at least one current point and a buffered point beyond it; nextIndex is
        // the index of the next point to replay.
        if (mapPosList.size() > 0 && mapPosList.size() < tmpMapPosList.size()){
            int nextIndex = mapPosList.size();
            // textList.size() points at the next buffered text, as one text is kept for each
            // replayed step. An area of only two points has buffered none; null stands in then, as the
            // area text is read only from three points on.
            Text textAt = textList.size() < tmpTextList.size() ? tmpTextList.get(textList.size()) : null; // 代表要畫幾點就重刷幾次文字

            if (drawType == Variable.DrawType.POINT) { // 點
                // The replayed position goes through the same drawing paths as a fresh one.
                drawPointByGisPoint(tmpMapPosList.get(nextIndex));
                drawText(tmpMapPosList.get(nextIndex), textAt.getText(), false); // 繪圖文字

            } else if (drawType == Variable.DrawType.LINE) { // 線
                drawLineByGisPoint(tmpMapPosList.get(nextIndex));
                drawText(tmpMapPosList.get(nextIndex), textAt.getText(), false); // 繪圖文字
            } else if (drawType == Variable.DrawType.POLYGON) { // 面
                // The area is redrawn with the replayed position, then its label is moved to the
                // new centre after the text layer is cleared.
                Polygon polygon = drawPolygonByGisPoint(tmpMapPosList.get(nextIndex));
                if (drawTextVectorLayer != null){
                    final LocalVectorDataSource source = (LocalVectorDataSource) drawTextVectorLayer.getDataSource();
                    source.clear();
                }
                if (mapPosList.size()>2) { // 輪廓線為 3 條線時(形成面)，再繪製面文字
                    drawText(polygon.getGeometry().getCenterPos(), textAt.getText(), false); // 繪圖文字 (點與點中間)
                }

            }
        }
        isNext = false;
        // False when nothing is left to redo, e.g. with 3 of 5 buffered positions drawn, one
        // replay leaves 4 and returns true, the next leaves 5 and returns false.
        if (mapPosList.size() <= 0 || mapPosList.size() >= tmpMapPosList.size()){
            result = false;
        }
        return result;
    }

    /**
     * 結束繪圖(清除資料)
     */
    protected DrawEntity endDraw(){
        // Closes the outline with a segment from the last position to the first, only for areas of
        // three or more positions.
        if (drawType == Variable.DrawType.POLYGON){ //結束繪製前，需要連同最後的點回到原點 (Point)
            if (getPointSize() >= 3) { // 輪廓線為 3 條線時(形成面)
                drawLineByGisPoint(getEndPoint(), getFristPoint());
            }
        }

        if (mapPosList.size() > 0) {
            // The list object itself is stored; mapPosList is replaced below, so later drawing
            // does not change the stored group.
            mapPosGroup.add(mapPosList); // 將圖資資料一次置入動態繪圖工具
        }
        // The snapshot is taken after the group is stored, so it includes this sketch.
        DrawEntity drawEntity = allDraw();

        // 清初始化變數
        drawType = null; // 繪圖類別
        // The layers stay on the map and in the per-kind lists; only the references are dropped so
        // the next sketch creates fresh layers.
        drawPolygonVectorLayer = null; // 暫存 面圖層
        drawLineVectorLayer = null; // 暫存 線圖層
        drawPointVectorLayer = null; // 暫存 點圖層
        drawTextVectorLayer = null; // 暫存 繪圖文字 用的圖層
        mapPosList = new ArrayList<>(); // 繪圖時 暫存點 的集合
        textList = new ArrayList<>(); // 繪圖時 暫存文字 的集合

        return drawEntity;
    }

    /**
     * 重新繪圖(清除資料),同時有取得繪圖資料
     */
    protected DrawEntity clear(){
        // The snapshot is taken first so the caller still gets the layers that are about to be
        // removed from the map.
        DrawEntity drawEntity = allDraw();
        removeAllGraphics(lineVectorLayerList); // 移除所有 線圖層
        removeAllGraphics(polygonVectorLayerList); // 移除所有 面圖層
        removeAllGraphics(pointVectorLayerList); // 移除所有 點圖層
        removeAllGraphics(textVectorLayerList); // 移除所有 文字圖層的方法

        drawPolygonVectorLayer = null; // 暫存 面圖層
        drawLineVectorLayer = null; // 暫存 線圖層
        drawPointVectorLayer = null; // 暫存 點圖層
        drawTextVectorLayer = null; // 暫存 繪圖文字 用的圖層
        drawType = null; // 繪圖類別

        // 集合均清空
        mapPosGroup.clear();
        mapPosList.clear();
        lineVectorLayerList.clear();
        pointVectorLayerList.clear();
        textVectorLayerList.clear();
        polygonVectorLayerList.clear();

        // 函式下個繪圖供使用
        mapPosGroup = new ArrayList<>(); // 暫存繪圖資料
        mapPosList = new ArrayList<>(); // 繪圖時 暫存點 的集合
        textList = new ArrayList<>(); // 繪圖時 暫存文字 的集合
        lineVectorLayerList = new ArrayList<>(); // 暫存 圖層集合
        pointVectorLayerList = new ArrayList<>(); // 暫存 圖層集合
        textVectorLayerList = new ArrayList<>(); // 暫存 圖層集合
        polygonVectorLayerList = new ArrayList<>(); // 暫存 圖層集合

        return drawEntity;
    }

    /**
     * Hands over copies of the layer lists and point groups, so a later clear() does not empty them.
     */
    private DrawEntity allDraw(){ // 取得繪圖資料
        DrawEntity drawEntity = new DrawEntity();
        drawEntity.setLineGraphic(new ArrayList<>(lineVectorLayerList));
        drawEntity.setPointGraphic(new ArrayList<>(pointVectorLayerList));
        drawEntity.setTextGraphic(new ArrayList<>(textVectorLayerList));
        drawEntity.setPolygonGraphic(new ArrayList<>(polygonVectorLayerList));
        // The copy is one level deep: the inner position lists are the same objects held in
        // mapPosGroup.
        drawEntity.setPointGroup(new ArrayList<>(mapPosGroup));

        return drawEntity;
    }

    /**
     * 設定並回傳 文字樣式
     * @return
     */
    private TextStyle getTextStyle() {
        TextStyleBuilder aTextStyleBuilder = new TextStyleBuilder();
        // Labels keep a fixed screen size, neither scaled by display density nor resized as the
        // map zooms.
        aTextStyleBuilder.setScaleWithDPI(false);
        aTextStyleBuilder.setScalingMode(BillboardScaling.BILLBOARD_SCALING_SCREEN_SIZE);
        aTextStyleBuilder.setFontSize(12);
        aTextStyleBuilder.setColor(Colors.toCartoColor(Color.BLACK));
        // Labels neither hide other labels nor get hidden when they overlap.
        aTextStyleBuilder.setCausesOverlap(false);
        aTextStyleBuilder.setHideIfOverlapped(false);
        aTextStyleBuilder.setAttachAnchorPoint(0, -1);

        return aTextStyleBuilder. buildStyle();
    }

    /**
     * 設定並回傳 點的樣式
     * @return
     */
    private PointStyle getPointStyle() {
        PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
        pointStyleBuilder.setColor(Colors.toCartoColor(Color.GREEN));
        pointStyleBuilder.setSize(7);
        return pointStyleBuilder.buildStyle();
    }

    /**
     * 設定並回傳 線的樣式
     * @return
     */
    private LineStyle getLineStyle() {
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();

        lineStyleBuilder.setWidth(2);
        lineStyleBuilder.setColor(Colors.toCartoColor(Color.RED));

        return lineStyleBuilder.buildStyle();
    }

    /**
     * 設定並回傳 面的樣式
     * @return
     */
    private PolygonStyle getPolygonStyle() {
        PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
        // Black fill with alpha 40 of 255, so the map stays visible under the area; the outline
        // matches the red 2-wide segments.
        polygonStyleBuilder.setColor(Colors.toCartoColor(Color.argb(40, 0, 0, 0)));
        LineStyleBuilder strokeStyleBuilder = new LineStyleBuilder();
        strokeStyleBuilder.setWidth(2);
        strokeStyleBuilder.setColor(Colors.toCartoColor(Color.RED));

        polygonStyleBuilder.setLineStyle(strokeStyleBuilder.buildStyle());
        return polygonStyleBuilder.buildStyle();
    }

    /**
     * 移除所有圖形
     * @param vectorLayer
     */
    private void removeAllGraphics(List<VectorLayer> vectorLayer){
        // Each layer is taken off the map; the list itself is left for the caller to empty.
        if (vectorLayer.size() > 0){
            for (VectorLayer vl : vectorLayer){
                mapView.getLayers().remove(vl);
            }
        }
    }

    /**
     * 刪除圖層中最後一個圖形
     * @param vectorLayer
     */
    private void removePrevVectorLayer(VectorLayer vectorLayer) {
        // A null layer occurs when that kind of element was never drawn in this sketch, e.g. the
        // line layer in point mode.
        if (vectorLayer == null) { // 圖層沒有初始化，不需要進行動作
            return;
        } else if(vectorLayer.getDataSource() == null) { // 關聯資料源沒有取得，不需要進行動作
            return;
        }
        LocalVectorDataSource source = (LocalVectorDataSource) vectorLayer.getDataSource();
        VectorElementVector vectorElementVector = source.getAll();
        // The element count is a long, so it is cast to index the last entry.
        VectorElement vectorElement = vectorElementVector.get((int) (vectorElementVector.size() - 1));
        source.remove(vectorElement); // 刪除最後一個圖形
    }

    /**
     * 取得點圖集合的長度
     * @return
     */
    private int getPointSize() {
        return mapPosList.size();
    }

    /**
     * 取得最後的點(終點)
     * @return
     */
    public MapPos getEndPoint(){
        // With a single position its index 0 is returned; an empty mapPosList makes get(0) throw,
        // so callers need at least one position.
        int position = 0; // 預設為起點
        if (getPointSize() > 1) {
            position = getPointSize() - 1; // 最後一點
        }
        return mapPosList.get(position);
    }

    /**
     * 取得上一點
     * @return
     */
    private MapPos getLastPoint() {
        // Returns the second-to-last position, e.g. B for A, B, C; with one position it returns
        // that position.
        int position = 0;// 起點
        if (getPointSize() > 1)
            position = getPointSize() - 2; // 上一點(在 終點 前面 )
        return mapPosList.get(position);
    }

    /**
     * 取得第一點(起點)
     * @return
     */
    private MapPos getFristPoint() {
        // Null when nothing is drawn; endDraw calls this only with three or more positions.
        if (getPointSize() == 0) {
            return null;
        }
        return mapPosList.get(0);
    }
}
