/*
 * Pixels on multiples of 12 form the joints; the rest take a weighted blur around their tile's
 * centre.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * Tiles of 12 pixels, each its area's average colour, with dark joints.
 */
public class MosaicFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		if (x % 12 == 0 || y % 12 == 0) {
			return 0xFF202020;
		}
		// Radius 6 covers 13x13 around the tile centre; tiles at the border read clamped edge
		// pixels.
		return img.blur(x / 12 * 12 + 6, y / 12 * 12 + 6, 6);
	}
}
