/*
 * Inverts the grey, then gives red 75% and green 90% of it.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * An X-ray: inverted grey with a blue cast.
 */
public class XRadiationFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int v = 255 - img.gray(x, y);
		return Image.rgb(v * 0.75, v * 0.9, v);
	}
}
