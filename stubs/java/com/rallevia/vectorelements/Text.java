package com.rallevia.vectorelements;

import com.rallevia.core.MapPos;
import com.rallevia.geometry.PointGeometry;
import com.rallevia.styles.TextStyle;

/** Stand-in for the map SDK's text label at a position. */
public class Text extends VectorElement {
    private final TextStyle style;
    private final String text;

    public Text(MapPos pos, TextStyle style, String text) {
        super(new PointGeometry(pos));
        this.style = style;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public TextStyle getStyle() {
        return style;
    }
}
