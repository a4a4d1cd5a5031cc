package com.rallevia.styles;

/** Stand-in for the map SDK's billboard scaling modes: the one the code uses (size in screen pixels). */
public enum BillboardScaling {
    BILLBOARD_SCALING_SCREEN_SIZE
}
