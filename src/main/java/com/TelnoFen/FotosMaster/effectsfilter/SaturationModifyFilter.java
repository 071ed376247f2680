/*
 * Moves each channel 1.8 times as far from the pixel's grey, so grey pixels stay unchanged.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Stronger colours: each channel moved away from the grey.
 */
public class SaturationModifyFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		int v = Image.gray(c);
		return Image.rgb(v + (Image.red(c) - v) * 1.8, v + (Image.green(c) - v) * 1.8, v + (Image.blue(c) - v) * 1.8);
	}
}
