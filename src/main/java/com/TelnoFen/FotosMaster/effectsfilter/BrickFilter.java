/*
 * Alternate rows of bricks shift by half a brick.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A brick wall: staggered bricks of 16 by 8 pixels in grey mortar.
 */
public class BrickFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		// For y = 10 the row is odd, so the shift is 8 and the mortar falls at x = 8, 24, and so
		// on.
		int shift = y / 8 % 2 * 8;
		if (y % 8 == 0 || (x + shift) % 16 == 0) {
			return 0xFFC0C0C0;
		}
		return Image.mix(img.getPixel(x, y), 0xFFB03A2E, 0.3);
	}
}
