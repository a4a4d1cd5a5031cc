package com.rallevia.layers;

/** Stand-in for the map SDK's LayerVector; the code only subclasses it and calls nothing on it. */
public class LayerVector {
}
