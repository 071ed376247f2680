/*
 * Red is read 6 pixels to the right and blue 6 to the left, with reads clamped at the borders.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * The colour channels knocked apart: red moved left, blue right.
 */
public class SmashColorFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.rgb(Image.red(img.getPixel(x + 6, y)), Image.green(img.getPixel(x, y)), Image.blue(img.getPixel(x - 6, y)));
	}
}
