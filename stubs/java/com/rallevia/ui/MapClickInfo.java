package com.rallevia.ui;

import com.rallevia.core.MapPos;

/** Stand-in for the map SDK's map click: its type and map position. */
public class MapClickInfo {
    private final ClickType clickType;
    private final MapPos clickPos;

    public MapClickInfo(ClickType clickType, MapPos clickPos) {
        this.clickType = clickType;
        this.clickPos = clickPos;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public MapPos getClickPos() {
        return clickPos;
    }
}
