/*
 * Puts the weighted grey of each pixel into all three channels.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Shades of grey.
 */
public class BlackWhiteFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int v = img.gray(x, y);
		return Image.rgb(v, v, v);
	}
}
