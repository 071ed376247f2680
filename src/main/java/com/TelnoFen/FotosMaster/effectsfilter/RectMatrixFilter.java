/*
 * Grid lines fall on multiples of 6, leaving 5x5 cells.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * The picture seen through a black grid of 6-pixel cells.
 */
public class RectMatrixFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return x % 6 == 0 || y % 6 == 0 ? 0xFF000000 : img.getPixel(x, y);
	}
}
