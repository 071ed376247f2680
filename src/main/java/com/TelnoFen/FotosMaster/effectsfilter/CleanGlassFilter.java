/*
 * Each pixel takes the colour found up to 4 pixels away in each direction; reads past the border
 * take the edge pixel.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

import java.util.Random;

/**
 * Seen through frosted glass: each pixel from a random place nearby.
 */
public class CleanGlassFilter extends PixelFilter {

	private final Random random = new Random();

	@Override
	protected int filter(Image img, int x, int y) {
		return img.getPixel(x + random.nextInt(9) - 4, y + random.nextInt(9) - 4);
	}
}
