/*
 * Subtracts each channel from 255.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Each colour turned into its opposite.
 */
public class InvertFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		return Image.rgb(255 - Image.red(c), 255 - Image.green(c), 255 - Image.blue(c));
	}
}
