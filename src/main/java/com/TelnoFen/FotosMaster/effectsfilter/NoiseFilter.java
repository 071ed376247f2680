/*
 * Adds independent noise between -40 and 40 to each channel.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

import java.util.Random;

/**
 * Coloured noise on every pixel.
 */
public class NoiseFilter extends PixelFilter {

	private final Random random = new Random();

	@Override
	protected int filter(Image img, int x, int y) {
		int c = img.getPixel(x, y);
		return Image.rgb(Image.red(c) + random.nextInt(81) - 40, Image.green(c) + random.nextInt(81) - 40, Image.blue(c) + random.nextInt(81) - 40);
	}
}
