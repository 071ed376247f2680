/*
 * Finds the grey extremes in a first pass over every pixel, then stretches each channel in a
 * second pass through super.process.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Auto levels: the picture's darkest grey becomes black and its lightest white.
 */
public class AutoAdjustFilter extends PixelFilter {

	/**
	 * Set by process before filter runs, so filter gives meaningful results only during process.
	 */
	private int low, high;

	@Override
	public Image process(Image img) {
		low = 255;
		high = 0;
		for (int y = 0; y < img.height; y++) {
			for (int x = 0; x < img.width; x++) {
				low = Math.min(low, img.gray(x, y));
				high = Math.max(high, img.gray(x, y));
			}
		}
		return super.process(img);
	}

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		// With low 50 and high 200, k is 1.7: 50 maps to 0 and 200 to 255; a flat picture divides
		// by 1, not 0.
		double k = 255.0 / Math.max(1, high - low);
		return Image.rgb((Image.red(c) - low) * k, (Image.green(c) - low) * k, (Image.blue(c) - low) * k);
	}
}
