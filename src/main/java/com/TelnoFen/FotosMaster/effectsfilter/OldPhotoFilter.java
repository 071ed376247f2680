/*
 * Starts from the sepia colour, moves it 25% towards a cream tone, then adds the same grain of ±20
 * to all channels.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

import java.util.Random;

/**
 * An old photo: sepia, faded and grainy.
 */
public class OldPhotoFilter extends SepiaFilter {

	private final Random random = new Random();

	@Override
	protected int filter(Image img, int x, int y) {
		int c = Image.mix(super.filter(img, x, y), 0xFFE0D0B0, 0.25);
		int grain = random.nextInt(41) - 20;
		return Image.rgb(Image.red(c) + grain, Image.green(c) + grain, Image.blue(c) + grain);
	}
}
