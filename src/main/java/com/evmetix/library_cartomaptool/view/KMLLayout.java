/*
 * Declares a vector map layer type that adds nothing to LayerVector.
 */
package com.evmetix.library_cartomaptool.view;

import com.rallevia.layers.LayerVector;

public class KMLLayout extends LayerVector {}
