/*
 * Every pixel takes the colour at the centre of its 8x8 square; squares at the border read clamped
 * pixels.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Squares of 8 pixels, each one colour.
 */
public class PixelateFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return img.getPixel(x / 8 * 8 + 4, y / 8 * 8 + 4);
	}
}
