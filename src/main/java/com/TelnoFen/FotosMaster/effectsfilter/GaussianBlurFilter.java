/*
 * Replaces each pixel with Image.blur over a 9x9 area.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Blurred.
 */
public class GaussianBlurFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return img.blur(x, y, 4);
	}
}
