/*
 * Brightens the grey by 1.5 and adds grain of ±20, then draws it in green with red and blue at one
 * fifth.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

import java.util.Random;

/**
 * Bright, grainy green, as through night-vision goggles.
 */
public class NightVisionFilter extends PixelFilter {

	private final Random random = new Random();

	@Override
	protected int filter(Image img, int x, int y) {
		// The value is not clamped here; rgb clamps the channels later.
		int v = (int) (img.gray(x, y) * 1.5) + random.nextInt(41) - 20;
		return Image.rgb(v * 0.2, v, v * 0.2);
	}
}
