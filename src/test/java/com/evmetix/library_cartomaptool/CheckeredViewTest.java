/*
 * Draws a CheckeredView of 480 x 360 onto a bitmap canvas under Robolectric's legacy graphics,
 * then reads back the recorded lines and text. It expects 28 red lines, places three of them, and
 * checks that the default label changes to the one given to setMeasure.
 */
package com.evmetix.library_cartomaptool;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas.LinePaintHistoryEvent;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The grid and its label, read back from the canvas it draws on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CheckeredViewTest {

    @Test
    public void drawsRedGridAroundTheCentreAndTheLabelItIsGiven() {
        CheckeredView view = new CheckeredView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 480, 360);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888));
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        view.draw(canvas);
        assertEquals(28, drawn.getLinePaintHistoryCount());
        LinePaintHistoryEvent centre = drawn.getDrawnLine(0), left = drawn.getDrawnLine(3), top = drawn.getDrawnLine(17);
        assertEquals(Color.RED, centre.paint.getColor());
        // 240 is half of the 480 width, and the centre line runs down to the 360 bottom edge.
        assertEquals(240, centre.startX, 0);
        assertEquals(360, centre.stopY, 0);
        // 120 is a quarter of the width.
        assertEquals(120, left.startX, 0);
        // 60 is a sixth of the height, and this line runs to the right edge at 480.
        assertEquals(60, top.startY, 0);
        assertEquals(480, top.stopX, 0);
        assertEquals("初始化中", drawn.getDrawnTextEvent(0).text);
        assertEquals(100, drawn.getDrawnTextEvent(0).y, 0);

        view.setMeasure("35.20公尺");
        // Clearing the history makes text event 0 come from the second draw.
        drawn.resetCanvasHistory();
        view.draw(canvas);
        assertEquals("35.20公尺", drawn.getDrawnTextEvent(0).text);
    }
}
