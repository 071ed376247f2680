/*
 * Shifts each read by up to 5 pixels along a sine of period about 31 pixels, with reads clamped at
 * the borders.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Rippled, as seen through water.
 */
public class WaterWaveFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return img.getPixel(x + (int) (5 * Math.sin(y / 5.0)), y + (int) (5 * Math.sin(x / 5.0)));
	}
}
