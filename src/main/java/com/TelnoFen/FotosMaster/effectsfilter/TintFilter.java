/*
 * Moves every pixel 30% towards orange.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * An orange tint.
 */
public class TintFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		return Image.mix(img.getPixel(x, y), 0xFFFF8000, 0.3);
	}
}
