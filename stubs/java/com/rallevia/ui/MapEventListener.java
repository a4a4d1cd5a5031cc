package com.rallevia.ui;

/** Stand-in for the map SDK's map event listener; each event does nothing unless overridden. */
public class MapEventListener {

    public void onMapClicked(MapClickInfo mapClickInfo) {
    }

    /** After a frame has been drawn. */
    public void onMapIdle() {
    }

    /** After the focus or the zoom changed. */
    public void onMapMoved() {
    }

    /** After a move has ended (moves here end at once). */
    public void onMapStable() {
    }
}
