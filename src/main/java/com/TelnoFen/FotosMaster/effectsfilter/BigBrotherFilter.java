/*
 * Compares each pixel's grey with one of four thresholds picked by its position in a 2x2 cell, so
 * a grey of 120 lights two of the four pixels.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A poster of black and white dots: grey levels dithered through a 2x2 pattern.
 */
public class BigBrotherFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int[] threshold = { 51, 153, 204, 102 };
		return img.gray(x, y) < threshold[(x & 1) + 2 * (y & 1)] ? 0xFF000000 : 0xFFFFFFFF;
	}
}
