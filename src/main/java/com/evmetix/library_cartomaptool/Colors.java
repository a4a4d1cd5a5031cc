package com.evmetix.library_cartomaptool;

import com.rallevia.graphics.Color;

/**
 * Colour conversion for the map SDK.
 */
public class Colors {

    private Colors() {
    }

    /**
     * The SDK colour with the same red, green, blue and alpha as an Android ARGB colour.
     */
    public static Color toCartoColor(int androidColor) {
        // The unsigned shift keeps alpha in 0..255: 0x80FF0000 gives 128, not -128.
        return new Color((androidColor >> 16) & 0xFF, (androidColor >> 8) & 0xFF, androidColor & 0xFF, androidColor >>> 24);
    }
}
