package com.rallevia.layers;

/** Stand-in for the map SDK's layer base. */
public abstract class Layer {
}
