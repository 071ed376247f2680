/*
 * Adds up to 160 to every channel at the centre, fading to nothing from 0.625 of the corner
 * distance outwards.
 */
package com.TelnoFen.FotosMaster.effectsfilter;

/**
 * A light shining on the middle of the picture.
 */
public class LightFilter extends PixelFilter {

	@Override
	protected int filter(Image img, int x, int y) {
		int light = (int) (160 * Math.max(0, 1 - img.dist(x, y) * 1.6));
		int c = img.getPixel(x, y);
		return Image.rgb(Image.red(c) + light, Image.green(c) + light, Image.blue(c) + light);
	}
}
