/*
 * Puts the Sobel edge strength into all channels, so flat areas turn black.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * The outlines of the picture, light on black.
 */
public class EdgeFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int e = img.edge(x, y);
		return Image.rgb(e, e, e);
	}
}
